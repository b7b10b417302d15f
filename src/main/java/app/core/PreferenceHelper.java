/*
 * Reads ints from the private "default_settings" SharedPreferences, fills format strings with one
 * int, and keeps a weak reference to the creating context. Loading the class builds one
 * PrayerTimeCalculator2 and discards it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

public class PreferenceHelper {
    public static PreferenceHelper instance;
    private SharedPreferences prefs;
    private WeakReference<Context> contextRef;

    static {
        new PrayerTimeCalculator2();
    }

    public PreferenceHelper(Context context) {
        prefs = context.getSharedPreferences("default_settings", Context.MODE_PRIVATE);
        this.contextRef = new WeakReference<>(context);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public String formatKey(String format, int value) {
        return String.format(format, value);
    }
}
