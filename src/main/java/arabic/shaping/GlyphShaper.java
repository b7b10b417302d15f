package arabic.shaping;

/**
 * Maps Arabic letters to their contextual glyph forms.
 */
public final class GlyphShaper {

    public GlyphShaper() {
        tables = new ShapingTables();
    }

    public ShapingTables tables;

    public String shape(String text) {
        char[] chars = text.toCharArray();
        char[] shapedChars = new char[chars.length];
        // Returned before chars[0] is read, which would throw on empty text.
        if (text.length() == 0) return text;

        // From here on prevLetter holds the forms of the character after i, and currentLetter
        // holds those of character i.
        LetterForms prevLetter = tables.letterForms.get(chars[0]);
        LetterForms currentLetter = tables.letterForms.get(chars[0]);

        boolean prevLetterJoinsAfter = false;
        for (int i = 0; i < chars.length; i++) {
            if (currentLetter == null) currentLetter = tables.letterForms.get(chars[i]);

            if (currentLetter != null) {
                if (prevLetterJoinsAfter == false) {
                    try {
                        // Past the end of the text, or when the next character has no forms, this
                        // throws; the catch treats both as a next character that does not join.
                        prevLetter = tables.letterForms.get(chars[i + 1]);
                        if (prevLetter.joinsBefore) {
                            shapedChars[i] = (char) currentLetter.initial;
                        } else {
                            shapedChars[i] = (char) currentLetter.isolated;
                        }
                    } catch (Exception e) {
                        shapedChars[i] = (char) currentLetter.isolated;
                    }
                } else {// != initial
                    try {
                        prevLetter = tables.letterForms.get(chars[i + 1]);
                        if (prevLetter.joinsBefore) {
                            shapedChars[i] = (char) currentLetter.medial;
                        } else {
                            shapedChars[i] = (char) currentLetter.finalForm;
                        }
                    } catch (Exception e) {
                        shapedChars[i] = (char) currentLetter.finalForm;
                    }
                }
                // This letter's joinsAfter picks initial/isolated versus medial/final for the next
                // character.
                prevLetterJoinsAfter = currentLetter.joinsAfter;
            } else {
                shapedChars[i] = chars[i];
                prevLetterJoinsAfter = false;
            }
            currentLetter = prevLetter;
        }

        /**
         * Merge lam followed by an alef form into one lam-alef ligature
         */
        String shapedText = new String(shapedChars);
        // Example: lam then alef shapes to U+FEDF U+FE8E and becomes U+FEFB, one character shorter
        // than the input.
        shapedText = shapedText.replaceAll("\uFEDF\uFE8E", "\uFEFB"); // LAM WITH ALEF ISOLATED FORM
        shapedText = shapedText.replaceAll("\uFEDF\uFE84", "\uFEF7"); // LAM WITH ALEF WITH HAMZA ABOVE ISOLATED FORM
        shapedText = shapedText.replaceAll("\uFEDF\uFE88", "\uFEF9"); // LAM WITH ALEF WITH HAMZA BELOW ISOLATED FORM
        shapedText = shapedText.replaceAll("\uFEDF\uFE82", "\uFEF5"); // LAM WITH ALEF WITH MADDA ABOVE ISOLATED FORM
        shapedText = shapedText.replaceAll("\uFEE0\uFE8E", "\uFEFC"); // FINAL FORM OF LAM WITH ALEF
        shapedText = shapedText.replaceAll("\uFEE0\uFE84", "\uFEF8"); // LAM WITH ALEF WITH HAMZA ABOVE FINAL FORM
        shapedText = shapedText.replaceAll("\uFEE0\uFE88", "\uFEFA"); // LAM WITH ALEF WITH HAMZA BELOW FINAL FORM
        shapedText = shapedText.replaceAll("\uFEE0\uFE82", "\uFEF6"); // LAM WITH ALEF WITH MADDA ABOVE FINAL FORM

        return shapedText;
    }
}
