/*
 * Holds three public strings; the constructor keeps its last three arguments, in order, as first,
 * second and third.
 */
package app.core.view;

public class LabeledTriple {
    public String first;
    public String second;
    public String third;

    public LabeledTriple(String tag, String label, String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
