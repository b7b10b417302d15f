package arabic.shaping;

import java.util.ArrayList;

public final class ArabicShaper {

    /**
     * Creates a shaper; when disabled the text is returned unchanged
     */
    public ArabicShaper(boolean enabled0) {
        enabled = enabled0;
    }

    /**
     * Flag which indicates if the shaping should be performed
     */
    public boolean enabled = true;

    public String shape(String text) throws Exception {
        if (enabled == false) return text;
        // One splitter serves every line, so direction flags recorded for earlier lines stay set
        // while later lines are split.
        BidiRunSplitter runSplitter = new BidiRunSplitter();
        runSplitter.runs = new ArrayList<TextRun>();

        /**
         * Split text into lines
         */
        String[] lines = text.split("\n");

        /**
         * Split each line into runs
         */
        int[] lineRunCounts = new int[lines.length];
        for (int i = 0; i < lines.length; i++) {
            // The runs of all lines go into one list; the number of runs of each line is kept.
            TextRun[] runs = runSplitter.splitRuns(lines[i]);
            lineRunCounts[i] = runs.length;
            for (int j = 0; j < runs.length; j++) {
                runSplitter.runs.add(runs[j]);
            }
        }

        /**
         * Shape arabic letters, putting each run before the previous ones of its line
         */
        GlyphShaper glyphShaper = new GlyphShaper();
        String resultingString = "";
        int k = 0;
        for (int i = 0; i < lines.length; i++) {
            String lineString = "";
            for (int j = 0; j < lineRunCounts[i]; j++, k++) {
                // Runs A, B, C come out as shaped C, B, A; the text inside each run keeps its order.
                lineString = glyphShaper.shape(runSplitter.runs.get(k).text) + lineString;
            }
            resultingString += (i > 0 ? "\n" : "") + lineString;
        }

        return resultingString;
    }
}
