/*
 * Checks that an enabled ArabicShaper replaces Arabic letters with their joined presentation
 * forms, including the single lam-alef ligature, and that a disabled one returns its input
 * unchanged. Multi-line text is shaped line by line, and each newline stays where it was.
 */
package arabic.shaping;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArabicShaperTest {

    @Test
    public void wordTurnsIntoJoinedLetterForms() throws Exception {
        // ba, sin, mim: initial, medial and final forms
        assertEquals("\uFE91\uFEB4\uFEE2", new ArabicShaper(true).shape("\u0628\u0633\u0645"));
        // lam then alef becomes the one lam-alef ligature
        assertEquals("\uFEFB", new ArabicShaper(true).shape("\u0644\u0627"));
        // a dammatan between two letters keeps its own form
        assertEquals("\uFE91\uFE72\uFE90", new ArabicShaper(true).shape("\u0628\u064C\u0628"));
        // a disabled shaper leaves the text as it is
        assertEquals("\u0628\u0633\u0645", new ArabicShaper(false).shape("\u0628\u0633\u0645"));
    }

    @Test
    public void eachLineKeepsItsPlaceAndItsBreak() throws Exception {
        // The newline ends the first word, so its last letter takes the final form, and the second
        // line is shaped from its own start.
        assertEquals("\uFE91\uFEB4\uFEE2\n\uFEFB", new ArabicShaper(true).shape("\u0628\u0633\u0645\n\u0644\u0627"));
    }
}
