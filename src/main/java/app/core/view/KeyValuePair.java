/*
 * Two public strings, a key and its value, set by the constructor and open to change.
 */
package app.core.view;

public class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
