/*
 * A FilenameFilter for File.list or listFiles that matches on the start of the file name only.
 */
package com.lanviza.text;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the files whose names start with a prefix.
 */
public class PrefixFilter implements FilenameFilter {
    private final String prefix;

    public PrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String name) {
        // The directory argument is ignored, and the match is case-sensitive.
        return name.startsWith(prefix);
    }
}
