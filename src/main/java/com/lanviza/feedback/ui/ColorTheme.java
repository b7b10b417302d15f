/*
 * Lists the colors the feedback screen reads from a theme; each getter returns a packed color int,
 * as marked by @ColorInt.
 */
package com.lanviza.feedback.ui;

import androidx.annotation.ColorInt;

public interface ColorTheme {

    @ColorInt
    int getHeaderColor();

    @ColorInt
    int getHintColor();

    @ColorInt
    int getTextColorOnDark();

    /**
     * DrawingBoardView also fills the strip behind the status bar with this color.
     */
    @ColorInt
    int getDrawingBoardBackground();

    @ColorInt
    int getBackgroundColor();

    @ColorInt
    int getTextColor();

    @ColorInt
    int getIconColor();

    @ColorInt
    int getAccentTextColor();

    @ColorInt
    int getRootBackgroundColor();

    @ColorInt int getDividerColor();
}
