/*
 * Static text helpers for Android code. They cover hex formatting, URL encoding and decoding,
 * comma joins, email checks, null-tolerant substrings, and name sanitizing through NameUtils.
 */
package com.lanviza.text;

import android.text.TextUtils;
import android.util.Patterns;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class StringUtils {

    public static String toHex(byte[] buf) {
        StringBuffer strbuf = new StringBuffer();
        for (int i = 0; i < buf.length; ++i) {
            // Adding 0x100 forces three hex digits, and dropping the first one keeps a leading
            // zero. Byte 0x0a gives 266, then "10a", then "0a". Byte -1 gives 511, then "1ff",
            // then "ff".
            strbuf.append(Integer.toString((buf[i] & 0xff) + 0x100, 16).substring(1));
        }
        return strbuf.toString();
    }

    /**
     * Returns null whenever encoding throws, for example on null input.
     */
    public static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Joins the strings, separated by commas.
     *
     * @param arr strings to join
     * @return joined elements
     */
    public static String join(Collection<String> arr) {
        return join(arr, ',');
    }

    /**
     * A null separator concatenates the strings with nothing in between.
     */
    public static String join(Collection<String> arr, Character c) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (String s : arr) {
            if (!first && c != null) {
                builder.append(c);
            }
            first = false;
            builder.append(s);
        }
        return builder.toString();
    }

    public static String join(String[] tokens) {
        // The raw cast makes the call resolve to join(Collection), not join(List).
        return join((Collection) Arrays.asList(tokens));
    }

    public static String join(String[] tokens, Character delimeter) {
        return join(Arrays.asList(tokens), delimeter);
    }

    public static String urlDecode(String s) {
        try {
            // Turns \xHH escapes into %HH first, so "a\x41b" becomes "a%41b" and decodes to "aAb".
            // URLDecoder also turns "+" into a space. If decoding throws, the input comes back
            // unchanged; null input comes back as null.
            s = URLDecoder.decode(s.replaceAll("\\\\x([0-9a-fA-F][0-9a-fA-F])", "%$1"), "UTF-8");
        } catch (Exception ignored) {
        }

        return s;
    }

    public static String formatHexColons(byte[] bytes) {
        String digits = toHex(bytes);
        // Each two-digit pair gets one colon. Bytes 0a,ff give "0aff", which fills six chars as
        // "0a:ff:".
        char[] result = new char[digits.length() + digits.length() / 2];
        int i2 = 0;
        for (int i1 = 0; i1 < digits.length(); i1 += 2) {
            result[i2++] = digits.charAt(i1);
            result[i2++] = digits.charAt(i1 + 1);
            result[i2++] = ':';
        }
        // Drops the trailing colon, so the result is "0a:ff".
        return new String(result, 0, result.length - 1);
    }

    public static String join(List arr) {
        boolean first = true;
        StringBuilder sb = new StringBuilder();
        // Unlike the Collection overload, elements are appended as Objects, so non-String lists
        // work.
        for (Object s : arr) {
            if (!first) {
                sb.append(',');
            }

            first = false;
            sb.append(s);
        }
        return sb.toString();
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static boolean isValidEmail(CharSequence target) {
        // Null or empty input is rejected before the Android email pattern is applied.
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    public static String safeSubstring(String str, int i1, int i2) {
        if (str == null) {
            str = "";
        }
        // Only the end index is clamped, so ("hello", 1, 10) gives "ello". A start past the end or
        // a negative index still throws.
        return str.substring(i1, Math.min(str.length(), i2));
    }

    /** A name as the SDK writes it into log lines and file names. */
    public static String sanitize(String name) {
        return com.lanviza.util.NameUtils.format(name);
    }
}
