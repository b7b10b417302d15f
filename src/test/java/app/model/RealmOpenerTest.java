/*
 * Robolectric tests against the store opened through RealmOpener: a hand-built sura query on
 * Calendar2, RealmQuery filters, write transactions on Verse, and the seeded settings row and
 * hadith tables. The store is opened again on nearly every call instead of keeping one handle, so
 * the tests rely on every open reaching the same data. The transaction test deletes its folder-t
 * rows by its end, so a later run starts without them.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import io.realm.RealmFieldType;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

@RunWith(RobolectricTestRunner.class)
public class RealmOpenerTest {

    /**
     * The Robolectric application; every open below is given it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The query the screens write out inline: every verse of one sura. */
    private h.a.y<Calendar2> sura(String number) {
        h.a.n_2 realm = RealmOpener.openRealm(context);
        // An empty ordering, so the results keep the table's order, with verse 1 first as the test
        // checks.
        DescriptorOrdering ordering = new DescriptorOrdering();
        h.a.x schema = realm.j.b(Calendar2.class);
        Table table = schema.c_3;
        // A query over the whole Calendar2 table, narrowed next to the rows whose sura field
        // equals number.
        TableQuery query = new TableQuery(table.b, table, table.nativeWhere(table.a_4));
        h.a.z0.t.c field = schema.a("sura", RealmFieldType.STRING);
        long[] keys = field.d();
        field.b();
        query.nativeEqual(query.b, keys, Arrays.copyOf(field.g, field.g.length), number, true);
        OsSharedRealm sharedRealm = realm.e;
        query.a();
        // Results made natively from the shared store, the query and the ordering, then wrapped
        // for Calendar2 so that size() and get() read rows.
        long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        h.a.y<Calendar2> results = new h.a.y<>(realm, new OsResults(sharedRealm, query.a, resultsPtr), Calendar2.class);
        // The query is run at once when this check on the results asks for it, before the caller
        // sizes them.
        if (!results.d.e) {
            OsResults.nativeEvaluateQueryIfNeeded(results.d.a_4, false);
        }
        return results;
    }

    @Test
    public void suraFilterGivesItsVersesInOrderWithText() {
        h.a.y<Calendar2> fatihah = sura("1");
        // Sura 1 has seven rows; code holds the sura and name the verse number, in verse order.
        assertEquals(7, fatihah.size());
        for (int i = 0; i < 7; i++) {
            assertEquals("1", fatihah.get(i).getCode());
            assertEquals(String.valueOf(i + 1), fatihah.get(i).getName());
        }
        // getValue starts with the script text of these escapes and getArabic with the Latin
        // "Bismi"; the test pins which getter gives which.
        assertTrue(fatihah.get(0).getValue().startsWith("\u0628\u0650\u0633\u06e1\u0645\u0650"));
        assertTrue(fatihah.get(0).getArabic().startsWith("Bismi"));
        assertTrue(fatihah.get(1).getTranslation().startsWith("Segala puji"));

        h.a.y<Calendar2> nas = sura("114");
        assertEquals(6, nas.size());
        assertEquals("6", nas.get(5).getName());
        // For the first verse of sura 114, getAudio gives the same value as getTranslation.
        assertEquals(nas.get(0).getTranslation(), nas.get(0).getAudio());
    }

    @Test
    public void containsFindsTheVersesHoldingAWord() {
        app.model2.Realm realm = RealmOpener.openRealm(context);
        RealmResults<Calendar2> found = realm.where(Calendar2.class).contains("artiindo", "Maha Penyayang")
                .equalTo("sura", "1").findAll();
        // Both conditions hold together: only verses 1 and 3 of sura 1 contain the phrase in
        // artiindo, returned in table order.
        assertEquals(2, found.size());
        assertEquals("1", found.get(0).getName());
        assertEquals("3", found.get(1).getName());
        // A sura with no rows gives empty results and a null findFirst, not an exception.
        assertEquals(0, realm.where(Calendar2.class).equalTo("sura", "115").findAll().size());
        assertNull(realm.where(Calendar2.class).equalTo("sura", "115").findFirst());
    }

    @Test
    public void transactionChangesShowInTheNextQuery() {
        // The transaction begun here is committed on another open, so the test needs every open to
        // reach the same store and transaction.
        RealmOpener.openRealm(context).beginTransaction();
        Verse first = RealmOpener.openRealm(context).createObject(Verse.class);
        // setCode fills the field queried as id_folder, and setValue the one queried as ayat.
        first.setCode("folder-t");
        first.setValue("5");
        Verse second = RealmOpener.openRealm(context).W(Verse.class);
        second.setCode("folder-t");
        second.setValue("6");
        RealmOpener.openRealm(context).commitTransaction();
        // Both objects are stored, whichever of the two calls made each of them.
        assertEquals(2, RealmOpener.openRealm(context).where(Verse.class).equalTo("id_folder", "folder-t").findAll().size());

        RealmOpener.openRealm(context).h();
        // The value is set between the two calls on the store; the query for ayat 7 must then find
        // it.
        second.setValue("7");
        RealmOpener.openRealm(context).w();
        assertEquals("7", RealmOpener.openRealm(context).where(Verse.class).equalTo("ayat", "7").findFirst().getValue());

        // the hadith bookmark delete: every row matching a folder and verse goes, the others stay
        RealmOpener.openRealm(context).X(realm -> {
            // The rows of folder-t with ayat 5, which after the change above is only the first
            // object.
            h.a.l_2 matched = new io.realm.RealmQuery<>(realm, Verse.class).b("id_folder", "folder-t").b("ayat", "5").c();
            // Clearing the results deletes the rows they hold from the store.
            OsResults.nativeClear(matched.d.a_4);
        });
        RealmResults<Verse> left = RealmOpener.openRealm(context).where(Verse.class).equalTo("id_folder", "folder-t").findAll();
        assertEquals(1, left.size());
        // The row left is the second object itself, the one set to 7.
        assertSame(second, left.get(0));

        RealmOpener.openRealm(context).beginTransaction();
        // Deleting inside a transaction leaves no folder-t rows, so a later run starts without
        // them.
        second.deleteFromRealm();
        RealmOpener.openRealm(context).commitTransaction();
        assertEquals(0, RealmOpener.openRealm(context).where(Verse.class).equalTo("id_folder", "folder-t").findAll().size());
    }

    @Test
    public void settingsRowIsSeededOnceAndHadithAliasesShareTheirBook() {
        // Opening seeds the store; open and getRealm then read it through other entry points.
        RealmOpener.openRealm(context);
        RealmResults<Schedule> settings = RealmOpener.open(context).where(Schedule.class).findAll();
        // Exactly one settings row however often the store has been opened, holding the seeded
        // code and reciter title.
        assertEquals(1, settings.size());
        assertEquals("Default", settings.get(0).getCode());
        assertEquals("Hani Ar-Rifai", settings.get(0).getTitle());

        RealmOpener.getRealm(context).beginTransaction();
        // A Province row numbered "1", added inside a transaction.
        Province hadith = RealmOpener.getRealm(context).W(Province.class);
        hadith.setNumber("1");
        RealmOpener.getRealm(context).commitTransaction();
        // FirstHadistBook gives as many rows as Province, so the new Province row shows up there
        // too; SecondHadistBook stays empty.
        assertEquals(RealmOpener.getRealm(context).where(Province.class).findAll().size(),
                RealmOpener.getRealm(context).where(FirstHadistBook.class).findAll().size());
        assertEquals(0, RealmOpener.getRealm(context).where(SecondHadistBook.class).findAll().size());
    }
}
