package app.network.callback;

import android.content.Context;

import com.dravitix.qurotayun.services.SchedullerService;

import app.model.Prayer;
import app.model.RealmOpener;
import app.model.base.BaseRecord;
import app.model2.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduleCallback implements Callback<BaseRecord> {
    public final SchedullerService svc;
    public final Context ctx;

    public ScheduleCallback(SchedullerService svc, Context ctx) {
        this.svc = svc;
        this.ctx = ctx;
    }

    /**
     * Stores the month's schedule, one Prayer (Jadwal) row a day: tgl is the day of the month
     * without a leading zero and bln the two-digit month, the forms SchedullerService looks them
     * up by. Then the receiver goes on with the prayer whose alarm fired.
     */
    @Override
    public void onResponse(Call<BaseRecord> call, Response<BaseRecord> response) {
        // An error answer has no body: nothing is stored, as when the request fails.
        if (response.body() == null) {
            return;
        }
        Realm realm = RealmOpener.openRealm(ctx);
        realm.beginTransaction();
        for (BaseRecord.Day day : response.body().jadwal.data) {
            String[] date = day.tanggal.split("-");
            Prayer prayer = realm.createObject(Prayer.class);
            prayer.setCode("" + Integer.parseInt(date[2]));
            prayer.setName(date[1]);
            prayer.imsya = day.imsak;
            prayer.setValue(day.subuh);
            prayer.setTitle(day.terbit);
            prayer.setArabic(day.dzuhur);
            prayer.setLatin(day.ashar);
            prayer.setTranslation(day.maghrib);
            prayer.setAudio(day.isya);
        }
        realm.commitTransaction();
        svc.notifyPrayer(ctx, svc.namaWaktu);
    }

    /**
     * Failures are swallowed, so callers get no signal that the request failed.
     */
    @Override
    public void onFailure(Call<BaseRecord> call, Throwable throwable) {
    }
}
