/*
 * One-shot timer task that records a StatusBarEvent and flushes the sink as soon as the event
 * reports a status bar height, then stops and cancels itself.
 */
package com.lanviza.core;

import com.lanviza.event.StatusBarEvent;
import com.lanviza.sink.EventSink;
import com.lanviza.util.lifecycle.Controllable;
import com.lanviza.util.lifecycle.Suspendable;

import java.util.TimerTask;

public class SnapshotTask extends TimerTask implements Controllable, Suspendable {
    private final EventSink sink;

    private boolean paused = false;
    private boolean stopped = false;

    public SnapshotTask(EventSink sink) {
        this.sink = sink;
    }

    @Override
    public void stop() {
        stopped = true;
        cancel();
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

        StatusBarEvent snapshot = new StatusBarEvent();

        if (!snapshot.hasStatusBarHeight()) {
            // Without a height nothing is recorded and the task stays scheduled, so a later run
            // tries again.
            return;
        }

        sink.record(snapshot);
        sink.flush();

        // Sets stopped and cancels the TimerTask, so this run is the last one that records.
        stop();
    }
}
