/*
 * Periodic task that keeps a TouchWatcher attached to every current root window. On each run,
 * while the task and the recorder both allow recording, it drops all TouchWatchers from the
 * recorder's registries and creates one per root view from WindowUtils.getRootViews. It registers
 * each new watcher as both suspendable and controllable, and records a LogEvent2 whenever the
 * number of windows changes.
 */
package com.lanviza.core;

import android.view.View;

import com.lanviza.capture.HiddenViews;
import com.lanviza.agent.capture.TouchWatcher;
import com.lanviza.event.LogEvent2;
import com.lanviza.options.RecordingOptions;
import com.lanviza.sink.EventSink;
import com.lanviza.util.lifecycle.Controllable;
import com.lanviza.util.lifecycle.Suspendable;
import com.lanviza.util.view.WindowUtils;

import java.util.TimerTask;

public class TouchListenerTask extends TimerTask implements Controllable, Suspendable {
    public final Recorder recorder;
    public final EventSink sink;
    public final RecordingOptions options;
    public final HiddenViews touchConfig;

    private int windowCount = 0;

    private boolean paused = false;
    private boolean stopped = false;

    public TouchListenerTask(Recorder recorder, EventSink sink, RecordingOptions options, HiddenViews touchConfig) {
        this.recorder = recorder;
        this.sink = sink;
        this.options = options;
        this.touchConfig = touchConfig;
    }

    @Override
    public void stop() {
        stopped = true;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void run() {
        if (paused || stopped) {
            return;
        }

        if (!recorder.canRecord()) {
            return;
        }

        // Holding the recorder's monitor makes removal and re-registration one step relative to
        // the recorder's synchronized methods, such as pause and stop. The calls below re-enter
        // the same monitor.
        synchronized (recorder) {
            View[] roots = WindowUtils.getRootViews();
            if (roots == null) {
                return;
            }

            // Removing by type catches every watcher from the previous run, subclasses included,
            // so watchers do not pile up in the registries from run to run.
            recorder.removeSuspendablesOfType(TouchWatcher.class);
            recorder.removeControllablesOfType(TouchWatcher.class);

            int currentWindowCount = 0;
            for (View view : roots) {
                TouchWatcher watcher = TouchWatcher.create(view, sink, options, touchConfig);
                if (watcher == null) {
                    continue;
                }

                // A watcher created while recorder.isPaused() reports true starts out paused,
                // matching the state that a pause call would have set.
                if (recorder.isPaused()) {
                    watcher.pause();
                }

                recorder.addSuspendable(watcher);
                recorder.addControllable(watcher);
                currentWindowCount += 1;
            }

            // windowCount starts at 0, so a first run that finds two windows logs "Listening
            // touches: 2 windows"; a run finding none logs only if the previous count was
            // non-zero.
            if (windowCount != currentWindowCount) {
                LogEvent2 event = new LogEvent2(LogEvent2.LogLevel.I, "Listening touches: " + currentWindowCount + " windows");
                sink.record(event);
            }

            windowCount = currentWindowCount;
        }
    }
}
