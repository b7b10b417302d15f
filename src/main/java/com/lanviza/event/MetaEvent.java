/*
 * Wraps a meta code in a META_EVENT_TYPE event, storing that code under the payload key "type".
 */
package com.lanviza.event;

import com.lanviza.utils.json.JsonMap;

public class MetaEvent extends Event {

    public MetaEvent(int type) {
        super(META_EVENT_TYPE);

        JsonMap data = new JsonMap();
        data.put("type", type);
        setData(data);
    }
}
