/*
 * Runs 64 ms after the first draw and starts the pixel copy for one view. It reads the window
 * through the listener's weak reference. If the window is gone, its decor view is missing or
 * posting failed, the view counts as a failed completion. Otherwise it picks a surface copy or a
 * window copy and hands the listener's bitmap, shared view states and start time to the capture.
 */
package com.lanviza.capture;

import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;

import com.lanviza.Constants;
import com.lanviza.util.view.ViewHelper;

import java.util.List;

class PixelCopyRetryTask implements Runnable {
    private final CaptureDrawListener drawListener;

    PixelCopyRetryTask(CaptureDrawListener drawListener) {
        this.drawListener = drawListener;
    }

    @Override
    public void run() {
        Window window = (Window)this.drawListener.reference.get();
        if(!this.drawListener.isPostFailed() && window != null && window.peekDecorView() != null) {
            try {
                List<SurfaceView> surfaceViews = ViewHelper.findViewsByType(this.drawListener.view, SurfaceView.class);
                // A surface copy is used only when the tree has exactly one SurfaceView and that
                // view is a Flutter view or its area reaches the filter's threshold. Example: one
                // non-Flutter SurfaceView below the threshold, or two SurfaceViews of any kind,
                // give a window copy.
                boolean hasNormalSurface = surfaceViews.size() != 1 || !((SurfaceView)surfaceViews.get(0)).getClass().getName().startsWith(PixelCopyCapture.FLUTTER_VIEW_PREFIX) && !(ViewHelper.getArea((View)surfaceViews.get(0)) >= this.drawListener.capture.getHideFilter().getSurfaceAreaThreshold());
                if(!hasNormalSurface) {
                    this.drawListener.capture.requestSurfaceCopy((SurfaceView)surfaceViews.get(0), this.drawListener.bitmap, this.drawListener.viewStates, this.drawListener.startTime);
                } else {
                    this.drawListener.capture.requestWindowCopy(window, this.drawListener.bitmap, this.drawListener.viewStates, this.drawListener.startTime);
                }
            } catch (IllegalArgumentException e) {
                // A window that is not copied marks the capture inactive, so the last completion
                // reports a failure and not a screenshot without that window.
                this.drawListener.capture.getActive().set(false);
                if(this.drawListener.capture.getCompletedCount().incrementAndGet() >= this.drawListener.capture.getViews().size()) {
                    Log.d(Constants.LOG_TAG, "Illegal pixel copy request", e);
                    this.drawListener.capture.getCallback().onFailure();
                }
            }
        } else {
            // Clearing active makes the final completion report failure even if the other views
            // copy well.
            this.drawListener.capture.getActive().set(false);
            if(this.drawListener.capture.getCompletedCount().incrementAndGet() >= this.drawListener.capture.getViews().size()) {
                Log.d(Constants.LOG_TAG, "Window is not ready for pixel copy");
                this.drawListener.capture.getCallback().onFailure();
            }
        }
    }
}
