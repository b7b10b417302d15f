/*
 * Robolectric tests for the prayer time screen and its alarms. setUp places the phone at fixed
 * coordinates, with a geocoder shadow that names the regency. It points AppConfig.prayerApiBase at
 * a PrayerTimesServer read from kota.tsv, resets the PrayerSettings row and shifts the default
 * time zone so the local time is about 10:00. JadwalActivity looks up the city, shows the day's
 * times, and when a sound is chosen saves it and schedules a SchedullerService alarm. Expected
 * times and delays are taken from the server's own times. Receiving is tested by calling
 * SchedullerService.onReceive directly. tearDown stops the server and restores the base url and
 * the time zone.
 */
package com.dravitix.qurotayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.dravitix.qurotayun.services.SchedullerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;

import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import app.config.AppConfig;
import app.model.Prayer;
import app.model.PrayerSettings;
import app.model.RealmOpener;
import io.realm.Realm;
import prayer.PrayerTimesServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = JadwalActivityTest.PlacedGeocoder.class)
public class JadwalActivityTest {

    /** The geocoder of a phone in Sleman (Robolectric's own keeps its addresses per instance). */
    @Implements(Geocoder.class)
    public static class PlacedGeocoder {
        /**
         * Static, so each test can set it before the activity asks the geocoder; null is used for
         * an address with no regency.
         */
        static String subAdminArea;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The same single address is returned whatever coordinates are asked for.
            Address address = new Address(new Locale("in", "ID"));
            address.setAddressLine(0, "Jl. Kaliurang, Sleman, Daerah Istimewa Yogyakarta");
            address.setSubAdminArea(subAdminArea);
            address.setAdminArea("Daerah Istimewa Yogyakarta");
            return Collections.singletonList(address);
        }
    }

    /**
     * The code under which the server keeps the regency's times, as server.times reads them.
     */
    private static final String SLEMAN = "1505";
    private static final long MINUTE = 60_000L;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The defaults are captured when the test instance is made, before setUp changes them, so
     * tearDown can restore them.
     */
    private final String defaultBase = AppConfig.prayerApiBase;
    private final TimeZone defaultZone = TimeZone.getDefault();
    private PrayerTimesServer server;

    @Before
    public void setUp() throws Exception {
        PlacedGeocoder.subAdminArea = "Kabupaten Sleman";
        server = new PrayerTimesServer(Paths.get("stubs/server/prayer/kota.tsv"));
        AppConfig.prayerApiBase = server.url();
        // The permissions are granted and both providers enabled so the activity can read the last
        // known GPS fix below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-7.7167);
        here.setLongitude(110.3556);
        // The fix carries the current time, so it is fresh.
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // The prayer settings row as MainActivity seeds it: every alarm off, no sound chosen.
        Realm realm = RealmOpener.openRealm(app);
        realm.beginTransaction();
        PrayerSettings settings = realm.where(PrayerSettings.class).findFirst();
        // Realm persists between tests, so an existing row is reused and reset, and a row is
        // created only when none exists.
        if (settings == null) {
            settings = realm.createObject(PrayerSettings.class);
        }
        settings.setAdzanAlarm(false);
        settings.setSubuhAlarm(false);
        settings.setDzuhurAlarm(false);
        settings.setAsarAlarm(false);
        settings.setMaghribAlarm(false);
        settings.setIsyaAlarm(false);
        settings.setCityCode("");
        settings.setCityName("");
        settings.setLatitude("");
        settings.setLongitude("");
        settings.setElevation("");
        settings.setZone("");
        realm.commitTransaction();
        // Every test starts at about 10:00 local time unless it moves the clock again.
        phoneClockAt(10, 0);
    }

    @After
    public void tearDown() {
        server.stop();
        AppConfig.prayerApiBase = defaultBase;
        TimeZone.setDefault(defaultZone);
    }

    /** Sets the phone's local time of day to about hh:mm, through its time zone. */
    private static void phoneClockAt(int hour, int minute) {
        // The offset is the target time of day minus the current UTC time of day. It is then moved
        // by whole days into -12 h to +14 h, the span real zones use. For example, at 22:30 UTC a
        // 10:00 target gives -12:30, which becomes +11:30, and 22:30 + 11:30 is 10:00 the next
        // local day. Seconds are dropped when the offset is cut to whole minutes, hence "about".
        long day = 24 * 60 * MINUTE;
        long offset = (hour * 60 + minute) * MINUTE - System.currentTimeMillis() % day;
        while (offset < -12 * 60 * MINUTE) offset += day;
        while (offset > 14 * 60 * MINUTE) offset -= day;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((int) (offset / MINUTE) * 60)));
    }

    private static LocalDate today() {
        // The date is taken in the shifted zone, which can differ from the UTC date.
        return LocalDate.now(TimeZone.getDefault().toZoneId());
    }

    private static int minutesOf(String hhmm) {
        // "HH:mm" to minutes after midnight; for example "12:05" gives 725.
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** Milliseconds from now until hh:mm on the given day, local time. */
    private static long millisUntil(LocalDate date, String hhmm) {
        // The result is negative once that time has passed.
        long at = date.atStartOfDay(TimeZone.getDefault().toZoneId()).toInstant().toEpochMilli() + minutesOf(hhmm) * MINUTE;
        return at - System.currentTimeMillis();
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, 50 ms apart, about 10 seconds in all, idling the main looper each
        // round so results posted from other threads are applied.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static String text(JadwalActivity jadwal, int id) {
        return ((TextView) jadwal.findViewById(id)).getText().toString();
    }

    private JadwalActivity openSchedule() throws InterruptedException {
        JadwalActivity jadwal = Robolectric.buildActivity(JadwalActivity.class).setup().get();
        // Waits until Isya no longer shows the loading text and the last toggle has its listener,
        // since both must hold before a toggle is clicked.
        runUntil(() -> !text(jadwal, R.id.ts6).equals("Memuat Data...") && jadwal.chk5.hasOnClickListeners());
        return jadwal;
    }

    /** Opens a prayer's sound dialog from its toggle, picks the row and confirms. */
    private static Dialog chooseSound(JadwalActivity jadwal, int toggle, int row) {
        jadwal.findViewById(toggle).performClick();
        // The dialog is read from the activity's field, which the toggle click sets.
        Dialog dialog = jadwal.alarmDialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(row).performClick();
        dialog.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void assertAlarm(ShadowAlarmManager.ScheduledAlarm alarm, String prayer, long inMillis) {
        // The alarm's pending intent must target SchedullerService and name the prayer in "nama".
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(SchedullerService.class.getName(), intent.getComponent().getClassName());
        assertEquals(prayer, intent.getStringExtra("nama"));
        // The trigger time is compared against elapsedRealtime. The two minute margin covers the
        // seconds dropped from the shifted clock and shown times that have only minutes.
        long delay = alarm.triggerAtTime - SystemClock.elapsedRealtime();
        assertTrue(prayer + " in " + delay + " ms, not " + inMillis, Math.abs(delay - inMillis) < 2 * MINUTE);
    }

    /** Stores the month as the receiver's fetch does, going on with no prayer. */
    private void storeMonthSchedule() throws InterruptedException {
        // notifyPrayer is overridden with nothing, so fetchSchedule only stores the month and
        // posts no notification.
        new SchedullerService() {
            @Override
            public void notifyPrayer(Context context, String namaWaktu) {
            }
        }.fetchSchedule(app, "sleman");
        // Today's row is found by its day of month as an unpadded string, for example "5" on the
        // 5th.
        String day = "" + today().getDayOfMonth();
        runUntil(() -> RealmOpener.openRealm(app).where(Prayer.class).equalTo("tgl", day).findFirst() != null);
    }

    @Test
    public void showsTheTimesOfTheRegencyThePhoneIsIn() throws Exception {
        JadwalActivity jadwal = openSchedule();

        Map<String, String> times = server.times(SLEMAN, today());
        assertEquals(times.get("imsak"), text(jadwal, R.id.ts));
        assertEquals(times.get("subuh"), text(jadwal, R.id.ts1));
        assertEquals(times.get("terbit"), text(jadwal, R.id.ts2));
        assertEquals(times.get("dzuhur"), text(jadwal, R.id.ts3));
        assertEquals(times.get("ashar"), text(jadwal, R.id.ts4));
        assertEquals(times.get("maghrib"), text(jadwal, R.id.ts5));
        assertEquals(times.get("isya"), text(jadwal, R.id.ts6));
        // at about 10:00 the next time is Dzuhur
        int left = minutesOf(times.get("dzuhur")) - minutesOf(text(jadwal, R.id.jam));
        assertTrue(text(jadwal, R.id.dekat), text(jadwal, R.id.dekat).matches(
                "(" + left / 60 + " jam " + left % 60 + "|" + (left - 1) / 60 + " jam " + (left - 1) % 60 + ") menit lagi memasuki waktu Sholat Dhuhur"));
        // The Hijri date is expected to end with the letter H.
        assertTrue(text(jadwal, R.id.harih).endsWith("H"));
    }

    @Test
    public void choosingAPrayersSoundSavesItAndSetsItsAlarm() throws Exception {
        JadwalActivity jadwal = openSchedule();

        // Row lay1 of the Isya toggle's dialog is the "Adzan" sound.
        chooseSound(jadwal, R.id.chkState5, R.id.lay1);

        PrayerSettings settings = RealmOpener.openRealm(app).where(PrayerSettings.class).findFirst();
        assertEquals("Adzan", settings.getIsyaSound());
        assertTrue(settings.getIsyaAlarm());
        assertTrue(((ToggleButton) jadwal.findViewById(R.id.chkState5)).isChecked());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertAlarm(alarm, "Isya", millisUntil(today(), text(jadwal, R.id.ts6)));
        // The chosen sound travels in the alarm's "suara" extra.
        assertEquals("Adzan", shadowOf(alarm.operation).getSavedIntent().getStringExtra("suara"));

        // opened again, the dialog shows the saved sound
        jadwal.findViewById(R.id.chkState5).performClick();
        // Reopening the dialog checks the radio button of the saved sound.
        assertTrue(((RadioButton) jadwal.alarmDialog.findViewById(R.id.r1)).isChecked());
    }

    @Test
    public void aPrayerAlreadyPastTodayIsSetForTomorrow() throws Exception {
        JadwalActivity jadwal = openSchedule(); // at about 10:00 Subuh is past
        chooseSound(jadwal, R.id.chkState1, R.id.lay1);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        // The expected time is today's shown Subuh time on tomorrow's date.
        assertAlarm(alarm, "Subuh", millisUntil(today().plusDays(1), text(jadwal, R.id.ts1)));
    }

    @Test
    public void anAddressWithNoRegencyFindsNoCity() throws Exception {
        PlacedGeocoder.subAdminArea = null;
        JadwalActivity jadwal = Robolectric.buildActivity(JadwalActivity.class).setup().get();
        // No regency means no city is found. The fixed wait gives any lookup time to end, and Isya
        // must still show the loading text.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Memuat Data...", text(jadwal, R.id.ts6));
    }

    @Test
    public void theAlarmPostsItsNotificationAndIsSetAgain() throws Exception {
        JadwalActivity jadwal = openSchedule();
        chooseSound(jadwal, R.id.chkState5, R.id.lay3);
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The intent is captured before onReceive runs, because the receiver schedules the next
        // alarm.
        Intent fired = shadowOf(shadowOf(alarmManager).getNextScheduledAlarm().operation).getSavedIntent();
        // The month is stored first so the receiver finds today's times.
        storeMonthSchedule();

        new SchedullerService().onReceive(app, fired);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(notifications).getNotification(0);
        assertEquals("Waktu Isya Telah Tiba", posted.extras.getString(Notification.EXTRA_TITLE));
        // At about 10:00, today's Isya is still ahead, so the next Isya alarm is for today.
        assertAlarm(shadowOf(alarmManager).getNextScheduledAlarm(), "Isya", millisUntil(today(), server.times(SLEMAN, today()).get("isya")));
    }

    @Test
    public void maghribsAlarmIsSetAgainForTomorrowsMaghrib() throws Exception {
        // At 20:00, Maghrib has passed, so the next alarm must be for tomorrow, read from
        // tomorrow's stored row.
        phoneClockAt(20, 0);
        Realm realm = RealmOpener.openRealm(app);
        realm.beginTransaction();
        realm.where(PrayerSettings.class).findFirst().setMaghribAlarm(true);
        realm.commitTransaction();
        storeMonthSchedule();

        new SchedullerService().onReceive(app, new Intent(app, SchedullerService.class).putExtra("nama", "Magrib"));

        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        LocalDate tomorrow = today().plusDays(1);
        assertAlarm(shadowOf(alarmManager).getNextScheduledAlarm(), "Magrib", millisUntil(tomorrow, server.times(SLEMAN, tomorrow).get("maghrib")));

        // on the month's last day tomorrow is not stored: today's Maghrib time is set for tomorrow
        realm.beginTransaction();
        // Every stored day except today is deleted, as on the last day of a month.
        for (Prayer day : new ArrayList<>(realm.where(Prayer.class).findAll())) {
            if (!day.getCode().equals("" + today().getDayOfMonth())) {
                day.deleteFromRealm();
            }
        }
        realm.commitTransaction();
        new SchedullerService().onReceive(app, new Intent(app, SchedullerService.class).putExtra("nama", "Magrib"));
        assertAlarm(shadowOf(alarmManager).getNextScheduledAlarm(), "Magrib", millisUntil(tomorrow, server.times(SLEMAN, today()).get("maghrib")));
    }

    @Test
    public void theFirstAlarmStoresTheMonthThatTheCalendarListsThenRings() throws Exception {
        Realm realm = RealmOpener.openRealm(app);
        realm.beginTransaction();
        for (Prayer day : realm.where(Prayer.class).findAll()) {
            day.deleteFromRealm();
        }
        // The Isya alarm is on, but no day of the month is stored.
        realm.where(PrayerSettings.class).findFirst().setIsyaAlarm(true);
        realm.commitTransaction();
        openSchedule();
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // With no month stored, opening the screen schedules no alarm.
        assertNull(shadowOf(alarmManager).peekNextScheduledAlarm());

        // with no month stored, the receiver asks for the regency's month, then rings and sets the next alarm
        new SchedullerService().onReceive(app, new Intent(app, SchedullerService.class).putExtra("nama", "Isya"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        runUntil(() -> shadowOf(notifications).getNotification(0) != null);
        // The receiver stores one row for each day of the current month.
        assertEquals(today().lengthOfMonth(), RealmOpener.openRealm(app).where(Prayer.class).findAll().size());
        assertEquals("Waktu Isya Telah Tiba", shadowOf(notifications).getNotification(0).extras.getString(Notification.EXTRA_TITLE));
        assertAlarm(shadowOf(alarmManager).getNextScheduledAlarm(), "Isya", millisUntil(today(), server.times(SLEMAN, today()).get("isya")));

        KalenderActivity calendar = Robolectric.buildActivity(KalenderActivity.class).setup().get();
        RecyclerView days = calendar.findViewById(R.id.recycler_view);
        for (int day = 1; day <= 2; day++) {
            View row = days.getChildAt(day - 1);
            Map<String, String> times = server.times(SLEMAN, today().withDayOfMonth(day));
            // The date row reads day, month name and year, with a Hijri date in parentheses ending
            // in H.
            assertTrue(text(row, R.id.tgl), text(row, R.id.tgl).matches(day + " \\S+ " + today().getYear() + " \\(\\d+ .+ \\d+H\\)"));
            // Imsak is compared as minutes, so a difference in the text's format does not matter.
            assertEquals(minutesOf(times.get("imsak")), minutesOf(text(row, R.id.imsya)));
            assertEquals(times.get("subuh"), text(row, R.id.subuh));
            assertEquals(times.get("isya"), text(row, R.id.isya));
        }
    }

    /**
     * Reads a TextView from any row view, as used for the calendar rows.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
