/*
 * Turns the GestureDetector callbacks of one WindowTouchInterceptor into recorded gestures. onDown
 * stores the view under the finger and the press time and starts a long-press timer.
 * onSingleTapConfirmed then reports SHORT or LONG, depending on whether that timer fired, and
 * onDoubleTap reports DOUBLE, both through the interceptor's dispatchTouch. Scroll and fling go to
 * the interceptor's TouchTracker only when video recording is disabled. Every callback calls
 * clearState, and each returns true even while the interceptor is suspended or destroyed.
 */
package com.lanviza.capture;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lanviza.event.ViewEvent;
import com.lanviza.util.view.ViewHelper;

public class GestureHandler extends GestureDetector.SimpleOnGestureListener {
	private View targetView;
	private long pressTime;
	/**
	 * The same threshold Android uses for its own long presses.
	 */
	private final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
	private boolean longPressed = false;
	private WindowTouchInterceptor.CancellableRunnable pendingTask;
	public final WindowTouchInterceptor interceptor;


	public GestureHandler(WindowTouchInterceptor windowTouchInterceptor) {
		this.interceptor = windowTouchInterceptor;
	}

	@Override
	public boolean onDoubleTap(MotionEvent event) {
		if (interceptor.isSuspended() || interceptor.isDestroyed()) {
			clearState();

			return true;
		}

		// Reports with the targetView and pressTime kept from the most recent onDown that has not
		// since been cleared.
		interceptor.dispatchTouch(event, new WindowTouchInterceptor.TouchTarget(ViewEvent.GestureType.DOUBLE, targetView, pressTime));

		clearState();
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent event) {
		clearState();
		return true;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		if (interceptor.isSuspended() || interceptor.isDestroyed()) {
			clearState();
			return true;
		}

		clearState();
		startLongPress(event);

		if (this.interceptor.getConfig().isDisableVideoRecording()) {
			int x = (int) event.getRawX();
			int y = (int) event.getRawY();

			this.interceptor.getTouchTracker().onDown(ViewHelper.findTargetsAt(targetView, x, y), event, pressTime);
		}
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (interceptor.isSuspended() || interceptor.isDestroyed()) {
			clearState();
			return true;
		}

		if (this.interceptor.getConfig().isDisableVideoRecording()) {
			this.interceptor.getTouchTracker().onFling(e1, velocityX, velocityY);
		}
		// Clearing here cancels the pending long-press timer, so a touch that flings or scrolls is
		// never later reported as a LONG tap.
		clearState();
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (interceptor.isSuspended() || interceptor.isDestroyed()) {
			clearState();
			return true;
		}

		if (this.interceptor.getConfig().isDisableVideoRecording()) {
			this.interceptor.getTouchTracker().onScroll(e1, distanceX, distanceY);
		}
		clearState();
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		if (interceptor.isSuspended() || interceptor.isDestroyed()) {
			clearState();
			return true;
		}

		// longPressed is true only if LongPressTask ran before this confirmation arrived.
		interceptor.dispatchTouch(event, new WindowTouchInterceptor.TouchTarget(longPressed ? ViewEvent.GestureType.LONG : ViewEvent.GestureType.SHORT, targetView, pressTime));

		clearState();
		return true;
	}

	private void startLongPress(MotionEvent event) {
		targetView = interceptor.findViewAt(event);
		pressTime = System.currentTimeMillis();
		pendingTask = new LongPressTask(this);

		// new Handler() binds to the calling thread's Looper, so the task runs on the thread that
		// delivered onDown. The task is never removed from the queue, only cancelled.
		new Handler().postDelayed(pendingTask, longPressTimeout);
	}

	private void clearState() {
		// Cancel only marks the task; it still runs later but leaves longPressed untouched.
		// pressTime is not reset here; only onDown overwrites it.
		if (pendingTask != null) {
			pendingTask.cancel();
			pendingTask = null;
		}

		longPressed = false;
		targetView = null;
	}

	void setLongPressed(boolean longPressed) {
		this.longPressed = longPressed;
	}
}
