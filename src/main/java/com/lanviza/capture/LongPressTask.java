/*
 * Timer task posted by GestureHandler on each down; if it runs uncancelled it marks the press as
 * long, and cancel turns that run into a no-op.
 */
package com.lanviza.capture;

public class LongPressTask implements WindowTouchInterceptor.CancellableRunnable {

	public final GestureHandler gestureHandler;
	private boolean cancelled;

	public LongPressTask(GestureHandler gestureDetector) {
		this.gestureHandler = gestureDetector;
		cancelled = false;
	}

	@Override
	public void cancel() {
		this.cancelled = true;
	}

	@Override
	public void run() {
		if (!cancelled) {
			this.gestureHandler.setLongPressed(true);
		}
	}
}
