/*
 * Subclass of the org.json JSONObject whose put overloads all box their value and route it to
 * put(String, Object). That method turns a JSONException into an IllegalArgumentException and
 * returns this, so puts can be chained.
 */
package com.lanviza.utils.json;

import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object whose puts throw no checked exception: events and request bodies are built with it.
 */
public class JsonMap extends JSONObject {

    public JsonMap() {
    }

    /**
     * Builds the object from the map's entries as JSONObject(Map) does.
     */
    public JsonMap(Map map) {
        super(map);
    }

    /**
     * Parsing keeps the checked JSONException, unlike the puts.
     */
    public JsonMap(String json) throws JSONException {
        super(json);
    }

    /** A copy of the given map's keys and values (empty for null). */
    public static JsonMap copyOf(JsonMap other) {
        // Shallow copy: nested objects and arrays are shared with the source, not duplicated.
        JsonMap copy = new JsonMap();
        if (other != null) {
            for (java.util.Iterator<String> it = other.keys(); it.hasNext(); ) {
                String key = it.next();
                copy.put(key, other.opt(key));
            }
        }
        return copy;
    }

    @Override
    public JsonMap put(String key, int value) {
        // Boxing sends every primitive through the single catch below; put("n", 3) stores an
        // Integer.
        return put(key, (Object) value);
    }

    @Override
    public JsonMap put(String key, long value) {
        return put(key, (Object) value);
    }

    @Override
    public JsonMap put(String key, double value) {
        // NaN and infinite values are rejected by JSONObject, so they come out as
        // IllegalArgumentException.
        return put(key, (Object) value);
    }

    @Override
    public JsonMap put(String key, boolean value) {
        return put(key, (Object) value);
    }

    public JsonMap put(String key, Map value) {
        // A non-null map is wrapped as a nested JsonMap; a null map is put as null, which on
        // Android's JSONObject removes the key.
        return put(key, (Object) (value == null ? null : new JsonMap(value)));
    }

    @Override
    public JsonMap put(String key, Object value) {
        try {
            // A null key or a non-finite number throws JSONException here.
            super.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
