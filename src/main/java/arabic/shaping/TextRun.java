package arabic.shaping;

/**
 * This is the container for a split run: text whose characters share one direction level.
 */
public final class TextRun {
    /**
     * Direction level of the run; -1000 until it is set.
     */
    public int level = -1000;

    /**
     * Text of the run
     */
    public String text = "";

    /**
     * Appends a character to the text
     */
    public final void appendChar(char character) {
        // Each call copies the whole text into a new string.
        text = text + character;
    }

    /**
     * Append text to the text
     */
    public final void appendText(String newtext) {
        text = text + newtext;
    }

    /**
     * Prepend text to text
     */
    public final void prependText(String newtext) {
        // The splitter uses this to put neutral text in front of a run.
        text = newtext + text;
    }
}
