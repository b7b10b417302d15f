/*
 * A base class whose every hook, for lifecycle, activity, session, events, files and logging, has
 * an empty body. A subclass overrides only what it needs, and callers can invoke any hook on any
 * module without checking what it supports. Leaving a hook unoverridden silently ignores that
 * call.
 */
package com.lanviza.session;

import android.app.Activity;
import android.content.Context;
import com.lanviza.util.module.ModuleEvent;
import java.io.File;
import org.json.JSONObject;

/**
 * A part of the SDK that follows the app's lifecycle and the session; every hook does nothing
 * unless a module overrides it.
 */
public abstract class Module {
    public void start(Context context) {}
    public void onForeground() {}
    /**
     * This overload and the one without arguments are separate methods. Overriding one does not
     * receive calls made to the other.
     */
    public void onForeground(Activity activity) {}
    public void onBackground() {}
    public void onActivityCreated(Activity activity) {}
    public void onActivityResumed(Activity activity) {}
    public void onActivityPaused(Activity activity) {}
    /**
     * The pre-paused and pre-resumed hooks are separate from onActivityPaused and
     * onActivityResumed, so a module that needs both moments must override both.
     */
    public void onActivityPrePaused(Activity activity) {}
    public void onActivityPreResumed(Activity activity) {}
    public void onActivityChanged(String activityName) {}
    /**
     * Events arrive either as raw JSON or as a ModuleEvent, each through its own hook.
     */
    public void onJsonEvent(Context context, JSONObject event) {}
    public void onEvent(Context context, ModuleEvent event) {}
    public void onError(Throwable error) {}
    public void onMessage(String content) {}
    public void onFile(File file) {}
    public void onSessionEnd() {}
    public void onSessionStarted(Context context, JSONObject session) {}
    public void onSessionConfigured(Context context, JSONObject session) {}
    public void onShutdown() {}
    public void onOffline() {}
    public void enqueueFile(File file) {}
    public void logThrowable(Throwable throwable) {}
    public void logStackTrace(String stackTrace) {}
    public void resetCount(Context context) {}
}
