/*
 * Caches one Retrofit instance and rebuilds it when AppConfig.prayerApiBase no longer matches the
 * cached base, so a reassigned address takes effect on the next call.
 */
package app.network;

import app.config.AppConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the prayer-times API (AppConfig.prayerApiBase), answers read with Gson.
 */
public class ApiClient {

    private static Retrofit retrofit;

    /**
     * synchronized so concurrent callers share one check-and-build step.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(AppConfig.prayerApiBase)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.prayerApiBase)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
