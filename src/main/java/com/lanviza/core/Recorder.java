/*
 * Holds the state of one recording session and the lifecycle of its background work. start stores
 * the endpoint, builds the uploader for the normalized URL, creates the Timer and marks the first
 * touch. canRecord then gates work on that start flag and on idle time measured against the
 * options' session length. Tasks register through addSuspendable and addControllable, and pause,
 * resume and stop are fanned out to them; stop also cancels the timer and stops an EventSink after
 * the other controllables. The registries are sets, so registering the same object twice has no
 * effect.
 */
package com.lanviza.core;

import android.util.Log;

import com.lanviza.Constants;
import com.lanviza.network.upload.FeedbackUploader;
import com.lanviza.network.client.UploaderFactory;
import com.lanviza.options.RecordingOptions;
import com.lanviza.sink.EventSink;
import com.lanviza.util.NameUtils;
import com.lanviza.util.lifecycle.Controllable;
import com.lanviza.util.lifecycle.Suspendable;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;

public class Recorder implements Controllable, Suspendable {
    /**
     * Computed once when the class loads, so every read in the process sees the same value.
     */
    public static final String ANONYMOUS_SESSION_ID = "anonymous-" + System.currentTimeMillis();

    private Timer timer;
    private FeedbackUploader client;
    private long lastTouchTime = 0;
    private boolean started = false;
    private String endpoint = null;
    /**
     * This is five minutes in milliseconds. canRecord does not consult it; it uses the options'
     * session length instead.
     */
    private long idleTimeout = 300000L;
    private boolean recordingEnabled = true;
    private String sessionId;
    private String deviceId;
    private String sessionUrl;

    private RecordingOptions options;

    private Set<Suspendable> suspendables = new HashSet<>();
    private Set<Controllable> controllables = new HashSet<>();

    /**
     * Copies only the endpoint and the last touch time. Timer, client, session ids and options
     * stay null, started stays false, and both registries start empty.
     */
    public Recorder(Recorder other) {
        endpoint = other.endpoint;
        lastTouchTime = other.lastTouchTime;
    }

    public Recorder() {}

    public void start(String endpoint, UploaderFactory factory, String url) {
        this.endpoint = endpoint;

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url + "/services/";
        }

        Log.d(Constants.TAG, "Using " + NameUtils.quote(url) + " as our endpoint for events");
        this.client = factory.create(url);
        timer = new Timer("lanviza-recorder");
        // Starting counts as a touch, so the idle clock starts at zero rather than measuring from
        // lastTouchTime's initial 0.
        markTouch();
        started = true;
    }

    public synchronized void removeControllable(Controllable controllable) {
        controllables.remove(controllable);
    }

    @Override
    public synchronized void resume() {
        for (Suspendable suspendable : suspendables) {
            suspendable.resume();
        }
    }

    @Override
    public synchronized void pause() {
        for (Suspendable suspendable : suspendables) {
            suspendable.pause();
        }
    }

    public long getIdleTimeout() {
        return idleTimeout;
    }

    public Timer getTimer() {
        return timer;
    }

    public FeedbackUploader getClient() {
        return client;
    }

    public long getLastTouchTime() {
        return lastTouchTime;
    }

    /**
     * The time since the last touch, or since start before any touch.
     */
    public long getIdleMillis() {
        return System.currentTimeMillis() - lastTouchTime;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** The device's id, as the session's server knows it. */
    public String getId() {
        return deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
    }

    /** Where the session can be watched on the server. */
    public String getSessionUrl() {
        return sessionUrl;
    }

    public void setSessionUrl(String sessionUrl) {
        this.sessionUrl = sessionUrl;
    }

    public FeedbackUploader getFeedbackUploader() {
        return client;
    }

    /** The session's token: the endpoint its events are sent under. */
    public String getSessionToken() {
        return endpoint;
    }

    public boolean isRecordingEnabled() {
        return recordingEnabled;
    }

    public boolean canRecord() {
        if (options != null) {
            // With a session length of 900000 ms and the last touch 960000 ms ago, 960000 >=
            // 900000, so this returns false. A length of -1 skips the idle check entirely.
            if (options.getSessionLength() != -1 && getIdleMillis() >= options.getSessionLength()) {
                return false;
            }
        }

        if (!started) {
            return false;
        }

        return true;
    }

    public void markTouch() {
        lastTouchTime = System.currentTimeMillis();
    }

    /**
     * isAssignableFrom matches subclasses of type too. Matches are collected first and removed
     * afterwards, because removing from a HashSet while iterating it throws
     * ConcurrentModificationException.
     */
    public synchronized void removeControllablesOfType(Class type) {
        HashSet<Controllable> controllablesToRemove = new HashSet<>();
        for (Controllable controllable : controllables) {
            if (type.isAssignableFrom(controllable.getClass())) {
                controllablesToRemove.add(controllable);
            }
        }

        for (Controllable controllable : controllablesToRemove) {
            controllables.remove(controllable);
        }
    }

    public void setOptions(RecordingOptions options) {
        this.options = options;
    }

    public synchronized void removeSuspendable(Suspendable suspendable) {
        suspendables.remove(suspendable);
    }

    public void setRecordingEnabled(boolean recordingEnabled) {
        this.recordingEnabled = recordingEnabled;
    }

    @Override
    public synchronized boolean isPaused() {
        // Returns true only when every registered suspendable is paused; with none registered the
        // loop does nothing and the result is true.
        for (Suspendable suspendable : suspendables) {
            if (!suspendable.isPaused()) {
                return false;
            }
        }
        return true;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }


    public synchronized void addSuspendable(Suspendable suspendable) {
        suspendables.add(suspendable);
    }

    public synchronized void removeSuspendablesOfType(Class type) {
        HashSet<Suspendable> suspendablesToRemove = new HashSet<>();
        for (Suspendable suspendable : suspendables) {
            if (type.isAssignableFrom(suspendable.getClass())) {
                suspendablesToRemove.add(suspendable);
            }
        }

        for (Suspendable suspendable : suspendablesToRemove) {
            suspendables.remove(suspendable);
        }
    }

    public synchronized void addControllable(Controllable controllable) {
        controllables.add(controllable);
    }

    @Override
    public synchronized void stop() {
        started = false;

        if (timer != null) {
            // cancel discards scheduled tasks and purge drops the cancelled ones from the queue.
            // Nulling the field makes a second stop skip this block.
            timer.cancel();
            timer.purge();
            timer = null;
        }

        // Suspendables are only forgotten here, not stopped; any that are also registered as
        // controllables are stopped by the loop below.
        suspendables.clear();

        // the event sink is stopped last, after all other controllables
        EventSink sink = null;
        for (Controllable controllable : controllables) {
            if (controllable instanceof EventSink) {
                sink = (EventSink) controllable;
            } else {
                controllable.stop();
            }
        }

        if (sink != null) {
            sink.stop();
        }

        // After clearing, a further stop call finds nothing left to stop.
        controllables.clear();
    }

    public void setIdleTimeout(long idleTimeout) {
        this.idleTimeout = idleTimeout;
    }
}
