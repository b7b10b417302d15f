package com.lanviza.capture;

/**
 * Listener that ignores every event.
 */
public class NoOpCallback implements CaptureSession.NewsClickListener {
    @Override
    public void onTimestamp(long timestamp) {}

    @Override
    public void onScreenState(int screenState)
    {
    }

    @Override
    public void onReset() {

    }
}
