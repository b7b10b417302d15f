/*
 * Finds which third-party libraries and frameworks are bundled with the host app by asking the
 * class loader for marker classes. Probing happens once, in the constructor. The resulting set of
 * short library names is kept and returned by the getter. Several marker classes can map to the
 * same name, so a library appears once however many of its classes load.
 */
package com.lanviza.modules.environment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LibraryDetector {

    /**
     * Filled only in the constructor and never changed afterwards by this class. As a set, it
     * collapses several hits for the same library name into one entry.
     */
    private final Set<String> detectedLibraries = new HashSet<String>();

    public LibraryDetector() {
        // class name -> library name; a library counts as present when its class can be loaded
        final Map<String, String> libraryClassNames =
                new HashMap<String, String>(80);

        // Two marker classes per library here. If either one loads, the same name is added, and
        // the set keeps it once.
        libraryClassNames.put("com.flurry.android.FlurryAgent", "flurry");
        libraryClassNames.put("com.flurry.android.FlurryAds", "flurry-ads");
        // Both entries map to the same name, so older and newer class layouts of that library are
        // both detected.
        libraryClassNames.put("com.facebook.LoginActivity", "facebook");
        libraryClassNames.put("com.facebook.android.FbDialog", "facebook");
        libraryClassNames.put("com.crittercism.app.Crittercism", "crittercism");
        libraryClassNames.put("net.hockeyapp.android.UpdateActivity", "hockeyapp");
        libraryClassNames.put("roboguice.activity.RoboActivity", "roboguice");
        libraryClassNames.put("com.unity3d.player.UnityPlayer", "unity");
        libraryClassNames.put("com.unity3d.player.UnityPlayerProxyActivity", "unity");
        libraryClassNames.put("com.adobe.air.AndroidActivityWrapper", "adobe-air");
        libraryClassNames.put("com.ansca.corona.CoronaActivity", "corona");
        libraryClassNames.put("org.cocos2dx.lib.Cocos2dxActivity", "cocos2dx");
        libraryClassNames.put("com.ironsource.mobilcore.MobileCore", "mobilecore");
        libraryClassNames.put("com.applovin.sdk.AppLovinSdk", "applovin");
        libraryClassNames.put("org.fmod.FMODAudioDevice", "fmod");
        libraryClassNames.put("com.appbrain.AppBrain", "appbrain");
        libraryClassNames.put("com.appbrain.AppBrainActivity", "appbrain");
        libraryClassNames.put("org.andengine.ui.activity.BaseActivity", "andengine");
        libraryClassNames.put("com.mongodb.Mongo", "mongodb");
        libraryClassNames.put("com.tapjoy.TapjoyConnect", "tapjoy");
        libraryClassNames.put("com.urbanairship.UAirship", "urbanairship");
        libraryClassNames.put("com.zong.android.engine.ui.ZongUI", "zong");
        libraryClassNames.put("com.admob.android.ads.AdView", "admob");
        libraryClassNames.put("com.chartboost.sdk.Chartboost", "chartboost");
        // Two support-library classes share one name, so either one being on the classpath reports
        // "supportv4".
        libraryClassNames.put("android.support.v4.app.Fragment", "supportv4");
        libraryClassNames.put("android.support.v4.view.PagerAdapter", "supportv4");
        libraryClassNames.put("com.uservoice.uservoicesdk.UserVoice", "uservoice");
        libraryClassNames.put("com.crashlytics.android.Crashlytics", "crashlytics");
        libraryClassNames.put("com.mixpanel.android.mpmetrics.MixpanelAPI", "mixpanel");
        libraryClassNames.put("com.gryphonet.appright.AppRight", "appright");
        libraryClassNames.put("com.droidwatcher.nativehandler.NativeDebuggerService", "droidwatcher");
        libraryClassNames.put("org.acra.ACRA", "acra");
        libraryClassNames.put("com.actionbarsherlock.app.SherlockListActivity", "actionbar-sherlock");
        libraryClassNames.put("com.mobileapptracker.MobileAppTracker", "mobile-app-tracker");
        libraryClassNames.put("org.videolan.libvlc.LibVLC", "libvlc");
        libraryClassNames.put("org.msgpack.MessagePack", "msgpack");
        libraryClassNames.put("com.testflightapp.lib.TestFlight", "testflight");
        libraryClassNames.put("butterknife.ButterKnife", "butterknife");
        libraryClassNames.put("retrofit.RequestBuilder", "retrofit");
        libraryClassNames.put("uk.co.senab.photoview.PhotoView", "photoview");
        libraryClassNames.put("com.newrelic.agent.android.NewRelic", "new-relic");
        libraryClassNames.put("com.google.android.apps.analytics.GoogleAnalyticsTracker", "google-analytics");
        libraryClassNames.put("com.google.android.apps.analytics.AnalyticsReceiver", "google-analytics");
        libraryClassNames.put("Lcom/google/android/gms/maps/GoogleMap;", "google-maps");
        libraryClassNames.put("com.appsee.Appsee", "appsee");
        // Calling put again with a class name already in the map replaces its value with the same
        // name, so the map keeps a single entry for it.
        libraryClassNames.put("com.crashlytics.android.Crashlytics", "crashlytics");
        libraryClassNames.put("io.fabric.sdk.android.Fabric", "fabric");
        libraryClassNames.put("io.intercom.android.sdk.Intercom", "intercom");
        libraryClassNames.put("com.adobe.fre.FREExtension", "adobe-air");
        libraryClassNames.put("org.appcelerator.kroll.KrollModule", "titanium");
        libraryClassNames.put("com.localytics.android.Localytics", "localytics");
        libraryClassNames.put("com.google.firebase.FirebaseApp", "firebase");
        libraryClassNames.put("org.apache.cordova.CordovaPlugin", "cordova");
        // The SDK's own core, plugin and native crash handler classes are probed the same way, so
        // they show up in the result like any other library.
        libraryClassNames.put("com.lanviza.LanviZa", "lanviza-sdk");
        libraryClassNames.put("com.tns.ManualInstrumentation", "nativescript");
        libraryClassNames.put("io.ionic.keyboard.IonicKeyboard", "ionic");
        libraryClassNames.put("com.facebook.react.ReactActivity", "react-native");
        libraryClassNames.put("mono.MonoRuntimeProvider", "xamarin");
        libraryClassNames.put("io.flutter.view.FlutterView", "flutter");
        libraryClassNames.put("com.amazon.lumberyard.LumberyardActivity", "lumberyard");
        libraryClassNames.put("com.lanviza.flutter.LanvizaFlutterPlugin", "lanviza-flutter-plugin");
        libraryClassNames.put("com.lanviza.modules.crash.NativeCrashHandler", "lanviza-android-ndk");
        libraryClassNames.put("org.cocos2dx.lib.Cocos2dxActivity", "cocos2dx");

        // Iteration order of the HashMap does not matter because only names are collected into a
        // set.
        for (Map.Entry<String, String> lib : libraryClassNames.entrySet()) {
            try {
                // Class.forName with a single argument also initializes a found class, so static
                // initializers of present libraries run here.
                Class.forName(lib.getKey());
                detectedLibraries.add(lib.getValue());
            } catch (Throwable e) {
                // ignore not-found
            }
        }
    }

    /**
     * Returns the internal set itself, so changes made through it are visible to every later
     * caller.
     */
    public Set<String> getDetectedLibraries() {
        return detectedLibraries;
    }
}
