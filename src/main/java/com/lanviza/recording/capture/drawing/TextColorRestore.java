/*
 * Records a text view's colours when the object is built and sets them back on restore.
 */
package com.lanviza.recording.capture.drawing;

import android.content.res.ColorStateList;
import android.widget.TextView;

/**
 * Gives a text view back the text colours it had before a capture blanked them.
 */
public class TextColorRestore implements RestoreAction {
    private final TextView view;
    private final ColorStateList colors;

    public TextColorRestore(TextView view) {
        this.view = view;
        // Keeps the whole ColorStateList rather than the current colour, so the pressed, disabled
        // and other state colours come back too. It must be built before the colours are changed.
        this.colors = view.getTextColors();
    }

    @Override
    public void restore() {
        view.setTextColor(colors);
    }
}
