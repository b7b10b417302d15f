/*
 * Builds a meta event that records the current status bar height when WindowUtils reports one, and
 * remembers whether it did.
 */
package com.lanviza.event;

import com.lanviza.utils.json.JsonMap;
import com.lanviza.util.view.WindowUtils;

public class StatusBarEvent extends MetaEvent {

    private static final String STATUS_BAR_HEIGHT_KEY = "statusBarHeight";
    private final boolean hasStatusBarHeight;

    public StatusBarEvent() {
        super(37);
        JsonMap data = getData();

        int statusBarHeight = WindowUtils.getStatusBarHeight();

        // A negative height counts as unknown and is left out of the data; zero is a real height
        // and is stored.
        hasStatusBarHeight = statusBarHeight >= 0;

        if (hasStatusBarHeight) {
            data.put(STATUS_BAR_HEIGHT_KEY, statusBarHeight);
        }

        setData(data);
    }

    public boolean hasStatusBarHeight() {
        return hasStatusBarHeight;
    }
}
