/*
 * Reads the host app's own package info to find its declared activities and granted permissions,
 * caching each set once it is non-empty. Two one-shot checks use these sets. One reports a missing
 * feedback activity, the other a missing network-state permission. Each sends a meta event on the
 * given transport and logs a warning. Flags make each check run once until reset clears them;
 * reset does not clear the cached sets.
 */
package com.lanviza.modules.environment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.lanviza.Constants;
import com.lanviza.event.FeedbackActivityNotInManifestMetaEvent;
import com.lanviza.event.NetworkStatePermissionMetaEvent;
import com.lanviza.transport.Transport;

import java.util.HashSet;
import java.util.Set;

public class ManifestChecker {

    /**
     * Lazily filled caches where an empty set means "not loaded yet". An app with no matches is
     * therefore queried again on every call.
     */
    private final Set<String> declaredActivities = new HashSet<String>();
    private final Set<String> requestedPermissions = new HashSet<String>();

    /**
     * Set after a check runs, whatever its outcome. Both are cleared only by reset.
     */
    private boolean feedbackChecked = false;
    private boolean networkChecked = false;

    public Set<String> getDeclaredActivities(Context context) {

        // Queries the package manager only when the cache is still empty. A NameNotFoundException
        // leaves it empty and returns the empty set.
        if (declaredActivities.size() == 0) {
            try {
                final PackageManager pMgr = context.getPackageManager();
                final String pkg = context.getApplicationContext().getPackageName();
                // GET_ACTIVITIES is what makes packageInfo.activities populated in the result.
                final PackageInfo packageInfo = pMgr.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
                final ActivityInfo[] info = packageInfo.activities;
                for (final ActivityInfo i : info) {
                    declaredActivities.add(i.name);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // ignore
            }
        }

        return declaredActivities;
    }

    public Set<String> getRequestedPermissions(Context context) {

        if (requestedPermissions.size() == 0) {
            try {
                final PackageManager pMgr = context.getPackageManager();
                final String pkg = context.getApplicationContext().getPackageName();
                final PackageInfo packageInfo = pMgr.getPackageInfo(pkg, PackageManager.GET_PERMISSIONS);

                // keep only the permissions that were granted
                for (int i = 0; packageInfo.requestedPermissions != null && i < packageInfo.requestedPermissions.length; i++) {
                    // requestedPermissionsFlags runs parallel to requestedPermissions, so flag i
                    // describes permission i.
                    final int flags = packageInfo.requestedPermissionsFlags[i];
                    // Bitmask test: a permission is kept only when its GRANTED bit is set.
                    // Requested but denied permissions are left out, so the network check below
                    // treats them as missing.
                    if ((flags & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                        final String permName = packageInfo.requestedPermissions[i];
                        requestedPermissions.add(permName);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // ignore
            }
        }

        return requestedPermissions;
    }

    public void checkFeedbackActivity(Context context, Transport transport) {

        if (feedbackChecked) {
            return;
        }

        // Compared against the fully qualified activity class names that getDeclaredActivities
        // collected.
        final boolean feedbackActivityExists = getDeclaredActivities(context).contains("com.lanviza.activities.ProvideFeedbackActivity");
        if (!feedbackActivityExists) {
            // A transport is used only when the activity is missing. The meta event is sent before
            // the warning is logged.
            transport.sendEvent(new FeedbackActivityNotInManifestMetaEvent());
            final String message =
                    "You must add <activity android:name=\"com.lanviza.activities.ProvideFeedbackActivity\" android:configChanges=\"orientation|screenSize\"/> to your AndroidManifest.xml in order to enable auto updates. " +
                            "See: https://docs.lanviza.com/Android/Manual_integration_with_Eclipse_and_Ant.html";
            Log.w(Constants.TAG, message);
        }

        // Set regardless of the result, so the event and warning happen at most once until reset.
        feedbackChecked = true;
    }

    public void checkNetworkPermission(Context context, Transport transport) {
        if (networkChecked) {
            return;
        }

        // Relies on the granted-only set, so a declared but not granted permission also triggers
        // the event.
        final boolean hasPermission = getRequestedPermissions(context).contains("android.permission.ACCESS_NETWORK_STATE");
        if (!hasPermission) {
            transport.sendEvent(new NetworkStatePermissionMetaEvent());
            final String message =
                    "You must add <uses-permission android:name=\"android.permission.ACCESS_NETWORK_STATE\" /> to your AndroidManifest.xml in order to enable auto updates. " +
                            "See: https://docs.lanviza.com/Android/Manual_integration_with_Eclipse_and_Ant.html";
            Log.w(Constants.TAG, message);
        }

        networkChecked = true;
    }

    /**
     * Only the flags are cleared. Later checks reuse the cached sets from the earlier package
     * read.
     */
    public void reset() {
        feedbackChecked = false;
        networkChecked = false;
    }
}
