/*
 * Robolectric test that opening SuratActivity with the pager index and verse extras the search
 * screens send shows the chosen sura. Its page must list each verse's Arabic text and translation
 * exactly as stored in Realm. The player-state Counter row is created first if it is missing,
 * because the sura pages read it. The verses load on a background task, so the test polls the
 * page's adapter while draining the main looper. row() forces a layout so that a scrolled-to row
 * has a bound view holder.
 */
package com.dravitix.qurotayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.Calendar2;
import app.model.Counter;
import app.model.RealmOpener;
import app.quran.ui2.PageConfig;
import io.realm.RealmResults;

@RunWith(RobolectricTestRunner.class)
public class SuratActivityTest {

    @Test
    public void opensTheChosenSuraWithItsVerses() throws Exception {
        // The main screen makes the player's state row on its first start (MainActivity); the
        // sura pages read it.
        io.realm.Realm realm = RealmOpener.openRealm(RuntimeEnvironment.getApplication());
        // Only one state row is created, so a store that already holds one is left as it is.
        if (realm.where(Counter.class).findAll().size() == 0) {
            realm.beginTransaction();
            Counter state = realm.createObject(Counter.class);
            state.setCount(0);
            state.setTotal(0);
            state.setPlaceholder(false);
            realm.commitTransaction();
        }

        // The search screens open a verse this way: pager index |sura - 114|, here Al-Fatihah.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuratActivity.class)
                .putExtra("index", "113").putExtra("ayat", "1");
        SuratActivity activity = Robolectric.buildActivity(SuratActivity.class, intent).setup().get();
        // Index 113 is 114 minus sura 1, so the pager opens on its last page, Al-Fatihah.
        assertEquals(113, activity.viewPager.getCurrentItem());
        assertEquals("Al-Fatihah", activity.getSupportActionBar().getTitle().toString());

        // fragments is indexed the same way as the pager, so entry 113 is the Al-Fatihah page.
        PageConfig page = (PageConfig) ((SuratActivity.SuratPagerAdapter) activity.viewPager.getAdapter()).fragments.get(113);
        // The verses are loaded in the background and shown when the task is done.
        for (int i = 0; i < 500 && page.recyclerView.getAdapter().getItemCount() < 8; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = page.recyclerView;
        assertEquals(1 + 7, list.getAdapter().getItemCount()); // a header row, then the verses

        // The expected text comes from the stored Calendar2 rows for sura "1". get(aya - 1) relies
        // on the query returning them in verse order.
        RealmResults<Calendar2> fatihah = RealmOpener.openRealm(activity).where(Calendar2.class).equalTo("sura", "1").findAll();
        for (int aya = 1; aya <= 7; aya++) {
            // Adapter position aya holds verse aya because position 0 is the header.
            View row = row(list, aya);
            assertEquals(fatihah.get(aya - 1).getValue(), text(row, R.id.arab));
            assertEquals(fatihah.get(aya - 1).getTranslation(), text(row, R.id.arti));
        }
        assertTrue(text(row(list, 1), R.id.arti).startsWith("Dengan nama Allah"));
    }

    static View row(RecyclerView list, int position) {
        // Scrolling only requests a layout. Measuring and laying out at the list's own size binds
        // the holder; without it, findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
