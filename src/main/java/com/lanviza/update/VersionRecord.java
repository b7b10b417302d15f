/*
 * Keeps a last known version as a nullable Long and converts it to and from JSON text holding the
 * single key lastKnownVersion.
 */
package com.lanviza.update;

import com.lanviza.utils.json.JsonMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionRecord {
    private Long version;

    public VersionRecord(Long v) {
        version = v;
    }

    public Long getVersion() {
        return version;
    }

    public String toJson() {
        JsonMap jsonMap = new JsonMap();
        jsonMap.put("lastKnownVersion", version);
        return jsonMap.toString();
    }

    /**
     * Null or unparsable text, or a missing key, gives a null version. A value that optLong cannot
     * read as a number becomes 0.
     */
    public static VersionRecord fromJson(String data) {
        if (data != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JsonMap(data);
            } catch (JSONException e) {
                jsonObject = new JsonMap();
            }
            if (jsonObject.has("lastKnownVersion")) {
                long v = jsonObject.optLong("lastKnownVersion");
                return new VersionRecord(Long.valueOf(v));
            } else {
                return new VersionRecord(null);
            }
        } else {
            return new VersionRecord(null);
        }
    }
}
