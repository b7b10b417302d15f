package com.lanviza.localization;

import android.content.Context;

/**
 * Puts the SDK's texts into the app's language; the SDK ships its texts in English only, so they
 * stay as they are.
 */
public class Localizer {
    private final Context context;

    public Localizer(Context context) {
        this.context = context;
    }

    public String translate(String text) {
        return text;
    }
}
