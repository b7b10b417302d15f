/*
 * Static helpers that inspect an Android view hierarchy. They walk views recursively to find the
 * view under a screen point, find views by id, type or class-name prefix, gather text and content
 * descriptions, compute bounds and slash-separated class paths, and build a ViewNode tree in which
 * hidden views and password text are masked. Most walkers are depth-first, visit a view before its
 * children and include the starting view itself. The only shared mutable state is the id counter
 * for old platforms and the lazily resolved RecyclerView class, which findTargetsAt,
 * isRecyclerView and findScrollableAncestor load before use.
 */
package com.lanviza.util.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanviza.Constants;
import com.lanviza.capture.HiddenViews;
import com.lanviza.core.AppInfo;
import com.lanviza.util.CollectionUtils;
import com.lanviza.util.Predicate;
import com.lanviza.util.lang.ReflectionUtils;
import com.lanviza.util.names.ClassNames;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class ViewHelper {

    /**
     * Equals 0x81; isPasswordInputType treats any input type that has both of these bits set as a
     * text password.
     */
    public static final int PASSWORD_INPUT_TYPE = 129;

    /** A text password (every bit of PASSWORD_INPUT_TYPE set) or a number password, such as a PIN. */
    public static boolean isPasswordInputType(int inputType) {
        // Example: TYPE_TEXT_VARIATION_VISIBLE_PASSWORD gives 0x91, and 0x91 & 0x81 = 0x81, so it
        // matches the first test; a number password is 0x12 once flags such as
        // TYPE_NUMBER_FLAG_SIGNED are masked out, which is why the second test compares only the
        // class and variation bits.
        return (inputType & PASSWORD_INPUT_TYPE) == PASSWORD_INPUT_TYPE
                || (inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION))
                == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    /**
     * Next id for generateViewId on platforms before JELLY_BEAN_MR1; it starts at 1 and wraps back
     * to 1 after 0x00FFFFFF.
     */
    private static final AtomicInteger idCounter = new AtomicInteger(1);

    /**
     * Set once either RecyclerView class has been loaded; while it is false, initRecyclerViewClass
     * repeats the lookup on every call.
     */
    private static boolean recyclerViewFound = false;
    /**
     * Null until resolved, and stays null when neither class exists, in which case every
     * RecyclerView test below is false.
     */
    private static Class recyclerViewClass;

    /**
     * Prefers the androidx class and falls back to the support-library one; when both lookups
     * throw ClassNotFoundException the fields stay unchanged.
     */
    private static void initRecyclerViewClass() {
        if (!recyclerViewFound) {
            try {
                recyclerViewClass = Class.forName("androidx.recyclerview.widget.RecyclerView");
                recyclerViewFound = true;
            } catch (ClassNotFoundException e) {
                try {
                    recyclerViewClass = Class.forName("android.support.v7.widget.RecyclerView");
                    recyclerViewFound = true;
                } catch (ClassNotFoundException ee) {
                    // neither RecyclerView flavour is available
                }
            }
        }
    }


    /**
     * Describes view tree.
     * 遍历view树。
     *
     * @return Tree view description
     */
    public static String describeView(final View view) {
        // Starts at indent level 0; dumpViewTree indents each deeper level by four more spaces.
        return dumpViewTree(view, 0);
    }

    /**
     * Returns an empty list when v is not shown. Otherwise the first element is the class name
     * and, for a ViewGroup, the second is a list with one entry per shown child: a plain class
     * name for a leaf, or the full multi-line describeView dump for a nested group, so the list
     * nests only one level deep.
     */
    public static List describeVisibleTree(final View v) {
        final ArrayList<Object> ans = new ArrayList<>();
        if (v.isShown()) {
            ans.add(v.getClass().getName());
            if (v instanceof ViewGroup) {
                final ViewGroup vg = (ViewGroup) v;
                final List<Object> namesOfVisibleChildren = new ArrayList();
                for (int i = 0; i < vg.getChildCount(); i++) {
                    final View child = vg.getChildAt(i);
                    if (child.isShown()) {
                        if (child instanceof ViewGroup) {
                            namesOfVisibleChildren.add(describeView(child));
                        } else {
                            namesOfVisibleChildren.add(child.getClass().getName());
                        }
                    }
                }
                ans.add(namesOfVisibleChildren);
            }
        }
        return ans;
    }

    /**
     * Finds the scrollable ancestor of the view at the given point
     *
     * @param rootView  Start point for search (normally decor view)
     * @param hitPointX X coord
     * @param hitPointY Y coord
     * @return view or null, searched recursively
     */
    public static View findTargetsAt(final View rootView, final int hitPointX, final int hitPointY) {
        // Must run before findScrollableAncestor so its RecyclerView test can match.
        initRecyclerViewClass();
        final View hitView = findViewAt(rootView, hitPointX, hitPointY);
        // A null hit, from a point outside rootView, passes through, because
        // findScrollableAncestor returns null for null.
        return findScrollableAncestor(hitView);
    }

    /**
     * Recursively walks a view hierarchy and returns the deepest view containing the screen point (x,y)
     *
     * @param rootView  Start point for search (normally decor view)
     * @param hitPointX X coord 点击事件的HitPoint
     * @param hitPointY Y coord 点击事件的HitPoint
     * @return view or null
     */
    public static View findViewAt(final View rootView, final int hitPointX, final int hitPointY) {
        if (rootView == null) {
            return null;
        }

        // Containment uses on-screen location and measured size, so the point must be given in
        // screen coordinates.
        if (!isPointInside(rootView, hitPointX, hitPointY)) {
            return null;
        }

        if (rootView instanceof ViewGroup) {
            final ViewGroup parent = (ViewGroup) rootView;

            final int childrenCount = parent.getChildCount();
            // Children are checked in index order and the first whose bounds contain the point
            // wins, even if a later sibling also contains it. Because that child contains the
            // point, the recursion into it cannot return null.
            for (int i = 0; i < childrenCount; ++i) {
                final View childView = parent.getChildAt(i);
                if (isPointInside(childView, hitPointX, hitPointY)) {
                    final View possibleView = findViewAt(childView, hitPointX, hitPointY);
                    return possibleView;
                }
            }
        }

        // Reached for leaves and for groups where no child contains the point, such as a tap on
        // the group's padding.
        return rootView;
    }

    private static boolean isPointInside(final View view, final int x, final int y) {
        final int[] position = new int[2];
        view.getLocationOnScreen(position);

        // Right and bottom edges are exclusive: for a view at (100,200) measured 50x40, x=149 is
        // inside and x=150 is not.
        return x >= position[0] &&
                y >= position[1] &&
                x < position[0] + view.getMeasuredWidth() &&
                y < position[1] + view.getMeasuredHeight();
    }

    /**
     * level is the number of leading spaces. The method emits one line for this view, then the
     * subtree of each child in child order at level + 4.
     */
    private static String dumpViewTree(final View view, final int level) {
        final StringBuilder b = new StringBuilder(32);
        while (b.length() < level) {
            b.append(' ');
        }
        // Class.toString() gives "class " followed by the full name; getId() is -1 for a view
        // without an id.
        b.append(view.getClass().toString());
        b.append(" #");
        b.append(view.getId());
        b.append(' ');

        final int[] loc = new int[2];
        view.getLocationOnScreen(loc);

        // props collects flags that are appended after the geometry, while the surface markers
        // below go before it.
        String props = "";

        if (view instanceof TextView) {
            final TextView textView = (TextView) view;
            props = props + " TextView.text='" + textView.getText() + "'";
        }

        if (view.willNotCacheDrawing())
            props = props + " willNotCacheDrawing";

        if (view.willNotDraw())
            props = props + " willNotDraw";

        // The raw int is printed, 4 for INVISIBLE and 8 for GONE.
        if (view.getVisibility() != View.VISIBLE)
            props = props + " visibility=" + view.getVisibility();

        if (!view.isShown())
            props = props + " !isShown";

        if (view instanceof GLSurfaceView)
            b.append(" GLSurfaceView");

        if (view instanceof SurfaceView) {
            b.append(" SurfaceView");
            if (view.getClass().getName().startsWith("maps.")) {
                b.append(" GoogleMaps");
            }
        }

        if (view instanceof TextureView) {
            b.append(" TextureView");
        }

        // Geometry reads " (x,y WxH)" in screen pixels with the measured size, for example " (0,63
        // 1080x1794)".
        b.append(new StringBuilder(" (")
                .append(loc[0]).append(",").append(loc[1])
                .append(" ").append(view.getMeasuredWidth()).append("x").append(view.getMeasuredHeight())
                .append(")").append(props)
                .toString());

        if (view instanceof WebView) {
            WebView w = (WebView) view;
            b.append(" url: ");
            // A null url is written as the text "null" by StringBuilder.
            b.append(w.getUrl());
        }

        b.append("\n");

        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); ++i) {
                b.append(dumpViewTree(group.getChildAt(i), level + 4));
            }
        }

        return b.toString();
    }

    /**
     * Position of v among its parent's children that are instances of v's class, with subclasses
     * counted too. For children TextView, Button, TextView, the second TextView gets 2 because
     * Button extends TextView. Returns -1 when v is not found, which getViewPath writes as [0].
     */
    private static int indexAmongSameType(final View v) {
        final View parent = (View) v.getParent();
        final List<View> s = findChildrenOfType(parent, v.getClass());
        int index = 0;
        for (final View vi : s) {
            if (vi.equals(v)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Direct children only, in child order; gives an empty list when v is not a ViewGroup,
     * including when v is null.
     */
    private static List<View> findChildrenOfType(final View v, final Class target) {
        final LinkedList<View> ans = new LinkedList<>();
        if (v instanceof ViewGroup) {
            final ViewGroup vg = (ViewGroup) v;
            for (int i = 0, s = vg.getChildCount(); i < s; i++) {
                if (target.isInstance(vg.getChildAt(i))) {
                    ans.add(vg.getChildAt(i));
                }
            }
        }
        return ans;
    }

    /**
     * Casts the parent to ViewGroup, so v must be attached to a ViewGroup. Returns 0 when v is not
     * among the children, the same value as for a real first child.
     */
    public static int indexInParent(final View v) {
        final ViewGroup vg = (ViewGroup) v.getParent();
        for (int i = 0, s = vg.getChildCount(); i < s; i++) {
            if (vg.getChildAt(i) == v) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Walks up through root views until a view is its own root.
     *
     * @param v View
     * @return Root view
     */
    public static View findRootView(View v) {
        // Repeats until a view is its own root, which stops the loop.
        while (v.getRootView() != null && v != v.getRootView()) {
            v = v.getRootView();
        }
        return v;
    }

    /**
     * Despite the name, counts only instances that are on screen, by delegating with no limit.
     */
    public static <T> int countInstancesOf(final List<View> stage, final Class<T> type) {
        return countVisibleInstances(stage, type, Integer.MAX_VALUE);
    }

    /**
     * Stops scanning as soon as taplimit on-screen matches are counted and returns that number;
     * for example, taplimit 1 answers whether any match is on screen at all.
     */
    public static <T> int countVisibleInstances(final List<View> stage, final Class<T> type, final int taplimit) {
        int ans = 0;
        for (final View view : stage) {
            final List<T> viewsFound = findViewsByType(view, type);
            for (final T popup : viewsFound) {
                if (popup instanceof View && ViewHelper.isOnScreen((View) popup)) {
                    ans++;
                    if (ans >= taplimit) {
                        return ans;
                    }
                }
            }
        }
        return ans;
    }

    /**
     * Depth-first, with the root before its children; the root itself is included when it matches.
     */
    public static <T> List<T> findViewsByType(final View item, final Class<T> clazz) {
        return collectInstancesOf(item, clazz, new ArrayList());
    }

    /**
     * Appends into collectedItems and returns that same list, so the whole recursion shares one
     * accumulator.
     */
    private static List collectInstancesOf(final View item, final Class wantedClass, final List collectedItems) {
        if (wantedClass.isInstance(item)) {
            collectedItems.add(item);
        }
        if (item instanceof ViewGroup) {
            final ViewGroup v = (ViewGroup) item;
            for (int i = 0, s = v.getChildCount(); i < s; i++) {
                collectInstancesOf(v.getChildAt(i), wantedClass, collectedItems);
            }
        }
        return collectedItems;
    }

    /**
     * Counts every match in each tree, on screen or not, including the roots themselves.
     */
    public static <T> int countInstancesIn(final List<View> items, final Class<T> clazz) {
        int image = 0;
        for (final View gadget : items) {
            image += findViewsByType(gadget, clazz).size();
        }
        return image;
    }

    /**
     * Returns ids in the range 1..0x00FFFFFF on platforms without View.generateViewId().
     *
     * @return New view id
     */
    public static int generateViewId() {
        // Below API 17 ids come from the local counter; from API 17 on, the platform generator is
        // used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            for (;;) {
                final int result = idCounter.get();
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF) {
                    newValue = 1;
                }
                // compareAndSet retries when another thread advanced the counter in between, so
                // each caller gets a distinct value. With the counter at 0x00FFFFFF, the call
                // returns 0x00FFFFFF and stores 1.
                if (idCounter.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        }
        return View.generateViewId();
    }

    /**
     * One entry per view in the tree, root included, whose class name starts with
     * ClassNames.VIEW_CLASS_PREFIX, paired with its screen bounds.
     */
    public static List<Overlay> getOverlays(final View view) {
        final ArrayList<Overlay> result = new ArrayList<>();
        for (final View found : ViewHelper.<View>findByClassName(view, ClassNames.VIEW_CLASS_PREFIX)) {
            final Rect bounds = getScreenBounds(found);
            result.add(new Overlay(ClassNames.VIEW_CLASS_PREFIX, found, bounds));
        }
        return result;
    }

    public static boolean isOnScreen(final View v) {
        // Null or not-shown views give false. Otherwise the global visible rect must overlap the
        // full display size taken from the system resources; Rect.intersect also clips that
        // temporary rect, which is then discarded.
        if (v != null && v.isShown()) {
            final Rect visibleForGoodSmallTalk = getGlobalVisibleRect(v);
            final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            return visibleForGoodSmallTalk.intersect(new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels));
        } else {
            return false;
        }
    }

    /**
     * Return empty string or content description.
     *
     * @param v View
     * @return String
     */
    public static String getContentDescriptionText(final View v) {
        if (v == null || v.getContentDescription() == null) {
            return "";
        } else {
            return v.getContentDescription().toString();
        }
    }

    /**
     * Return empty string or tag.
     *
     * @param v View
     * @return String
     */
    public static String getTagText(final View v) {
        // Only String tags are returned; a tag of any other type yields an empty string.
        if (v == null || v.getTag() == null || !(v.getTag() instanceof String)) {
            return "";
        } else {
            return v.getTag().toString();
        }
    }

    /**
     * Returns visible text displayed by TextView, content description or resource id name
     *
     * @param v View
     * @return Extracted text, content description, resource id name or empty string; null if v is null
     */
    public static String getTextOrDescription(final View v) {
        // Tries three sources in order: non-empty TextView text, non-empty content description,
        // then the resource id name. For example, an image view with no description and id close
        // yields a name of the form package:id/close.
        if (v == null) {
            return null;
        }
        String finds = null;
        CharSequence text;
        // 获取TextView上的text
        if (v instanceof TextView && !TextUtils.isEmpty((text = ((TextView) v).getText()))) {
            finds = text.toString();
        }
        // 获取TextView上的ContentDecription
        if (finds == null && !TextUtils.isEmpty(text = v.getContentDescription())) {
            finds = text.toString();
        }
        // 获取id对应的字符
        if (finds == null) {
            finds = getResourceIdName(v);
        }


        // getResourceIdName returns null when the resolved name is empty, and this line maps that
        // to an empty string.
        return finds == null ? "" : finds.toString();
    }

    /**
     * Returns visible text displayed in TextView.
     *
     * @param v View
     * @return Text, empty string if there is none, or null if v is null
     */
    public static String getTextOnly(final View v) {
        // Content description and id are not consulted here, unlike in getTextOrDescription.
        if (v == null) {
            return null;
        }
        String finds = null;
        CharSequence text;
        if (v instanceof TextView && !TextUtils.isEmpty((text = ((TextView) v).getText()))) {
            finds = text.toString();
        }

        return finds == null ? "" : finds.toString();
    }

    public static String getAccessibilityClassName(final View v) {
        String className = "";
        // Below API 23 the platform method does not exist, so the result there is always an empty
        // string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String seq = v.getAccessibilityClassName().toString();
            if (!TextUtils.isEmpty(seq)) {
                className = seq;
            }
        }
        return className;
    }

    public static Rect getGlobalVisibleRect(final View v) {
        final Rect visibleForGoodSmallTalk = new Rect();
        // The boolean returned by the platform call is dropped, so callers see only the rect.
        v.getGlobalVisibleRect(visibleForGoodSmallTalk);
        return visibleForGoodSmallTalk;
    }

    public static Rect getLocalBounds(final View v) {
        // Uses the laid-out width and height, while the window and screen bounds below use
        // measured sizes.
        return new Rect(0, 0, v.getWidth(), v.getHeight());
    }

    public static Rect getLocalVisibleRect(final View v) {
        final Rect visibleForGoodSmallTalk = new Rect();
        v.getLocalVisibleRect(visibleForGoodSmallTalk);
        return visibleForGoodSmallTalk;
    }

    public static Rect getWindowBounds(final View v) {
        final int[] location = new int[2];
        // The origin is the view's top-left in window coordinates; a view at (20,100) measured
        // 200x50 gives Rect(20,100,220,150).
        v.getLocationInWindow(location);
        final int x = location[0];
        final int y = location[1];
        final int w = v.getMeasuredWidth();
        final int h = v.getMeasuredHeight();
        return new Rect(x, y, x + w, y + h);
    }

    public static Rect getScreenBounds(final View v) {
        final int[] location = new int[2];
        // Same as getWindowBounds, but the origin is in screen coordinates, which differ from
        // window ones by the window's own offset.
        v.getLocationOnScreen(location);
        final int x = location[0];
        final int y = location[1];
        final int w = v.getMeasuredWidth();
        final int h = v.getMeasuredHeight();
        return new Rect(x, y, x + w, y + h);
    }

    public static String getResourceIdName(final View v) {
        final Context context = v.getContext();
        final int id = v.getId();
        String name = "";
        // Ids 0 and -1 (View.NO_ID) and a null context yield an empty string without any lookup.
        if (context != null && id != 0 && id != -1) {
            // 如果可以获取id再进行获取
            try {
                // The package name is stored first so that, if the lookup throws, the fallback can
                // build package:id/0x plus the id in upper-case hex.
                name = AppInfo.getPackageName(context);
                // Turns an escaped ":id\/" into ":id/".
                final String temp = context.getResources().getResourceName(id).replace(":id\\/", ":id/");
                if (TextUtils.isEmpty(temp)) {
                    name = null;
                } else {
                    name = temp;
                }
            } catch (final Throwable e2) {
                // Reached, for example, for an id with no resource entry, such as one produced by
                // generateViewId.
                name = name + ":id/0x" + Integer.toHexString(id).toUpperCase();
            }
        }
        return name;
    }


    /**
     * Finds full path to the view in a view tree. Path element appears as follows: /activity/window/view
     *
     * @param v     View
     * @param addCV true if we should add content view, false overwise
     * @return View path
     */
    public static String getViewPath(final View v, final boolean addCV) {
        if (v == null) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        // Walks upward from v. Each step prepends one element "/Class[n]", where n is
        // indexAmongSameType plus one. The walk stops at the child of android:id/content, or at a
        // view whose parent is not a ViewGroup, which contributes only a bare "/".
        View find = v;
        while (find != null) {
            // buildPathElement
            final StringBuilder pathBuilder = new StringBuilder("/");
            boolean end;
            if (find.getParent() instanceof ViewGroup) {
                final ViewGroup parent = (ViewGroup) find.getParent();
                end = false;
                // 到达contentParent时停止；如果添加窗口，则同时写入窗口和contentParent。
                final String resId = getResourceIdName(parent);
                // With addCV, this step's element also names the content container's parent and
                // the content container itself, in front of the current view.
                if (resId.equals("android:id/content") && parent.getParent() instanceof View) {
                    if (addCV) {
                        // 对窗口进行添加，同时添加window对应的类名
                        pathBuilder.append(parent.getParent().getClass().getName()).append("[").append(indexAmongSameType((View) parent.getParent()) + 1).append("]/");
                        pathBuilder.append(parent.getClass().getName()).append("[").append(indexAmongSameType(parent) + 1).append("]/");
                    }
                    end = true;
                }
                pathBuilder.append(find.getClass().getName()).append("[").append(indexAmongSameType(find) + 1).append("]");
                if (end) {
                    find = null;
                } else {
                    find = parent;
                }
            } else {
                find = null;
            }
            builder.insert(0, pathBuilder.toString());
        }
        // Every element already starts with "/", so the result begins with "//". A TextView in a
        // LinearLayout placed in android:id/content gives
        // //android.widget.LinearLayout[1]/android.widget.TextView[1] when addCV is false.
        builder.insert(0, "/"); // root
        return builder.toString();
    }

    public static boolean isRecyclerView(final View v) {
        initRecyclerViewClass();
        // Subclasses of the resolved RecyclerView class also match; the result is false when
        // neither class is on the classpath.
        return recyclerViewClass != null && recyclerViewClass.isAssignableFrom(v.getClass());
    }

    /**
     * Finds first scrollable parent to tapped view
     *
     * @param v Root view for search
     * @return Ancestor scrollable view or null
     */
    public static View findScrollableAncestor(View v) {
        initRecyclerViewClass();

        // v itself is tested first, so a scrollable view passed in is returned as is; the walk
        // ends with null at a view whose parent is not a View.
        while (v != null) {
            if (v instanceof ListView) {
                return v;
            } else if ((v instanceof ScrollView)) {
                return v;
            } else if (recyclerViewClass != null && recyclerViewClass.isAssignableFrom(v.getClass())) {
                return v;
            } else if (v.getParent() instanceof View) {
                v = (View) v.getParent();
            } else {
                break;
            }
        }

        return null;
    }

    /**
     * Includes view itself when its id matches, with children visited depth-first. Unlike
     * findDescendantsById, view must not be null.
     */
    public static List<View> findViewsById(final View view, final int id) {
        final ArrayList<View> views = new ArrayList<>();
        collectViewsById(view, id, views);
        return views;
    }


    private static List<View> collectViewsById(final View view, final int targetId, final List<View> views) {
        if (view.getId() == targetId) {
            views.add(view);
        }

        if (view instanceof ViewGroup) {
            final ViewGroup parent = (ViewGroup) view;
            for (int i = 0; i < parent.getChildCount(); ++i) {
                collectViewsById(parent.getChildAt(i), targetId, views);
            }
        }
        return views;
    }


    public static float getArea(final View view) {

        // Fraction of the full display covered by the measured size, ignoring position and
        // clipping; 540x960 on a 1080x1920 display gives 0.25. The result can exceed 1 for a view
        // larger than the display.
        final float screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        final float screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        final float screenArea = screenWidth * screenHeight;
        final float viewArea = (float) view.getMeasuredWidth() * view.getMeasuredHeight();

        return viewArea / screenArea;
    }

    public static float dpToPx(Context context, float dp) {
        // Uses the density of the given context's resources; 8dp at density 2.0 gives 16.0 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns an empty list for a null root; otherwise matches include the root and come in
     * depth-first order.
     */
    public static List<View> findDescendantsById(final View view, final int id) {
        final List<View> descendants = new LinkedList<>();
        collectDescendantsById(view, id, descendants);
        return descendants;
    }

    private static void collectDescendantsById(final View root, final int id, final List<View> result) {
        if (root == null) {
            return;
        }

        if (root.getId() == id) {
            result.add(root);
        }

        if (root instanceof ViewGroup) {
            final ViewGroup g = (ViewGroup) root;
            for (int i = 0, s = g.getChildCount(); i < s; i++) {
                collectDescendantsById(g.getChildAt(i), id, result);
            }
        }
    }

    /**
     * Largest laid-out height in the list; 0 for an empty list.
     */
    public static int maxHeight(final List<View> views) {
        int width = 0;
        for (final View view : views) {
            if (width < view.getHeight()) {
                width = view.getHeight();
            }
        }
        return width;
    }

    /**
     * Largest laid-out width in the list; 0 for an empty list.
     */
    public static int maxWidth(final List<View> views) {
        int width = 0;
        for (final View view : views) {
            if (width < view.getWidth()) {
                width = view.getWidth();
            }
        }
        return width;
    }

    /**
     * Prefix match on the fully qualified class name, so "android.widget." matches every class in
     * that package. The root is included, and results are cast to T without a check.
     */
    public static <T> List<T> findByClassName(final View view, final String className) {
        return collectByClassName(view, className, new ArrayList<T>());
    }

    private static <T> List<T> collectByClassName(final View view, final String name, final List<T> result) {
        if (view.getClass().getName().startsWith(name)) {
            result.add((T) view);
        }

        if (view instanceof ViewGroup) {
            final ViewGroup v = (ViewGroup) view;
            final int items = v.getChildCount();
            for (int i = 0; i < items; i++) {
                collectByClassName(v.getChildAt(i), name, result);
            }
        }

        return result;
    }

    public static String extractText(final ViewGroup group) {
        // Same as the full form, with no visibility filter.
        return extractText(group, false, null);
    }

    /**
     * Joins the texts of all descendants, optionally only of those visible on screen and inside container.
     */
    public static String extractText(final ViewGroup group, final boolean onlyVisible, final ViewGroup container) {
        if (group == null) {
            return "";
        }
        try {
            final StringBuilder builder = new StringBuilder();
            // Only the children of group are read, never group itself. Nested groups recurse with
            // the same filter, and leaves use getTextOrDescription.
            for (int i = 0; i < group.getChildCount(); i++) {
                final View child = group.getChildAt(i);
                final boolean insideContainer = isVisibleWithin(container, child);
                final boolean onScreen = isOnScreen(child);
                // With onlyVisible false, every child counts. Otherwise a child must be on screen
                // and pass isVisibleWithin, which always passes for a null container. A rejected
                // group is skipped along with all its descendants.
                if (!onlyVisible || (onScreen && insideContainer)) {
                    final String text;
                    if (child instanceof ViewGroup) {
                        text = extractText((ViewGroup) child, onlyVisible, container);
                    } else {
                        text = getTextOrDescription(child);
                    }
                    if (text != null) {
                        // Each piece, even an empty one, is followed by a space and only the ends
                        // are trimmed, so children "OK", "" and "Cancel" give "OK  Cancel" with
                        // two spaces.
                        builder.append(text);
                        builder.append(" ");
                    }
                }
            }
            return builder.toString().trim();
        } catch (final Throwable e) {
            Log.d(Constants.TAG, "Cannot extract text from " + group.getClass().getName(), e);
            return "";
        }
    }

    public static String extractContentDescriptions(final ViewGroup group) {
        // Same as the full form, with no visibility filter.
        return extractContentDescriptions(group, false, null);
    }

    /**
     * Joins the content descriptions of all descendants, optionally only of those visible on screen and inside container.
     */
    public static String extractContentDescriptions(final ViewGroup group, final boolean onlyVisible, final ViewGroup container) {
        if (group == null) {
            return "";
        }
        try {
            final StringBuilder builder = new StringBuilder();
            // Mirrors extractText, but leaves are read with getContentDescriptionText, so TextView
            // text and id names are not used.
            for (int i = 0; i < group.getChildCount(); i++) {
                final View child = group.getChildAt(i);
                final boolean insideContainer = isVisibleWithin(container, child);
                final boolean onScreen = isOnScreen(child);
                if (!onlyVisible || (onScreen && insideContainer)) {
                    final String description;
                    if (child instanceof ViewGroup) {
                        description = extractContentDescriptions((ViewGroup) child, onlyVisible, container);
                    } else {
                        description = getContentDescriptionText(child);
                    }
                    if (description != null) {
                        builder.append(description);
                        builder.append(" ");
                    }
                }
            }
            return builder.toString().trim();
        } catch (final Throwable e) {
            Log.d(Constants.TAG, "Cannot extract content description from " + group.getClass().getName(), e);
            return "";
        }
    }

    public static boolean isVisibleWithin(final ViewGroup container, final View view) {
        // A null container always passes. Otherwise the answer is the boolean from
        // view.getLocalVisibleRect, which fills hitRect after getHitRect has written into it.
        if (container != null) {
            final Rect hitRect = new Rect();
            container.getHitRect(hitRect);
            if (!view.getLocalVisibleRect(hitRect)) {
                return false;
            }
        }
        return true;
    }

    public static boolean containsView(final View root, final View target) {
        // Depth-first identity search; since the test is ==, two nulls also count as contained.
        if (root == target) {
            return true;
        }
        if (root instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) root;
            for (int i = 0, s = group.getChildCount(); i < s; i++) {
                if (containsView(group.getChildAt(i), target)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean areRectsValid(final Rect[] first, final Rect[] second) {
        // True for the same array or two nulls; otherwise the lengths must match and each pair, in
        // order, must be equal by Rect.equals.
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        if (first.length != second.length) {
            return false;
        }
        for (int i = 0; i < first.length; i++) {
            if (!first[i].equals(second[i])) {
                return false;
            }
        }
        return true;
    }

    public static List<View> visibleSortedViews(final View[] stage) {
        // Views that are not shown are dropped. On API 21 and up the rest are sorted by Z
        // ascending, and the sort is stable for equal Z, so the highest view ends up last; below
        // API 21 the input order is kept.
        if ((stage == null) || (stage.length == 0)) {
            return new ArrayList<>();
        }

        final List<View> items = CollectionUtils.filter(stage, new Predicate<View>() {
            @Override
            public boolean accept(final View view) {
                return view.isShown();
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Collections.sort(items, new Comparator<View>() {
                @Override
                public int compare(final View view1, final View view2) {
                    return Float.compare(view1.getZ(), view2.getZ());
                }
            });
        }

        return items;
    }

    /**
     * Copies the geometry, state and text of view into a new node, then recurses into the children
     * that hideList does not hide. allWords receives the text of each unmasked TextView whose node
     * passes isNodeVisible against clipRect.
     */
    private static ViewNode buildNode(final View view, final HiddenViews hideList, final Rect clipRect, final Set<String> allWords) {
        final ViewNode ans = new ViewNode();

        ans.setClassName(view.getClass().toString());
        ans.setVisibility(view.getVisibility());
        final int[] screenLoc = new int[2];
        view.getLocationOnScreen(screenLoc);
        ans.setX(screenLoc[0]);
        ans.setY(screenLoc[1]);
        ans.setWidth(view.getMeasuredWidth());
        ans.setHeight(view.getMeasuredHeight());
        ans.setContentDescription(view.getContentDescription() == null ? "" : view.getContentDescription().toString());
        ans.setResourceId(getResourceIdName(view));
        ans.setAlpha(view.getAlpha());
        ans.setFocusable(view.isFocusable());
        ans.setEnabled(view.isEnabled());

        if (view instanceof TextView) {
            final TextView textView = (TextView) view;
            // 如果控件是一个隐藏了的View或者是密码类型的TextView，则忽略控件上的Text显示
            if (hideList.isHidden(view) || isPasswordInputType(textView.getInputType())) {
                // 0x81 = TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, in xml: android:inputType="textPassword"
                // 设置成*
                ans.setText("*****");
            } else {
                // Null text becomes empty node text and adds nothing to allWords.
                ans.setText(textView.getText() != null ? textView.getText().toString() : "");
                if (textView.getText() != null) {
                    // The check runs on the node built so far, whose position, size, visibility
                    // and alpha are already set above.
                    if (isNodeVisible(ans, clipRect)) {
                        allWords.add(textView.getText().toString());
                    }
                }
            }
        }
        if (hideList.isHidden(view)) {
            // 看看一下是不是隐藏的View
            ans.setHidden(true);
        } else {
            ans.setHidden(false);
        }

        // Traverse the child item.
        // 遍历子项目。
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                final View child = group.getChildAt(i);
                if (!hideList.isHidden(child)) {
                    // 看看一下是不是隐藏的View
                    final ViewNode childNode = buildNode(child, hideList, clipRect, allWords);
                    // A child subtree is kept only when the child's own node passes the clip test,
                    // so on-screen grandchildren of a clipped child are dropped as well.
                    if (isNodeVisible(childNode, clipRect)) {
                        // 可以看见的View就添加，否则就跳过
                        ans.addChild(childNode);
                    }
                } else {
                    // 新建一个取代普通节点的节点去写入数据
                    final ViewNode childNode = new ViewNode();
                    // A hidden child becomes a stub node holding geometry and state only: no text,
                    // no content description and no children, and its subtree is not walked.
                    childNode.setClassName(child.getClass().toString());
                    childNode.setVisibility(child.getVisibility());
                    final int[] childScreenLoc = new int[2];
                    child.getLocationOnScreen(childScreenLoc);
                    childNode.setX(childScreenLoc[0]);
                    childNode.setY(childScreenLoc[1]);
                    childNode.setWidth(child.getMeasuredWidth());
                    childNode.setHeight(child.getMeasuredHeight());
                    childNode.setResourceId(getResourceIdName(child));
                    childNode.setAlpha(child.getAlpha());
                    childNode.setFocusable(child.isFocusable());
                    childNode.setEnabled(child.isEnabled());
                    childNode.setHidden(true); // 这是被隐藏的控件
                    if (isNodeVisible(childNode, clipRect)) {
                        ans.addChild(childNode);
                    }
                }
            }
        }

        return ans;
    }

    private static boolean isNodeVisible(final ViewNode childNode, final Rect clipRect) {
        // ViewNode decides visibility itself; the node must also intersect the clip rect.
        return childNode.isVisible() && childNode.intersects(clipRect);
    }


    /**
     * Reflectively calls getLayoutManager, then findFirstVisibleItemPosition on the result.
     * Returns -1 for views that are not RecyclerViews and for any failure, such as no layout
     * manager being set or one that lacks that method.
     */
    public static int getFirstVisibleItemPosition(final View v) {
        if (!isRecyclerView(v)) {
            return -1;
        }

        try {
            final Method getLayoutManagerMethod = ReflectionUtils.findMethod(v.getClass(), "getLayoutManager");
            // rv.getLayoutManager
            final Object layoutManager = getLayoutManagerMethod.invoke(v);
            final Method findFirstVisibleItemPositionMethod = ReflectionUtils.findMethod(layoutManager.getClass(), "findFirstVisibleItemPosition");
            // lm.findFirstVisibleItemPosition
            return (Integer) findFirstVisibleItemPositionMethod.invoke(layoutManager);
        } catch (final Throwable t) {
            return -1;
        }
    }

    public static ViewNode buildHierarchy(final List<View> stage, final HiddenViews hiddenViews, final int width, final int height, final Set<String> allWords) {
        // clipRect spans (0,0) to (width,height), so stage views are expected in those same screen
        // coordinates.
        final Rect clipRect = new Rect(0, 0, width, height);

        final ViewNode ans = new ViewNode();
        // A synthetic root named "app" with the given size receives, in stage order, the subtree
        // of each stage view that passes the clip test.
        ans.setClassName("app");
        ans.setWidth(width);
        ans.setHeight(height);
        for (final View view : stage) {
            // An exception while building one view's tree drops only that tree; the remaining
            // stage views are still added.
            try {
                final ViewNode rootNode = buildNode(view, hiddenViews, clipRect, allWords);

                if (isNodeVisible(rootNode, clipRect)) {
                    ans.addChild(rootNode);
                }
            } catch (final Exception e) {
                // accept
                // 接受
            }
        }
        return ans;
    }

    public static void setCursorColor(EditText editText, int color) {
        try {
            final int sdkInt = Build.VERSION.SDK_INT;
            // Below API 28 the Editor keeps two cursor drawables in an array. API 28 uses one
            // drawable field. Above API 28 the current cursor drawable is tinted and set again
            // through the public setter.
            if (sdkInt < Build.VERSION_CODES.P) {
                // 获取TextView中mCursorDrawbaleRes字段
                // 用于获取光标Id
                Field mCursorDrawableResField = TextView.class.getDeclaredField("mCursorDrawableRes");
                // setAccessible is needed because these are private fields. Any reflection failure
                // ends in the silent catch below, and the cursor keeps its old drawable.
                mCursorDrawableResField.setAccessible(true);
                int mCursorDrawableRes = mCursorDrawableResField.getInt(editText);
                // 获取TextView中的属性mEditor
                Field mEditorField = TextView.class.getDeclaredField("mEditor");
                mEditorField.setAccessible(true);
                Object mEditor = mEditorField.get(editText);
                // 获取mEditor中的mCursorDrawable成员变量
                Class<?> mEditorClass = mEditor.getClass();
                Resources res = editText.getContext().getResources();
                Field mCursorDrawableField = mEditorClass.getDeclaredField("mCursorDrawable");
                mCursorDrawableField.setAccessible(true);
                // Two separate drawables are loaded from the same resource so that each array slot
                // carries its own colour filter.
                Drawable[] drawables = new Drawable[2];
                drawables[0] = res.getDrawable(mCursorDrawableRes);
                drawables[1] = res.getDrawable(mCursorDrawableRes);
                // SRC_IN keeps the drawable's shape and alpha and fills it with color.
                drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
                drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
                mCursorDrawableField.set(mEditor, drawables);
            } else if (sdkInt == Build.VERSION_CODES.P) {
                // 获取TextView中mCursorDrawbaleRes字段
                // 用于获取光标Id
                Field mCursorDrawableResField = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableResField.setAccessible(true);
                int mCursorDrawableRes = mCursorDrawableResField.getInt(editText);
                // 获取TextView中的属性mEditor
                Field mEditorField = TextView.class.getDeclaredField("mEditor");
                mEditorField.setAccessible(true);
                Object mEditor = mEditorField.get(editText);
                // 获取mEditor中的mDrawableForCursor成员变量
                Class<?> mEditorClass = mEditor.getClass();
                Resources res = editText.getContext().getResources();
                Field mCursorDrawableField = mEditorClass.getDeclaredField("mDrawableForCursor");
                mCursorDrawableField.setAccessible(true);
                Drawable drawable = res.getDrawable(mCursorDrawableRes);
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                mCursorDrawableField.set(mEditor, drawable);
            } else if (sdkInt > Build.VERSION_CODES.P) {
                //给光标的drawable着色后重新设置
                Drawable drawable = editText.getTextCursorDrawable().mutate();
                // mutate gives this view its own drawable state, so the filter does not spread to
                // other views that share the same cursor drawable.
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                editText.setTextCursorDrawable(drawable);
            }

        } catch (Throwable e) {
            // 设置错误
        }
    }
}
