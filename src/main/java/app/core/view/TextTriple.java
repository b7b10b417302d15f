package app.core.view;

public class TextTriple {
    public String first;
    public String second;
    public String third;

    /**
     * The tag argument is accepted but never stored; only three strings are kept.
     */
    public TextTriple(String tag, String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
