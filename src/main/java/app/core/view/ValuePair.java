/*
 * Two public strings, first and second, stored in the constructor's argument order.
 */
package app.core.view;

public class ValuePair {
    public String first;
    public String second;

    public ValuePair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
