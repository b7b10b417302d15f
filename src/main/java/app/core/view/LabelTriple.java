/*
 * Holds three public strings, stored in the constructor's argument order and changeable afterward.
 */
package app.core.view;

public class LabelTriple {
    public String first;
    public String second;
    public String third;

    public LabelTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
