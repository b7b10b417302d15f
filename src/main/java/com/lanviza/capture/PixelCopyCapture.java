/*
 * Takes a screenshot of one or more views' windows into a shared canvas with PixelCopy, then
 * paints black boxes over hidden views and extra rectangles. capture walks the views. For each one
 * it records a ViewState for every hidden view found by id, makes a bitmap the size of the
 * window's decor view and attaches a CaptureDrawListener, whose task later calls requestWindowCopy
 * or requestSurfaceCopy. Each copy ends in a PixelCopyResultListener. Each finished path
 * increments completedCount, and the increment that reaches the number of views reports onSuccess
 * or onFailure; active turns false on a failure along the way.
 */
package com.lanviza.capture;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.lanviza.Constants;
import com.lanviza.util.view.Overlay;
import com.lanviza.util.view.ViewHelper;
import com.lanviza.util.view.WindowUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public class PixelCopyCapture {

    private static final long TIMEOUT_MS = 1000L;
    private static final long RETRY_DELAY_MS = 64L;
    /**
     * Class-name prefix the capture task uses to spot a Flutter SurfaceView and copy that surface
     * directly.
     */
    static final String FLUTTER_VIEW_PREFIX = "io.flutter.view.";
    private final Canvas canvas;
    private final List<Overlay> overlays;
    private final HandlerThread handlerThread;
    /**
     * One list for the whole capture: every view's listener and copy share it, so states from all
     * views are masked together.
     */
    private final ViewStateList viewStates;
    private final List<View> views;
    private final boolean forceLayout;
    private final HiddenViews hiddenViews;
    private final HideFilter hideFilter;
    private final CaptureCallback callback;
    /**
     * Counts views whose capture has finished in any way; the call that brings it to views.size()
     * reports the result. With two views, the first finish makes it 1 and stays silent, and the
     * second makes it 2 and reports.
     */
    private AtomicInteger completedCount;
    private final Consumer<Consumer<Rect[]>> rectsProvider;
    /**
     * Starts true and is cleared by a failed copy or invalid states; the compareAndSet in the
     * result listener never turns it back on.
     */
    private AtomicBoolean active;
    /**
     * Rectangles painted black over the final image: additional rects from the provider and the
     * screen bounds of hidden view states.
     */
    private List<Rect> extraRects;

    public PixelCopyCapture(Canvas canvas, List<View> views, boolean forceLayout, List<Overlay> overlays, HiddenViews hiddenViews, HideFilter hideFilter, Consumer<Consumer<Rect[]>> rectsProvider, HandlerThread handlerThread, CaptureCallback callback) {

        this.viewStates = new ViewStateList();
        this.completedCount = new AtomicInteger(0);
        this.active = new AtomicBoolean(true);
        this.extraRects = new LinkedList<Rect>();
        this.canvas = canvas;
        this.views = views;
        this.forceLayout = forceLayout;
        this.overlays = overlays;
        this.hiddenViews = hiddenViews;
        this.hideFilter = hideFilter;
        this.rectsProvider = rectsProvider;
        this.handlerThread = handlerThread;
        this.callback = callback;
    }

    Consumer<Consumer<Rect[]>> getRectsProvider() {
        return this.rectsProvider;
    }

    AtomicBoolean getActive() {
        return this.active;
    }

    List<Rect> getExtraRects() {
        return this.extraRects;
    }

    Canvas getCanvas() {
        return this.canvas;
    }

    AtomicInteger getCompletedCount() {
        return this.completedCount;
    }

    List<View> getViews() {
        return this.views;
    }

    CaptureCallback getCallback() {
        return this.callback;
    }

    HideFilter getHideFilter() {
        return this.hideFilter;
    }

    /**
     * Overlays are collected for every view, even when its window is not ready.
     */
    public void capture() {
        for(View view : this.views) {
            this.captureViewWindow(this.hiddenViews, view);
            this.overlays.addAll(ViewHelper.getOverlays(view));
        }
    }

    private void captureViewWindow(HiddenViews hiddenViews, View view) {
        Window window = WindowUtils.findWindow(view, true);
        // Without a window or decor view there is nothing to copy, so this view counts as
        // finished; if it is the last one, the whole capture fails.
        if(window != null && window.peekDecorView() != null) {
            Iterator idIterator = hiddenViews.getHiddenIds().iterator();

            while(idIterator.hasNext()) {
                int id = (Integer)idIterator.next();
                Iterator viewIterator = ViewHelper.findViewsById(view, id).iterator();

                while(viewIterator.hasNext()) {
                    View toBeHidden = (View)viewIterator.next();
                    // The state is taken before invalidating, so its bounds and parent chain are
                    // the ones that later visibility checks compare against.
                    this.viewStates.add(new ViewState(toBeHidden));
                    if(this.forceLayout) {
                        toBeHidden.forceLayout();
                    }
                    toBeHidden.invalidate();
                }
            }

            long startTime = System.currentTimeMillis();
            // The bitmap matches the decor view's size; for a window copy it is drawn onto the
            // canvas at the decor view's screen location.
            Bitmap bitmap = Bitmap.createBitmap(window.peekDecorView().getWidth(), window.peekDecorView().getHeight(), Bitmap.Config.ARGB_8888);

            // Only a weak reference is kept, so the capture task finds null if the window has
            // gone.
            WeakReference reference = new WeakReference<>(window);
            DrawListenerBase drawListener = this.createDrawListener(reference, view, bitmap, this.viewStates, startTime);

            if(this.forceLayout) {
                view.forceLayout();
            }
            // Invalidating the view requests a draw, which fires the listener's onDraw; start arms
            // its 1000 ms timeout.
            view.invalidate();

            ViewTreeObserver observer = view.getViewTreeObserver();
            observer.addOnDrawListener(drawListener);
            drawListener.start();
        } else {
            if(this.completedCount.incrementAndGet() >= this.views.size()) {
                Log.d(Constants.LOG_TAG, "Window is not ready for pixel copy");
                this.callback.onFailure();
            }
        }
    }

    @SuppressLint("NewApi")
    private DrawListenerBase createDrawListener(WeakReference reference, View view, Bitmap bitmap, ViewStateList viewState, long startTime) {
        return new CaptureDrawListener(this, view, reference, bitmap, viewState, startTime);
    }

    @SuppressLint("NewApi")
    synchronized void requestWindowCopy(final Window window, final Bitmap bitmap, final ViewStateList viewState, final long startTime) {
        // PixelCopy.request for a Window needs API 26, so older devices count this view as a
        // failed completion.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if(this.completedCount.incrementAndGet() >= this.views.size()) {
                Log.d(Constants.LOG_TAG, "Pixel copy window api level error");
                this.callback.onFailure();
            }
            return;
        }

        final Handler handler;
        // Results arrive on the handler thread when it has a looper, otherwise on the main thread.
        if(this.handlerThread == null || this.handlerThread.getLooper() == null) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            handler = new Handler(this.handlerThread.getLooper());
        }

        final View view = window.peekDecorView();

        final int[] location = new int[2];
        // The decor view's screen position becomes the offset for drawing the bitmap and for
        // shifting hidden-view bounds.
        view.getLocationOnScreen(location);

        // With external rects, the provider is asked first, and the copy is only requested once it
        // hands back its rectangles, which travel with the result listener.
        if(viewState.usesExternalRects() && this.rectsProvider != null) {

            final Consumer<Rect[]> resultRectsConsumer = new Consumer<Rect[]>() {
                public void accept(Rect[] additionalRects) {
                    PixelCopy.request(window, bitmap, PixelCopyCapture.this.createCopyListener(window, bitmap, location[0], location[1], viewState, additionalRects, startTime, CaptureSource.WINDOW), handler);
                }
            };
            this.rectsProvider.accept(resultRectsConsumer);
        } else {
            PixelCopy.request(window, bitmap, this.createCopyListener(window, bitmap, location[0], location[1], viewState, null, startTime, CaptureSource.WINDOW), handler);
        }
    }

    @SuppressLint("NewApi")
    synchronized void requestSurfaceCopy(final SurfaceView surfaceView, final Bitmap bitmap, final ViewStateList viewState, final long startTime) {
        // Copying a SurfaceView needs API 24, so older devices count this view as a failed
        // completion.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if(this.completedCount.incrementAndGet() >= this.views.size()) {
                Log.d(Constants.LOG_TAG, "Pixel copy surface view api level error");
                this.callback.onFailure();
            }
            return;
        }

        final Handler handler;
        if(this.handlerThread == null || this.handlerThread.getLooper() == null) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            handler = new Handler(this.handlerThread.getLooper());
        }

        if(viewState.usesExternalRects() && this.rectsProvider != null) {
            final Consumer<Rect[]> resultRectsConsumer = new Consumer<Rect[]>() {
                public void accept(Rect[] additionalRects) {
                    PixelCopy.request(surfaceView, bitmap, PixelCopyCapture.this.createCopyListener(null, bitmap, 0, 0, viewState, additionalRects, startTime, CaptureSource.SURFACE), handler);
                }
            };
            this.rectsProvider.accept(resultRectsConsumer);
        } else {
            // A surface copy has no window and zero offsets, so its bitmap is drawn at the canvas
            // origin and hidden-view bounds are not shifted.
            PixelCopy.request(surfaceView, bitmap, this.createCopyListener(null, bitmap, 0, 0, viewState, null, startTime, CaptureSource.SURFACE), handler);
        }
    }

    @SuppressLint("NewApi")
    private PixelCopyResultListener createCopyListener(Window window, Bitmap bitmap, int offsetX, int offsetY, ViewStateList viewState, Rect[] additionalRects, long startTime, CaptureSource source) {
        return new PixelCopyResultListener(this, viewState, additionalRects, startTime, window, offsetX, offsetY, bitmap, source);
    }

    @SuppressLint("NewApi")
    public abstract static class DrawListenerBase implements ViewTreeObserver.OnDrawListener {
        public abstract void start();
    }

    public enum CaptureSource {
        WINDOW,
        SURFACE;

        /**
         * Enum.valueOf needs the exact constant name, such as WINDOW, and throws
         * IllegalArgumentException for any other string.
         */
        public static CaptureSource fromString(String str) {
            return Enum.valueOf(CaptureSource.class, str);
        }
    }
}
