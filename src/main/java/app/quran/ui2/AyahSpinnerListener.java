/*
 * When a surah is picked in a spinner, onItemSelected queries the Calendar2 rows whose string
 * column "sura" equals the picked position plus one. It stores those rows on the owning PageConfig
 * as ayatResults and refills jlist with the numbers 1 through the row count. The owner's
 * juzAdapter is notified last, after both the results and jlist are updated.
 */
package app.quran.ui2;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.model.Calendar2;
import app.model.RealmOpener;
import app.ui.util.UiHelper;
import io.realm.RealmFieldType;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.Arrays;
import java.util.List;

public class AyahSpinnerListener implements AdapterView.OnItemSelectedListener{
    public final PageConfig owner;
    /**
     * Raw list that each selection clears and refills with the strings "1" up to the number of
     * matched rows; it is never read in this class.
     */
    public final List jlist;
    public AyahSpinnerListener(PageConfig owner, List j2) {
        this.owner = owner;
        jlist=j2;

    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
        // Spinner positions start at 0 and sura values at 1, so position 0 queries "1" and
        // position 113 queries "114".
        int scom=(position+1);
        Log.d("urutan", scom+"");
        h.a.n_2 realm  = RealmOpener.openRealm(this.owner.appContext);
        DescriptorOrdering des = UiHelper.createOrdering(realm);
        // query the Calendar2 rows whose "sura" column equals the selected surah
        h.a.x classSchema;
        TableQuery query;
        if (!h.a.u.class.isAssignableFrom(Calendar2.class)) {
            classSchema = null;
            query = null;
        } else {
            classSchema = realm.j.b(Calendar2.class);
            Table table = classSchema.c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        String sura = scom+"";
        realm.l();
        h.a.z0.t.c descriptor = classSchema.a("sura", RealmFieldType.STRING);
        long[] columnKeys = descriptor.d();
        descriptor.b();
        long[] tablePointers = descriptor.g;
        long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
        // Keeps only rows whose sura text equals the selected number exactly; the trailing true is
        // Realm's case-sensitive flag.
        query.nativeEqual(query.b, columnKeys, tablePointersCopy, sura, true);
        query.c = false;
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int ignored = OsResults.i;
        query.a();
        long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, des.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, resultsPtr);
        h.a.y<Calendar2> result =  new h.a.y<>(realm, osResults, Calendar2.class);
        result.a.l();
        OsResults loaded = result.d;
        // Unless the flag on the results is already set, the query is evaluated now and listeners
        // are notified, so the size() read below counts the matched rows.
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        owner.ayatResults=result;
        int ytu=owner.ayatResults.size();
        jlist.clear();
        // For example, 7 matched rows make jlist "1" through "7", and no match leaves it empty.
        for (int i=1; i <= ytu; i++){
                jlist.add(i+"");
        }
        owner.juzAdapter.notifyDataSetChanged();

    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
