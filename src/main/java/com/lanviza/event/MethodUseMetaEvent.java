/*
 * Meta event recording a method call: it adds "method", and optionally an "args" map, to the
 * payload that MetaEvent has already filled with the type code.
 */
package com.lanviza.event;

import java.util.Map;

import com.lanviza.utils.json.JsonMap;

public class MethodUseMetaEvent extends MetaEvent {

    public MethodUseMetaEvent(String method) {
        super(METHOD_USE_META_TYPE);

        JsonMap data = getData();
        data.put("method", method);
        setData(data);
    }

    public MethodUseMetaEvent(String method, Map<String, String> args) {
        super(METHOD_USE_META_TYPE);

        JsonMap data = getData();
        data.put("method", method);
        data.put("args", args);
        setData(data);
    }
}
