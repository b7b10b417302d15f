/*
 * One static instance coordinates a whole recording session. The constructor wires the modules,
 * activity tracker, feedback and metadata. begin asks the server for a session, and its callback
 * calls record, which sets up the recorder and event queue and schedules the periodic tasks on the
 * recorder's timer. Activity lifecycle events pause or resume the recorder and add events to the
 * queue. Static entry points do nothing unless start has run and stop has not, and the SessionInfo
 * getters expose this state to the other SDK classes.
 */
package com.lanviza;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import com.lanviza.capture.CaptureManager;
import com.lanviza.capture.HiddenViews;
import com.lanviza.capture.RealmObjectValidator;
import com.lanviza.capture.ScreenshotUploader;
import com.lanviza.capture.TimeoutFrameListener;
import com.lanviza.core.AppInfo;
import com.lanviza.core.HeartbeatTask;
import com.lanviza.core.ListenerDispatcher;
import com.lanviza.core.Recorder;
import com.lanviza.core.SnapshotTask;
import com.lanviza.core.TouchListenerTask;
import com.lanviza.core.UploadTask;
import com.lanviza.crash.report.CrashReporter;
import com.lanviza.distribution.DistributionChecker;
import com.lanviza.event.Event;
import com.lanviza.event.ExitEvent;
import com.lanviza.event.LogEvent2;
import com.lanviza.event.ScreenCaptureBenchmarkMetaEvent;
import com.lanviza.events.BackgroundUploader;
import com.lanviza.events.EventQueue;
import com.lanviza.feedback.FeedbackSender;
import com.lanviza.feedback.upload.FeedbackRecorder;
import com.lanviza.feedback2.FeedbackManager;
import com.lanviza.library.http.HttpCallback;
import com.lanviza.library.http.RequestParams;
import com.lanviza.modules.developer.DeveloperLogger;
import com.lanviza.modules.environment.BatteryMonitor;
import com.lanviza.modules.environment.LibraryDetector;
import com.lanviza.modules.environment.ManifestChecker;
import com.lanviza.network.upload.FeedbackUploader;
import com.lanviza.network.upload.NetworkUtils;
import com.lanviza.options.OptionsParser;
import com.lanviza.options.RecordingOptions;
import com.lanviza.session.ActivityTracker;
import com.lanviza.session.Module;
import com.lanviza.session.SessionInfo;
import com.lanviza.transport.Transport;
import com.lanviza.update.AutoUpdater;
import com.lanviza.upload.FileUploader;
import com.lanviza.util.NameUtils.ParamKeys;
import com.lanviza.util.StackTraceStore;
import com.lanviza.util.lifecycle.Controllable;
import com.lanviza.util.lifecycle.Suspendable;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's façade. {@code LanviZa.start(context, appToken, serverUrl, options...)} records a
 * session of the app: it asks the session server for a session (anonymous, kept on disk, when the
 * server can't be reached), parses the options with the server's settings, follows the
 * activities, and starts the recorder's heartbeat, snapshot, touch and screenshot tasks and the
 * event queue; battery, developer logs, crashes, the manifest checks and the detected libraries go
 * into the session too, and sessions kept on disk are uploaded.
 */
public class LanviZa implements SessionInfo {
    /**
     * Sent with every session request as the SDK version parameter.
     */
    private static final String SDK_VERSION = "20210211-3326615";
    /**
     * Sent both as the platform parameter and as the protocol version, and also placed in
     * getSessionState.
     */
    private static final String PLATFORM = "2";
    /**
     * The heartbeat, snapshot and touch tasks each run this often, starting with no delay.
     */
    private static final long TASK_PERIOD_MS = 1000;

    /**
     * Set only by start and cleared only by stop, both under the class lock. record compares
     * against it so that a late server reply is dropped.
     */
    private static LanviZa instance;

    private final Application app;
    private final String appToken;
    private final String serverUrl;
    private final String[] optionStrings;
    /**
     * Sent as the session timestamp and used as the zero point for screenshot "ts" values.
     */
    private final long startTime = System.currentTimeMillis();
    private final Recorder recorder = new Recorder();
    private final EventQueue eventQueue = new EventQueue();
    private final HiddenViews hiddenViews = new HiddenViews();
    private final ListenerDispatcher modules = new ListenerDispatcher();
    private final DeveloperLogger developerLogger = new DeveloperLogger(this);
    private final ManifestChecker manifestChecker = new ManifestChecker();
    /**
     * Hands out one sequence number per screenshot, and the same object is given to the timeout
     * frame listener.
     */
    private final RealmObjectValidator screenshotSequence = new RealmObjectValidator();
    private final FileUploader fileUploader = new FileUploader(this);
    /** Offers a newer build the session's server names; how an offer ends goes to the session (meta 16). */
    private final AutoUpdater autoUpdater = new AutoUpdater(status -> eventQueue.sendEvent(new ExitEvent(status)));
    private final CrashReporter crashReporter;
    private final FeedbackManager feedbackManager;
    private final ActivityTracker activityTracker;
    /**
     * Filled once in the constructor, sent as the metadata parameter, and returned as the same
     * live object by getMetadata.
     */
    private final JSONObject metadata = new JSONObject();
    /**
     * Parsed at first without server settings so that getConfig is never null before the reply.
     * record replaces it, and volatile lets other threads see the new value.
     */
    private volatile RecordingOptions options;
    private volatile boolean recording;
    /**
     * Starts as serverUrl and becomes the reply's endpointAddress when the server gives one.
     */
    private volatile String endpoint;

    private LanviZa(Context context, String appToken, String serverUrl, String[] optionStrings) {
        this.app = (Application) context.getApplicationContext();
        this.appToken = appToken;
        this.serverUrl = serverUrl;
        this.optionStrings = optionStrings;
        this.endpoint = serverUrl;
        // Options from the caller's strings alone, used until the session reply arrives.
        this.options = new OptionsParser(new SettingsProvider(null)).parseOptions(optionStrings);
        this.crashReporter = new CrashReporter(new StackTraceStore(app.getFilesDir().getAbsolutePath()));
        // Module order is fixed here: developer logger, battery monitor, then file uploader. All
        // callbacks reach them in this order.
        modules.addListener(developerLogger);
        modules.addListener(new BatteryMonitor(this));
        modules.addListener(fileUploader);
        // Turns activity callbacks into module dispatches, queued events and recorder pause or
        // resume. begin registers it and stop unregisters it.
        activityTracker = new ActivityTracker(context, new Module() {
            @Override
            public void onActivityCreated(android.app.Activity activity) {
                modules.dispatchActivityCreated(activity);
            }

            @Override
            public void onActivityResumed(android.app.Activity activity) {
                modules.dispatchActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(android.app.Activity activity) {
                for (Module module : modules.listeners) {
                    module.onActivityPaused(activity);
                }
            }

            @Override
            public void onForeground(android.app.Activity activity) {
                modules.dispatchForeground();
                // Each time the app comes to the foreground, the activity's class name is queued
                // and recording resumes.
                eventQueue.sendEvent(new Event(Event.FOREGROUND_ACTIVITY_EVENT_TYPE, Collections.singletonMap("name", activity.getClass().getName())));
                recorder.resume();
            }

            @Override
            public void onBackground() {
                // Recording pauses while the app is in the background. The scheduled tasks are
                // suspendables of the recorder.
                recorder.pause();
            }

            @Override
            public void onActivityChanged(String activityName) {
                eventQueue.sendEvent(new Event(Event.START_ACTIVITY_EVENT_TYPE, Collections.singletonMap("name", activityName)));
            }
        });
        feedbackManager = new FeedbackManager(activityTracker, this, app, (SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        // A failed put is ignored, so the metadata may hold only the fields set before the
        // failure.
        try {
            metadata.put("device", Build.MANUFACTURER + " " + Build.MODEL);
            metadata.put("os", Build.VERSION.RELEASE);
            metadata.put("libraries", new JSONArray(new LibraryDetector().getDetectedLibraries()));
        } catch (org.json.JSONException ignored) {
        }
    }

    /**
     * Starts recording a session of the app with the app's token, against the session server at
     * serverUrl ("http://host:port/services/", or a bare host), with the given options
     * ("video", "battery", "user-interactions", "session-length=5m", ...). Once per process.
     */
    public static synchronized void start(Context context, String appToken, String serverUrl, String... options) {
        // A second call does nothing, even with a different token or options. Only stop lets start
        // run again.
        if (instance != null) {
            return;
        }
        instance = new LanviZa(context, appToken, serverUrl, options);
        instance.begin();
    }

    /** Stops the session: the tasks end and the events still in memory are sent or kept. */
    public static synchronized void stop() {
        // The instance is cleared last, so the static methods stop reaching the session only after
        // its parts have been shut down.
        if (instance != null) {
            instance.recording = false;
            instance.recorder.stop();
            // Shake sensing is stopped only if the feedback manager reports it is enabled.
            if (instance.feedbackManager.isEnabled()) {
                instance.feedbackManager.stopSensing();
            }
            instance.fileUploader.onShutdown();
            instance.crashReporter.uninstall();
            instance.app.unregisterActivityLifecycleCallbacks(instance.activityTracker);
            instance = null;
        }
    }

    /** Leaves the view (and its children) out of every screenshot and touch recorded. */
    public static void hideView(View view) {
        if (instance != null) {
            instance.hiddenViews.hide(view);
        }
    }

    /** Sends a caught exception to the session (five per session at most). */
    public static void logException(Throwable throwable) {
        if (instance != null) {
            instance.developerLogger.logThrowable(throwable);
        }
    }

    /** Attaches a file to the session: five files a session, 15 MB each. */
    public static void attachFile(File file) {
        if (instance != null) {
            instance.fileUploader.enqueueFile(file);
        }
    }

    /** Offers feedback as a shake does: the prompt, then the feedback screen. */
    public static void notifyShake() {
        if (instance != null) {
            instance.feedbackManager.notifyShake();
        }
    }

    /** Opens the feedback screen at once, with the given screenshot, or one taken now (null). */
    public static void showFeedback(Bitmap screenshot) {
        if (instance != null) {
            // Passes false and the given bitmap; with null the feedback manager takes the capture
            // itself.
            instance.feedbackManager.handleShakeWithCapture(false, screenshot);
        }
    }

    /** Where feedback is given: the app's own web form (FeedbackOptions' URL), or the SDK's screen. */
    public static void setFeedbackOptions(FeedbackOptions options) {
        if (instance != null) {
            instance.feedbackManager.setOptions(options);
        }
    }

    /** Asks the session's server whether it distributes this app, and for a newer build's download. */
    public static void requestDistributionStatus(DistributionStatusListener listener) {
        if (instance != null) {
            // Uses the original serverUrl rather than the endpoint from the reply, and builds a
            // new checker for each request.
            new DistributionChecker(instance, new FeedbackUploader(instance.serverUrl)).requestStatus(instance.appToken, listener);
        }
    }

    /** The running session, or null. */
    public static SessionInfo getSession() {
        return instance;
    }

    /**
     * Registers the activity tracker first, so activities opened while the session request is
     * pending are still tracked. Then it sends the session request. Either answer ends in record,
     * with the server's token or with an anonymous offline session.
     */
    private void begin() {
        NetworkUtils.setContext(app);
        app.registerActivityLifecycleCallbacks(activityTracker);
        RequestParams params = new RequestParams();
        params.put(ParamKeys.APP_TOKEN, appToken);
        params.put(ParamKeys.SDK_VERSION, SDK_VERSION);
        params.put(ParamKeys.PLATFORM, PLATFORM);
        params.put(ParamKeys.PACKAGE_NAME, getPackageName());
        params.put(ParamKeys.VERSION_NAME, getVersionName());
        params.put(ParamKeys.BUILD_ID, getBuildId());
        params.put(ParamKeys.TIMESTAMP, String.valueOf(startTime));
        params.put(ParamKeys.METADATA, metadata.toString());
        params.put(ParamKeys.PROTOCOL_VERSION, PLATFORM);
        new FeedbackUploader(serverUrl).startSession(params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject reply = new JSONObject(response);
                    // Example: {"status":"ok","sessionToken":"t"} with no endpointAddress records
                    // online against serverUrl. If status is "ok" but sessionToken is missing,
                    // getString throws, and the session is recorded anonymously and offline.
                    if ("ok".equals(reply.optString("status"))) {
                        record(reply.getString("sessionToken"), reply.optString("endpointAddress", serverUrl), reply, false);
                        return;
                    }
                    Log.w(Constants.TAG, "The server started no session: " + response);
                } catch (org.json.JSONException e) {
                    Log.w(Constants.TAG, "Unreadable session reply", e);
                }
                record(Recorder.ANONYMOUS_SESSION_ID, serverUrl, new JSONObject(), true);
            }

            @Override
            public void onFailure(Throwable error, String response) {
                Log.i(Constants.TAG, "Session server unreachable, recording offline: " + error);
                record(Recorder.ANONYMOUS_SESSION_ID, serverUrl, new JSONObject(), true);
            }
        });
    }

    /**
     * Runs once for each start, on the thread that delivers the HTTP callback. If stop or a newer
     * start has replaced the instance, the reply is ignored.
     */
    private synchronized void record(String token, String endpointAddress, JSONObject reply, boolean offline) {
        if (instance != this) {
            return;
        }
        endpoint = endpointAddress;
        // Options are parsed again, now with the reply's "settings" object, from the same caller
        // strings.
        options = new OptionsParser(new SettingsProvider(reply.optJSONObject("settings"))).parseOptions(optionStrings);
        recorder.setOptions(options);
        recorder.setSessionId(token);
        recorder.setDeviceId(Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID));
        recorder.setSessionUrl(reply.optString("sessionUrl", null));
        // The client created by the FeedbackUploader factory exists only after this call, so the
        // collector is set on it afterwards.
        recorder.start(token, FeedbackUploader::new, endpointAddress);
        recorder.getClient().collector = reply.optString("collector", null);
        // The event queue gets its options and files path before start. Offline mode is switched
        // on before the uploader starts, so an anonymous session keeps its events.
        eventQueue.setConfig(options);
        eventQueue.setToken(app.getFilesDir().getAbsolutePath());
        eventQueue.start(recorder);
        if (offline) {
            eventQueue.enableOfflineMode();
        }
        eventQueue.startUploader();
        recorder.addControllable(eventQueue);
        // Set before the tasks are scheduled, so isRecording is already true when they first run
        // at delay 0.
        recording = true;

        schedule(new HeartbeatTask(eventQueue), TASK_PERIOD_MS);
        schedule(new SnapshotTask(eventQueue), TASK_PERIOD_MS);
        schedule(new TouchListenerTask(recorder, eventQueue, options, hiddenViews), TASK_PERIOD_MS);
        if (options.isVideoEnabled()) {
            final UploadTask screenshots = new UploadTask(context -> takeScreenshot(), this);
            // The first screenshot is taken one interval after the session starts, then one every
            // interval. With an interval of 1000, the first is at 1 s.
            recorder.getTimer().schedule(screenshots, options.getScreenshotInterval(), options.getScreenshotInterval());
        }

        developerLogger.resetCount(app);
        // Every module gets onSessionStarted. Then it gets onOffline for an anonymous session, or
        // onSessionConfigured otherwise, never both.
        for (Module module : modules.listeners) {
            module.onSessionStarted(app, reply);
            if (offline) {
                module.onOffline();
            } else {
                module.onSessionConfigured(app, reply);
            }
        }
        if (options.isShakeEnabled()) {
            feedbackManager.startSensing();
        }
        JSONObject update = reply.optJSONObject("update");
        if (update != null && !options.isIgnoreAutoUpdate()) {
            autoUpdater.parseUpdateInfo(update);
            // The dialog is posted to the main looper because this method runs on the callback's
            // thread, and it opens over whichever activity the tracker holds at that moment.
            new Handler(Looper.getMainLooper()).post(() -> autoUpdater.showUpdateDialog(activityTracker.getCurrentActivity(), false));
        }
        manifestChecker.checkNetworkPermission(app, eventQueue);
        manifestChecker.checkFeedbackActivity(app, eventQueue);
        // Crashes saved earlier are queued before the handler for this session's token is
        // installed.
        crashReporter.sendSavedCrashes(eventQueue);
        crashReporter.install(token);
        // Only an online session uploads the sessions kept on disk and sends the saved feedback.
        if (!offline) {
            new BackgroundUploader(app, this).scheduleUpload();
            FeedbackSender.sendFeedback(app.getFilesDir().getAbsolutePath(), recorder.getClient());
        }
    }

    /**
     * The task is paused and resumed with the recorder on background and foreground, stops when
     * the recorder stops, and first runs with no delay.
     */
    private <T extends TimerTask & Controllable & Suspendable> void schedule(T task, long period) {
        recorder.addSuspendable(task);
        recorder.addControllable(task);
        recorder.getTimer().schedule(task, 0, period);
    }

    /** Takes a screenshot of the app's windows and sends it to the session's server. */
    private void takeScreenshot() {
        // Taken before the capture starts, so every capture, including one that times out, uses
        // its own number.
        final int seq = screenshotSequence.next();
        final TimeoutFrameListener frames = new TimeoutFrameListener(screenshotSequence,
                (type, text) -> eventQueue.record(new LogEvent2(LogEvent2.LogLevel.D, text)),
                frame -> {
                    if (frame != null && frame.getBitmap() != null) {
                        sendScreenshot(frame.getBitmap(), seq);
                    }
                });
        // The timeout is armed before the capture, so a capture that never finishes still ends the
        // listener.
        frames.scheduleTimeout(null);
        // Hidden views are passed in so the capture leaves them out.
        new CaptureManager(CaptureManager.CaptureMode.MULTIPLE_USE, options, activityTracker, hiddenViews, frames).takeScreenshot(true);
    }

    private void sendScreenshot(Bitmap bitmap, int seq) {
        // The benchmark is numbered one below the upload's seq.
        final ScreenCaptureBenchmarkMetaEvent benchmark = new ScreenCaptureBenchmarkMetaEvent(seq - 1);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, options.getVideoJpegQuality(), jpeg);
        benchmark.recordCompressTime();
        Map<String, String> params = new HashMap<>();
        params.put("sessionToken", recorder.getSessionToken());
        params.put("seq", String.valueOf(seq));
        // Milliseconds since start. A frame sent 12.5 s after start carries ts "12500".
        params.put("ts", String.valueOf(System.currentTimeMillis() - startTime));
        try {
            new ScreenshotUploader(recorder.getClient(), params, jpeg.toByteArray(), null, benchmark, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    // The benchmark event is queued only after a successful upload.
                    eventQueue.sendEvent(benchmark);
                }
            }).send();
        } catch (java.security.GeneralSecurityException e) {
            // The frame is dropped after logging. There is no retry.
            Log.w(Constants.TAG, "Screenshot not sent", e);
        }
    }

    @Override public String getAppToken() { return appToken; }
    /**
     * There is no user id or user attributes: these always return null and an empty map.
     */
    @Override public String getUserId() { return null; }
    @Override public Map<String, String> getAttributes() { return Collections.emptyMap(); }
    @Override public boolean isEnabled() { return true; }
    @Override public JSONObject getMetadata() { return metadata; }
    @Override public RecordingOptions getConfig() { return options; }
    @Override public boolean isRecording() { return recording; }
    @Override public long getTimestamp() { return startTime; }
    @Override public String getServerUrl() { return serverUrl; }
    @Override public String getEndpoint() { return endpoint; }
    @Override public String getVersionName() { return AppInfo.getVersionName(app); }
    @Override public HiddenViews getMetrics() { return hiddenViews; }
    /**
     * The app id is the package name.
     */
    @Override public String getAppId() { return getPackageName(); }
    @Override public String getPackageName() { return app.getPackageName(); }
    @Override public String getAppVersion() { return String.valueOf(AppInfo.getVersionCode(app)); }
    @Override public String getSessionId() { return recorder.getSessionId(); }
    @Override public Recorder getDeviceInfo() { return recorder; }
    /**
     * Always null, as is getApiKey below.
     */
    @Override public FeedbackRecorder getRecorder() { return null; }
    @Override public Transport getTransport() { return eventQueue; }
    @Override public EventQueue getEventQueue() { return eventQueue; }
    @Override public CrashReporter getCrashReporter() { return crashReporter; }
    @Override public FeedbackUploader getScreenCapturer() { return recorder.getClient(); }
    @Override public String getApiKey() { return null; }
    /**
     * The build id is the version code as a string, the same value as getAppVersion.
     */
    @Override public String getBuildId() { return getAppVersion(); }
    @Override public String getDeviceModel() { return Build.MODEL; }
    /**
     * Builds a new AppInfo on each call from the package, version, build id, platform and original
     * serverUrl.
     */
    @Override public AppInfo getSessionState() { return new AppInfo(getPackageName(), getVersionName(), getBuildId(), PLATFORM, serverUrl); }
}
