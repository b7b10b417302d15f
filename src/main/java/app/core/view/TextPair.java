/*
 * Two public mutable strings, stored in the order the constructor receives them.
 */
package app.core.view;

public class TextPair {
    public String first;
    public String second;

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
