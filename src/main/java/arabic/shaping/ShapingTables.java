package arabic.shaping;

import java.util.HashMap;

public final class ShapingTables {
    /**
     * Fills the tables
     */
    public ShapingTables() {
        /**
         * Fill directionality names
         */
        directionNames = new HashMap<Integer, String>();
        // Keys are the values of the java.lang.Character DIRECTIONALITY constants named in each
        // string; a key not listed, such as DIRECTIONALITY_UNDEFINED (-1), maps to null.
        directionNames.put(0, "DIRECTIONALITY_LEFT_TO_RIGHT L");
        directionNames.put(14, "DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING LRE");
        directionNames.put(15, "DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE LRO");
        directionNames.put(1, "DIRECTIONALITY_RIGHT_TO_LEFT R");
        directionNames.put(2, "DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC RLA");
        directionNames.put(16, "DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING RLE");
        directionNames.put(17, "DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE RLO");
        directionNames.put(18, "DIRECTIONALITY_POP_DIRECTIONAL_FORMAT PDF");
        directionNames.put(3, "DIRECTIONALITY_EUROPEAN_NUMBER EN");
        directionNames.put(4, "DIRECTIONALITY_EUROPEAN_NUMBER_SEPARATOR ES");
        directionNames.put(5, "DIRECTIONALITY_EUROPEAN_NUMBER_TERMINATOR ET");
        directionNames.put(6, "DIRECTIONALITY_ARABIC_NUMBER AN");
        directionNames.put(7, "DIRECTIONALITY_COMMON_NUMBER_SEPARATOR CS");
        directionNames.put(8, "DIRECTIONALITY_NONSPACING_MARK NSM");
        directionNames.put(9, "DIRECTIONALITY_BOUNDARY_NEUTRAL BN");
        directionNames.put(10, "DIRECTIONALITY_PARAGRAPH_SEPARATOR B");
        directionNames.put(11, "DIRECTIONALITY_SEGMENT_SEPARATOR S");
        directionNames.put(12, "DIRECTIONALITY_WHITESPACE WS");
        directionNames.put(13, "DIRECTIONALITY_OTHER_NEUTRALS ON");

        /**
         * Fill letter forms data
         */
        letterForms = new HashMap<Character, LetterForms>();
        // j marks a side the letter joins on, l a side it does not. Each entry lists isolated,
        // final, initial and medial forms, then joins-before and joins-after. A character with no
        // entry is copied unchanged by GlyphShaper and breaks joining on both sides.
        boolean j = true;
        boolean l = false;

        // Hamza joins neither side: it always takes its single form, and the letters around it see
        // a break.
        letterForms.put('\u0621', new LetterForms('\uFE80', '\uFE80', '\uFE80', '\uFE80', l, l));// ARABIC LETTER HAMZA
        // Letters that never join the following letter repeat the isolated form as initial and the
        // final form as medial, so whichever slot GlyphShaper picks still has no link to the
        // following letter.
        letterForms.put('\u0622', new LetterForms('\uFE81', '\uFE82', '\uFE81', '\uFE82', j, l));// ARABIC LETTER ALEF WITH MADDA ABOVE
        letterForms.put('\u0623', new LetterForms('\uFE83', '\uFE84', '\uFE83', '\uFE84', j, l));// ARABIC LETTER ALEF WITH HAMZA ABOVE
        letterForms.put('\u0624', new LetterForms('\uFE85', '\uFE86', '\uFE85', '\uFE86', j, l));// ARABIC LETTER WAW WITH HAMZA ABOVE
        letterForms.put('\u0625', new LetterForms('\uFE87', '\uFE88', '\uFE87', '\uFE88', j, l));// ARABIC LETTER ALEF WITH HAMZA BELOW
        letterForms.put('\u0626', new LetterForms('\uFE89', '\uFE8A', '\uFE8B', '\uFE8C', j, j));// ARABIC LETTER YEH WITH HAMZA ABOVE
        letterForms.put('\u0627', new LetterForms('\uFE8D', '\uFE8E', '\uFE8D', '\uFE8E', j, l));// ARABIC LETTER ALEF
        letterForms.put('\u0628', new LetterForms('\uFE8F', '\uFE90', '\uFE91', '\uFE92', j, j));// ARABIC LETTER BEH
        letterForms.put('\u0629', new LetterForms('\uFE93', '\uFE94', '\uFE93', '\uFE94', j, l));// ARABIC LETTER TEH MARBUTA
        letterForms.put('\u062A', new LetterForms('\uFE95', '\uFE96', '\uFE97', '\uFE98', j, j));// ARABIC LETTER TEH
        letterForms.put('\u062B', new LetterForms('\uFE99', '\uFE9A', '\uFE9B', '\uFE9C', j, j));// ARABIC LETTER THEH
        letterForms.put('\u062C', new LetterForms('\uFE9D', '\uFE9E', '\uFE9F', '\uFEA0', j, j));// ARABIC LETTER JEEM
        letterForms.put('\u062D', new LetterForms('\uFEA1', '\uFEA2', '\uFEA3', '\uFEA4', j, j));// ARABIC LETTER HAH
        letterForms.put('\u062E', new LetterForms('\uFEA5', '\uFEA6', '\uFEA7', '\uFEA8', j, j));// ARABIC LETTER KHAH
        letterForms.put('\u062F', new LetterForms('\uFEA9', '\uFEAA', '\uFEA9', '\uFEAA', j, l));// ARABIC LETTER DAL
        letterForms.put('\u0630', new LetterForms('\uFEAB', '\uFEAC', '\uFEAB', '\uFEAC', j, l));// ARABIC LETTER THAL
        letterForms.put('\u0631', new LetterForms('\uFEAD', '\uFEAE', '\uFEAD', '\uFEAE', j, l));// ARABIC LETTER REH
        letterForms.put('\u0632', new LetterForms('\uFEAF', '\uFEB0', '\uFEAF', '\uFEB0', j, l));// ARABIC LETTER ZAIN
        letterForms.put('\u0633', new LetterForms('\uFEB1', '\uFEB2', '\uFEB3', '\uFEB4', j, j));// ARABIC LETTER SEEN
        letterForms.put('\u0634', new LetterForms('\uFEB5', '\uFEB6', '\uFEB7', '\uFEB8', j, j));// ARABIC LETTER SHEEN
        letterForms.put('\u0635', new LetterForms('\uFEB9', '\uFEBA', '\uFEBB', '\uFEBC', j, j));// ARABIC LETTER SAD
        letterForms.put('\u0636', new LetterForms('\uFEBD', '\uFEBE', '\uFEBF', '\uFEC0', j, j));// ARABIC LETTER DAD
        letterForms.put('\u0637', new LetterForms('\uFEC1', '\uFEC2', '\uFEC3', '\uFEC4', j, j));// ARABIC LETTER TAH
        letterForms.put('\u0638', new LetterForms('\uFEC5', '\uFEC6', '\uFEC7', '\uFEC8', j, j));// ARABIC LETTER ZAH
        letterForms.put('\u0639', new LetterForms('\uFEC9', '\uFECA', '\uFECB', '\uFECC', j, j));// ARABIC LETTER AIN
        letterForms.put('\u063A', new LetterForms('\uFECD', '\uFECE', '\uFECF', '\uFED0', j, j));// ARABIC LETTER GHAIN
        // Tatweel keeps its own code point in every form and joins both sides, so the letters
        // around it take connected forms.
        letterForms.put('\u0640', new LetterForms('\u0640', '\u0640', '\u0640', '\u0640', j, j));// ARABIC TATWEEL

        letterForms.put('\u0641', new LetterForms('\uFED1', '\uFED2', '\uFED3', '\uFED4', j, j));// ARABIC LETTER FEH
        letterForms.put('\u0642', new LetterForms('\uFED5', '\uFED6', '\uFED7', '\uFED8', j, j));// ARABIC LETTER QAF
        letterForms.put('\u0643', new LetterForms('\uFED9', '\uFEDA', '\uFEDB', '\uFEDC', j, j));// ARABIC LETTER KAF
        letterForms.put('\u0644', new LetterForms('\uFEDD', '\uFEDE', '\uFEDF', '\uFEE0', j, j));// ARABIC LETTER LAM
        letterForms.put('\u0645', new LetterForms('\uFEE1', '\uFEE2', '\uFEE3', '\uFEE4', j, j));// ARABIC LETTER MEEM
        letterForms.put('\u0646', new LetterForms('\uFEE5', '\uFEE6', '\uFEE7', '\uFEE8', j, j));// ARABIC LETTER NOON
        letterForms.put('\u0647', new LetterForms('\uFEE9', '\uFEEA', '\uFEEB', '\uFEEC', j, j));// ARABIC LETTER HEH
        letterForms.put('\u0648', new LetterForms('\uFEED', '\uFEEE', '\uFEED', '\uFEEE', j, l));// ARABIC LETTER WAW
        letterForms.put('\u0649', new LetterForms('\uFEEF', '\uFEF0', '\uFEEF', '\uFEF0', j, l));// ARABIC LETTER ALEF MAKSURA
        letterForms.put('\u064A', new LetterForms('\uFEF1', '\uFEF2', '\uFEF3', '\uFEF4', j, j));// ARABIC LETTER YEH

        /**
         * Non-standard letters
         */
        letterForms.put('\u06AF', new LetterForms('\uFB92', '\uFB93', '\uFB94', '\uFB95', j, j));// ARABIC LETTER GAF
        // These forms come from the FBxx presentation block rather than FExx; jeh, like dal and
        // reh, does not join the following letter.
        letterForms.put('\u0686', new LetterForms('\uFB7A', '\uFB7B', '\uFB7C', '\uFB7D', j, j));// ARABIC LETTER TCHEH
        letterForms.put('\u067E', new LetterForms('\uFB56', '\uFB57', '\uFB58', '\uFB59', j, j));// ARABIC LETTER PEH
        letterForms.put('\u0698', new LetterForms('\uFB8A', '\uFB8B', '\uFB8A', '\uFB8B', j, l));// ARABIC LETTER JEH

        /**
         * Vowels
         */
        letterForms.put('\u064F', new LetterForms('\uFE78', '\uFE78', '\uFE78', '\uFE78', j, j));// ARABIC LETTER DAMMA STANDALONE
        // Vowels are marked as joining both sides so they do not break the link between letters.
        // Example: beh, fatha, beh shapes to initial beh U+FE91, fatha U+FE76, final beh U+FE90.
        letterForms.put('\u064C', new LetterForms('\uFE72', '\uFE72', '\uFE72', '\uFE72', j, j));// ARABIC LETTER DAMMATAN
        letterForms.put('\u0650', new LetterForms('\uFE7A', '\uFE7A', '\uFE7A', '\uFE7A', j, j));// ARABIC LETTER KASRA STANDALONE
        letterForms.put('\u064D', new LetterForms('\uFE74', '\uFE74', '\uFE74', '\uFE74', j, j));// ARABIC LETTER KASRATAN
        letterForms.put('\u064E', new LetterForms('\uFE76', '\uFE76', '\uFE76', '\uFE76', j, j));// ARABIC LETTER FATHA STANDALONE
        letterForms.put('\u064B', new LetterForms('\uFE70', '\uFE70', '\uFE70', '\uFE70', j, j));// ARABIC LETTER FATHATAN STANDALONE
        letterForms.put('\u0652', new LetterForms('\uFE7E', '\uFE7E', '\uFE7E', '\uFE7E', j, j));// ARABIC LETTER SUKUN STANDALONE
        letterForms.put('\u0651', new LetterForms('\uFE7C', '\uFE7C', '\uFE7C', '\uFE7C', j, j));// ARABIC LETTER SHADDA STANDALONE

    }

    /**
     * Table between Directionality constants and direction name
     */
    public HashMap<Integer, String> directionNames;

    /**
     * Presentation forms of each Arabic letter
     */
    public HashMap<Character, LetterForms> letterForms;
}
