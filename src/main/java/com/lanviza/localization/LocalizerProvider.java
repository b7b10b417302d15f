package com.lanviza.localization;

import android.content.Context;

/**
 * Gives the Localizer for a context.
 */
public class LocalizerProvider {
    public static Localizer get(Context context) {
        return new Localizer(context.getApplicationContext());
    }
}
