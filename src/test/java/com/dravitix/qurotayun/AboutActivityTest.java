/*
 * Stores the dark theme name "Gelap" in the first Schedule record, builds the about screen and
 * checks two things: its page text appears somewhere in the content tree, and the status bar takes
 * the dark grey. The stored theme is set back to "Default" after the checks.
 */
package com.dravitix.qurotayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.model.RealmOpener;
import app.model.Schedule;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * A depth-first walk that collects the text of every TextView under view, so the assertion
     * need not know which view holds the page text.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void showsItsPageInTheStoredTheme() {
        // Written before the activity is built so that setup already sees the dark theme.
        RealmOpener.openRealm(RuntimeEnvironment.getApplication()).where(Schedule.class).findAll().get(0).setTheme("Gelap");

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        List<String> shown = new ArrayList<>();
        texts(about.findViewById(android.R.id.content), shown);
        assertTrue(shown.contains(about.getString(R.string.tentang_isi)));
        // Color.rgb(30, 30, 30) is the status bar colour expected under the Gelap theme.
        assertEquals(android.graphics.Color.rgb(30, 30, 30), about.getWindow().getStatusBarColor());
        RealmOpener.openRealm(RuntimeEnvironment.getApplication()).where(Schedule.class).findAll().get(0).setTheme("Default");
    }
}
