package com.dravitix.qurotayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConfig;
import app.model.HadithBook;
import app.model.RealmOpener;
import app.quran.ui.HadithListAdapter;
import hadith.HadithApiServer;

@RunWith(RobolectricTestRunner.class)
public class HadistTabActivityTest {

    private static final String[] NAMES = {"Abu Daud", "Ahmad", "Bukhari", "Darimi", "Ibnu Majah", "Malik", "Muslim", "Nasai", "Tirmidzi"};

    /** Opens the hadith home as its button on the home screen does. */
    private static HadistTabActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HadistTabActivity.class);
        HadistTabActivity tabs = Robolectric.buildActivity(HadistTabActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return tabs;
    }

    private static HadithBook hadith(int book, int index) {
        return (HadithBook) RealmOpener.openRealm(RuntimeEnvironment.getApplication()).where(HadithBooks.TABLES[book]).findAll().get(index);
    }

    @Test
    public void downloadsTwoBooksFromTheHadithApiAndOpensOne() {
        HadithApiServer server = HadithBooks.server();
        HadithBooks.forget(0);
        HadithBooks.forget(6);
        HadistTabActivity tabs = open();

        HadithListAdapter list = HadithBooks.tapBook(tabs, 6);  // Muslim
        HadithBooks.runUntil(() -> HadithBooks.isOpenDialog(list.dialog));
        assertEquals(4, HadithBooks.stored(6));
        list.dialog.findViewById(R.id.cancel).performClick();
        assertNull(shadowOf(tabs).getNextStartedActivity());

        HadithBooks.tapBook(tabs, 0);  // Abu Daud
        HadithBooks.runUntil(() -> HadithBooks.isOpenDialog(list.dialog));
        assertEquals(4419, HadithBooks.stored(0));
        assertEquals("Hadis riwayat Abu Daud nomor 260 tentang kurma", hadith(0, 259).getName());
        assertEquals("260", hadith(0, 259).getValue());
        list.dialog.findViewById(R.id.ok).performClick();
        Intent page = shadowOf(tabs).getNextStartedActivity();
        assertEquals(HadistPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("0", page.getStringExtra("hadist"));
        assertEquals("0", AppConfig.searchQuery);
        assertEquals("HR. Abu Daud", AppConfig.lastAyah);
        assertEquals("[/api/hmuslim.php, /api/habudaud.php]", server.served.subList(server.served.size() - 2, server.served.size()).toString());

        // A stored book opens at once, with no second download.
        int served = server.served.size();
        HadithBooks.tapBook(tabs, 0);
        assertEquals(HadistPageActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        assertEquals(served, server.served.size());
        assertEquals(4419, HadithBooks.stored(0));
    }
}
