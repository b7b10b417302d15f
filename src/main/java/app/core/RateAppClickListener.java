/*
 * Opens the app's store page for rating, first through a market: link for AppConfig.packageName,
 * then through the web store address if that fails.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravitix.qurotayun.SettingActivity;

import app.config.AppConfig;
import app.ui.util.UiHelper;

public class RateAppClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public RateAppClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + AppConfig.packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(UiHelper.newBuilder("https://play.google.com/store/apps/details?id=").append(AppConfig.packageName).toString())));
        }
    }

}
