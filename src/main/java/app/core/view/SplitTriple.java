/*
 * Holds three public strings; the constructor stores its first three arguments, in order, as
 * first, second and third.
 */
package app.core.view;

public class SplitTriple {
    public String first;
    public String second;
    public String third;

    public SplitTriple(String first, String second, String third, String tag) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
