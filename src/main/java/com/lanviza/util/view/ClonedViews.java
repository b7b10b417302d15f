/*
 * A single instanceof test against the three clone view classes: subclasses of them count as
 * cloned too, and a null view gives false.
 */
package com.lanviza.util.view;

import android.view.View;
import com.lanviza.recording.capture.drawing.GLSurfaceClone;
import com.lanviza.recording.capture.drawing.TextureClone;
import com.lanviza.recording.capture.drawing.WebViewClone;

/**
 * Tells the stand-in views that a capture inserts for a moment (GL, texture and web view clones)
 * from the app's own views, so that touches on them are not recorded.
 */
public class ClonedViews {
    public static boolean isCloned(View view) {
        return view instanceof GLSurfaceClone || view instanceof TextureClone || view instanceof WebViewClone;
    }
}
