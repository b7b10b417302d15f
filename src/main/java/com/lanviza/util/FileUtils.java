/*
 * Static helpers built on java.nio Files that read whole files into memory and write by replacing
 * a file's contents.
 */
package com.lanviza.util;

import android.util.Log;
import com.lanviza.Constants;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads and writes the SDK's files whole.
 */
public class FileUtils {

    public static byte[] readBytes(File file) throws IOException {
        // Loads the entire file into memory. A missing file throws an IOException.
        return Files.readAllBytes(file.toPath());
    }

    public static String readString(File file) throws IOException {
        // Decodes as UTF-8, and malformed bytes become replacement characters rather than an
        // error.
        return new String(readBytes(file), StandardCharsets.UTF_8);
    }

    public static String readContents(File file) throws IOException {
        // Both of these simply delegate, so every read takes the same UTF-8 path.
        return readString(file);
    }

    public static String readFile(String path) throws IOException {
        return readString(new File(path));
    }

    /** Writes the file; a failure is logged and answered false. */
    public static boolean writeBytes(File file, byte[] data) {
        try {
            // Files.write with no options creates the file or truncates an existing one before
            // writing.
            Files.write(file.toPath(), data);
            return true;
        } catch (IOException e) {
            Log.e(Constants.TAG, "Could not write " + file, e);
            return false;
        }
    }

    public static void writeFile(String path, byte[] data) throws IOException {
        // Performs the same write as writeBytes but passes the IOException to the caller instead
        // of logging it.
        Files.write(new File(path).toPath(), data);
    }
}
