/*
 * A GLSurfaceView subclass that holds a reference to another GL view and adds no rendering or
 * drawing code of its own.
 */
package com.lanviza.recording.capture.drawing;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * Stands in a capture's drawing for a GL surface, whose pixels a software draw can't read; it
 * draws as an empty view.
 */
public class GLSurfaceClone extends GLSurfaceView {
    private GLSurfaceView source;

    public GLSurfaceClone(Context context) {
        super(context);
    }

    public GLSurfaceClone(Context context, GLSurfaceView source) {
        super(context);
        this.source = source;
    }

    /**
     * Lets one instance be pointed at a different source without building a new view.
     */
    public void setSource(GLSurfaceView source) {
        this.source = source;
    }
}
