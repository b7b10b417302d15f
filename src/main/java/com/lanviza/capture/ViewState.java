/*
 * Snapshots a view to be masked: its screen and local bounds, and the hash codes of its parent
 * chain at capture time. updateVisibility later checks whether the view still has the same size
 * and parents and a non-empty visible area. The result listener adds screenBounds, shifted by the
 * window offset, to the rectangles painted black.
 */
package com.lanviza.capture;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import com.lanviza.util.view.ViewHelper;
import com.lanviza.util.view.WindowUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewState {
    public final Rect originalBounds;
    public final Rect screenBounds;
    public final View view;
    /**
     * Starts true; once updateVisibility makes it false, later calls return false at once.
     */
    public boolean visible;
    /**
     * Hash codes from the direct parent upward; updateVisibility compares the current chain
     * against them index by index.
     */
    public final List<Integer> parentHashes;

    public ViewState(View view) {
        this.parentHashes = new ArrayList<>();
        this.visible = true;
        this.screenBounds = ViewHelper.getScreenBounds(view);
        this.originalBounds = ViewHelper.getLocalBounds(view);
        this.view = view;
        ViewParent parent = view.getParent();

        while(parent != null) {
            this.parentHashes.add(parent.hashCode());
            parent = parent.getParent();
        }

    }

    public boolean isVisibleOnScreen() {
        return ViewHelper.isOnScreen(this.view) && this.view.getLocalVisibleRect(new Rect());
    }

    public String describe() {
        return ViewHelper.getResourceIdName(this.view) + " - visible: " + this.view.getLocalVisibleRect(new Rect()) + " - " + ViewHelper.describeView(this.view).toString();
    }

    public boolean updateVisibility() {
        boolean lastVisible = this.visible;
        if(!lastVisible) {
            return false;
        }
        Rect sizeChecker = ViewHelper.getLocalBounds(this.view);
        Rect screenBounds = ViewHelper.getGlobalVisibleRect(this.view);

        this.visible = this.visible && this.originalBounds.equals(sizeChecker);
        ViewParent parent = this.view.getParent();

        // No parent now but some recorded means the view has been detached.
        if(parent == null && this.parentHashes.size() > 0) {
            this.visible = false;
        } else {
            // Example: with a recorded chain A, B, C, a current chain A, B, D fails at index 2,
            // and A, B, C, E fails at index 3.
            for(int parentIterator = 0; parent != null; parentIterator++) {
                // If the current chain is longer than the recorded one, the view has moved
                // and is no longer considered visible.
                this.visible = this.visible && parentIterator < this.parentHashes.size() && this.parentHashes.get(parentIterator) == parent.hashCode();
                if(!this.visible) {
                    break;
                }
                parent = parent.getParent();
            }
        }
        if(screenBounds.height() == 0 || screenBounds.width() == 0) {
            this.visible = false;
        }
        // A view that is not shown counts as still valid
        if(!this.visible && !ViewHelper.isOnScreen(this.view)) {
            this.visible = true;
        }

        return this.visible;
    }

    public void offsetBounds(Window originalWindow, int x, int y) {
        // With no window, as for surface copies, the bounds stay unshifted, and a view in another
        // window is also left alone. Each call adds the offset again, since screenBounds is
        // changed in place.
        if(originalWindow != null) {
            Window viewWindow = WindowUtils.findWindow(this.view.getRootView(), true);
            if(originalWindow != viewWindow) {
                return;
            }
            this.screenBounds.left += x;
            this.screenBounds.right += x;
            this.screenBounds.top += y;
            this.screenBounds.bottom += y;
        }
    }
}
