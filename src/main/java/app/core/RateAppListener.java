/*
 * Click handler on the exit screen that opens this app's store listing page through a view intent.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravitix.qurotayun.ExitActivity;

import app.config.AppConfig;

public final class RateAppListener implements View.OnClickListener {
    public final ExitActivity exitActivity;

    public RateAppListener(ExitActivity exitActivity) {
        this.exitActivity = exitActivity;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = exitActivity;

        // Built from AppConfig.packageName at click time, so it follows any change to that field,
        // unlike the links that AdConfig computes once.
        String url = "https://play.google.com/store/apps/details?id=" + AppConfig.packageName;

        // If no installed app can open the link, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
