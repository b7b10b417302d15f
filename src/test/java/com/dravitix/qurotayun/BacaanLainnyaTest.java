/*
 * Builds the reading screen and checks that its WebView was asked to load one fixed page and that
 * the banner ad view is present in the layout.
 */
package com.dravitix.qurotayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.webkit.WebView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BacaanLainnyaTest {

    @Test
    public void loadsItsPageUnderItsBanner() {
        // The device ID is put into the secure settings before the activity is built, so it is
        // already present during setup.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");

        BacaanLainnya reading = Robolectric.buildActivity(BacaanLainnya.class).setup().get();

        WebView page = reading.findViewById(R.id.weh);
        // The shadow reports the last address the WebView was asked to load; nothing is fetched.
        assertEquals("http://tanzil.net/", shadowOf(page).getLastLoadedUrl());
        assertNotNull(reading.findViewById(R.id.adView));
    }
}
