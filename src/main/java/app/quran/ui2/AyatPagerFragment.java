/*
 * Builds a scrolling list of AyatItem entries from Realm data each time the view is created.
 * onCreateView sets up the RecyclerView and a VerseAdapter over the items list, and may scroll to
 * the position in the intent's "ayat" extra. It then queries all Schedule rows, followed by
 * Calendar2 rows whose sura is "23", "24" and "25", each query on its own instance from
 * RealmOpener.openRealm. Each row index from the three Calendar2 results, in that order, goes to
 * QuranHelper.addAyahItem with items and the Schedule results. The third result is walked only to
 * index 19, and the adapter is refreshed once at the end.
 */
package app.quran.ui2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import io.realm.RealmFieldType;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.Calendar2;
import app.model.RealmOpener;
import app.model.Schedule;
import app.quran.ui.VerseAdapter;
import app.util.QuranHelper;
import app.core.view.AyatItem;
import app.ui.util.UiHelper;

public class AyatPagerFragment extends Fragment {
    /**
     * Rows handed to the adapter; the field survives across views, so onCreateView empties it
     * before refilling.
     */
    public List<AyatItem> items = new ArrayList<AyatItem>();
    public VerseAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Ends each onCreateView pointing at the sura "25" result, since each block overwrites it in
     * turn.
     */
    public h.a.y<Calendar2> verses;
    /**
     * All Schedule rows, passed unchanged to every addAyahItem call alongside the current
     * Calendar2 result.
     */
    public h.a.y<Schedule> ayats;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Inflate the layout for this fragment
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(
                R.layout.fragment_ayat1, container, false);

        // Emptying first keeps rows from an earlier onCreateView on this same instance out of the
        // rebuilt list.
        items.clear();
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        adapter = new VerseAdapter(items,getActivity().getApplicationContext(),getActivity());
        RecyclerView.LayoutManager lm = new LinearLayoutManager(getActivity().getApplicationContext());
            recyclerView.setLayoutManager(lm);
            UiHelper.applyItemAnimator(recyclerView);
            recyclerView.setAdapter(adapter);
        // The "ayat" extra is a decimal string used as the adapter position, e.g. "12" scrolls to
        // position 12; Integer.parseInt throws NumberFormatException if it is not a whole number.
        if (this.getActivity().getIntent().getExtras().getString("ayat")!=null) {
            int pos = Integer.parseInt(this.getActivity().getIntent().getStringExtra("ayat"));
            recyclerView.scrollToPosition(pos);
        }

        // all Schedule rows, unfiltered
        h.a.n_2 realmAyat = RealmOpener.openRealm(this.getActivity().getApplicationContext());
        realmAyat.l();
        DescriptorOrdering ayahdo = new DescriptorOrdering();
        Class<Schedule> ay = Schedule.class;
        TableQuery atq = null;
        // Builds a TableQuery with no conditions over the table obtained for Schedule, so every
        // Schedule row is selected.
        if (h.a.u.class.isAssignableFrom(ay)) {
            Table table = realmAyat.j.b(ay).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            atq = new TableQuery(table.b, table, nativeWhere);
        }
        realmAyat.l();
        OsSharedRealm realm = realmAyat.e;
        atq.a();
        long nativeStorePointer = realm.getNativePtr();
        // The DescriptorOrdering is new and empty, so the native results get no sort or distinct
        // step and keep the query's own row order.
        long nativeCreateResults = OsResults.nativeCreateResults(nativeStorePointer, atq.b, ayahdo.a);
        OsResults ayahResult = new OsResults(realm, atq.a, nativeCreateResults);
        ayats = new h.a.y<Schedule>(realmAyat,ayahResult, ay);

        ayats.a.l();
        OsResults osResults = ayats.d;
        // When the result's e flag is false, the native query is evaluated immediately and change
        // listeners are notified before rows are read.
        if (!osResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.a_4, false);
            osResults.notifyChangeListeners(0);
        }

        // Calendar2 rows whose "sura" is "23"
        h.a.n_2 realm1 = RealmOpener.openRealm(this.getActivity().getApplicationContext());
        realm1.l();
        DescriptorOrdering Verse_do = new DescriptorOrdering();
        Class<Calendar2> clazz = null;
        TableQuery tableQuery = null;
        h.a.x realmClassInfo = null;
        h.a.y<Calendar2> verse_res = null;
        if (h.a.u.class.isAssignableFrom(Calendar2.class)) {
            clazz = Calendar2.class;
            realmClassInfo = realm1.j.b(clazz);
            Table hhh = realmClassInfo.c_3;
            long nativeWhere = hhh.nativeWhere(hhh.a_4);
            tableQuery = new TableQuery(hhh.b, hhh, nativeWhere);
        }
        realm1.l();
        // Looks up the STRING field "sura" for Calendar2; its column keys and a copy of its g
        // array go into nativeEqual with "23", so only rows whose sura equals that string match.
        h.a.z0.t.c hh = realmClassInfo.a("sura", RealmFieldType.STRING);
        long[] qureyt = hh.d();
        hh.b();
        long[] deliveries = hh.g;
        long[] mmm = Arrays.copyOf(deliveries, deliveries.length);
        tableQuery.nativeEqual(tableQuery.b, qureyt, mmm, "23", true);
        tableQuery.c = false;
        realm1.l();
        OsSharedRealm realm2 = realm1.e;
        tableQuery.a();
        long nativeStorePointer2 = realm2.getNativePtr();
        long nativeCreateResults2 = OsResults.nativeCreateResults(nativeStorePointer2, tableQuery.b, Verse_do.a);
        OsResults ayahResult2 = new OsResults(realm2, tableQuery.a, nativeCreateResults2);
        verse_res = new h.a.y<Calendar2>(realm1, ayahResult2, clazz);
        verse_res.a.l();
        OsResults vee = verse_res.d;
        if (!vee.e) {
            OsResults.nativeEvaluateQueryIfNeeded(vee.a_4, false);
            vee.notifyChangeListeners(0);
        }

        verses = verse_res;
        // The bound is this result's row count, so every matching row of sura "23" is offered and
        // an empty result adds nothing.
        for (int i = 0; i < verses.size(); i++) {
            new QuranHelper().addAyahItem(items, verses, i, ayats);
        }

        // Calendar2 rows whose "sura" is "24"
        h.a.n_2 realm1l = RealmOpener.openRealm(this.getActivity().getApplicationContext());
        realm1l.l();
        DescriptorOrdering Verse_dol = new DescriptorOrdering();
        Class<Calendar2> clazzl = null;
        TableQuery tableQueryl = null;
        h.a.x realmClassInfol = null;
        h.a.y<Calendar2> verse_resl = null;
        if (h.a.u.class.isAssignableFrom(Calendar2.class)) {
            clazzl = Calendar2.class;
            realmClassInfol = realm1l.j.b(clazzl);
            Table hhh = realmClassInfol.c_3;
            long nativeWhere = hhh.nativeWhere(hhh.a_4);
            tableQueryl = new TableQuery(hhh.b, hhh, nativeWhere);
        }
        realm1l.l();
        h.a.z0.t.c hhl = realmClassInfol.a("sura", RealmFieldType.STRING);
        long[] qureytl = hhl.d();
        hhl.b();
        long[] deliveriesl = hhl.g;
        long[] mmml = Arrays.copyOf(deliveriesl, deliveriesl.length);
        tableQueryl.nativeEqual(tableQueryl.b, qureytl, mmml, "24", true);
        tableQueryl.c = false;
        realm1l.l();
        OsSharedRealm realm2l = realm1l.e;
        tableQueryl.a();
        long nativeStorePointer2l = realm2l.getNativePtr();
        long nativeCreateResults2l = OsResults.nativeCreateResults(nativeStorePointer2l, tableQueryl.b, Verse_dol.a);
        OsResults ayahResult2l = new OsResults(realm2l, tableQueryl.a, nativeCreateResults2l);
        verse_resl = new h.a.y<Calendar2>(realm1l, ayahResult2l, clazzl);
        verse_resl.a.l();
        OsResults vee1 = verse_resl.d;
        if (!vee1.e) {
            OsResults.nativeEvaluateQueryIfNeeded(vee1.a_4, false);
            vee1.notifyChangeListeners(0);
        }

        verses = verse_resl;
        // Appends after the sura "23" rows, so list order follows query order rather than any
        // sort.
        for (int i = 0; i < verses.size(); i++) {
            new QuranHelper().addAyahItem(items, verses, i, ayats);
        }

        // Calendar2 rows whose "sura" is "25"
        h.a.n_2 realmj = RealmOpener.openRealm(this.getActivity().getApplicationContext());
        realmj.l();
        DescriptorOrdering Verse_doj = new DescriptorOrdering();
        Class<Calendar2> clazzj = null;
        TableQuery tableQueryj = null;
        h.a.x realmClassInfoj = null;
        h.a.y<Calendar2> verse_resj = null;
        if (h.a.u.class.isAssignableFrom(Calendar2.class)) {
            clazzj = Calendar2.class;
            realmClassInfoj = realmj.j.b(clazzj);
            Table hhh = realmClassInfoj.c_3;
            long nativeWhere = hhh.nativeWhere(hhh.a_4);
            tableQueryj = new TableQuery(hhh.b, hhh, nativeWhere);
        }
        realmj.l();
        h.a.z0.t.c hhj = realmClassInfoj.a("sura", RealmFieldType.STRING);
        long[] qureytj = hhj.d();
        hhj.b();
        long[] deliveriesj = hhj.g;
        long[] mmmj = Arrays.copyOf(deliveriesj, deliveriesj.length);
        tableQueryj.nativeEqual(tableQueryj.b, qureytj, mmmj, "25", true);
        tableQueryj.c = false;
        realmj.l();
        OsSharedRealm realm2j = realmj.e;
        tableQueryj.a();
        long nativeStorePointer2k = realm2j.getNativePtr();
        long nativeCreateResults2j = OsResults.nativeCreateResults(nativeStorePointer2k, tableQueryj.b, Verse_doj.a);
        OsResults ayahResult2k = new OsResults(realm2j, tableQueryj.a, nativeCreateResults2j);
        verse_resj = new h.a.y<Calendar2>(realmj, ayahResult2k, clazzj);
        verse_resj.a.l();
        OsResults veew = verse_resj.d;
        if (!veew.e) {
            OsResults.nativeEvaluateQueryIfNeeded(veew.a_4, false);
            veew.notifyChangeListeners(0);
        }

        // Example: if the "23" and "24" queries return 5 and 7 rows, addAyahItem runs 5 + 7 + 20 =
        // 32 times, with indices 0 to 4, 0 to 6, then 0 to 19 on this result.
        verses = verse_resj;
        // only the first 20 rows of this sura are added
        for (int i = 0; i < 20; i++) {
            new QuranHelper().addAyahItem(items, verses, i, ayats);
        }
        // A single refresh after all three loops, so the adapter redraws once with every collected
        // row.
        adapter.notifyDataSetChanged();
        return v;
    }

    /**
     * Only writes a fixed debug message under tag "surat" when the fragment becomes visible;
     * becoming hidden does nothing extra.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.d("surat", "alfatihah");
        }
    }
}
