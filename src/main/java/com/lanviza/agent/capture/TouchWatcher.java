/*
 * Defines a touch watcher as something that can be controlled and suspended, and its factory hands
 * construction to WindowTouchInterceptor.attach for the root view's window.
 */
package com.lanviza.agent.capture;

import android.view.View;
import com.lanviza.capture.HiddenViews;
import com.lanviza.capture.WindowTouchInterceptor;
import com.lanviza.events.EventQueue;
import com.lanviza.options.RecordingOptions;
import com.lanviza.sink.EventSink;
import com.lanviza.util.lifecycle.Controllable;
import com.lanviza.util.lifecycle.Suspendable;

/**
 * What records the touches of one window: the window's WindowTouchInterceptor.
 */
public interface TouchWatcher extends Controllable, Suspendable {

    /** Wraps the window of the given root view, or returns its wrapper; null when it has no window. */
    static TouchWatcher create(View root, EventSink sink, RecordingOptions options, HiddenViews hiddenViews) {
        // The sink is cast to EventQueue, so create needs an EventSink that is an EventQueue; any
        // other sink throws ClassCastException.
        return WindowTouchInterceptor.attach(root, (EventQueue) sink, options, hiddenViews);
    }
}
