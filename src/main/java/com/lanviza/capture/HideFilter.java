/*
 * Holds the masking and redraw choices that a capture reads. Only hideAllTextFields has a setter,
 * so every other choice keeps the default it starts with.
 */
package com.lanviza.capture;

/**
 * How a capture treats what it can't draw as shown: surface views, app bars, text fields,
 * backgrounds and NativeScript views.
 */
public class HideFilter {
    private float surfaceAreaThreshold = 0.8f;
    /**
     * Starts true, while every boolean flag below starts false.
     */
    private boolean visibleOnly = true;
    private boolean redrawAppBarLayout;
    private boolean hideAllTextFields;
    private boolean invalidateBackgrounds;
    private boolean nativeScript;

    /** The share of the screen above which a surface view is copied alone. */
    public float getSurfaceAreaThreshold() {
        return surfaceAreaThreshold;
    }

    /** Whether only hidden views still on screen are masked. */
    public boolean isVisibleOnly() {
        return visibleOnly;
    }

    public boolean shouldRedrawAppBarLayout() {
        return redrawAppBarLayout;
    }

    /** Whether every text field is drawn blank, not only password fields. */
    public boolean shouldHideAllTextFields() {
        return hideAllTextFields;
    }

    public void setHideAllTextFields(boolean hideAllTextFields) {
        this.hideAllTextFields = hideAllTextFields;
    }

    public boolean shouldInvalidateBackgrounds() {
        return invalidateBackgrounds;
    }

    public boolean isNativeScript() {
        return nativeScript;
    }
}
