/*
 * Saves the alert mode chosen for one prayer time in the schedule screen's alarm dialog, then
 * reloads the stored prayer settings and syncs the six on/off toggles with them. The prayer named
 * at construction picks one of six UiHelper setters and one of six activity alarm methods, and the
 * checked radio button picks the mode string passed to both. After the write the dialog is closed,
 * a fresh query over PrayerSettings replaces activity.alarmSettings, and the toggles chk through
 * chk5 are set from its first row.
 */
package app.core;

import android.view.View;
import android.widget.RadioButton;

import com.dravitix.qurotayun.JadwalActivity;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import app.model.PrayerSettings;
import app.model.RealmOpener;
import app.ui.util.UiHelper;

public final class PrayerAlarmClickListener implements View.OnClickListener {
    public final JadwalActivity activity;
    /**
     * Compared ignoring case against Imsya, Subuh, Dhuzhur, Ashar, Magrib and Isya; any other
     * value skips the write but still closes the dialog and refreshes the toggles.
     */
    public final String prayerName;
    /**
     * The five mode buttons map to the strings "Adzan", "Alarm", "Notifikasi" and "Tanpa Suara",
     * and for noSoundRadio to an empty string with the alarm switched off.
     */
    public final RadioButton adzanRadio;
    public final RadioButton alarmRadio;
    public final RadioButton notificationRadio;
    public final RadioButton silentRadio;
    public final RadioButton noSoundRadio;

    public PrayerAlarmClickListener(JadwalActivity activity, String prayerName, RadioButton adzanRadio, RadioButton alarmRadio, RadioButton notificationRadio, RadioButton silentRadio, RadioButton noSoundRadio) {
        this.activity = activity;
        this.prayerName = prayerName;
        this.adzanRadio = adzanRadio;
        this.alarmRadio = alarmRadio;
        this.notificationRadio = notificationRadio;
        this.silentRadio = silentRadio;
        this.noSoundRadio = noSoundRadio;
    }

    @Override
    public final void onClick(View view) {
        // Fields are copied to locals once, and the branches below read only these copies.
        JadwalActivity activity = this.activity;
        String prayerName = this.prayerName;
        RadioButton adzanRadio = this.adzanRadio;
        RadioButton alarmRadio = this.alarmRadio;
        RadioButton notificationRadio = this.notificationRadio;
        RadioButton silentRadio = this.silentRadio;
        RadioButton noSoundRadio = this.noSoundRadio;

        // Each prayer branch runs the same three steps: UiHelper.refreshSchedule, then the
        // prayer's UiHelper setter on the first alarmSettings row, then the prayer's activity
        // alarm method with the same mode. Imsya pairs with UiHelper.setAsrTime and
        // activity.setImsakAlarm, so keep each pairing as written when adding or changing a
        // prayer.
        if (prayerName.equalsIgnoreCase("Imsya")) {
            // Mode buttons are tested in the order adzan, alarm, notification, silent, no-sound;
            // the first checked one wins, and if none is checked nothing is written for this
            // prayer.
            if(adzanRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setAsrTime(activity.alarmSettings.get(0),"Adzan",activity);
                activity.setImsakAlarm(true,"Adzan");
            } else if (alarmRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setAsrTime(activity.alarmSettings.get(0),"Alarm",activity);
                activity.setImsakAlarm(true,"Alarm");
            } else if (notificationRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setAsrTime(activity.alarmSettings.get(0),"Notifikasi",activity);
                activity.setImsakAlarm(true,"Notifikasi");
            } else if(silentRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setAsrTime(activity.alarmSettings.get(0),"Tanpa Suara",activity);
                activity.setImsakAlarm(true,"Tanpa Suara");
            } else if(noSoundRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setAsrTime(activity.alarmSettings.get(0),"",activity);
                activity.setImsakAlarm(false,"");
            }
        } else if(prayerName.equalsIgnoreCase("Subuh")) {
            if(adzanRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setSyuruqTime(activity.alarmSettings.get(0),"Adzan",activity);
                activity.setSubuhAlarm(true,"Adzan");
            } else if (alarmRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setSyuruqTime(activity.alarmSettings.get(0),"Alarm",activity);
                activity.setSubuhAlarm(true,"Alarm");
            } else if (notificationRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setSyuruqTime(activity.alarmSettings.get(0),"Notifikasi",activity);
                activity.setSubuhAlarm(true,"Notifikasi");
            } else if(silentRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setSyuruqTime(activity.alarmSettings.get(0),"Tanpa Suara",activity);
                activity.setSubuhAlarm(true,"Tanpa Suara");
            } else if(noSoundRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setSyuruqTime(activity.alarmSettings.get(0),"",activity);
                activity.setSubuhAlarm(false,"");
            }
        } else if(prayerName.equalsIgnoreCase("Dhuzhur")) {
            if(adzanRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setDhuhrTime(activity.alarmSettings.get(0),"Adzan",activity);
                activity.setDzuhurAlarm(true,"Adzan");
            } else if (alarmRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setDhuhrTime(activity.alarmSettings.get(0),"Alarm",activity);
                activity.setDzuhurAlarm(true,"Alarm");
            } else if (notificationRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setDhuhrTime(activity.alarmSettings.get(0),"Notifikasi",activity);
                activity.setDzuhurAlarm(true,"Notifikasi");
            } else if(silentRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setDhuhrTime(activity.alarmSettings.get(0),"Tanpa Suara",activity);
                activity.setDzuhurAlarm(true,"Tanpa Suara");
            } else if(noSoundRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setDhuhrTime(activity.alarmSettings.get(0),"",activity);
                activity.setDzuhurAlarm(false,"");
            }
        } else if(prayerName.equalsIgnoreCase("Ashar")) {
            if(adzanRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setFajrTime(activity.alarmSettings.get(0),"Adzan",activity);
                activity.setAsharAlarm(true,"Adzan");
            } else if (alarmRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setFajrTime(activity.alarmSettings.get(0),"Alarm",activity);
                activity.setAsharAlarm(true,"Alarm");
            } else if (notificationRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setFajrTime(activity.alarmSettings.get(0),"Notifikasi",activity);
                activity.setAsharAlarm(true,"Notifikasi");
            } else if(silentRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setFajrTime(activity.alarmSettings.get(0),"Tanpa Suara",activity);
                activity.setAsharAlarm(true,"Tanpa Suara");
            } else if(noSoundRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setFajrTime(activity.alarmSettings.get(0),"",activity);
                activity.setAsharAlarm(false,"");
            }
        } else if(prayerName.equalsIgnoreCase("Magrib")) {
            if(adzanRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setIshaTime(activity.alarmSettings.get(0),"Adzan",activity);
                activity.setMaghribAlarm(true,"Adzan");
            } else if (alarmRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setIshaTime(activity.alarmSettings.get(0),"Alarm",activity);
                activity.setMaghribAlarm(true,"Alarm");
            } else if (notificationRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setIshaTime(activity.alarmSettings.get(0),"Notifikasi",activity);
                activity.setMaghribAlarm(true,"Notifikasi");
            } else if(silentRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setIshaTime(activity.alarmSettings.get(0),"Tanpa Suara",activity);
                activity.setMaghribAlarm(true,"Tanpa Suara");
            } else if(noSoundRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setIshaTime(activity.alarmSettings.get(0),"",activity);
                activity.setMaghribAlarm(false,"");
            }
        } else if(prayerName.equalsIgnoreCase("Isya")) {
            if(adzanRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setMaghribTime(activity.alarmSettings.get(0),"Adzan",activity);
                activity.setIsyaAlarm(true,"Adzan");
            } else if (alarmRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setMaghribTime(activity.alarmSettings.get(0),"Alarm",activity);
                activity.setIsyaAlarm(true,"Alarm");
            } else if (notificationRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setMaghribTime(activity.alarmSettings.get(0),"Notifikasi",activity);
                activity.setIsyaAlarm(true,"Notifikasi");
            } else if(silentRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setMaghribTime(activity.alarmSettings.get(0),"Tanpa Suara",activity);
                activity.setIsyaAlarm(true,"Tanpa Suara");
            } else if(noSoundRadio.isChecked()) {
                UiHelper.refreshSchedule(activity);
                UiHelper.setMaghribTime(activity.alarmSettings.get(0),"",activity);
                activity.setIsyaAlarm(false,"");
            }

        }
        // The dialog is dismissed on every click, whether or not a prayer or mode matched.
        activity.alarmDialog.dismiss();
        // Query the prayer settings again and refresh the toggles from the first row.
        h.a.n_2 realm = RealmOpener.openRealm(activity.getApplicationContext());
        realm.l();
        // Nothing is added to this ordering before it is passed to nativeCreateResults.
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        // The table query is built only when PrayerSettings is assignable to h.a.u; it starts from
        // the PrayerSettings table's nativeWhere call on its a_4 value.
        if (!h.a.u.class.isAssignableFrom(PrayerSettings.class)) {
            query = null;
        } else {
            Table table = realm.j.b(PrayerSettings.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        query.a();
        // The native results handle is built from the shared realm pointer, the query's b value
        // and the ordering's a value, then wrapped in OsResults and in h.a.y for PrayerSettings.
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
        h.a.y results = new h.a.y<>(realm, osResults, PrayerSettings.class);
        results.a.l();
        OsResults loadedResults = results.d;
        // When loadedResults.e is false, the native query is evaluated and change listeners are
        // notified with 0 before the results are handed to the activity.
        if (!loadedResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
            loadedResults.notifyChangeListeners(0L);
        }
        // Replacing the field means the get(0) calls below read the reloaded results.
        activity.alarmSettings = results;
        // Toggles change only when a first row is present; chk through chk5 follow Imsya, Subuh,
        // Dzuhur, Ashar, Maghrib and Isya in that order.
        if(activity.alarmSettings.get(0) != null) {
            activity.chk.setChecked(activity.alarmSettings.get(0).isImsyaOn());
            activity.chk1.setChecked(activity.alarmSettings.get(0).isSubuhOn());
            activity.chk2.setChecked(activity.alarmSettings.get(0).isDzuhurOn());
            activity.chk3.setChecked(activity.alarmSettings.get(0).isAsharOn());
            activity.chk4.setChecked(activity.alarmSettings.get(0).isMaghribOn());
            activity.chk5.setChecked(activity.alarmSettings.get(0).isIsyaOn());
        }
    }
}
