/*
 * Renders a throwable or a frame array as text. Traces shorter than MAX_FRAMES print normally.
 * Longer ones, such as deep recursion, print each distinct frame once, followed by a count of the
 * repeats.
 */
package com.lanviza.text;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class StackTraces {

    private static final int MAX_FRAMES = 256;

    public static String getStackTraceString(Throwable ex) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        StackTraceElement[] frames = ex.getStackTrace();
        // The normal path prints the exception header and causes; the long path prints frames
        // only.
        if (frames.length < MAX_FRAMES) {
            ex.printStackTrace(pw);
        } else {
            printDeduplicated(frames, pw);
        }
        return sw.toString();
    }

    private static void printDeduplicated(StackTraceElement[] frames, PrintWriter pw) {
        // The capacity only presizes the set; it does not limit how many frames are kept.
        Set<String> printedFrames = new HashSet<>(MAX_FRAMES + 8);
        int recurringFrames = 0;
        // 300 frames with 40 distinct ones give 40 lines and then "... 260 more". Order is the
        // first occurrence of each frame.
        for (StackTraceElement frame : frames) {
            String frameStr = frame.toString();
            if (!printedFrames.contains(frameStr)) {
                pw.println(frameStr);
                printedFrames.add(frameStr);
            } else {
                recurringFrames++;
            }
        }
        if (recurringFrames > 0) {
            pw.println(String.format(Locale.ENGLISH, "        ... %d more", recurringFrames));
        }
    }

    /**
     * Prints each frame on its own line, with no exception header.
     */
    public static String toString(StackTraceElement[] frames) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        printAll(frames, pw);
        return sw.toString();
    }

    private static void printAll(StackTraceElement[] frames, PrintWriter pw) {
        for (StackTraceElement frame : frames) {
            pw.println(frame);
        }
    }
}
