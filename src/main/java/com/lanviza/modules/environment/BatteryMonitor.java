/*
 * Reports battery state changes as events while the session is recording. A receiver for
 * ACTION_BATTERY_CHANGED is registered on the application context when a session starts or an
 * activity resumes, and unregistered when an activity pauses. The receivers map, keyed by
 * application context, keeps a second registration from happening while one is active. Each
 * broadcast is turned into a map of the intent's extras and sent as an event through the session's
 * transport.
 */
package com.lanviza.modules.environment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.lanviza.Constants;
import com.lanviza.event.Event;
import com.lanviza.session.Module;
import com.lanviza.session.SessionInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public class BatteryMonitor extends Module {
    private static final String KEY_TECHNOLOGY = "technology";
    private static final String KEY_HEALTH = "health";
    private static final String KEY_LEVEL = "level";
    private static final String KEY_PLUGGED = "plugged";
    private static final String KEY_SCALE = "scale";
    private static final String KEY_STATUS = "status";
    private static final String KEY_TEMPERATURE = "temperature";
    private static final String KEY_VOLTAGE = "voltage";
    private static final String KEY_PRESENT = "present";

    /**
     * Keys are always application contexts, so every activity shares one entry. Weak keys mean the
     * map itself does not keep a context alive.
     */
    public WeakHashMap<Context, BroadcastReceiver> receivers = new WeakHashMap<Context, BroadcastReceiver>();

    /**
     * A single receiver instance serves every registration. Transport and recording state are
     * rechecked on each broadcast because registration is not undone when recording stops, only on
     * pause.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (sdk.getTransport() != null && sdk.isRecording()) {
                Map map = buildBatteryMap(intent);
                Event event = new Event(7, map);
                sdk.getTransport().sendEvent(event);
            }
        }
    };

    public final SessionInfo sdk;

    public BatteryMonitor(SessionInfo sdk) {
        this.sdk = sdk;
    }

    private void registerBatteryReceiver(Context context) {
        try {
            // The containsKey check limits this to one registration per application context, so a
            // second resume without a pause in between does nothing.
            if (sdk.getConfig().isBatteryEnabled() && !receivers.containsKey(context.getApplicationContext())) {
                IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current battery state is
                // normally delivered to onReceive right after registering.
                context.getApplicationContext().registerReceiver(batteryReceiver, filter);

                // Recorded only after registerReceiver succeeds. If it throws, the map stays empty
                // and the next resume tries again.
                receivers.put(context.getApplicationContext(), batteryReceiver);
                Log.d(Constants.TAG, "Registered battery receiver " + this + " on " + context);
            }
        } catch (Throwable e) {
            // Could not get battery level. We continue without it.
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (sdk.isRecording()) {
            registerBatteryReceiver(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Not gated on recording, so a receiver registered earlier is still released after
        // recording has stopped.
        unregisterBatteryReceiver(activity);
    }

    private void unregisterBatteryReceiver(Context context) {
        try {
            if (sdk.getConfig().isBatteryEnabled()) {
                // The entry is removed before unregisterReceiver runs. A failing unregister still
                // clears it, and the next resume registers afresh.
                BroadcastReceiver receiver = receivers.remove(context.getApplicationContext());
                if (receiver != null) {
                    Log.d(Constants.TAG, "Unregistering battery receiver " + receiver + " from context " + context);
                    context.getApplicationContext().unregisterReceiver(receiver);
                }
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    @Override
    public void onSessionStarted(Context context, JSONObject session) {
        // Unlike onActivityResumed, this path does not check isRecording before registering.
        registerBatteryReceiver(context);
    }

    private Map<String, Object> buildBatteryMap(Intent intent) {
        Map<String, Object> batteryMap = new HashMap<String, Object>(16);

        // Missing integer extras default to 0, so a 0 in the map can mean either a real zero or an
        // absent extra.
        batteryMap.put(KEY_HEALTH, intent.getIntExtra(KEY_HEALTH, 0));
        batteryMap.put(KEY_LEVEL, intent.getIntExtra(KEY_LEVEL, 0));
        batteryMap.put(KEY_PLUGGED, intent.getIntExtra(KEY_PLUGGED, 0));
        batteryMap.put(KEY_SCALE, intent.getIntExtra(KEY_SCALE, 0));
        batteryMap.put(KEY_STATUS, intent.getIntExtra(KEY_STATUS, 0));
        batteryMap.put(KEY_TEMPERATURE, intent.getIntExtra(KEY_TEMPERATURE, 0));
        batteryMap.put(KEY_VOLTAGE, intent.getIntExtra(KEY_VOLTAGE, 0));

        // present and technology come from the Bundle and are added only when extras exist. An
        // absent key yields false and null respectively.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            batteryMap.put(KEY_PRESENT, extras.getBoolean(KEY_PRESENT));
            batteryMap.put(KEY_TECHNOLOGY, extras.getString(KEY_TECHNOLOGY));
        }

        return batteryMap;
    }
}
