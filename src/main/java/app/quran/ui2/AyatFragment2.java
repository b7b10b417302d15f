/*
 * Builds a scrolling list of verse rows from a local Realm database when the fragment's view is
 * created. onCreateView connects a VerseAdapter to the shared items list and scrolls to an "ayat"
 * position if the launching intent carries one. It then loads every Schedule row into surahs. Next
 * it runs one query per sura string, "46" through "51", over Calendar2 rows, stores each result
 * set in verses and appends its rows to items through QuranHelper, passing surahs each time. Rows
 * therefore appear in block order, and the adapter is refreshed once at the end.
 */
package app.quran.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.core.view.AyatItem;
import app.model.Calendar2;
import app.model.RealmOpener;
import app.model.Schedule;
import app.quran.ui.VerseAdapter;
import app.ui.util.UiHelper;
import app.util.QuranHelper;
import app.model2.n_2;
import app.model2.u;
import app.model2.x;
import app.model2.y;
import h.a.z0.t.c;
import io.realm.RealmFieldType;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AyatFragment2 extends Fragment {
  public RecyclerView recyclerView;
  public VerseAdapter adapter;
  /**
   * Handed to the adapter at creation and filled in place; every addAyahItem call receives this
   * same list.
   */
  public List<AyatItem> items = new ArrayList<>();
  /**
   * Reassigned by each sura block before its loop reads it, so after onCreateView it holds the
   * sura "51" results.
   */
  public y<Calendar2> verses;
  /**
   * Every Schedule row, loaded before any sura block so that each addAyahItem call can be given
   * the full set.
   */
  public y<Schedule> surahs;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Opts the fragment in to options menu callbacks from its host activity.
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_ayat1, container, false);
    // onCreateView can run again for the same fragment instance when its view is recreated;
    // clearing first keeps rows from the earlier build from being appended a second time.
    items.clear();
    recyclerView =
            rootView.findViewById(R.id.recycler_view);
    // The adapter is given the same items list that the blocks below fill.
    adapter = new VerseAdapter(items, getActivity().getApplicationContext(), getActivity());
    // The default LinearLayoutManager orientation is vertical, so verses stack top to bottom.
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
    recyclerView.setLayoutManager(mLayoutManager);
    UiHelper.applyItemAnimator(recyclerView);
    recyclerView.setAdapter(adapter);

    Intent intent = getActivity().getIntent();
    Bundle bundle = intent.getExtras();
    // Only a present "ayat" extra triggers a scroll. Its text is parsed as a zero-based adapter
    // position, so "5" scrolls to the sixth row; a non-numeric value makes Integer.parseInt throw
    // NumberFormatException.
    if (bundle.getString("ayat") != null) {
      recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));
    }

    // All Schedule rows
    n_2 userRealm = RealmOpener.openRealm(getActivity().getApplicationContext());
    userRealm.l();
    DescriptorOrdering ordering = new DescriptorOrdering();
    TableQuery query;
    // The query is built only when Schedule is assignable to u; otherwise query stays null.
    if (!u.class.isAssignableFrom(Schedule.class)) {
      query = null;
    } else {
      // The Table comes from the schema entry for Schedule, and a TableQuery is created over it
      // from a nativeWhere handle; unlike the sura blocks, no equality condition is added here.
      Table table = userRealm.j.b(Schedule.class).c_3;
      long nativeWhere = table.nativeWhere(table.a_4);
      query = new TableQuery(table.b, table, nativeWhere);
    }
    userRealm.l();
    OsSharedRealm sharedRealm = userRealm.e;
    int resultsMode = OsResults.i;
    query.a();
    // ordering is passed exactly as constructed, with nothing added to it, and the results are
    // created from query.b on the shared realm's native pointer.
    long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
    OsResults osResults = new OsResults(sharedRealm, query.a, nativeResults);
    // y wraps the native results together with userRealm and the Schedule class; the loops below
    // receive this object as surahs.
    y<Schedule> surahResults = new y<>(userRealm, osResults, Schedule.class);
    surahResults.a.l();
    OsResults loaded = surahResults.d;
    // When loaded.e is false, the query is evaluated through nativeEvaluateQueryIfNeeded and
    // change listeners are notified with 0L before the results are kept.
    if (!loaded.e) {
      OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
      loaded.notifyChangeListeners(0L);
    }
    this.surahs = surahResults;

    // Verses of sura 46
    n_2 userRealm0 = RealmOpener.openRealm(getActivity().getApplicationContext());
    userRealm0.l();
    DescriptorOrdering ordering0 = new DescriptorOrdering();
    x schema0;
    TableQuery query0;
    if (!u.class.isAssignableFrom(Calendar2.class)) {
      schema0 = null;
      query0 = null;
    } else {
      // Unlike the Schedule block, the schema entry is kept in schema0 because the sura field is
      // looked up on it below.
      schema0 = userRealm0.j.b(Calendar2.class);
      Table table = schema0.c_3;
      long nativeWhere = table.nativeWhere(table.a_4);
      query0 = new TableQuery(table.b, table, nativeWhere);
    }
    userRealm0.l();
    // sura is looked up as a STRING field, so the filter value is the text "46", not a number.
    c suraField0 = schema0.a("sura", RealmFieldType.STRING);
    long[] columnKeys0 = suraField0.d();
    suraField0.b();
    long[] tablePointers0 = suraField0.g;
    // nativeEqual gets its own copy of the pointer array, so nothing it does to that array reaches
    // suraField0.g.
    long[] tablePointersCopy0 = Arrays.copyOf(tablePointers0, tablePointers0.length);
    // Restricts query0 to Calendar2 rows whose sura equals "46".
    query0.nativeEqual(query0.b, columnKeys0, tablePointersCopy0, "46", true);
    query0.c = false;
    userRealm0.l();
    OsSharedRealm sharedRealm0 = userRealm0.e;
    int resultsMode0 = OsResults.i;
    query0.a();
    long nativeResults0 = OsResults.nativeCreateResults(sharedRealm0.getNativePtr(), query0.b, ordering0.a);
    OsResults osResults0 = new OsResults(sharedRealm0, query0.a, nativeResults0);
    y<Calendar2> suraResults0 = new y<>(userRealm0, osResults0, Calendar2.class);
    suraResults0.a.l();
    OsResults loaded0 = suraResults0.d;
    if (!loaded0.e) {
      OsResults.nativeEvaluateQueryIfNeeded(loaded0.a_4, false);
      loaded0.notifyChangeListeners(0L);
    }
    this.verses = suraResults0;
    // The loop is bounded by verses.size(), so every matching row is visited in result order and
    // an empty result adds nothing; a fresh QuranHelper is built for each index.
    for (int i = 0; i < verses.size(); i++){
      QuranHelper quranHelper = new QuranHelper();
      quranHelper.addAyahItem(items, verses, i, surahs);
    }

    // Verses of sura 47
    n_2 userRealm1 = RealmOpener.openRealm(getActivity().getApplicationContext());
    userRealm1.l();
    DescriptorOrdering ordering1 = new DescriptorOrdering();
    x schema1;
    TableQuery query1;
    if (!u.class.isAssignableFrom(Calendar2.class)) {
      schema1 = null;
      query1 = null;
    } else {
      schema1 = userRealm1.j.b(Calendar2.class);
      Table table = schema1.c_3;
      long nativeWhere = table.nativeWhere(table.a_4);
      query1 = new TableQuery(table.b, table, nativeWhere);
    }
    userRealm1.l();
    c suraField1 = schema1.a("sura", RealmFieldType.STRING);
    long[] columnKeys1 = suraField1.d();
    suraField1.b();
    long[] tablePointers1 = suraField1.g;
    long[] tablePointersCopy1 = Arrays.copyOf(tablePointers1, tablePointers1.length);
    // Same steps as the sura "46" block with the value "47"; these rows are appended after the
    // "46" rows, so list order follows block order.
    query1.nativeEqual(query1.b, columnKeys1, tablePointersCopy1, "47", true);
    query1.c = false;
    userRealm1.l();
    OsSharedRealm sharedRealm1 = userRealm1.e;
    int resultsMode1 = OsResults.i;
    query1.a();
    long nativeResults1 = OsResults.nativeCreateResults(sharedRealm1.getNativePtr(), query1.b, ordering1.a);
    OsResults osResults1 = new OsResults(sharedRealm1, query1.a, nativeResults1);
    y<Calendar2> suraResults1 = new y<>(userRealm1, osResults1, Calendar2.class);
    suraResults1.a.l();
    OsResults loaded1 = suraResults1.d;
    if (!loaded1.e) {
      OsResults.nativeEvaluateQueryIfNeeded(loaded1.a_4, false);
      loaded1.notifyChangeListeners(0L);
    }
    // Overwrites the previous block's results; the loop below reads the field, so it sees only
    // sura "47" rows.
    this.verses = suraResults1;
    for (int i = 0; i < verses.size(); i++){
      QuranHelper quranHelper = new QuranHelper();
      quranHelper.addAyahItem(items, verses, i, surahs);
    }

    // Verses of sura 48
    n_2 userRealm2 = RealmOpener.openRealm(getActivity().getApplicationContext());
    userRealm2.l();
    DescriptorOrdering ordering2 = new DescriptorOrdering();
    x schema2;
    TableQuery query2;
    if (!u.class.isAssignableFrom(Calendar2.class)) {
      schema2 = null;
      query2 = null;
    } else {
      schema2 = userRealm2.j.b(Calendar2.class);
      Table table = schema2.c_3;
      long nativeWhere = table.nativeWhere(table.a_4);
      query2 = new TableQuery(table.b, table, nativeWhere);
    }
    userRealm2.l();
    c suraField2 = schema2.a("sura", RealmFieldType.STRING);
    long[] columnKeys2 = suraField2.d();
    suraField2.b();
    long[] tablePointers2 = suraField2.g;
    long[] tablePointersCopy2 = Arrays.copyOf(tablePointers2, tablePointers2.length);
    // Matches sura "48"; the block is otherwise identical to the previous ones.
    query2.nativeEqual(query2.b, columnKeys2, tablePointersCopy2, "48", true);
    query2.c = false;
    userRealm2.l();
    OsSharedRealm sharedRealm2 = userRealm2.e;
    int resultsMode2 = OsResults.i;
    query2.a();
    long nativeResults2 = OsResults.nativeCreateResults(sharedRealm2.getNativePtr(), query2.b, ordering2.a);
    OsResults osResults2 = new OsResults(sharedRealm2, query2.a, nativeResults2);
    y<Calendar2> suraResults2 = new y<>(userRealm2, osResults2, Calendar2.class);
    suraResults2.a.l();
    OsResults loaded2 = suraResults2.d;
    if (!loaded2.e) {
      OsResults.nativeEvaluateQueryIfNeeded(loaded2.a_4, false);
      loaded2.notifyChangeListeners(0L);
    }
    this.verses = suraResults2;
    for (int i = 0; i < verses.size(); i++){
      QuranHelper quranHelper = new QuranHelper();
      quranHelper.addAyahItem(items, verses, i, surahs);
    }

    // Verses of sura 49
    n_2 userRealm3 = RealmOpener.openRealm(getActivity().getApplicationContext());
    userRealm3.l();
    DescriptorOrdering ordering3 = new DescriptorOrdering();
    x schema3;
    TableQuery query3;
    if (!u.class.isAssignableFrom(Calendar2.class)) {
      schema3 = null;
      query3 = null;
    } else {
      schema3 = userRealm3.j.b(Calendar2.class);
      Table table = schema3.c_3;
      long nativeWhere = table.nativeWhere(table.a_4);
      query3 = new TableQuery(table.b, table, nativeWhere);
    }
    userRealm3.l();
    c suraField3 = schema3.a("sura", RealmFieldType.STRING);
    long[] columnKeys3 = suraField3.d();
    suraField3.b();
    long[] tablePointers3 = suraField3.g;
    long[] tablePointersCopy3 = Arrays.copyOf(tablePointers3, tablePointers3.length);
    // Matches sura "49"; these rows are appended after the "48" rows.
    query3.nativeEqual(query3.b, columnKeys3, tablePointersCopy3, "49", true);
    query3.c = false;
    userRealm3.l();
    OsSharedRealm sharedRealm3 = userRealm3.e;
    int resultsMode3 = OsResults.i;
    query3.a();
    long nativeResults3 = OsResults.nativeCreateResults(sharedRealm3.getNativePtr(), query3.b, ordering3.a);
    OsResults osResults3 = new OsResults(sharedRealm3, query3.a, nativeResults3);
    y<Calendar2> suraResults3 = new y<>(userRealm3, osResults3, Calendar2.class);
    suraResults3.a.l();
    OsResults loaded3 = suraResults3.d;
    if (!loaded3.e) {
      OsResults.nativeEvaluateQueryIfNeeded(loaded3.a_4, false);
      loaded3.notifyChangeListeners(0L);
    }
    this.verses = suraResults3;
    for (int i = 0; i < verses.size(); i++){
      QuranHelper quranHelper = new QuranHelper();
      quranHelper.addAyahItem(items, verses, i, surahs);
    }

    // Verses of sura 50
    n_2 userRealm4 = RealmOpener.openRealm(getActivity().getApplicationContext());
    userRealm4.l();
    DescriptorOrdering ordering4 = new DescriptorOrdering();
    x schema4;
    TableQuery query4;
    if (!u.class.isAssignableFrom(Calendar2.class)) {
      schema4 = null;
      query4 = null;
    } else {
      schema4 = userRealm4.j.b(Calendar2.class);
      Table table = schema4.c_3;
      long nativeWhere = table.nativeWhere(table.a_4);
      query4 = new TableQuery(table.b, table, nativeWhere);
    }
    userRealm4.l();
    c suraField4 = schema4.a("sura", RealmFieldType.STRING);
    long[] columnKeys4 = suraField4.d();
    suraField4.b();
    long[] tablePointers4 = suraField4.g;
    long[] tablePointersCopy4 = Arrays.copyOf(tablePointers4, tablePointers4.length);
    // Matches sura "50"; its rows go after the "49" rows.
    query4.nativeEqual(query4.b, columnKeys4, tablePointersCopy4, "50", true);
    query4.c = false;
    userRealm4.l();
    OsSharedRealm sharedRealm4 = userRealm4.e;
    int resultsMode4 = OsResults.i;
    query4.a();
    long nativeResults4 = OsResults.nativeCreateResults(sharedRealm4.getNativePtr(), query4.b, ordering4.a);
    OsResults osResults4 = new OsResults(sharedRealm4, query4.a, nativeResults4);
    y<Calendar2> suraResults4 = new y<>(userRealm4, osResults4, Calendar2.class);
    suraResults4.a.l();
    OsResults loaded4 = suraResults4.d;
    if (!loaded4.e) {
      OsResults.nativeEvaluateQueryIfNeeded(loaded4.a_4, false);
      loaded4.notifyChangeListeners(0L);
    }
    this.verses = suraResults4;
    for (int i = 0; i < verses.size(); i++){
      QuranHelper quranHelper = new QuranHelper();
      quranHelper.addAyahItem(items, verses, i, surahs);
    }

    // Verses of sura 51
    n_2 userRealm5 = RealmOpener.openRealm(getActivity().getApplicationContext());
    userRealm5.l();
    DescriptorOrdering ordering5 = new DescriptorOrdering();
    TableQuery query5;
    x schema5;
    if (!u.class.isAssignableFrom(Calendar2.class)) {
      query5 = null;
      schema5 = null;
    } else {
      schema5 = userRealm5.j.b(Calendar2.class);
      Table table = schema5.c_3;
      long nativeWhere = table.nativeWhere(table.a_4);
      query5 = new TableQuery(table.b, table, nativeWhere);
    }
    userRealm5.l();
    c suraField5 = schema5.a("sura", RealmFieldType.STRING);
    long[] columnKeys5 = suraField5.d();
    suraField5.b();
    long[] tablePointers5 = suraField5.g;
    long[] tablePointersCopy5 = Arrays.copyOf(tablePointers5, tablePointers5.length);
    // Matches sura "51", the last block, whose result set stays in verses after this method.
    query5.nativeEqual(query5.b, columnKeys5, tablePointersCopy5, "51", true);
    query5.c = false;
    userRealm5.l();
    OsSharedRealm sharedRealm5 = userRealm5.e;
    int resultsMode5 = OsResults.i;
    query5.a();
    long nativeResults5 = OsResults.nativeCreateResults(sharedRealm5.getNativePtr(), query5.b, ordering5.a);
    OsResults osResults5 = new OsResults(sharedRealm5, query5.a, nativeResults5);
    y<Calendar2> suraResults5 = new y<>(userRealm5, osResults5, Calendar2.class);
    suraResults5.a.l();
    OsResults loaded5 = suraResults5.d;
    if (!loaded5.e) {
      OsResults.nativeEvaluateQueryIfNeeded(loaded5.a_4, false);
      loaded5.notifyChangeListeners(0L);
    }
    this.verses = suraResults5;
    // Only the first 30 verses of sura 51 are added
    for (int i = 0; i < 30; i++){
      // Unlike the earlier loops, the bound is the constant 30 rather than verses.size(), so
      // indexes 0 to 29 are passed to addAyahItem.
      QuranHelper quranHelper = new QuranHelper();
      quranHelper.addAyahItem(items, verses, i, surahs);
    }
    // items was changed without per-item notifications, so one full refresh after the last block
    // makes the adapter redraw all rows.
    adapter.notifyDataSetChanged();
    return rootView;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Logs only when the fragment becomes visible; a false hint does nothing beyond the superclass
    // call.
    if (isVisibleToUser) {
      Log.d("surat", "alfatihah");
    }
  }

}
