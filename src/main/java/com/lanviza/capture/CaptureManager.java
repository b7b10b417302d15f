/*
 * Builds and holds the strategy used to capture the app's screen, then routes screenshot, rect and
 * bitmap requests to it. The constructor always creates a ViewCaptureStrategy configured from
 * RecordingOptions according to the CaptureMode. It wraps that strategy in ScreenCaptureHook only
 * when the Unity player class loads and the device runs below Android O. takeScreenshot collects
 * the window root views and hands them to the current strategy, optionally on the main thread.
 * setAfterCapture swaps in a NewsClickListener around the base strategy, and deliverBitmap only
 * accepts a bitmap after that swap.
 */
package com.lanviza.capture;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.lanviza.Constants;
import com.lanviza.event.ScreenCaptureBenchmarkMetaEvent;
import com.lanviza.options.RecordingOptions;
import com.lanviza.session.ActivityTracker;
import com.lanviza.util.names.ClassNames;
import com.lanviza.util.ThreadUtils;
import com.lanviza.util.view.WindowUtils;

import java.util.function.Consumer;

public class CaptureManager {

    private final FrameListener frameListener;

    public static enum CaptureMode {

        SINGLE_USE,

        MULTIPLE_USE;

        /**
         * Matching is by exact constant name, so "SINGLE_USE" works, "single_use" throws
         * IllegalArgumentException and null throws NullPointerException.
         */
        public static CaptureMode fromString(String captureMode) {
            return Enum.valueOf(CaptureMode.class, captureMode);
        }
    }

    /**
     * Starts as the shared no-op strategy; the constructor replaces it in every branch, and
     * setAfterCapture replaces it again.
     */
    private CaptureStrategy strategy = noOpStrategy;
    /**
     * The unwrapped ViewCaptureStrategy, kept so setAfterCapture can wrap it anew whatever
     * strategy currently holds.
     */
    private final CaptureStrategy baseStrategy;

    /**
     * Same as the full constructor with a null capture thread, which is passed on to
     * ViewCaptureStrategy as is.
     */
    public CaptureManager(CaptureMode captureMode, RecordingOptions recordingOptions, ActivityTracker activityTracker, HiddenViews hiddenViews, FrameListener frameListener) {
        this(captureMode, recordingOptions, activityTracker, hiddenViews, null, frameListener);
    }

    public CaptureManager(CaptureMode captureMode, RecordingOptions recordingOptions, ActivityTracker activityTracker, HiddenViews hiddenViews, final HandlerThread captureThread, FrameListener frameListener) {
        // baseStrategy is always a ViewCaptureStrategy here, which is why the casts in the switch
        // below succeed.
        this.baseStrategy = new ViewCaptureStrategy(hiddenViews, captureThread, frameListener);

        // SINGLE_USE copies eight options; MULTIPLE_USE copies the same eight plus the pixel copy,
        // network and ANR settings, so those three are not applied in single-use mode.
        switch (captureMode) {
            case SINGLE_USE:
                ((ViewCaptureStrategy) baseStrategy).setMicEnabled(recordingOptions.isMicEnabled());
                ((ViewCaptureStrategy) baseStrategy).setAnonymous(recordingOptions.isAnonymous());
                ((ViewCaptureStrategy) baseStrategy).setVideoOnlyWifi(recordingOptions.isVideoOnlyWifi());
                ((ViewCaptureStrategy) baseStrategy).setThreadDiagnosticsEnabled(recordingOptions.isThreadDiagnosticsEnabled());           
                ((ViewCaptureStrategy) baseStrategy).setWifiEnabled(recordingOptions.isWifiEnabled());
                ((ViewCaptureStrategy) baseStrategy).setDisableTouchListener(recordingOptions.isDisableTouchListener());
                ((ViewCaptureStrategy) baseStrategy).setVideoRescale(recordingOptions.getVideoRescale());
                ((ViewCaptureStrategy) baseStrategy).setHideUserInput(recordingOptions.isHideUserInputEnabled());
                break;

            case MULTIPLE_USE:
                ((ViewCaptureStrategy) baseStrategy).setPixelCopyEnabled(recordingOptions.isPixelCopyEnabled());
                ((ViewCaptureStrategy) baseStrategy).setMicEnabled(recordingOptions.isMicEnabled());
                ((ViewCaptureStrategy) baseStrategy).setNetworkEnabled(recordingOptions.isNetworkEnabled());
                ((ViewCaptureStrategy) baseStrategy).setAnrEnabled(recordingOptions.isAnrEnabled());
                ((ViewCaptureStrategy) baseStrategy).setVideoOnlyWifi(recordingOptions.isVideoOnlyWifi());
                ((ViewCaptureStrategy) baseStrategy).setAnonymous(recordingOptions.isAnonymous());
                ((ViewCaptureStrategy) baseStrategy).setThreadDiagnosticsEnabled(recordingOptions.isThreadDiagnosticsEnabled());         
                ((ViewCaptureStrategy) baseStrategy).setWifiEnabled(recordingOptions.isWifiEnabled());
                ((ViewCaptureStrategy) baseStrategy).setDisableTouchListener(recordingOptions.isDisableTouchListener());
                ((ViewCaptureStrategy) baseStrategy).setVideoRescale(recordingOptions.getVideoRescale());
                ((ViewCaptureStrategy) baseStrategy).setHideUserInput(recordingOptions.isHideUserInputEnabled());
                break;
        }

        // findUnityPlayerClass also stores the loaded class in unityPlayerClass, which
        // ScreenCaptureHook receives; below API 26 a Unity app gets the hook around baseStrategy,
        // otherwise the base strategy is used directly.
        if (findUnityPlayerClass()) {        	
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                this.strategy = new ScreenCaptureHook(unityPlayerClass, activityTracker, baseStrategy, frameListener);
            } else {
                strategy = baseStrategy;
            }
        } else {
            strategy = baseStrategy;
        }

        this.frameListener = frameListener;
    }

    /**
     * Each call creates a fresh benchmark event from the listener before any views are read, so
     * even an empty screen uses one.
     */
    public void takeScreenshot(boolean useMainThread) {
        final ScreenCaptureBenchmarkMetaEvent benchmark = frameListener.createFrameInfo();
        final View[] views = WindowUtils.getRootViews();

        // With no root windows nothing is drawn: the benchmark id is advanced and the listener
        // gets an all-null frame with zero time spent, so anyone waiting on a result still
        // receives one.
        if (views == null || views.length == 0) {
            benchmark.nextId();
            frameListener.onBitmapWithViews(null, null, null, null, 0);
            return;
        }

        // When useMainThread is set and the caller is off the main thread, the capture is posted
        // to the main looper and this method returns before it runs, using the root array gathered
        // at call time.
        if (useMainThread) {
            if (ThreadUtils.isMainThread()) {
                strategy.captureViews(views, benchmark);
            } else {
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        strategy.captureViews(views, benchmark);
                    }
                });
            }
        } else {
            strategy.captureViews(views, benchmark);
        }
    }

    /**
     * Replaces whatever strategy is active, including a ScreenCaptureHook, with a
     * NewsClickListener built around baseStrategy; calling it again builds a new one and drops the
     * previous one.
     */
    public void setAfterCapture(Runnable run) {
        this.strategy = new NewsClickListener(run, baseStrategy, frameListener);
    }

    public void requestBitmap(Consumer<Consumer<Rect[]>> consumer) {
        strategy.captureRects(consumer);
    }

    /**
     * Returns true only after setAfterCapture has installed a NewsClickListener, which then
     * receives the bitmap; otherwise the bitmap is ignored and false tells the caller it was not
     * taken.
     */
    public boolean deliverBitmap(Bitmap bitmap) {
        if (strategy instanceof NewsClickListener) {
            ((NewsClickListener) strategy).submitBitmap(bitmap);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Static and stateless, so one instance serves every manager; both methods ignore their
     * arguments.
     */
    private static CaptureStrategy noOpStrategy = new CaptureStrategy() {
        @Override
        public void captureViews(View[] roots, ScreenCaptureBenchmarkMetaEvent benchmark) {
            // no-op
        }

        @Override
        public void captureRects(Consumer<Consumer<Rect[]>> provider) {
            // no-op
        }
    };

    private Class unityPlayerClass;
    private Class flutterPluginClass;

    /**
     * Class.forName loads and initializes the class; a missing class is the normal non-Unity case
     * and just yields false, leaving unityPlayerClass null.
     */
    private boolean findUnityPlayerClass() {
        try {
            unityPlayerClass = Class.forName(ClassNames.UNITY_PLAYER_CLASS);
            Log.d(Constants.LOG_TAG, "unityPlayerClass was found.");
            return true;
        } catch (ClassNotFoundException exc) {
            return false;
        }
    }

    /**
     * Same lookup for ClassNames.FLUTTER_PLUGIN_CLASS, storing the class in flutterPluginClass on
     * success.
     */
    private boolean findFlutterPluginClass() {
        try {
            flutterPluginClass = Class.forName(ClassNames.FLUTTER_PLUGIN_CLASS);
            Log.d(Constants.LOG_TAG, "lanvizaFlutterPluginClass was found.");
            return true;
        } catch (ClassNotFoundException exc) {
            return false;
        }
    }
}
