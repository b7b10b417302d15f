package arabic.shaping;

import java.util.ArrayList;

/**
 * Splits one line into runs of equal direction, then merges neighbouring runs according to which
 * directions have been seen. Raw run levels are the values of directionOf: -1 left-to-right, 0
 * neutral, 1 right-to-left.
 */
public final class BidiRunSplitter {

    /**
     * Direction flags of the runs seen so far: 0x100 left-to-right, 0x10 right-to-left, 0x1 level -2
     */
    public int options = 0;

    /**
     * Array of text runs
     */
    public ArrayList<TextRun> runs;

    /**
     * Splits text into runs
     * @param text Text to split
     */
    public TextRun[] splitRuns(String text) {
        ArrayList<TextRun> resultRuns = new ArrayList<TextRun>();

        /**
         * Splitting the input text into runs
         */
        if (text.length() != 0) {
            /**
             * Get the characters of the text
             */
            char[] chars = text.toCharArray();

            /**
             * Calculate the initial direction
             * NOTE: we will start from the very first character and use it's direction
             *       to deduce the first text run
             */
            int initialDirection = directionOf(chars[0]);
            // A neutral first character sets no flag. Flags are only ever added, never cleared
            // here, so they carry over between calls on the same splitter.
            applyFlag(initialDirection);

            /**
             * Create a new run
             */
            TextRun initialRun = new TextRun();
            initialRun.level = initialDirection;
            initialRun.appendChar(chars[0]);
            int prevDiretcion = initialDirection;

            // A new run starts wherever a character's direction differs from the current run's
            // level, so neighbouring runs never share a level. Example: "ab", a space, then two
            // Arabic letters give three runs with levels -1, 0, 1.
            for (int i = 1; i < text.length(); i++) {
                /**
                 * Get the direction of the character
                 */
                int direction = directionOf(chars[i]);

                /**
                 * If the direction of the initial run is different from the direction of new character
                 */
                if (direction != initialRun.level) {
                    /**
                     * A '.' between characters of level -2 stays in the current run
                     */
                    if ((chars[i] == '.') && (prevDiretcion == -2) && (i + 2 <= text.length()) && (directionOf(chars[i + 1]) == -2)) {
                        /**
                         * Append current character
                         */
                        initialRun.appendChar(chars[i]);

                        /**
                         * Append next character
                         */
                        initialRun.appendChar(chars[i + 1]);

                        /**
                         * Skip the next character
                         */
                        i++;
                    } else {
                        /**
                         * Add the initial run into resulting runs
                         */
                        resultRuns.add(initialRun);

                        /**
                         * Create a new run
                         */
                        initialRun = new TextRun();
                        initialRun.level = direction;
                        initialRun.appendChar(chars[i]);

                        /**
                         * Record the direction in the options
                         */
                        applyFlag(direction);

                        prevDiretcion = direction;
                    }

                } else {
                    /**
                     * Append the character to the initial run
                     */
                    initialRun.appendChar(chars[i]);
                }
            }

            if (initialRun.text != null) {
                if (initialRun.text.length() != 0) {
                    /**
                     * Add the last run
                     */
                    resultRuns.add(initialRun);
                }
            }
        }

        /**
         * Postprocess text runs
         * If we have to return only one text run or none then we don't have to make any analyze
         */
        if (resultRuns.size() > 1) {
            /**
             * Create an array of aggregated runs
             */
            ArrayList<TextRun> accumulatedRuns = new ArrayList<TextRun>();

            /**
             * Create an aggregated run
             */
            TextRun aggregatedRun = new TextRun();
            aggregatedRun.text = "";

            /**
             * Index of the start run
             */
            int runCounter = 0;

            /**
             * check if the first run is neutral then the second run determines the level of the aggregated run
             */
            if (resultRuns.get(0).level == 0) {
                /**
                 * Set the second as level of aggregated run
                 */
                aggregatedRun.level = resultRuns.get(1).level;

                /**
                 * The neutral run goes before a left-to-right run and after any other
                 */
                if (resultRuns.get(1).level == -1) {
                    // A leading neutral run stays before left-to-right text and moves after
                    // right-to-left text. Example: space plus "ab" gives " ab"; space plus Arabic
                    // text R gives "R ".
                    aggregatedRun.prependText(resultRuns.get(0).text + resultRuns.get(1).text);
                } else {
                    aggregatedRun.prependText(resultRuns.get(1).text + resultRuns.get(0).text);
                }
                // The second run is never neutral here, since neighbouring runs differ in level;
                // both first runs are now consumed.
                runCounter = 2;
            } else {
                /**
                 * Set level of the aggregated run to initial run
                 */
                aggregatedRun.level = resultRuns.get(0).level;
                aggregatedRun.prependText(resultRuns.get(0).text);
                runCounter = 1;
            }

            /**
             * Check if the bidi direction is RTL
             */
            if (options == 16) {
                /**
                 * Merge neutral runs into their neighbours
                 */
                for (int i = runCounter; i < resultRuns.size(); i++) {
                    /**
                     * If the current run is neutral
                     */
                    if (resultRuns.get(i).level == 0) {
                        /**
                         * A neutral last run goes in front
                         */
                        if (i == resultRuns.size() - 1) {
                            // Example: runs R and "!" give the single run "!R".
                            aggregatedRun.prependText(resultRuns.get(i).text);
                        } else {
                            /**
                             * Get the next run
                             */
                            if (i + 2 <= resultRuns.size()) {
                                TextRun nextRun = resultRuns.get(i + 1);
                                // With only right-to-left runs seen, levels here are 1 and 0, so a
                                // neutral between two right-to-left runs is appended and the whole
                                // line merges. Example: R1, space, R2 becomes the single run "R1
                                // R2".
                                if (aggregatedRun.level == nextRun.level) {
                                    aggregatedRun.appendText(resultRuns.get(i).text);
                                } else {
                                    aggregatedRun.prependText(resultRuns.get(i).text);
                                }
                            } else {
                                aggregatedRun.appendText(resultRuns.get(i).text);
                            }
                        }
                    } else {
                        /**
                         * A run of the same level joins the aggregated run
                         */
                        if (resultRuns.get(i).level == aggregatedRun.level) {
                            aggregatedRun.appendText(resultRuns.get(i).text);
                        } else {
                            /**
                             * Add current accumulated run to collection of accumulated runs
                             */
                            accumulatedRuns.add(aggregatedRun);

                            /**
                             * If the direction of the run is different then create a new aggregated run
                             */
                            aggregatedRun = new TextRun();
                            aggregatedRun.text = "";
                            aggregatedRun.level = resultRuns.get(i).level;
                            aggregatedRun.prependText(resultRuns.get(i).text);
                        }
                    }
                }

                if (aggregatedRun.text != null) {
                    if (aggregatedRun.text.length() != 0) {
                        accumulatedRuns.add(aggregatedRun);
                    }
                }
            } else {
                if (options == 17) {
                    /**
                     * Right-to-left runs and runs of level -2
                     */
                    for (int i = runCounter; i < resultRuns.size(); i++) {
                        if (resultRuns.get(i).level == 0) {
                            if (i == resultRuns.size() - 1) {
                                /**
                                 * A neutral last run goes in front
                                 */
                                aggregatedRun.prependText(resultRuns.get(i).text);
                            } else {
                                /**
                                 * Get the next run
                                 */
                                if (i + 2 <= resultRuns.size()) {
                                    TextRun nextRun = resultRuns.get(i + 1);

                                    /**
                                     * If the aggregated run is right-to-left or of level -2
                                     */
                                    if ((aggregatedRun.level == -2) || (aggregatedRun.level == 1)) {
                                        /**
                                         * Then simply append the run's text to the aggregated run
                                         */
                                        aggregatedRun.appendText(resultRuns.get(i).text);
                                    } else {
                                        /**
                                         * Otherwise put it in front
                                         */
                                        aggregatedRun.prependText(resultRuns.get(i).text);
                                    }

                                } else {
                                    aggregatedRun.appendText(resultRuns.get(i).text);
                                }
                            }
                        } else {
                            if ((resultRuns.get(i).level == 1) || (resultRuns.get(i).level == -2)) {
                                aggregatedRun.appendText(resultRuns.get(i).text);
                            } else {
                                /**
                                 * Add current accumulated run to collection of accumulated runs
                                 */
                                accumulatedRuns.add(aggregatedRun);

                                /**
                                 * Start a new aggregated run
                                 */
                                aggregatedRun = new TextRun();
                                aggregatedRun.text = "";
                                aggregatedRun.level = resultRuns.get(i).level;
                                aggregatedRun.prependText(resultRuns.get(i).text);
                            }
                        }
                    }

                    if (aggregatedRun.text != null) {
                        if (aggregatedRun.text.length() != 0) {
                            accumulatedRuns.add(aggregatedRun);
                        }
                    }
                } else {
                    /**
                     * 0x100 means that only left-to-right runs were seen
                     */
                    if ((options == 256) || (options == 257)) {
                        // With 256, only left-to-right and neutral runs occur and the aggregated
                        // level stays -1, so every run is appended in order and the line comes out
                        // as one unchanged run.
                        for (int i = runCounter; i < resultRuns.size(); i++) {
                            if (resultRuns.get(i).level == 0) {
                                if (i == resultRuns.size() - 1) {
                                    /**
                                     * A neutral last run goes in front unless the aggregated run is left-to-right
                                     */
                                    if (aggregatedRun.level != -1) {
                                        aggregatedRun.prependText(resultRuns.get(i).text);
                                    } else {
                                        aggregatedRun.appendText(resultRuns.get(i).text);
                                    }
                                } else {
                                    aggregatedRun.appendText(resultRuns.get(i).text);
                                }
                            } else {
                                if ((resultRuns.get(i).level == aggregatedRun.level) || (resultRuns.get(i).level == -2)) {
                                    aggregatedRun.appendText(resultRuns.get(i).text);
                                } else {
                                    /**
                                     * Add current accumulated run to collection of accumulated runs
                                     */
                                    accumulatedRuns.add(aggregatedRun);

                                    /**
                                     * Start a new aggregated run
                                     */
                                    aggregatedRun = new TextRun();
                                    aggregatedRun.text = "";
                                    aggregatedRun.level = resultRuns.get(i).level;
                                    aggregatedRun.prependText(resultRuns.get(i).text);
                                }
                            }
                        }

                        if (aggregatedRun.text != null) {
                            if (aggregatedRun.text.length() != 0) {
                                accumulatedRuns.add(aggregatedRun);
                            }
                        }
                    } else {
                        /**
                         * 0x110 means that both left-to-right and right-to-left runs were seen
                         */
                        if ((options == 272) || (options == 273)) {
                            for (int i = runCounter; i < resultRuns.size(); i++) {
                                if (resultRuns.get(i).level == 0) {
                                    if (i == resultRuns.size() - 1) {
                                        /**
                                         * A neutral last run goes in front unless the aggregated run is left-to-right
                                         */
                                        if (aggregatedRun.level != -1) {
                                            aggregatedRun.prependText(resultRuns.get(i).text);
                                        } else {
                                            aggregatedRun.appendText(resultRuns.get(i).text);
                                        }
                                    } else {
                                        /**
                                         * Get the next run
                                         */
                                        if (i + 2 <= resultRuns.size()) {
                                            TextRun nextRun = resultRuns.get(i + 1);
                                            // With both directions seen, a neutral between runs is
                                            // appended when the next run has the aggregated level,
                                            // else put in front. Example: "ab", space, Arabic text
                                            // R, "!" give the runs " ab" and "!R".
                                            if (aggregatedRun.level == nextRun.level) {
                                                aggregatedRun.appendText(resultRuns.get(i).text);
                                            } else {
                                                aggregatedRun.prependText(resultRuns.get(i).text);
                                            }
                                        } else {
                                            aggregatedRun.appendText(resultRuns.get(i).text);
                                        }
                                    }
                                } else {
                                    if (resultRuns.get(i).level == aggregatedRun.level) {
                                        aggregatedRun.appendText(resultRuns.get(i).text);
                                    } else {
                                        /**
                                         * Add current accumulated run to collection of accumulated runs
                                         */
                                        accumulatedRuns.add(aggregatedRun);

                                        /**
                                         * Start a new aggregated run
                                         */
                                        aggregatedRun = new TextRun();
                                        aggregatedRun.text = "";
                                        aggregatedRun.level = resultRuns.get(i).level;
                                        aggregatedRun.prependText(resultRuns.get(i).text);
                                    }
                                }
                            }

                            if (aggregatedRun.text != null) {
                                if (aggregatedRun.text.length() != 0) {
                                    accumulatedRuns.add(aggregatedRun);
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Use aggregated runs as result runs
             */
            resultRuns = accumulatedRuns;
        }

        // Empty text gives an empty array; a single run is returned as split, without merging.
        return resultRuns.toArray(new TextRun[resultRuns.size()]);
    }

    /**
     * Calculates the bidi direction of a character
     * @param character to check
     * @return -1 for left-to-right (also European digits and segment separators), 1 for right-to-left, 0 for neutral
     */
    public final int directionOf(char character) {
        // European digits and segment separators such as tab count as left-to-right; Arabic-Indic
        // digits and RLE/RLO as right-to-left. Everything else returns 0, including spaces,
        // punctuation, LRE/LRO and nonspacing marks such as Arabic vowel signs, which therefore
        // split a run of letters.
        if ((Character.getDirectionality(character) == Character.DIRECTIONALITY_LEFT_TO_RIGHT) || (Character.getDirectionality(character) == Character.DIRECTIONALITY_EUROPEAN_NUMBER) || (Character.getDirectionality(character) == Character.DIRECTIONALITY_SEGMENT_SEPARATOR)) {
            return -1;
        } else {
            if ((Character.getDirectionality(character) == Character.DIRECTIONALITY_RIGHT_TO_LEFT) || (Character.getDirectionality(character) == Character.DIRECTIONALITY_ARABIC_NUMBER) || (Character.getDirectionality(character) == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) || (Character.getDirectionality(character) == Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING) || (Character.getDirectionality(character) == Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE)) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Records a run direction in the options
     * @param flag Direction of the run
     */
    public final void applyFlag(int flag) {
        /**
         * Left-to-right run
         */
        if (flag == -1) {
            // Neutral input sets no bit. Example: a left-to-right line followed by a right-to-left
            // line leaves options at 0x110 = 272 for every later call.
            options = options | 0x100;
        }

        /**
         * Right-to-left run
         */
        if (flag == 1) {
            options = options | 0x10;
        }

        /**
         * Run of level -2
         */
        if (flag == -2) {
            options = options | 1;
        }
    }
}
