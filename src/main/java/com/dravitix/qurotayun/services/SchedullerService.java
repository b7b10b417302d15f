/*
 * Handles prayer alarms: for an enabled prayer it arms that prayer's next alarm from a month of
 * times stored in Realm, then posts a notification that opens JadwalActivity. onReceive checks the
 * prayer's on/off flag in the first PrayerSettings row and passes the name to notifyPrayer.
 * notifyPrayer picks today's row, or tomorrow's once today's time has passed. It reads the
 * prayer's column and hands day, month, hour and minute to scheduleAlarm, which turns them into a
 * delay in milliseconds for QuranHelper.scheduleAdhanAlarm. When no current-month rows are stored,
 * notifyPrayer clears them, starts fetchSchedule and returns without notifying.
 */
package com.dravitix.qurotayun.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.dravitix.qurotayun.JadwalActivity;

import app.model.Placeholder;
import app.model.Prayer;
import app.model.PrayerSettings;
import app.model.RealmOpener;
import app.model.base.BaseEntry;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.callback.ScheduleCallback;
import app.util.QuranHelper;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchedullerService extends BroadcastReceiver {
    /**
     * The system can create a BroadcastReceiver declared in the manifest only through a public
     * no-argument constructor, so this one has to stay.
     */
    public SchedullerService(){}
    /**
     * Reassigned several times in notifyPrayer: first every stored row for the month check, then
     * the rows for today's tgl, then possibly tomorrow's; after the first check only index 0 is
     * read.
     */
    public RealmResults<Prayer> todayPrayerTimes;
    /**
     * Only the first settings row is read: its per-prayer boolean flags in onReceive and its
     * per-prayer string fields in notifyPrayer.
     */
    public RealmResults<PrayerSettings> alarmSettings;
    /**
     * Stored locations; the first row's getDefault() is the search text that fetchSchedule sends
     * to the city lookup.
     */
    public RealmResults<Placeholder> cities;
    /** The prayer whose alarm fired, which ScheduleCallback goes on with once the month is stored. */
    public String namaWaktu;
    /**
     * Runs once for each fired alarm. It either starts a reload and returns, or arms the same
     * prayer's next alarm and then notifies. Every read uses index 0, so a stored Placeholder row,
     * a PrayerSettings row and a Prayer row whose tgl matches the day are needed on the path that
     * notifies.
     */
    public void notifyPrayer(final Context context,String namaWaktu){
        this.namaWaktu = namaWaktu;
        todayPrayerTimes = RealmOpener.openRealm(context).where(Prayer.class).findAll();
        cities = RealmOpener.openRealm(context).where(Placeholder.class).findAll();
        // fetchSchedule only queues network calls and returns at once, so with no month stored
        // there is no row to read below: ScheduleCallback calls this again once the month is stored.
        if (todayPrayerTimes.size() <= 0){
            Log.d("asdad","loadlokasi1");
            // Index 0 of cities must exist here; with no stored location the request is never
            // sent.
            fetchSchedule(context, cities.get(0).getDefault());
            return;
        } else if (!todayPrayerTimes.get(0).getName().equalsIgnoreCase(new SimpleDateFormat("MM").format(new Date()))){
            // stored schedule belongs to another month: delete it and load again
            Log.d("asdad","loadlokasi2");
            // Counts down because a RealmResults is live: deleting row i shrinks the results, and
            // going from the end keeps every lower index on a row not yet deleted. Each row is
            // deleted in its own write transaction.
            for (int i = todayPrayerTimes.size() - 1; i >= 0; i--) {
                RealmOpener.openRealm(context).beginTransaction();
                todayPrayerTimes.get(i).deleteFromRealm();
                RealmOpener.openRealm(context).commitTransaction();
            }
            fetchSchedule(context, cities.get(0).getDefault());
            return;
        }
        Log.d("asdad","tanpaload");
        alarmSettings = RealmOpener.openRealm(context).where(PrayerSettings.class).findAll();
        // Integer.parseInt drops any leading zero from the day, so a day "07" matches tgl "7";
        // stored tgl values must be in that form to be found.
        todayPrayerTimes = RealmOpener.openRealm(context).where(Prayer.class).equalTo("tgl", ""+Integer.parseInt(QuranHelper.dayOfMonth())).findAll();
        // Each prayer reads its time from its own column of the Prayer row: Magrib getTranslation,
        // Isya getAudio, Subuh and Imsya getValue, Dhuzhur getArabic, Ashar getLatin. getCode and
        // getName supply the day and month that scheduleAlarm builds the date from.
        if (namaWaktu.equalsIgnoreCase("Magrib")){
            // The time is split on ":" as hour and minute. Here jam holds the minute part and
            // menit the total, so "18:05" gives jam 5 and menit 18*60+5 = 1085.
            String waktu[] = todayPrayerTimes.get(0).getTranslation().split(":");
            int jam = Integer.parseInt(waktu[1]);
            int menit = Integer.parseInt(waktu[0])*60+jam;
            // Only a strictly greater value keeps today's row. An equal value, as when the alarm
            // fires inside its own minute, falls to the next-day branch, so each firing arms the
            // following day's time instead of the same one again.
            if (menit > QuranHelper.minutesOfDay()) {
                String waktu2[] = todayPrayerTimes.get(0).getTranslation().split(":");
                // The stored hour and minute strings go through unchanged, so any leading zeros
                // they carry stay as they are.
                scheduleAlarm(context,"Magrib", todayPrayerTimes.get(0).getCode(), todayPrayerTimes.get(0).getName(),waktu2[0],waktu2[1]);
            } else {
                // Tomorrow is the day of the month plus one. That number is used as the tgl string
                // and matched exactly. On the month's last day it is not stored, so today's time is
                // used, and scheduleAlarm moves it to tomorrow.
                int booom = Integer.parseInt(QuranHelper.dayOfMonth())+1;
                todayPrayerTimes = RealmOpener.openRealm(context).where(Prayer.class).equalTo("tgl", ""+booom).findAll();
                todayPrayerTimes = orToday(context, todayPrayerTimes);
                String waktu2[] = todayPrayerTimes.get(0).getTranslation().split(":");
                scheduleAlarm(context,"Magrib", todayPrayerTimes.get(0).getCode(), todayPrayerTimes.get(0).getName(),waktu2[0],waktu2[1]);
            }
        } else if (namaWaktu.equalsIgnoreCase("Isya")){
            String waktu[] = todayPrayerTimes.get(0).getAudio().split(":");
            int jam = Integer.parseInt(waktu[1]);
            int menit = Integer.parseInt(waktu[0])*60+jam;
            if (menit > QuranHelper.minutesOfDay()) {
                String waktu2[] = todayPrayerTimes.get(0).getAudio().split(":");
                scheduleAlarm(context,"Isya", todayPrayerTimes.get(0).getCode(), todayPrayerTimes.get(0).getName(),waktu2[0],waktu2[1]);
            } else {
                int booom = Integer.parseInt(QuranHelper.dayOfMonth())+1;
                todayPrayerTimes = RealmOpener.openRealm(context).where(Prayer.class).equalTo("tgl", ""+booom).findAll();
                todayPrayerTimes = orToday(context, todayPrayerTimes);
                String waktu2[] = todayPrayerTimes.get(0).getAudio().split(":");
                scheduleAlarm(context,"Isya", todayPrayerTimes.get(0).getCode(), todayPrayerTimes.get(0).getName(),waktu2[0],waktu2[1]);
            }
        } else if (namaWaktu.equalsIgnoreCase("Imsya")){
            // Imsya is ten minutes before the Subuh time
            String waktu[] = todayPrayerTimes.get(0).getValue().split(":");
            int jam = Integer.parseInt(waktu[1]);
            int menit = Integer.parseInt(waktu[0]);
            // Borrows an hour when the minute is under 10 (here menit is the hour and jam the
            // minute): "04:05" gives menit 4 and jam 5, then menit 3 and jam 65, then jam 55 after
            // the subtraction, so the time is 03:55 and is compared as 3*60+55 = 235.
            if ((jam - 10) < 0){
                menit = menit - 1;
                jam = jam + 60;
            }
            jam = jam - 10;
            if (((menit*60)+jam) > QuranHelper.minutesOfDay()) {
                // The hour and minute are sent as plain numbers without a leading zero, for
                // example "3" and "55".
                scheduleAlarm(context,"Imsya", todayPrayerTimes.get(0).getCode(), todayPrayerTimes.get(0).getName(),menit+"",jam+"");
            } else {
                int booom = Integer.parseInt(QuranHelper.dayOfMonth())+1;
                todayPrayerTimes = RealmOpener.openRealm(context).where(Prayer.class).equalTo("tgl", ""+booom).findAll();
                todayPrayerTimes = orToday(context, todayPrayerTimes);
                String waktw2[] = todayPrayerTimes.get(0).getValue().split(":");
                // Tomorrow's Subuh time gets the same ten-minute shift with the same hour borrow
                // before it is scheduled.
                jam = Integer.parseInt(waktw2[1]);
                menit = Integer.parseInt(waktw2[0]);
                if ((jam - 10) < 0){
                    menit = menit - 1;
                    jam = jam + 60;
                }
                jam = jam - 10;
                scheduleAlarm(context,"Imsya", todayPrayerTimes.get(0).getCode(), todayPrayerTimes.get(0).getName(), menit+"",jam+"");
            }
        } else if (namaWaktu.equalsIgnoreCase("Subuh")){
            // Subuh uses the same getValue column as Imsya but without the ten-minute shift.
            String waktu[] = todayPrayerTimes.get(0).getValue().split(":");
            int jam = Integer.parseInt(waktu[1]);
            int menit = Integer.parseInt(waktu[0])*60+jam;
            if (menit > QuranHelper.minutesOfDay()) {
                String waktu2[] = todayPrayerTimes.get(0).getValue().split(":");
                scheduleAlarm(context,"Subuh", todayPrayerTimes.get(0).getCode(), todayPrayerTimes.get(0).getName(),waktu2[0],waktu2[1]);
            } else {
                int booom = Integer.parseInt(QuranHelper.dayOfMonth())+1;
                todayPrayerTimes = RealmOpener.openRealm(context).where(Prayer.class).equalTo("tgl", ""+booom).findAll();
                todayPrayerTimes = orToday(context, todayPrayerTimes);
                String waktu2[] = todayPrayerTimes.get(0).getValue().split(":");
                scheduleAlarm(context,"Subuh", todayPrayerTimes.get(0).getCode(), todayPrayerTimes.get(0).getName(),waktu2[0],waktu2[1]);
            }
        } else if (namaWaktu.equalsIgnoreCase("Dhuzhur")){
            String waktu[] = todayPrayerTimes.get(0).getArabic().split(":");
            int jam = Integer.parseInt(waktu[1]);
            int menit = Integer.parseInt(waktu[0])*60+jam;
            if (menit > QuranHelper.minutesOfDay()) {
                String waktu2[] = todayPrayerTimes.get(0).getArabic().split(":");
                scheduleAlarm(context,"Dhuzhur", todayPrayerTimes.get(0).getCode(), todayPrayerTimes.get(0).getName(),waktu2[0],waktu2[1]);
            } else {
                int booom = Integer.parseInt(QuranHelper.dayOfMonth())+1;
                todayPrayerTimes = RealmOpener.openRealm(context).where(Prayer.class).equalTo("tgl", ""+booom).findAll();
                todayPrayerTimes = orToday(context, todayPrayerTimes);
                String waktu2[] = todayPrayerTimes.get(0).getArabic().split(":");
                scheduleAlarm(context,"Dhuzhur", todayPrayerTimes.get(0).getCode(), todayPrayerTimes.get(0).getName(),waktu2[0],waktu2[1]);
            }
        } else if (namaWaktu.equalsIgnoreCase("Ashar")){
            String waktu[] = todayPrayerTimes.get(0).getLatin().split(":");
            int jam = Integer.parseInt(waktu[1]);
            int menit = Integer.parseInt(waktu[0])*60+jam;
            if (menit > QuranHelper.minutesOfDay()) {
                String waktu2[] = todayPrayerTimes.get(0).getLatin().split(":");
                scheduleAlarm(context,"Ashar", todayPrayerTimes.get(0).getCode(), todayPrayerTimes.get(0).getName(),waktu2[0],waktu2[1]);
            } else {
                int booom = Integer.parseInt(QuranHelper.dayOfMonth())+1;
                todayPrayerTimes = RealmOpener.openRealm(context).where(Prayer.class).equalTo("tgl", ""+booom).findAll();
                todayPrayerTimes = orToday(context, todayPrayerTimes);
                String waktu2[] = todayPrayerTimes.get(0).getLatin().split(":");
                scheduleAlarm(context,"Ashar", todayPrayerTimes.get(0).getCode(), todayPrayerTimes.get(0).getName(),waktu2[0],waktu2[1]);
            }
        }
        // Reached only when no reload was started above; the reload paths return earlier and come
        // back here on the later call. A name matching none of the six branches arms nothing but
        // is still notified.
        Intent intent = new Intent(context, JadwalActivity.class);
        // The request code is the current time cut to an int, so it differs between calls and each
        // notification gets its own PendingIntent. Since Android 12 a PendingIntent must state its
        // mutability, which FLAG_IMMUTABLE does.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_IMMUTABLE);
        // Since Android 8 a notification shows only on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel("jadwal", "Jadwal Sholat", NotificationManager.IMPORTANCE_HIGH));
        }
        // The channel id must match the one created just above; before Android 8
        // NotificationCompat ignores it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "jadwal");
        // The title carries the name as received, so "Magrib" gives "Waktu Magrib Telah Tiba",
        // with the intent's own casing.
        builder.setContentTitle("Waktu "+namaWaktu+" Telah Tiba");
        builder.setContentText("Pengingat dari Al Quran Indonesia");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // Tapping opens JadwalActivity, and auto-cancel removes the notification at that tap.
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
            if (namaWaktu.equalsIgnoreCase("Imsya")){
                if (alarmSettings.get(0).getCityCode().equalsIgnoreCase("Adzan")){
                } else if (alarmSettings.get(0).getCityCode().equalsIgnoreCase("Alarm")){
                } else if (alarmSettings.get(0).getCityCode().equalsIgnoreCase("Notifikasi")){
                } else if (alarmSettings.get(0).getCityCode().equalsIgnoreCase("Tanpa Suara")){
                } else if (alarmSettings.get(0).getCityCode().equalsIgnoreCase("")){
                }
            } else if (namaWaktu.equalsIgnoreCase("Subuh")){
                if (alarmSettings.get(0).getCityName().equalsIgnoreCase("Adzan")){
                } else if (alarmSettings.get(0).getCityName().equalsIgnoreCase("Alarm")){
                } else if (alarmSettings.get(0).getCityName().equalsIgnoreCase("Notifikasi")){
                } else if (alarmSettings.get(0).getCityName().equalsIgnoreCase("Tanpa Suara")){
                } else if (alarmSettings.get(0).getCityName().equalsIgnoreCase("")){
                }
            } else if (namaWaktu.equalsIgnoreCase("Dhuzhur")){
                if (alarmSettings.get(0).getDzuhurSound().equalsIgnoreCase("Adzan")){
                } else if (alarmSettings.get(0).getDzuhurSound().equalsIgnoreCase("Alarm")){
                } else if (alarmSettings.get(0).getDzuhurSound().equalsIgnoreCase("Notifikasi")){
                } else if (alarmSettings.get(0).getDzuhurSound().equalsIgnoreCase("Tanpa Suara")){
                } else if (alarmSettings.get(0).getDzuhurSound().equalsIgnoreCase("")){
                }
            } else if (namaWaktu.equalsIgnoreCase("Ashar")){
                if (alarmSettings.get(0).getAsarSound().equalsIgnoreCase("Adzan")){
                } else if (alarmSettings.get(0).getAsarSound().equalsIgnoreCase("Alarm")){
                } else if (alarmSettings.get(0).getAsarSound().equalsIgnoreCase("Notifikasi")){
                } else if (alarmSettings.get(0).getAsarSound().equalsIgnoreCase("Tanpa Suara")){
                } else if (alarmSettings.get(0).getAsarSound().equalsIgnoreCase("")){
                }
            } else if (namaWaktu.equalsIgnoreCase("Magrib")) {
                if (alarmSettings.get(0).getMaghribSound().equalsIgnoreCase("Adzan")) {
                } else if (alarmSettings.get(0).getMaghribSound().equalsIgnoreCase("Alarm")) {
                } else if (alarmSettings.get(0).getMaghribSound().equalsIgnoreCase("Notifikasi")) {
                } else if (alarmSettings.get(0).getMaghribSound().equalsIgnoreCase("Tanpa Suara")) {
                } else if (alarmSettings.get(0).getMaghribSound().equalsIgnoreCase("")){
                }
            } else if (namaWaktu.equalsIgnoreCase("Isya")){
                if (alarmSettings.get(0).getIsyaSound().equalsIgnoreCase("Adzan")) {
                } else if (alarmSettings.get(0).getIsyaSound().equalsIgnoreCase("Alarm")) {
                } else if (alarmSettings.get(0).getIsyaSound().equalsIgnoreCase("Notifikasi")) {
                } else if (alarmSettings.get(0).getIsyaSound().equalsIgnoreCase("Tanpa Suara")) {
                } else if (alarmSettings.get(0).getIsyaSound().equalsIgnoreCase("")){
                }
            }
        builder.setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id of 0 makes each new notification replace any earlier one from here still
        // showing, so only the latest prayer stays visible.
        manager.notify(0, builder.build());
    }
    /**
     * Looks up the location, and on a response requests the current month's schedule of the first
     * city found, which ScheduleCallback stores. A failed lookup is dropped silently, and no schedule
     * is requested.
     */
    public void fetchSchedule(final Context context, String location) {
        // Both requests go through the same shared Retrofit instance from ApiClient.
        ApiService entryServices = ApiClient.getRetrofit().create(ApiService.class);
        Call<BaseEntry> cityCall = entryServices.searchCity(location);
        // Inside the anonymous Callback, this refers to the callback itself, so the receiver is
        // captured here to hand to ScheduleCallback.
        final SchedullerService schedullerService = this;
        // enqueue returns at once; the lookup and the schedule request that follows it both finish
        // later, inside Retrofit callbacks.
        cityCall.enqueue(new Callback<BaseEntry>() {
            @Override
            public void onResponse(Call<BaseEntry> call, Response<BaseEntry> response) {
                // Retrofit leaves body() null for a non-2xx response, so an HTTP error is dropped
                // the same way as a missing or empty city list.
                if (response.body() == null || response.body().kota == null || response.body().kota.isEmpty()) return;
                // The month goes out as two digits from "MM", the same form notifyPrayer compares
                // against the first stored row's getName.
                ApiClient.getRetrofit().create(ApiService.class)
                        .getSchedule(response.body().kota.get(0).id, new SimpleDateFormat("MM").format(new Date()), QuranHelper.currentYear())
                        .enqueue(new ScheduleCallback(schedullerService, context));
            }
            @Override
            public void onFailure(Call<BaseEntry> call, Throwable t) {
            }
        });
    }
    /** Tomorrow's rows, or today's where tomorrow is past the stored month (its last day). */
    private RealmResults<Prayer> orToday(Context context, RealmResults<Prayer> tomorrow) {
        return tomorrow.isEmpty() ? RealmOpener.openRealm(context).where(Prayer.class).equalTo("tgl", QuranHelper.dayOfMonth()).findAll() : tomorrow;
    }

    /**
     * Schedules the named alarm after the gap between now and the target time. The parameters are
     * used by position. suara is the day, kota is the month, jam is the hour and menit is the
     * minute. The year is always the current one, and a time already past is moved to tomorrow.
     */
    public void scheduleAlarm(Context context,String nama, String suara, String kota,String jam, String menit){
        // Both ends are read with the same pattern. The start is the current time with ":0"
        // appended after the seconds, and the end is built from the parameters with seconds fixed
        // at 0.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String tanggalMulai = dateFormat.format(new Date())+":0";
        String tanggalSelesai = suara+"-"+ kota+"-"+ QuranHelper.currentYear() +" "+jam+":"+menit+":0";
        Date d1 = QuranHelper.parseDate(tanggalMulai,"dd-MM-yyyy HH:mm:ss", null);
        Date d2 = QuranHelper.parseDate(tanggalSelesai,"dd-MM-yyyy HH:mm:ss", null);
        // If either parse returns null the shift is skipped. Example: now 20:00 and target 04:30
        // on the same day, d2 is before d1, so one day (86,400,000 ms) is added and the gap
        // becomes 8.5 hours, 30,600,000 ms.
        if (d1 != null && d2 != null && d2.before(d1)) {
            d2 = new Date(d2.getTime() + 24L * 60 * 60 * 1000);
        }
        String selisih = QuranHelper.formatDuration(d1, d2);
        // The gap arrives as a String and is parsed below as an int, which holds at most
        // 2,147,483,647 ms, about 24.8 days.
        String selisihMls = QuranHelper.millisBetween(d1, d2);
        Log.d("asdad","Selisih tanggal \""+tanggalMulai+
                "\" dengan tanggal \""+tanggalSelesai+"\" adalah: ");
        Log.d("asdad", selisih);
        Log.d("asdad", selisihMls);
        QuranHelper qurandroid = new QuranHelper();
        // The alarm is set by delay from now, not by clock time, so the delay counts from the
        // moment this line runs.
        qurandroid.scheduleAdhanAlarm(context, (int) Integer.parseInt(selisihMls), nama,"");
    }
    /**
     * Reads the "nama" extra, which must be present because it is compared directly. It goes on
     * only when that prayer's flag in the first settings row is on. A name outside the six checked
     * here does nothing.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The first settings row must exist; its boolean flags decide whether the prayer goes on
        // to notifyPrayer.
        alarmSettings = RealmOpener.openRealm(context).where(PrayerSettings.class).findAll();
        if (intent.getStringExtra("nama").equalsIgnoreCase("Imsya")){

            // Imsya is switched on and off by getAdzanAlarm.
            if (alarmSettings.get(0).getAdzanAlarm()){
                // The builder only yields a String with the same text as the extra, so
                // notifyPrayer gets the name exactly as the intent carried it.
                String edNamaPrayerName = (new StringBuilder(""))
                        .append(intent.getStringExtra("nama")).toString();

                intent.getStringExtra("suara");
                notifyPrayer(context,edNamaPrayerName);
            }
        } else if (intent.getStringExtra("nama").equalsIgnoreCase("Subuh")){
            // Each branch from here on repeats the Imsya pattern with that prayer's own flag
            // getter.
            if (alarmSettings.get(0).getSubuhAlarm()){
                String edNamaPrayerName = (new StringBuilder(""))
                        .append(intent.getStringExtra("nama")).toString();

                intent.getStringExtra("suara");
                notifyPrayer(context,edNamaPrayerName);
            }
        } else if (intent.getStringExtra("nama").equalsIgnoreCase("Dhuzhur")){
            if (alarmSettings.get(0).getDzuhurAlarm()){
                String edNamaPrayerName = (new StringBuilder(""))
                        .append(intent.getStringExtra("nama")).toString();

                intent.getStringExtra("suara");
                notifyPrayer(context,edNamaPrayerName);
            }
        } else if (intent.getStringExtra("nama").equalsIgnoreCase("Ashar")){
            if (alarmSettings.get(0).getAsarAlarm()){
                String edNamaPrayerName = (new StringBuilder(""))
                        .append(intent.getStringExtra("nama")).toString();

                intent.getStringExtra("suara");
                notifyPrayer(context,edNamaPrayerName);
            }
        } else if (intent.getStringExtra("nama").equalsIgnoreCase("Magrib")){
            if (alarmSettings.get(0).getMaghribAlarm()){
                String edNamaPrayerName = (new StringBuilder(""))
                        .append(intent.getStringExtra("nama")).toString();

                intent.getStringExtra("suara");
                notifyPrayer(context,edNamaPrayerName);
            }
        } else if (intent.getStringExtra("nama").equalsIgnoreCase("Isya")){
            if (alarmSettings.get(0).getIsyaAlarm()){
                String edNamaPrayerName = (new StringBuilder(""))
                        .append(intent.getStringExtra("nama")).toString();

                intent.getStringExtra("suara");
                notifyPrayer(context,edNamaPrayerName);
            }
        }
    }
}
