/*
 * Holds two strings and an optional Class; both constructors take second before first, so
 * TypedPair("a", "b") gives second "a" and first "b", and the two-argument form leaves type null.
 */
package app.core.view;

public class TypedPair {
    public String first;
    public String second;
    public Class<?> type;

    public TypedPair(String second, String first, Class<?> type) {
        this.first = first;
        this.second = second;
        this.type = type;
    }

    public TypedPair(String second, String first) {
        this.first = first;
        this.second = second;
    }
}
