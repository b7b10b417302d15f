/*
 * Builds an ACTION_SEND text intent with the title as subject and the install message and store
 * link on two lines, then starts it from the held SettingActivity. Wrapping it in createChooser
 * shows the app picker on every tap, even when a default share target exists.
 */
package com.app.core;

import android.content.Intent;
import android.view.View;

import com.dravitix.qurotayun.SettingActivity;

import app.core.AdConfig;

/**
 * Settings row lay7, "Bagikan Aplikasi": shares the app's title, install message and store link
 * (AdConfig) as text through the system chooser.
 */
public class PageConfig implements View.OnClickListener {

    private final SettingActivity activity;

    public PageConfig(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, AdConfig.appTitle);
        share.putExtra(Intent.EXTRA_TEXT, AdConfig.installMessage + "\n" + AdConfig.storeLink);
        activity.startActivity(Intent.createChooser(share, "Bagikan"));
    }
}
