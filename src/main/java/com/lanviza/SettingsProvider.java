/*
 * Wraps the server's settings JSON and answers four lookups on it: whether an option name is
 * listed as forced on, whether it is listed as forced off, a flag's boolean value, and the first
 * option string for a name. Each lookup reads its key afresh with the opt accessors, so a key that
 * is missing or of another type reads as absent instead of throwing.
 */
package com.lanviza;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The recording settings the session's server sends, which override the app's options:
 * {"force-enabled": [option names], "force-disabled": [option names], "flags": {name: boolean},
 * "options": [option strings such as "session-length=5m"]}. An empty provider overrides nothing.
 */
public class SettingsProvider {
    private final JSONObject settings;

    public SettingsProvider(JSONObject settings) {
        // A null object becomes an empty one, so every lookup below can read keys without a null
        // check and simply finds nothing.
        this.settings = settings == null ? new JSONObject() : settings;
    }

    public boolean isForceEnabled(String option) {
        return contains(settings.optJSONArray("force-enabled"), option);
    }

    public boolean isForceDisabled(String option) {
        return contains(settings.optJSONArray("force-disabled"), option);
    }

    /** The server's value of the flag, or the default when it sent none. */
    public Boolean getBoolean(String name, Boolean defaultValue) {
        JSONObject flags = settings.optJSONObject("flags");
        // Example: flags {"x": true} gives TRUE for "x"; with no "flags" object or no "x" key the
        // caller's default comes back unchanged, and that default may itself be null.
        return flags != null && flags.has(name) ? Boolean.valueOf(flags.optBoolean(name)) : defaultValue;
    }

    /** The server's option string for the name ("name=value"), or null. */
    public String getString(String name) {
        JSONArray options = settings.optJSONArray("options");
        for (int i = 0; options != null && i < options.length(); i++) {
            String option = options.optString(i);
            // Matching on the name plus "=" keeps "session" from matching "session-length=5m"; the
            // first match wins, and the whole string comes back, not only the value.
            if (option.startsWith(name + "=")) {
                return option;
            }
        }
        return null;
    }

    private static boolean contains(JSONArray names, String option) {
        for (int i = 0; names != null && i < names.length(); i++) {
            // The comparison is exact and case-sensitive, and a null array (key absent) means the
            // option is not listed; option must not be null, or equals throws.
            if (option.equals(names.optString(i))) {
                return true;
            }
        }
        return false;
    }
}
