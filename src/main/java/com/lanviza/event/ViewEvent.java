package com.lanviza.event;

import android.view.View;
import android.widget.EditText;
import com.lanviza.util.view.ViewHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A user interaction with a view: a tap, long press or double tap, a swipe, or a text field
 * gaining or losing focus. The view is named by its path; its text is left out when the view is
 * hidden or the session anonymous.
 */
public class ViewEvent extends Event {

    public enum GestureType { SHORT, LONG, DOUBLE }

    public enum FocusChange { FOCUS_LOST, FOCUS_GAINED }

    public enum Direction { LEFT, RIGHT, UP, DOWN }

    /** A view a swipe may be played back on: its path. */
    public static class PlaybackTarget {
        public final String path;

        public PlaybackTarget(View view) {
            this.path = ViewHelper.getViewPath(view, false);
        }
    }

    public ViewEvent(View view, List<PlaybackTarget> targets, Direction direction, boolean hidden, boolean anonymous) {
        super(USER_INTERACTION_EVENT_TYPE, describe(view, "swipe-" + direction.name().toLowerCase(Locale.ROOT), hidden, anonymous));
        if (targets != null) {
            org.json.JSONArray paths = new org.json.JSONArray();
            for (PlaybackTarget target : targets) {
                paths.put(target.path);
            }
            getData().put("targets", paths);
        }
    }

    public ViewEvent(EditText view, FocusChange change, boolean hidden, boolean anonymous) {
        super(USER_INTERACTION_EVENT_TYPE, describe(view, change == FocusChange.FOCUS_GAINED ? "focus" : "blur", hidden, anonymous));
    }

    public ViewEvent(View view, GestureType gesture, boolean hidden, boolean anonymous) {
        super(USER_INTERACTION_EVENT_TYPE, describe(view, gesture.name().toLowerCase(), hidden, anonymous));
    }

    private static Map<String, Object> describe(View view, String action, boolean hidden, boolean anonymous) {
        Map<String, Object> data = new HashMap<>(4);
        data.put("action", action);
        data.put("view", ViewHelper.getViewPath(view, false));
        data.put("class", view.getClass().getName());
        if (!hidden && !anonymous) {
            String text = ViewHelper.getTextOrDescription(view);
            if (text != null) {
                data.put("text", text);
            }
        }
        return data;
    }
}
