/*
 * Mutable record of one view, filled field by field through setters and linked into a tree with
 * addChild; visibility and intersection are computed from the stored fields alone.
 */
package com.lanviza.util.view;

import android.graphics.Rect;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * One view of a captured view tree: its class, place on screen, state and text.
 */
public class ViewNode {
    private String className;
    /**
     * Holds one of the View visibility constants; isVisible is true only for VISIBLE, so INVISIBLE
     * and GONE both read as not visible.
     */
    private int visibility;
    /**
     * Left and top edges; the node's right and bottom edges are x plus width and y plus height.
     */
    private int x;
    private int y;
    private int width;
    private int height;
    private String contentDescription;
    private String resourceId;
    private float alpha;
    private boolean focusable;
    private boolean enabled;
    private String text;
    private boolean hidden;
    /**
     * Children in the order they were added; addChild makes no check for duplicates.
     */
    private final List<ViewNode> children = new ArrayList<>();

    public void setClassName(String className) { this.className = className; }
    public void setVisibility(int visibility) { this.visibility = visibility; }
    public void setX(int x) { this.x = x; }
    public void setY(int y) { this.y = y; }
    public void setWidth(int width) { this.width = width; }
    public void setHeight(int height) { this.height = height; }
    public void setContentDescription(String contentDescription) { this.contentDescription = contentDescription; }
    public void setResourceId(String resourceId) { this.resourceId = resourceId; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public void setFocusable(boolean focusable) { this.focusable = focusable; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setText(String text) { this.text = text; }
    public void setHidden(boolean hidden) { this.hidden = hidden; }

    public void addChild(ViewNode child) {
        children.add(child);
    }

    public boolean isVisible() {
        return visibility == View.VISIBLE;
    }

    /** Whether the node's screen bounds meet the rect. */
    public boolean intersects(Rect rect) {
        // For x 10, y 20, width 100, height 50 the node's rect is (10, 20, 110, 70).
        // Rect.intersects needs a real overlap, so a rect that only touches an edge gives false,
        // and so does a node of zero width or height.
        return Rect.intersects(rect, new Rect(x, y, x + width, y + height));
    }
}
