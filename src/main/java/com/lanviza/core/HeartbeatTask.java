/*
 * Timer task that, on each run, records an Event built with 0 and flushes the sink, unless it is
 * paused or stopped.
 */
package com.lanviza.core;

import com.lanviza.event.Event;
import com.lanviza.sink.EventSink;
import com.lanviza.util.lifecycle.Controllable;
import com.lanviza.util.lifecycle.Suspendable;

import java.util.TimerTask;

public class HeartbeatTask extends TimerTask implements Controllable, Suspendable {
    private EventSink sink;

    private boolean paused = false;
    private boolean stopped = false;

    public HeartbeatTask(EventSink sink) {
        this.sink = sink;
    }

    @Override
    public void stop() {
        // This only makes later runs return early; the task stays scheduled on its Timer, whereas
        // SnapshotTask's stop also cancels itself.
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

        Event heartbeatEvent = new Event(0);
        sink.record(heartbeatEvent);
        sink.flush();
    }
}
