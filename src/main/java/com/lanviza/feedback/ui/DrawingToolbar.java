package com.lanviza.feedback.ui;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The row above the drawing board: a button per pen colour, one that clears the drawing, and one
 * that keeps it (done).
 */
public class DrawingToolbar extends LinearLayout {
    private static final int[] COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.BLACK};

    public DrawingToolbar(Activity activity, ColorTheme theme, final DrawingListener listener) {
        super(activity);
        setOrientation(HORIZONTAL);
        setBackgroundColor(theme.getHeaderColor());
        for (final int color : COLORS) {
            Button swatch = new Button(activity);
            swatch.setBackgroundColor(color);
            swatch.setContentDescription("colour");
            swatch.setOnClickListener(v -> listener.onColorSelected(color));
            addView(swatch, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        Button clear = new Button(activity);
        clear.setText("Clear");
        clear.setTextColor(theme.getTextColorOnDark());
        clear.setOnClickListener(v -> listener.onDrawingCleared());
        addView(clear, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        Button done = new Button(activity);
        done.setText("Done");
        done.setTextColor(theme.getTextColorOnDark());
        done.setOnClickListener(v -> listener.onDrawingChanged());
        addView(done, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
    }
}
