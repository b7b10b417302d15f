/*
 * Builds a meta event whose data is a copy of the base data with the given code added under
 * "reason".
 */
package com.lanviza.event;

import com.lanviza.utils.json.JsonMap;

public class ExitEvent extends MetaEvent {

    public ExitEvent(int threadCode) {
        super(16);
        JsonMap data = JsonMap.copyOf(getData());
        data.put("reason", threadCode);
        setData(data);
    }
}
