/*
 * Holds one text with a nullable Boolean flag and an extra string, all public and mutable.
 */
package app.core.view;

public class FlaggedText {
    public String text;
    public Boolean flag;
    public String extra;

    public FlaggedText(String text, Boolean flag, String extra) {
        this.text = text;
        this.flag = flag;
        this.extra = extra;
    }
}
