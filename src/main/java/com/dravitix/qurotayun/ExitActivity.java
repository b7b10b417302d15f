/*
 * Shows an exit screen with cancel, exit and rate buttons and one native ad. Each button gets a
 * listener built around this activity. A single ad request goes out from onCreate, and the ad
 * callbacks switch the ad container between hidden and shown.
 */
package com.dravitix.qurotayun;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;

import app.core.AdConfig;
import app.core.ExitClickListener;
import app.core.ExitConfirmListener;
import app.core.NativeAdLoadedListener;
import app.core.RateAppListener;

public class ExitActivity extends AppCompatActivity{
    /**
     * Public so the anonymous ad listener below can toggle it. It is assigned before loadAd is
     * called, so the callbacks always find it set.
     */
    public RelativeLayout nativeAdLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit);

        Button cancel = (Button) findViewById(R.id.id_cancel);
        Button exit  = (Button) findViewById(R.id.id_exit);
        Button rate  = (Button) findViewById(R.id.id_rate);

        nativeAdLayout = (RelativeLayout) findViewById(R.id.iklannative);

        // The native ad container is only shown once an ad has loaded
        AdLoader adLoader = new AdLoader.Builder(this, AdConfig.nativeAdUnitId)
                .forUnifiedNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        // A failed load removes the container from layout with GONE, so it takes
                        // up no space on the exit screen.
                        nativeAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded() {
                        nativeAdLayout.setVisibility(View.VISIBLE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();





        // The request is built and sent on every onCreate, so a recreated activity, such as after
        // a rotation, asks for a fresh ad. The keywords come from AdConfig fields as they stand.
        adLoader.loadAd(new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addKeyword(AdConfig.emptyOne)
                .addKeyword(AdConfig.emptyTwo)
                .addKeyword(AdConfig.emptyThree)
                .addKeyword(AdConfig.emptyFour)
                .addKeyword(AdConfig.emptyFive)
                .build());



        // Each listener receives the activity itself, so whatever it does acts on this screen.
        cancel.setOnClickListener(new ExitClickListener(ExitActivity.this));
        exit.setOnClickListener(new ExitConfirmListener(ExitActivity.this));
        rate.setOnClickListener(new RateAppListener(ExitActivity.this));


    }

}
