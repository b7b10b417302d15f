/*
 * Ad event listener for the main screen that logs each event under one tag. Closing an ad is the
 * one event that also calls back into the activity.
 */
package app.core;

import android.util.Log;

import com.dravitix.qurotayun.MainActivity;
import com.google.android.gms.ads.AdListener;

public class MainAdListener extends AdListener {
    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.i("Adsasas","onAdLoaded");
    }

    @Override
    public void onAdOpened() {
        Log.i("Adsasas","onAdOpened");
    }

    @Override
    public void onAdClosed() {
        Log.i("Adsasas","onAdClosed");
        // Closing the ad calls showAdThenOpenMenu again. A failed load only logs, so nothing in
        // this class continues the flow in that case.
        activity.showAdThenOpenMenu();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.i("Adsasas","onAdFailedToLoad");
    }

    @Override
    public void onAdLeftApplication() {
        Log.i("Adsasas","onAdLeftApplication");
    }
}
