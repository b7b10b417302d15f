/*
 * Immutable key/value pair in which a null key becomes the empty string and the value may stay
 * null.
 */
package com.lanviza.modules.logs;

public class KeyValue {

    public final String key;
    public final String value;

    public KeyValue(String key, String value) {
        this.key = key == null ? "" : key;
        this.value = value;
    }
}
