/*
 * Receives the outcome of one capture as an empty result with its ProxyState, a bitmap, or a
 * bitmap with view tree, names and overlays, each with time spent; createFrameInfo supplies each
 * capture's benchmark event.
 */
package com.lanviza.capture;

import android.graphics.Bitmap;

import com.lanviza.event.ScreenCaptureBenchmarkMetaEvent;
import com.lanviza.event.sink.EventSink;
import com.lanviza.util.view.Overlay;
import com.lanviza.util.view.ViewNode;

import java.util.List;
import java.util.Set;

public interface FrameListener extends EventSink {

    void onEmpty(ProxyState state, long timeSpent);

    void onBitmap(Bitmap bitmap, long timeSpent);

    void onBitmapWithViews(Bitmap bmp, ViewNode viewTree, Set<String> names, List<Overlay> overlays, long timeSpent);

    ScreenCaptureBenchmarkMetaEvent createFrameInfo();

}
