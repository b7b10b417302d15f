package com.lanviza.core;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * What the session's server knows the app by (package, version, build, platform) and the server's
 * address; and the same facts read from a Context.
 */
public class AppInfo {
    private final String packageName;
    private final String versionName;
    private final String buildNumber;
    private final String platform;
    private final String endpoint;

    public AppInfo(String packageName, String versionName, String buildNumber, String platform, String endpoint) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.buildNumber = buildNumber;
        this.platform = platform;
        this.endpoint = endpoint;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public String getPlatform() {
        return platform;
    }

    /** The session server's address. */
    public String getEndpoint() {
        return endpoint;
    }

    public static String getPackageName(Context context) {
        return context.getApplicationContext().getPackageName();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context, 0);
        return info == null ? null : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context, 0);
        return info == null ? 0 : info.versionCode;
    }

    /** Whether the app's manifest declares the activity. */
    public static boolean isActivityRegistered(Context context, Class activity) {
        PackageInfo info = packageInfo(context, PackageManager.GET_ACTIVITIES);
        if (info != null && info.activities != null) {
            for (ActivityInfo declared : info.activities) {
                if (declared.name.equals(activity.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static PackageInfo packageInfo(Context context, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(getPackageName(context), flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
