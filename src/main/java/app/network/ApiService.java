/*
 * Retrofit declarations for the prayer-times API: each path placeholder is filled from the @Path
 * argument of that name.
 */
package app.network;

import app.model.base.BaseEntry;
import app.model.base.BaseRecord;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The prayer-times API as SchedullerService calls it: the same city lookup JadwalActivity makes, and
 * a city's times for a whole month.
 */
public interface ApiService {

    @GET("sholat/format/json/kota/nama/{nama}")
    Call<BaseEntry> searchCity(@Path("nama") String location);

    /** month is two digits ("08"), year four. */
    @GET("sholat/format/json/jadwal/kota/{kota}/bulan/{bulan}/tahun/{tahun}")
    Call<BaseRecord> getSchedule(@Path("kota") String cityId, @Path("bulan") String month, @Path("tahun") String year);
}
