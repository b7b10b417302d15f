/*
 * Stores three days of Prayer rows in the shared Realm, opens KalenderActivity and checks that
 * each row's imsak time is the subuh time minus ten minutes. The three days cover a plain
 * subtraction, a borrow from the hour and a result with a single-digit minute.
 */
package com.dravitix.qurotayun;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.Prayer;
import app.model.RealmOpener;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class KalenderActivityTest {

    /**
     * Only the day code and the value passed as subuh change between rows; every other field gets
     * a fixed time. The caller must have a Realm transaction open, since createObject writes to
     * the store.
     */
    private static void storeDay(Realm realm, String day, String subuh) {
        Prayer prayer = realm.createObject(Prayer.class);
        prayer.setCode(day);
        prayer.setName("03");
        prayer.setValue(subuh);
        prayer.setTitle("05:40");
        prayer.setArabic("11:50");
        prayer.setLatin("15:05");
        prayer.setTranslation("17:55");
        prayer.setAudio("19:05");
    }

    @Test
    public void imsakIsTenMinutesBeforeSubuh() {
        Realm realm = RealmOpener.openRealm(RuntimeEnvironment.getApplication());
        realm.beginTransaction();
        // Earlier Prayer rows are removed so the list shows exactly these three days.
        for (Prayer day : realm.where(Prayer.class).findAll()) {
            day.deleteFromRealm();
        }
        // "04:35" should give "4:25". "04:05" gives "3:55" by borrowing an hour. "04:12" gives
        // "4:02", keeping two-digit minutes but dropping the hour's leading zero.
        storeDay(realm, "1", "04:35");
        storeDay(realm, "2", "04:05");
        storeDay(realm, "3", "04:12");
        realm.commitTransaction();

        KalenderActivity calendar = Robolectric.buildActivity(KalenderActivity.class).setup().get();

        RecyclerView days = calendar.findViewById(R.id.recycler_view);
        // The list's children are taken in the order the days were stored, so child 0 is day "1".
        assertEquals("4:25", ((TextView) days.getChildAt(0).findViewById(R.id.imsya)).getText().toString());
        assertEquals("3:55", ((TextView) days.getChildAt(1).findViewById(R.id.imsya)).getText().toString());
        assertEquals("4:02", ((TextView) days.getChildAt(2).findViewById(R.id.imsya)).getText().toString());
    }
}
