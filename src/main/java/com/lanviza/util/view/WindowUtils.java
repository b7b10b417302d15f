/*
 * Reads the window manager's internal root view list and the views' window fields by reflection,
 * falling back to the Activity found by unwrapping a view's context. Bar sizes come from system
 * dimension resources or from a decor view's visible display frame. Every method is static and
 * keeps no state. The reflection paths return null instead of throwing when the expected classes
 * or fields are missing.
 */
package com.lanviza.util.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import java.lang.reflect.Field;
import java.util.List;

/**
 * The app's windows and their bars: the root views the window manager holds, the window of a
 * view, and the status and navigation bar sizes.
 */
public class WindowUtils {

    /** The root view of every window the app shows, oldest first; null when they can't be read. */
    public static View[] getRootViews() {
        // WindowManagerGlobal is reached by name, its instance through the static getInstance and
        // its root list through the private mViews field; any failure along the way ends in the
        // catch and gives null.
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> list = (List<View>) views.get(instance);
            // Copying under the list's own lock gives a snapshot the caller can walk while windows
            // are added or removed.
            synchronized (list) {
                return list.toArray(new View[0]);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The window that shows the view (through its root view when fromRoot), or null.
     */
    public static Window findWindow(View view, boolean fromRoot) {
        // With fromRoot false the view itself is searched, so the caller must pass a root view.
        View root = fromRoot ? view.getRootView() : view;
        // getDeclaredField sees only the fields of one class, so the walk climbs the superclasses
        // until a field named mWindow holds a Window. A missing field or a value of another type
        // moves on to the next class.
        for (Class<?> c = root.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("mWindow");
                field.setAccessible(true);
                Object window = field.get(root);
                if (window instanceof Window) {
                    return (Window) window;
                }
            } catch (Exception ignored) {
            }
        }
        // Fallback: the root counts only when it is the decor view of the Activity behind its
        // context. peekDecorView does not create a decor view, so a window without one never
        // matches.
        Activity activity = findActivity(root.getContext());
        if (activity != null && activity.getWindow().peekDecorView() == root) {
            return activity.getWindow();
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity is met; a base context that is not a
        // wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The system's status bar height in pixels, or -1 when the system names none. */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        // getIdentifier returns 0 when the system has no such resource, which is why only a
        // positive id is read.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : -1;
    }

    /** The status bar height over the activity: the top of its window's visible frame. */
    public static int getActivityStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame, for example 63 when a 63 px bar sits above the content,
        // and 0 when nothing covers the top.
        return frame.top;
    }

    /** The status bar height the window shows, 0 when it is full screen. */
    public static int getVisibleStatusBarHeight(Window window) {
        // With the full-screen flag set no bar shows. Otherwise the system height is used, with
        // the -1 for "none" clamped to 0.
        if ((window.getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            return 0;
        }
        return Math.max(getStatusBarHeight(), 0);
    }

    /** The navigation bar's space around the window's visible frame. */
    public static Rect getNavigationBarInsets(Window window) {
        View decor = window.getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        DisplayMetrics metrics = decor.getResources().getDisplayMetrics();
        // The Rect holds distances, not coordinates: left is frame.left, top is always 0, and
        // right and bottom are what the frame leaves of the display. For example, on a 1080 by
        // 2340 display a frame ending at 2214 gives bottom 126. Negative gaps are clamped to 0.
        return new Rect(frame.left, 0, Math.max(metrics.widthPixels - frame.right, 0), Math.max(metrics.heightPixels - frame.bottom, 0));
    }

    /** The system's navigation bar size in pixels, 0 when it names none. */
    public static int getNavigationBarSize(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Reads through the activity's resources and gives 0 when there is no resource, where
        // getStatusBarHeight gives -1.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The display's rotation in degrees: 0, 90, 180 or 270. */
    public static int getRotation(Activity activity) {
        // Any value other than the three listed, ROTATION_0 included, maps to 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: return 90;
            case Surface.ROTATION_180: return 180;
            case Surface.ROTATION_270: return 270;
            default: return 0;
        }
    }
}
