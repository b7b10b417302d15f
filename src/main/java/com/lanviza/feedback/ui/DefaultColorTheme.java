/*
 * Supplies a fixed dark theme: near-black backgrounds, white text and icons on dark areas, and
 * gray shades for hints, body text and dividers. Every getter returns a constant, so the theme
 * never changes at runtime.
 */
package com.lanviza.feedback.ui;

import android.graphics.Color;

public class DefaultColorTheme implements ColorTheme {

    @Override
    public int getHeaderColor() {
        // Opaque RGB 40,40,40, a little lighter than the backgrounds below.
        return Color.rgb(40, 40, 40);
    }

    @Override
    public int getDrawingBoardBackground() {
        return Color.rgb(20, 20, 20);
    }

    @Override
    public int getBackgroundColor() {
        // Same RGB 20,20,20 shade as the drawing board background.
        return Color.rgb(20, 20, 20);
    }

    @Override
    public int getHintColor() {
        return Color.DKGRAY;
    }

    @Override
    public int getTextColorOnDark() {
        return Color.WHITE;
    }

    @Override
    public int getTextColor() {
        return Color.DKGRAY;
    }

    @Override
    public int getIconColor() {
        return Color.WHITE;
    }

    @Override
    public int getAccentTextColor() {
        return Color.WHITE;
    }
    @Override
    public int getRootBackgroundColor() { return Color.BLACK;}

    @Override
    public int getDividerColor() {
        return Color.GRAY;
    }
}
