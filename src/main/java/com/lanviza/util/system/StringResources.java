/*
 * Looks up a string resource by name at run time in the app's own package.
 */
package com.lanviza.util.system;

import android.content.Context;

/**
 * Reads an app string resource by name.
 */
public class StringResources {
    /** The app's string of that name, or the default when it has none. */
    public static String getString(Context context, String name, String defaultValue) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        // getIdentifier returns 0 when the app has no string of that name, and that case returns
        // the default.
        return id == 0 ? defaultValue : context.getString(id);
    }
}
