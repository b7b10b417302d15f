/*
 * Applies the theme picked in a settings dialog and saves it on the first entry of
 * activity.settings. The radio buttons are checked in a fixed order (default, green, yellow, blue,
 * dark), and the first checked one sets the theme string "Default", "Hijau", "Kuning", "Biru" or
 * "Gelap". Each branch calls UiHelper.refreshSettings, changes the theme, opens a Realm and calls
 * w() on it. Switching to or from "Gelap" restarts SettingActivity. Other changes update the
 * labels and colours in place and close the dialog. If no button is checked, nothing changes.
 */
package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import app.model.RealmOpener;
import app.ui.util.UiHelper;

import com.dravitix.qurotayun.SettingActivity;

import app.model2.Realm;

/**
 * Keeps references to one SettingActivity and the five theme buttons of its dialog.
 */
public class ThemeDialogClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final RadioButton themeDefaultButton;
    public final Dialog themeDialog;
    public final RadioButton themeGreenButton;
    public final RadioButton themeYellowButton;
    public final RadioButton themeBlueButton;
    public final RadioButton themeDarkButton;

    public ThemeDialogClickListener(SettingActivity activity, RadioButton themeDefaultButton, Dialog themeDialog, RadioButton themeGreenButton, RadioButton themeYellowButton, RadioButton themeBlueButton, RadioButton themeDarkButton) {
        this.activity = activity;
        this.themeDefaultButton = themeDefaultButton;
        this.themeDialog = themeDialog;
        this.themeGreenButton = themeGreenButton;
        this.themeYellowButton = themeYellowButton;
        this.themeBlueButton = themeBlueButton;
        this.themeDarkButton = themeDarkButton;
    }

    @Override
    public void onClick(View v) {
        // The old theme is read before any setter runs, so the later "Gelap" checks compare
        // against the theme that was active when the dialog opened. activity.settings must have at
        // least one entry.
        String themeLama = activity.settings.get(0).getTheme();
        if (themeDefaultButton.isChecked()) {
            // UiHelper.refreshSettings runs before setTheme in every branch, and the Realm is
            // opened after the new value is set.
            UiHelper.refreshSettings(activity);
            activity.settings.get(0).setTheme("Default");
            Realm realm = RealmOpener.openRealm(activity.getApplicationContext());
            realm.w();

            // Leaving the dark theme needs the activity to be recreated
            if (themeLama.equalsIgnoreCase("Gelap")) {
                // The restart is done by starting a fresh SettingActivity and finishing the
                // current one. The dialog is not dismissed here and goes away with the finished
                // activity.
                Intent in = new Intent(activity.getApplicationContext(), SettingActivity.class);
                activity.startActivity(in);
                activity.finish();
            } else {
                // Without a restart, the colour label is refreshed before the theme colours are
                // applied, and only then is the dialog dismissed.
                activity.refreshColorLabel();
                activity.applyThemeColors();
                themeDialog.dismiss();
            }

        } else if (themeGreenButton.isChecked()) {
            UiHelper.refreshSettings(activity);
            activity.settings.get(0).setTheme("Hijau");
            Realm realm = RealmOpener.openRealm(activity.getApplicationContext());
            realm.w();

            // Same rule as the default branch: coming from "Gelap" restarts the screen, and any
            // other old theme updates in place.
            if (themeLama.equalsIgnoreCase("Gelap")) {
                Intent in = new Intent(activity.getApplicationContext(), SettingActivity.class);
                activity.startActivity(in);
                activity.finish();
            } else {
                activity.refreshColorLabel();
                activity.applyThemeColors();
                themeDialog.dismiss();
            }


        } else if (themeYellowButton.isChecked()) {
            UiHelper.refreshSettings(activity);
            activity.settings.get(0).setTheme("Kuning");
            Realm realm = RealmOpener.openRealm(activity.getApplicationContext());
            realm.w();

            // For example, going from "Gelap" to "Kuning" restarts the screen, while going from
            // "Biru" to "Kuning" only recolours it.
            if (themeLama.equalsIgnoreCase("Gelap")) {
                Intent in = new Intent(activity.getApplicationContext(), SettingActivity.class);
                activity.startActivity(in);
                activity.finish();
            } else {
                activity.refreshColorLabel();
                activity.applyThemeColors();
                themeDialog.dismiss();
            }


        } else if (themeBlueButton.isChecked()) {
            UiHelper.refreshSettings(activity);
            activity.settings.get(0).setTheme("Biru");
            Realm realm = RealmOpener.openRealm(activity.getApplicationContext());
            realm.w();

            if (themeLama.equalsIgnoreCase("Gelap")) {
                Intent in = new Intent(activity.getApplicationContext(), SettingActivity.class);
                activity.startActivity(in);
                activity.finish();
            } else {
                activity.refreshColorLabel();
                activity.applyThemeColors();
                themeDialog.dismiss();
            }


        } else if (themeDarkButton.isChecked()) {
            // Choosing dark always restarts the screen, even when the old theme was already
            // "Gelap".
            UiHelper.refreshSettings(activity);
            activity.settings.get(0).setTheme("Gelap");
            Realm realm = RealmOpener.openRealm(activity.getApplicationContext());
            realm.w();

            Intent in = new Intent(activity.getApplicationContext(), SettingActivity.class);
            activity.startActivity(in);
            activity.finish();

        }
    }
}
