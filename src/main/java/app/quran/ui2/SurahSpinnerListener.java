/*
 * Reacts to a sura spinner selection by loading that sura's Calendar2 rows and refilling a list of
 * ayah numbers. The zero-based spinner position becomes a one-based sura number, which is turned
 * into a string and matched against the sura field. The results replace fragment.ayatResults, and
 * items is refilled with "1" up to the row count. The fragment's reciterNameAdapter is then
 * notified of the change.
 */
package app.quran.ui2;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.model.Calendar2;
import app.model.RealmOpener;
import app.ui.util.UiHelper;

import io.realm.Realm;
import io.realm.RealmFieldType;
import app.model2.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.fields.FieldDescriptor;

import java.util.Arrays;
import java.util.List;

public class SurahSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * The page whose appContext is used to open Realm, and whose ayatResults and
     * reciterNameAdapter are updated on each selection.
     */
    public final PageConfig fragment;
    /**
     * Shared with the fragment's reciterNameAdapter; this listener clears it and fills it again.
     */
    public final List          items;

    public SurahSpinnerListener(PageConfig fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner positions start at 0 and sura numbers at 1; for example, position 10 selects
        // sura 11.
        int surah_number = position + 1;
        Log.d("urutan", "" + surah_number);

        Realm realm = RealmOpener.openRealm(fragment.appContext);
        // The ordering comes from UiHelper.createOrdering rather than from a new, empty
        // DescriptorOrdering.
        DescriptorOrdering descriptorOrdering = UiHelper.createOrdering(realm);
        RealmObjectSchema calendarSchema;
        TableQuery query;
        // only RealmModel classes get a table to query
        if (!RealmModel.class.isAssignableFrom(Calendar2.class)) {
            calendarSchema = null;
            query = null;
        } else {
            calendarSchema = realm.j.b(Calendar2.class);
            Table table = calendarSchema.c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        // The sura column is a STRING field, so the number is compared as text, for example "11".
        String sura = "" + surah_number;
        realm.l();
        FieldDescriptor suraField = calendarSchema.a("sura", RealmFieldType.STRING);
        long[] columnKeys = suraField.d();
        suraField.b();
        long[] tablePointers = suraField.g;
        long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
        query.nativeEqual(query.b, columnKeys, tablePointersCopy, sura, true);
        query.c = false;
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int resultsFlag = OsResults.i;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, descriptorOrdering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
        RealmResults results = new RealmResults(realm, osResults, Calendar2.class);
        results.a.l();
        // evaluate the query now unless the results are already loaded
        OsResults loadedResults = results.d;
        if (!loadedResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
            loadedResults.notifyChangeListeners(0L);
        }
        // The previous results are dropped; the field now holds only the selected sura's rows.
        fragment.ayatResults = results;
        int ayahCount = fragment.ayatResults.size();
        // Prints the results to standard output on each selection.
        System.out.println(fragment.ayatResults);
        // Cleared and then refilled: for example, 7 rows give "1" through "7", and a sura with no
        // rows leaves the list empty.
        items.clear();
        for (int i = 1; i <= ayahCount; i++) {
            items.add("" + i);
        }
        fragment.reciterNameAdapter.notifyDataSetChanged();
    }

    /**
     * When nothing is selected, items and ayatResults stay as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
