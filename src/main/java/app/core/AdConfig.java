/*
 * Holds mutable static strings used across the app: ad unit identifiers, store links, an icon and
 * a splash image address, the app title, an install message, and default count and rating values
 * kept as text.
 */
package app.core;

import app.config.AppConfig;

public class AdConfig {

    public static String admobAppId = "YOUR_ADMOB_APP_ID";
    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";

    /**
     * Stored as text, so any numeric use needs parsing first.
     */
    public static String defaultCount = "0";

    /**
     * Built once when the class initialises, from AppConfig.packageName; a later change to that
     * field does not update this link.
     */
    public static String shareLink =  "https://play.google.com/store/apps/details?id=" + AppConfig.packageName;

    public static String iconUrl = "https://assets.example/iconquran.png";

    public static String appTitle = "AL QURAN TERJEMAHAN INDONESIA";

    public static String installMessage = "Install AL Quran Terjeman versi Simpel";

    public static String splashImageUrl = "https://media.example/splashscreen.jpg";

    /**
     * Starts with the same value as shareLink, but the two fields are independent, so reassigning
     * one leaves the other unchanged.
     */
    public static String storeLink = "https://play.google.com/store/apps/details?id=" + AppConfig.packageName;

    public static String defaultRating = "0";

    public static String emptyOne = "";
    public static String emptyTwo = "";
    public static String emptyThree = "";
    public static String emptyFour = "";
    public static String emptyFive = "";
}
