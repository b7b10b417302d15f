package arabic.shaping;

/**
 * GlyphShaper picks a form from the joinsAfter of the previous character and the joinsBefore of
 * the next one.
 */
public final class LetterForms {
    /**
     * Initial form
     */
    public char initial;

    /**
     * Medial form
     */
    public char medial;

    /**
     * Final form
     */
    public char finalForm;

    /**
     * Isolated form
     */
    public char isolated;

    /**
     * Indicates if the letter is joined to previous
     */
    public boolean joinsBefore;

    /**
     * Indicates if the letter is joined to next
     */
    public boolean joinsAfter;

    /**
     * Creates the forms of one letter
     */
    public LetterForms(char isolated0, char finalForm0, char initial0, char medial0, boolean joinsBefore0, boolean joinsAfter0) {
        // Arguments come isolated, final, initial, medial, the column order of ShapingTables,
        // which differs from the field order.
        initial = initial0;
        medial = medial0;
        finalForm = finalForm0;
        isolated = isolated0;
        joinsBefore = joinsBefore0;
        joinsAfter = joinsAfter0;
    }
}
