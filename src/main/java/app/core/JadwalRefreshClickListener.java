/*
 * On click, closes the activity's alarm dialog, reloads the prayer settings from the Realm store
 * and copies the first record's six alarm flags onto the activity's six checkboxes, so the boxes
 * show the stored values again.
 */
package app.core;

import android.view.View;

import com.dravitix.qurotayun.JadwalActivity;

import app.model.PrayerSettings;
import app.model.RealmOpener;
import app.model2.Realm;

public final class JadwalRefreshClickListener implements View.OnClickListener {
    public final JadwalActivity activity;

    public JadwalRefreshClickListener(JadwalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.alarmDialog.dismiss();

        Realm realm = RealmOpener.openRealm(activity.getApplicationContext());
        // The query result replaces activity.alarmSettings, so later code in the activity reads
        // this fresh list. Index 0 is read six times below, so at least one PrayerSettings record
        // must exist.
        activity.alarmSettings = realm.where(PrayerSettings.class).findAll();

        activity.chk.setChecked(activity.alarmSettings.get(0).getAdzanAlarm());
        activity.chk1.setChecked(activity.alarmSettings.get(0).getSubuhAlarm());
        activity.chk2.setChecked(activity.alarmSettings.get(0).getDzuhurAlarm());
        activity.chk3.setChecked(activity.alarmSettings.get(0).getAsarAlarm());
        activity.chk4.setChecked(activity.alarmSettings.get(0).getMaghribAlarm());
        activity.chk5.setChecked(activity.alarmSettings.get(0).getIsyaAlarm());
    }
}
