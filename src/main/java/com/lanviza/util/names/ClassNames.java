/*
 * Keeps fully qualified class names as strings, so the capture code can compare or load classes by
 * name without depending on those libraries at compile time.
 */
package com.lanviza.util.names;

/**
 * Names of classes the capture code looks for by name.
 */
public class ClassNames {
    public static final String UNITY_PLAYER_CLASS = "com.unity3d.player.UnityPlayer";
    public static final String FLUTTER_PLUGIN_CLASS = "com.lanviza.flutter.LanvizaFlutterPlugin";
    /** Unity's own SurfaceView, drawn through a GL clone. */
    public static final String CUSTOM_SURFACE_VIEW_CLASS = "com.unity3d.player.UnityPlayer$SurfaceView";
    /** The type of a GL view's queue of pending render events. */
    public static final String RENDER_QUEUE_TYPE = "java.util.concurrent.ConcurrentLinkedQueue";
    /** The prefix of views a software draw leaves blank (maps), reported as overlays. */
    public static final String VIEW_CLASS_PREFIX = "com.google.android.gms.maps.";
}
