/*
 * Shows a web page in a WebView under a banner ad. Before loading the ad, it builds a device id by
 * MD5-hashing the ANDROID_ID, logs it, and adds it to the ad request as a test device.
 */
package com.dravitix.qurotayun;

import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BacaanLainnya extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_bacaan);

        String android_id = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String deviceId = "";

        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(android_id.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            // Each digest byte is masked to 0..255 and appended in hex.
            for (int i = 0; i < messageDigest.length; i++) {
                hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
            }
            deviceId = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Upper-cased because toHexString yields lower-case digits. The same value is logged and
        // then registered as the test device.
        String admin = deviceId.toUpperCase();
        Log.i("device id=", admin);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        AdView adView = findViewById(R.id.adView);
        AdRequest.Builder builder1 = new AdRequest.Builder();
        builder1.addTestDevice(admin);
        AdRequest adRequest = builder1.build();
        adView.loadAd(adRequest);

        WebView view = (WebView) this.findViewById(R.id.weh);

        view.loadUrl("http://tanzil.net/");
    }
}
