/*
 * Remembers the view and time of the last down event. When a fling follows, it reports one swipe
 * on that view in the fling's dominant direction, then forgets the target, so each fling needs a
 * fresh down. Scrolls record nothing, and destroy drops the listener so that later calls do
 * nothing.
 */
package com.lanviza.capture;

import android.view.MotionEvent;
import android.view.View;
import com.lanviza.event.ViewEvent;
import java.util.Collections;
import java.util.List;

/**
 * Turns flings into swipes on the view the gesture began on (its scrollable ancestor).
 */
public class TouchTracker {

    public interface TouchTrackerListener {
        void onSwipe(View target, List<ViewEvent.PlaybackTarget> targets, ViewEvent.Direction direction, long time);
    }

    private TouchTrackerListener listener;
    private View downTarget;
    private long downTime;

    public TouchTracker(TouchTrackerListener listener) {
        this.listener = listener;
    }

    public void onDown(View target, MotionEvent event, long time) {
        this.downTarget = target;
        this.downTime = time;
    }

    public void onFling(MotionEvent start, float velocityX, float velocityY) {
        if (listener == null || downTarget == null) {
            return;
        }
        // The axis with the larger speed wins and ties go vertical: velocity (300, -500) gives UP,
        // (-600, 200) gives LEFT.
        ViewEvent.Direction direction = Math.abs(velocityX) > Math.abs(velocityY)
                ? (velocityX > 0 ? ViewEvent.Direction.RIGHT : ViewEvent.Direction.LEFT)
                : (velocityY > 0 ? ViewEvent.Direction.DOWN : ViewEvent.Direction.UP);
        // The swipe carries the down event's time, not the fling's.
        listener.onSwipe(downTarget, Collections.singletonList(new ViewEvent.PlaybackTarget(downTarget)), direction, downTime);
        downTarget = null;
    }

    /** A scroll is the start of a swipe: the swipe is recorded when it is flung. */
    public void onScroll(MotionEvent start, float distanceX, float distanceY) {
    }

    public void destroy() {
        listener = null;
        downTarget = null;
    }
}
