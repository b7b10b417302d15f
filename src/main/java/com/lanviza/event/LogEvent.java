/*
 * Builds a log event whose payload holds level, tag and text under fixed keys, stamped with the
 * caller's time rather than left unset.
 */
package com.lanviza.event;

import com.lanviza.utils.json.JsonMap;

public class LogEvent extends Event {

    private final static String LEVEL_KEY = "level";
    private final static String TAG_KEY = "tag";
    private final static String TEXT_KEY = "text";


    public LogEvent(final double timestamp, String level, String tag, String text) {
        super(LOG_EVENT_TYPE);
        JsonMap data = new JsonMap();
        data.put(LEVEL_KEY, level);
        data.put(TAG_KEY, tag);
        data.put(TEXT_KEY, text);
        // The super constructor left the payload null, so a fresh map is built here and attached.
        this.setData(data);
        this.setTimestamp(timestamp);
    }

}
