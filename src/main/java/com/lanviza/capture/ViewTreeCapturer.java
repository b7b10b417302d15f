/*
 * Draws a list of root views onto one Canvas, each translated to its screen position, after
 * temporarily changing the tree. The changes let the drawing show content a plain View.draw would
 * miss and hide content that must not appear. prepareView inserts clone views above SurfaceView,
 * GLSurfaceView, TextureView and WebView instances, makes password or all edit text transparent
 * and sets views with hidden ids to alpha 0. It records one RestoreAction per change in a
 * CaptureState. captureView draws the root and, in a finally block, has captureTree undo every
 * recorded change; each root's overlays are appended to the caller's regions list.
 */
package com.lanviza.capture;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.recording.capture.drawing.AlphaRestore;
import com.lanviza.recording.capture.drawing.DrawHook;
import com.lanviza.recording.capture.drawing.GLSurfaceClone;
import com.lanviza.recording.capture.drawing.RemoveViewAction;
import com.lanviza.recording.capture.drawing.RestoreAction;
import com.lanviza.recording.capture.drawing.TextColorRestore;
import com.lanviza.recording.capture.drawing.TextureClone;
import com.lanviza.recording.capture.drawing.WebViewClone;
import com.lanviza.recording.capture.drawing.WillNotDrawRestore;
import com.lanviza.util.names.ClassNames;
import com.lanviza.util.view.Overlay;
import com.lanviza.util.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class ViewTreeCapturer {

    /**
     * Alpha 0 text keeps its place in layout but draws nothing, so masked fields keep their shape
     * in the frame.
     */
    private static final int TRANSPARENT_COLOR = Color.argb(0, 0, 0, 0);

    private final Canvas canvas;
    /**
     * Caller-owned list; capture appends to it and never clears it.
     */
    private final List<Overlay> regions;
    private final List<View> views;
    private final HiddenViews filter;
    private final HideFilter options;

    public ViewTreeCapturer(Canvas canvas, List<View> views, List<Overlay> regions, HiddenViews filter, HideFilter options) {
        this.canvas = canvas;
        this.views = views;
        this.regions = regions;
        this.filter = filter;
        this.options = options;
    }

    /**
     * With a hook, drawing happens inside hook.draw: the hook gets this canvas and a callback that
     * first runs the chained hook it is handed, passing null so the chain stops there, then draws
     * the roots onto whichever canvas the hook supplies.
     */
    public void capture(DrawHook hook) {
        if (hook != null) {
            hook.draw(canvas, new DrawHook() {
                @Override
                public void draw(Canvas ranvas, DrawHook hookChain) {
                    if (hookChain != null) {
                        hookChain.draw(ranvas, null);
                    }

                    // Overlays are gathered for every root, including roots that captureView skips
                    // as hidden.
                    for (View root: views) {
                        captureView(ranvas, filter, root);

                        regions.addAll(ViewHelper.getOverlays(root));
                    }
                }
            });
        } else {
            for (View root: views) {
                captureView(canvas, filter, root);

                regions.addAll(ViewHelper.getOverlays(root));
            }
        }
    }

    private void captureView(Canvas ranvas, HiddenViews filter, View root) {
        // A hidden root is neither prepared nor drawn, so none of its views are changed.
        if (filter.isHidden(root)) {
            return;
        }

        // setMatrix replaces the canvas matrix rather than adding to it, so each root is placed on
        // its own: a root at screen (0, 63) is drawn with translate(0, 63) wherever the previous
        // root was.
        int[] location = new int[2];
        Matrix transform = new Matrix();
        root.getLocationOnScreen(location);
        transform.setTranslate(location[0], location[1]);
        ranvas.setMatrix(transform);

        CaptureState captureState = prepareView(root, filter, null);
        try {
            root.draw(ranvas);
        } finally {
            // In finally so the live view tree is restored even if draw throws.
            captureTree(captureState);
        }
    }

    private void captureTree(CaptureState captureState) {
        // Undoes changes in the order they were made, not in reverse.
        for (RestoreAction action: captureState.actions) {
            action.restore();
        }
    }

    public static class CaptureState {
        public List<RestoreAction> actions = new ArrayList<RestoreAction>();
    }

    /**
     * Each change to the live tree below is paired with an action that reverses it, except the
     * layer toggle and the invalidations, which leave nothing to undo.
     */
    private CaptureState prepareView(View root, HiddenViews filter, FrameListener productionFrameListener) {
        CaptureState state = new CaptureState();
        for (SurfaceView surface: ViewHelper.findViewsByType(root, SurfaceView.class)) {
            if (filter.isHidden(surface)) continue;

            // Clearing willNotDraw makes the surface's own drawing run during root.draw; the
            // original flag is put back afterwards.
            if (surface.willNotDraw()) {
                surface.setWillNotDraw(false);
                WillNotDrawRestore action = new WillNotDrawRestore(surface);
                state.actions.add(action);
            }

            // The cast requires every SurfaceView to sit in a ViewGroup.
            ViewGroup parent = (ViewGroup) surface.getParent();

            // Adding the clone at index + 1 places it directly above the original in drawing
            // order, and with the same bounds its content lands where the surface is.
            if (surface instanceof GLSurfaceView) {
                int index = ViewHelper.indexInParent(surface);
                GLSurfaceView surfaceClone = new GLSurfaceClone(surface.getContext(), (GLSurfaceView) surface);
                surfaceClone.layout(surface.getLeft(), surface.getTop(), surface.getRight(), surface.getBottom());
                surfaceClone.invalidate();
                surfaceClone.setWillNotDraw(false);
                parent.addView(surfaceClone, index + 1);
                RemoveViewAction action = new RemoveViewAction(surfaceClone);
                state.actions.add(action);
            }

            // Matched by exact runtime class name, so subclasses of that class are not matched;
            // its clone is given no source view.
            if ( surface.getClass().getName().equals(ClassNames.CUSTOM_SURFACE_VIEW_CLASS) ) {
                ViewGroup pt = (ViewGroup) surface.getParent();
                int i = ViewHelper.indexInParent(surface);

                GLSurfaceClone gl = new GLSurfaceClone(surface.getContext());
                gl.setSource((GLSurfaceView) null);
                gl.layout(surface.getLeft(), surface.getTop(), surface.getRight(), surface.getBottom());
                pt.addView(gl, i+1);
                gl.invalidate();

                RemoveViewAction action = new RemoveViewAction(gl);
                state.actions.add(action);
            }
        }

        List<TextureView> textures = ViewHelper.findViewsByType(root, TextureView.class);
        for (TextureView texture: textures) {
            if (filter.isHidden(texture)) continue;

            ViewGroup parent = (ViewGroup) texture.getParent();
            int index = ViewHelper.indexInParent(texture);

            TextureClone textureClone = new TextureClone(texture.getContext());
            textureClone.setSource(texture);

            textureClone.layout(texture.getLeft(), texture.getTop(), texture.getRight(), texture.getBottom());

            parent.addView(textureClone, index + 1);
            textureClone.invalidate();

            RemoveViewAction action = new RemoveViewAction(textureClone);
            state.actions.add(action);
        }

        List<WebView> webviews = ViewHelper.findViewsByType(root, WebView.class);
        for (WebView webview: webviews) {
            if (filter.isHidden(webview)) continue;

            ViewGroup parent = (ViewGroup) webview.getParent();
            int index = ViewHelper.indexInParent(webview);

            WebViewClone clone = new WebViewClone(webview.getContext());
            clone.setSource(webview);

            // Copying the scroll offsets makes the clone show the same part of the page as the
            // original.
            clone.setScrollX(webview.getScrollX());
            clone.setScrollY(webview.getScrollY());

            clone.layout(webview.getLeft(), webview.getTop(), webview.getRight(), webview.getBottom());

            parent.addView(clone, index + 1);
            clone.invalidate();

            RemoveViewAction action = new RemoveViewAction(clone);
            state.actions.add(action);
        }

        // AppBarLayout is matched by exact class name; switching to a hardware layer and straight
        // back to the original type forces a redraw while leaving its layer type as it was, so no
        // restore is recorded.
        if (options.shouldRedrawAppBarLayout()) {
            // Redraw the AppBarLayout by toggling its layer type.
            List<LinearLayout> appBarLayouts = ViewHelper.findViewsByType(root, LinearLayout.class);
            for (LinearLayout appBarLayout : appBarLayouts) {
                if (appBarLayout.getClass().getName().compareTo("android.support.design.widget.AppBarLayout") == 0) {
                    int originalType = appBarLayout.getLayerType();
                    appBarLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    appBarLayout.setLayerType(originalType, null);
                }
            }
        }

        // obscure secure input fields
        if (!options.shouldHideAllTextFields()) {
            // In this mode only VISIBLE TextViews with a password input type are masked; invisible
            // or gone ones are skipped.
            List<TextView> textViews = ViewHelper.findViewsByType(root, TextView.class);
            for (TextView textView: textViews) {
                if (!ViewHelper.isPasswordInputType(textView.getInputType())) continue;
                if( textView.getVisibility() != View.VISIBLE ) continue;

                // The restore action is built before the color change, while the original color is
                // still on the view.
                TextColorRestore action = new TextColorRestore(textView);

                textView.setTextColor(TRANSPARENT_COLOR);
                state.actions.add(action);
            }
        }

        // obscure all text fields
        if (options.shouldHideAllTextFields()) {
            // Exclusive with the branch above: every visible EditText is masked, while TextViews
            // that are not EditText stay visible even with a password input type.
            List<EditText> textViews = ViewHelper.findViewsByType(root, EditText.class);
            for (EditText textView: textViews) {
                if( textView.getVisibility() != View.VISIBLE ) continue;

                TextColorRestore action = new TextColorRestore(textView);

                textView.setTextColor(TRANSPARENT_COLOR);
                state.actions.add(action);
            }
        }

        // mark the backgrounds of view groups dirty
        if ( options.shouldInvalidateBackgrounds() ) {
            // invalidateSelf asks each ViewGroup background to redraw; nothing is changed that
            // would need restoring.
            List<ViewGroup> layouts = ViewHelper.findViewsByType( root, ViewGroup.class );
            for ( ViewGroup layout: layouts ) {
                Drawable background = layout.getBackground();
                if (background != null) {
                    background.invalidateSelf();
                }
            }
        }

        // mark dirty nativescript objects
        if ( options.isNativeScript() ) {
            List<View> children = ViewHelper.findViewsByType( root, View.class );
            for ( View child: children ) {
                // Only views whose class name starts with that package prefix are invalidated.
                if ( child.getClass().getName().startsWith( "org.nativescript.widgets." )) {
                    child.invalidate();
                }
            }
        }

        // obscure hidden view
        for (Integer resId: filter.getHiddenIds()) {
            // Views with a listed id are drawn at alpha 0 whatever their visibility, and their
            // alpha is restored after drawing; a view can match both this and a text mask and then
            // carries two restore actions.
            for (View view: ViewHelper.findViewsById(root, resId)) {
                AlphaRestore action = new AlphaRestore(view);
                view.setAlpha(0);
                state.actions.add(action);
            }
        }

        return state;
    }
}
