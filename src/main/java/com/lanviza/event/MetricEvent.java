/*
 * Builds an event whose data starts from a new empty map rather than the base data, holding the
 * given level, tag and text, and then sets the caller's timestamp.
 */
package com.lanviza.event;

import com.lanviza.utils.json.JsonMap;

public class MetricEvent extends Event {

    private static final String TEXT_KEY = "text";
    private static final String TAG_KEY = "tag";
    private static final String LEVEL_KEY = "level";

    public MetricEvent(double timestamp, String level, String metricTag, String text) {
        super(29);
        JsonMap data = new JsonMap();
        data.put(LEVEL_KEY, level);
        data.put(TAG_KEY, metricTag);
        data.put(TEXT_KEY, text);
        setData(data);
        setTimestamp(timestamp);
    }
}
