/*
 * Contract CaptureManager delegates to: captureViews receives the root views with their benchmark
 * event, and captureRects receives a provider that is given a consumer of Rect arrays.
 */
package com.lanviza.capture;

import android.graphics.Rect;
import android.view.View;

import com.lanviza.event.ScreenCaptureBenchmarkMetaEvent;

import java.util.function.Consumer;

public interface CaptureStrategy {

    void captureViews(View[] roots, ScreenCaptureBenchmarkMetaEvent benchmark);

    void captureRects(Consumer<Consumer<Rect[]>> provider);

}
