/*
 * Holds a title, a description and an ayat; the constructor fills them from its second, third and
 * fourth arguments.
 */
package app.core.view;

public class TextTriple {
    public String title;
    public String description;
    public String ayat;

    public TextTriple(String tag, String first, String second, String third) {
        this.title = first;
        this.description = second;
        this.ayat = third;
    }
}
