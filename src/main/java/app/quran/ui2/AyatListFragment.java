/*
 * Builds a RecyclerView list of verse items from a Realm database when the fragment's view is
 * created. onCreateView connects a VerseAdapter to the fragment's verses list and may scroll to a
 * position given by the activity intent's "ayat" extra. It then runs one query over every Schedule
 * row, followed by eleven queries on Calendar2 whose "sura" column equals "67", "68" and so on up
 * to "77". Each query gets its own n_2 from RealmOpener.openRealm and is turned into native
 * OsResults, evaluated and wrapped. Its rows are then walked one by one through
 * QuranHelper.addAyahItem together with the Schedule results, so items reach verses sura by sura.
 * The adapter is told about the new rows only once, after the last sura.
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

import io.realm.RealmFieldType;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

public class AyatListFragment extends Fragment {
	/**
	 * Backing list passed to VerseAdapter in onCreateView. It is cleared there first because this
	 * field can outlive the fragment's view. If a rebuilt view did not clear it, every verse would
	 * be appended a second time.
	 */
	public List<AyatItem> verses = new ArrayList<>();
	public RecyclerView recyclerView;
	public VerseAdapter adapter;
	/**
	 * Overwritten by each sura block in onCreateView, and each loop reads it right after the
	 * assignment. Once the method returns, it holds only the rows whose sura is "77".
	 */
	public y<Calendar2> verseResults;
	/**
	 * Holds every Schedule row once the translation query finishes. The sura loops pass a local of
	 * the same name, which refers to the same object.
	 */
	public y<Schedule> translationResults;

	/**
	 * Makes the fragment take part in the host activity's options-menu callbacks.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View view = inflater.inflate(R.layout.fragment_ayat1, container, false);
		// Must happen before the adapter is built and before the sura blocks below append rows.
		verses.clear();
		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		// The adapter receives this same verses list, so rows appended further down reach it
		// through the notifyDataSetChanged call at the end. It is given both the application
		// context and the activity.
		adapter = new VerseAdapter(verses, getActivity().getApplicationContext(),getActivity());
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
		recyclerView.setLayoutManager(layoutManager);
		UiHelper.applyItemAnimator(recyclerView);
		recyclerView.setAdapter(adapter);
		// Scrolling only happens when the extra is present. The string goes through
		// Integer.parseInt, so "5" scrolls to adapter position 5, and a non-numeric value throws
		// NumberFormatException. verses is still empty at this point, because the queries below
		// fill it.
		if(getActivity().getIntent().getExtras().getString("ayat")!=null){
					recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));

		}
		// All translations
		n_2 realm=RealmOpener.openRealm(getActivity().getApplicationContext());
		realm.l();
		// An empty DescriptorOrdering adds no sort or distinct step, so results keep the order the
		// native query yields.
		DescriptorOrdering ordering = new DescriptorOrdering();
		TableQuery queryTranslation;
		// The query is only built when Schedule is assignable to u. The else branch takes a Table
		// through the schema lookup and starts a native query on it with nativeWhere. No condition
		// is ever added to that query, so it spans the whole table.
		if (!u.class.isAssignableFrom(Schedule.class)) {
			queryTranslation = null;
		} else {
			Table table = realm.j.b(Schedule.class).c_3;
			long where = table.nativeWhere(table.a_4);
			queryTranslation = new TableQuery(table.b, table, where);
		}
		realm.l();
		OsSharedRealm sharedRealm = realm.e;
		queryTranslation.a();
		// Creates native results from three pointers: the shared realm's, the query's
		// (queryTranslation.b) and the empty ordering's. OsResults then wraps that pointer
		// together with the shared realm and queryTranslation.a.
		long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), queryTranslation.b, ordering.a);
		OsResults osResults = new OsResults(sharedRealm, queryTranslation.a, resultsPtr);
		// Shadows the field of the same name until the assignment below. Every sura loop passes
		// this local as the translation argument.
		y<Schedule> translationResults = new y<>(realm, osResults, Schedule.class);
		translationResults.a.l();
		// Evaluate the query now if it has not been loaded yet
		OsResults loadedResults = translationResults.d;
		if (!loadedResults.e) {
			OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
			// This notification only happens when the evaluation above was forced. Results that
			// were already loaded skip both calls.
			loadedResults.notifyChangeListeners(0L);
		}
		// Stored before any sura loop runs, so every verse of every sura is paired with these same
		// Schedule results.
		this.translationResults=translationResults;

		// Verses of suras 67 to 77, in order
		n_2 realm14=RealmOpener.openRealm(getActivity().getApplicationContext());
		realm14.l();
		DescriptorOrdering ordering14 = new DescriptorOrdering();
		x schema14;
		TableQuery query14;
		// Same guard as the Schedule query, now applied to Calendar2. The else branch also keeps
		// the schema object, because the field lookup below needs it.
		if (!u.class.isAssignableFrom(Calendar2.class)) {
			schema14 = null;
			query14 = null;
		} else {
			schema14 = realm14.j.b(Calendar2.class);
			Table table14 = schema14.c_3;
			long where14 = table14.nativeWhere(table14.a_4);
			query14 = new TableQuery(table14.b, table14, where14);
		}
		realm14.l();
		// Resolves "sura" as a STRING field on the Calendar2 schema. The column indices and table
		// pointers taken from it feed nativeEqual.
		c suraField14 = schema14.a("sura", RealmFieldType.STRING);
		long[] columnIndices14 = suraField14.d();
		suraField14.b();
		// copyOf hands nativeEqual its own array instead of the one held by suraField14.
		long[] tablePointers14 = Arrays.copyOf(suraField14.g, suraField14.g.length);
		// Adds the condition sura equals "67". The column holds strings, so a stored "067" or "
		// 67" would not match. The trailing true asks for a case-sensitive comparison.
		query14.nativeEqual(query14.b, columnIndices14, tablePointers14, "67", true);
		query14.c = false;
		realm14.l();
		OsSharedRealm sharedRealm14 = realm14.e;
		query14.a();
		// Same results creation as for Schedule, now using query14.b and this block's empty
		// ordering.
		long resultsPtr14 = OsResults.nativeCreateResults(sharedRealm14.getNativePtr(), query14.b, ordering14.a);
		OsResults osResults14 = new OsResults(sharedRealm14, query14.a, resultsPtr14);
		y<Calendar2> verseResults14 = new y<>(realm14, osResults14, Calendar2.class);
		verseResults14.a.l();
		OsResults loadedResults14 = verseResults14.d;
		if (!loadedResults14.e) {
			OsResults.nativeEvaluateQueryIfNeeded(loadedResults14.a_4, false);
			loadedResults14.notifyChangeListeners(0L);
		}
		// Replaces the previous verseResults, and the loop below reads the field rather than the
		// local.
		this.verseResults=verseResults14;
		// Runs from index 0 to size()-1, so a sura with no matching rows adds nothing. With 30
		// rows, addAyahItem runs for i = 0 through 29, and each pass makes a fresh QuranHelper.
		for(int i=0;i<this.verseResults.size();i++){
			QuranHelper helper = new QuranHelper();
			helper.addAyahItem(verses,this.verseResults,i,translationResults);
		}

		// Repeats the sura block with "68". Because verses already holds the items for "67", these
		// follow them: with 30 rows for "67", the first "68" item lands at index 30.
		n_2 realm13=RealmOpener.openRealm(getActivity().getApplicationContext());
		realm13.l();
		DescriptorOrdering ordering13 = new DescriptorOrdering();
		x schema13;
		TableQuery query13;
		if (!u.class.isAssignableFrom(Calendar2.class)) {
			schema13 = null;
			query13 = null;
		} else {
			schema13 = realm13.j.b(Calendar2.class);
			Table table13 = schema13.c_3;
			long where13 = table13.nativeWhere(table13.a_4);
			query13 = new TableQuery(table13.b, table13, where13);
		}
		realm13.l();
		c suraField13 = schema13.a("sura", RealmFieldType.STRING);
		long[] columnIndices13 = suraField13.d();
		suraField13.b();
		long[] tablePointers13 = Arrays.copyOf(suraField13.g, suraField13.g.length);
		// Only the compared string differs from the previous block.
		query13.nativeEqual(query13.b, columnIndices13, tablePointers13, "68", true);
		query13.c = false;
		realm13.l();
		OsSharedRealm sharedRealm13 = realm13.e;
		query13.a();
		long resultsPtr13 = OsResults.nativeCreateResults(sharedRealm13.getNativePtr(), query13.b, ordering13.a);
		OsResults osResults13 = new OsResults(sharedRealm13, query13.a, resultsPtr13);
		y<Calendar2> verseResults13 = new y<>(realm13, osResults13, Calendar2.class);
		verseResults13.a.l();
		OsResults loadedResults13 = verseResults13.d;
		if (!loadedResults13.e) {
			OsResults.nativeEvaluateQueryIfNeeded(loadedResults13.a_4, false);
			loadedResults13.notifyChangeListeners(0L);
		}
		// Each block assigns the field before its loop, so the loop always walks the results that
		// were just built.
		this.verseResults=verseResults13;
		for(int i=0;i<this.verseResults.size();i++){
			QuranHelper helper = new QuranHelper();
			helper.addAyahItem(verses,this.verseResults,i,translationResults);
		}

		// Block for "69", whose items follow those of "67" and "68" in verses.
		n_2 realm12=RealmOpener.openRealm(getActivity().getApplicationContext());
		realm12.l();
		DescriptorOrdering ordering12 = new DescriptorOrdering();
		x schema12;
		TableQuery query12;
		if (!u.class.isAssignableFrom(Calendar2.class)) {
			schema12 = null;
			query12 = null;
		} else {
			schema12 = realm12.j.b(Calendar2.class);
			Table table12 = schema12.c_3;
			long where12 = table12.nativeWhere(table12.a_4);
			query12 = new TableQuery(table12.b, table12, where12);
		}
		realm12.l();
		c suraField12 = schema12.a("sura", RealmFieldType.STRING);
		long[] columnIndices12 = suraField12.d();
		suraField12.b();
		long[] tablePointers12 = Arrays.copyOf(suraField12.g, suraField12.g.length);
		// Third value in the sequence, matched with the same case-sensitive string equality.
		query12.nativeEqual(query12.b, columnIndices12, tablePointers12, "69", true);
		query12.c = false;
		realm12.l();
		OsSharedRealm sharedRealm12 = realm12.e;
		query12.a();
		long resultsPtr12 = OsResults.nativeCreateResults(sharedRealm12.getNativePtr(), query12.b, ordering12.a);
		OsResults osResults12 = new OsResults(sharedRealm12, query12.a, resultsPtr12);
		y<Calendar2> verseResults12 = new y<>(realm12, osResults12, Calendar2.class);
		verseResults12.a.l();
		OsResults loadedResults12 = verseResults12.d;
		if (!loadedResults12.e) {
			OsResults.nativeEvaluateQueryIfNeeded(loadedResults12.a_4, false);
			loadedResults12.notifyChangeListeners(0L);
		}
		this.verseResults=verseResults12;
		for(int i=0;i<this.verseResults.size();i++){
			QuranHelper helper = new QuranHelper();
			helper.addAyahItem(verses,this.verseResults,i,translationResults);
		}

		// Block for "70".
		n_2 realm11=RealmOpener.openRealm(getActivity().getApplicationContext());
		realm11.l();
		DescriptorOrdering ordering11 = new DescriptorOrdering();
		x schema11;
		TableQuery query11;
		if (!u.class.isAssignableFrom(Calendar2.class)) {
			schema11 = null;
			query11 = null;
		} else {
			schema11 = realm11.j.b(Calendar2.class);
			Table table11 = schema11.c_3;
			long where11 = table11.nativeWhere(table11.a_4);
			query11 = new TableQuery(table11.b, table11, where11);
		}
		realm11.l();
		c suraField11 = schema11.a("sura", RealmFieldType.STRING);
		long[] columnIndices11 = suraField11.d();
		suraField11.b();
		long[] tablePointers11 = Arrays.copyOf(suraField11.g, suraField11.g.length);
		// The suffixes of the local variables count down while the compared values count up.
		query11.nativeEqual(query11.b, columnIndices11, tablePointers11, "70", true);
		query11.c = false;
		realm11.l();
		OsSharedRealm sharedRealm11 = realm11.e;
		query11.a();
		long resultsPtr11 = OsResults.nativeCreateResults(sharedRealm11.getNativePtr(), query11.b, ordering11.a);
		OsResults osResults11 = new OsResults(sharedRealm11, query11.a, resultsPtr11);
		y<Calendar2> verseResults11 = new y<>(realm11, osResults11, Calendar2.class);
		verseResults11.a.l();
		OsResults loadedResults11 = verseResults11.d;
		if (!loadedResults11.e) {
			OsResults.nativeEvaluateQueryIfNeeded(loadedResults11.a_4, false);
			loadedResults11.notifyChangeListeners(0L);
		}
		this.verseResults=verseResults11;
		for(int i=0;i<this.verseResults.size();i++){
			QuranHelper helper = new QuranHelper();
			helper.addAyahItem(verses,this.verseResults,i,translationResults);
		}

		// The local suffix drops from 11 to 7 here, but the compared value continues with "71".
		// List order follows the string order, not the variable names.
		n_2 realm7=RealmOpener.openRealm(getActivity().getApplicationContext());
		realm7.l();
		DescriptorOrdering ordering7 = new DescriptorOrdering();
		x schema7;
		TableQuery query7;
		if (!u.class.isAssignableFrom(Calendar2.class)) {
			schema7 = null;
			query7 = null;
		} else {
			schema7 = realm7.j.b(Calendar2.class);
			Table table7 = schema7.c_3;
			long where7 = table7.nativeWhere(table7.a_4);
			query7 = new TableQuery(table7.b, table7, where7);
		}
		realm7.l();
		c suraField7 = schema7.a("sura", RealmFieldType.STRING);
		long[] columnIndices7 = suraField7.d();
		suraField7.b();
		long[] tablePointers7 = Arrays.copyOf(suraField7.g, suraField7.g.length);
		// Matching rows for "71" go after everything added for "67" to "70".
		query7.nativeEqual(query7.b, columnIndices7, tablePointers7, "71", true);
		query7.c = false;
		realm7.l();
		OsSharedRealm sharedRealm7 = realm7.e;
		query7.a();
		long resultsPtr7 = OsResults.nativeCreateResults(sharedRealm7.getNativePtr(), query7.b, ordering7.a);
		OsResults osResults7 = new OsResults(sharedRealm7, query7.a, resultsPtr7);
		y<Calendar2> verseResults7 = new y<>(realm7, osResults7, Calendar2.class);
		verseResults7.a.l();
		OsResults loadedResults7 = verseResults7.d;
		if (!loadedResults7.e) {
			OsResults.nativeEvaluateQueryIfNeeded(loadedResults7.a_4, false);
			loadedResults7.notifyChangeListeners(0L);
		}
		this.verseResults=verseResults7;
		for(int i=0;i<this.verseResults.size();i++){
			QuranHelper helper = new QuranHelper();
			helper.addAyahItem(verses,this.verseResults,i,translationResults);
		}

		// Block for "72", built the same way as the others.
		n_2 realm6=RealmOpener.openRealm(getActivity().getApplicationContext());
		realm6.l();
		DescriptorOrdering ordering6 = new DescriptorOrdering();
		x schema6;
		TableQuery query6;
		if (!u.class.isAssignableFrom(Calendar2.class)) {
			schema6 = null;
			query6 = null;
		} else {
			schema6 = realm6.j.b(Calendar2.class);
			Table table6 = schema6.c_3;
			long where6 = table6.nativeWhere(table6.a_4);
			query6 = new TableQuery(table6.b, table6, where6);
		}
		realm6.l();
		c suraField6 = schema6.a("sura", RealmFieldType.STRING);
		long[] columnIndices6 = suraField6.d();
		suraField6.b();
		long[] tablePointers6 = Arrays.copyOf(suraField6.g, suraField6.g.length);
		// Compared value "72".
		query6.nativeEqual(query6.b, columnIndices6, tablePointers6, "72", true);
		query6.c = false;
		realm6.l();
		OsSharedRealm sharedRealm6 = realm6.e;
		query6.a();
		long resultsPtr6 = OsResults.nativeCreateResults(sharedRealm6.getNativePtr(), query6.b, ordering6.a);
		OsResults osResults6 = new OsResults(sharedRealm6, query6.a, resultsPtr6);
		y<Calendar2> verseResults6 = new y<>(realm6, osResults6, Calendar2.class);
		verseResults6.a.l();
		OsResults loadedResults6 = verseResults6.d;
		if (!loadedResults6.e) {
			OsResults.nativeEvaluateQueryIfNeeded(loadedResults6.a_4, false);
			loadedResults6.notifyChangeListeners(0L);
		}
		this.verseResults=verseResults6;
		for(int i=0;i<this.verseResults.size();i++){
			QuranHelper helper = new QuranHelper();
			helper.addAyahItem(verses,this.verseResults,i,translationResults);
		}

		// Block for "73".
		n_2 realm5=RealmOpener.openRealm(getActivity().getApplicationContext());
		realm5.l();
		DescriptorOrdering ordering5 = new DescriptorOrdering();
		x schema5;
		TableQuery query5;
		if (!u.class.isAssignableFrom(Calendar2.class)) {
			schema5 = null;
			query5 = null;
		} else {
			schema5 = realm5.j.b(Calendar2.class);
			Table table5 = schema5.c_3;
			long where5 = table5.nativeWhere(table5.a_4);
			query5 = new TableQuery(table5.b, table5, where5);
		}
		realm5.l();
		c suraField5 = schema5.a("sura", RealmFieldType.STRING);
		long[] columnIndices5 = suraField5.d();
		suraField5.b();
		long[] tablePointers5 = Arrays.copyOf(suraField5.g, suraField5.g.length);
		// Compared value "73"; its rows are appended after those of "72".
		query5.nativeEqual(query5.b, columnIndices5, tablePointers5, "73", true);
		query5.c = false;
		realm5.l();
		OsSharedRealm sharedRealm5 = realm5.e;
		query5.a();
		long resultsPtr5 = OsResults.nativeCreateResults(sharedRealm5.getNativePtr(), query5.b, ordering5.a);
		OsResults osResults5 = new OsResults(sharedRealm5, query5.a, resultsPtr5);
		y<Calendar2> verseResults5 = new y<>(realm5, osResults5, Calendar2.class);
		verseResults5.a.l();
		OsResults loadedResults5 = verseResults5.d;
		if (!loadedResults5.e) {
			OsResults.nativeEvaluateQueryIfNeeded(loadedResults5.a_4, false);
			loadedResults5.notifyChangeListeners(0L);
		}
		this.verseResults=verseResults5;
		for(int i=0;i<this.verseResults.size();i++){
			QuranHelper helper = new QuranHelper();
			helper.addAyahItem(verses,this.verseResults,i,translationResults);
		}

		// Block for "74".
		n_2 realm4=RealmOpener.openRealm(getActivity().getApplicationContext());
		realm4.l();
		DescriptorOrdering ordering4 = new DescriptorOrdering();
		x schema4;
		TableQuery query4;
		if (!u.class.isAssignableFrom(Calendar2.class)) {
			schema4 = null;
			query4 = null;
		} else {
			schema4 = realm4.j.b(Calendar2.class);
			Table table4 = schema4.c_3;
			long where4 = table4.nativeWhere(table4.a_4);
			query4 = new TableQuery(table4.b, table4, where4);
		}
		realm4.l();
		c suraField4 = schema4.a("sura", RealmFieldType.STRING);
		long[] columnIndices4 = suraField4.d();
		suraField4.b();
		long[] tablePointers4 = Arrays.copyOf(suraField4.g, suraField4.g.length);
		// Compared value "74".
		query4.nativeEqual(query4.b, columnIndices4, tablePointers4, "74", true);
		query4.c = false;
		realm4.l();
		OsSharedRealm sharedRealm4 = realm4.e;
		query4.a();
		long resultsPtr4 = OsResults.nativeCreateResults(sharedRealm4.getNativePtr(), query4.b, ordering4.a);
		OsResults osResults4 = new OsResults(sharedRealm4, query4.a, resultsPtr4);
		y<Calendar2> verseResults4 = new y<>(realm4, osResults4, Calendar2.class);
		verseResults4.a.l();
		OsResults loadedResults4 = verseResults4.d;
		if (!loadedResults4.e) {
			OsResults.nativeEvaluateQueryIfNeeded(loadedResults4.a_4, false);
			loadedResults4.notifyChangeListeners(0L);
		}
		this.verseResults=verseResults4;
		for(int i=0;i<this.verseResults.size();i++){
			QuranHelper helper = new QuranHelper();
			helper.addAyahItem(verses,this.verseResults,i,translationResults);
		}

		// Block for "75".
		n_2 realm3=RealmOpener.openRealm(getActivity().getApplicationContext());
		realm3.l();
		DescriptorOrdering ordering3 = new DescriptorOrdering();
		x schema3;
		TableQuery query3;
		if (!u.class.isAssignableFrom(Calendar2.class)) {
			schema3 = null;
			query3 = null;
		} else {
			schema3 = realm3.j.b(Calendar2.class);
			Table table3 = schema3.c_3;
			long where3 = table3.nativeWhere(table3.a_4);
			query3 = new TableQuery(table3.b, table3, where3);
		}
		realm3.l();
		c suraField3 = schema3.a("sura", RealmFieldType.STRING);
		long[] columnIndices3 = suraField3.d();
		suraField3.b();
		long[] tablePointers3 = Arrays.copyOf(suraField3.g, suraField3.g.length);
		// Compared value "75".
		query3.nativeEqual(query3.b, columnIndices3, tablePointers3, "75", true);
		query3.c = false;
		realm3.l();
		OsSharedRealm sharedRealm3 = realm3.e;
		query3.a();
		long resultsPtr3 = OsResults.nativeCreateResults(sharedRealm3.getNativePtr(), query3.b, ordering3.a);
		OsResults osResults3 = new OsResults(sharedRealm3, query3.a, resultsPtr3);
		y<Calendar2> verseResults3 = new y<>(realm3, osResults3, Calendar2.class);
		verseResults3.a.l();
		OsResults loadedResults3 = verseResults3.d;
		if (!loadedResults3.e) {
			OsResults.nativeEvaluateQueryIfNeeded(loadedResults3.a_4, false);
			loadedResults3.notifyChangeListeners(0L);
		}
		this.verseResults=verseResults3;
		for(int i=0;i<this.verseResults.size();i++){
			QuranHelper helper = new QuranHelper();
			helper.addAyahItem(verses,this.verseResults,i,translationResults);
		}
		// Block for "76"; unlike the earlier blocks, it has no blank line before it, which has no
		// effect on behaviour.
		n_2 realm2=RealmOpener.openRealm(getActivity().getApplicationContext());
		realm2.l();
		DescriptorOrdering ordering2 = new DescriptorOrdering();
		x schema2;
		TableQuery query2;
		if (!u.class.isAssignableFrom(Calendar2.class)) {
			schema2 = null;
			query2 = null;
		} else {
			schema2 = realm2.j.b(Calendar2.class);
			Table table2 = schema2.c_3;
			long where2 = table2.nativeWhere(table2.a_4);
			query2 = new TableQuery(table2.b, table2, where2);
		}
		realm2.l();
		c suraField2 = schema2.a("sura", RealmFieldType.STRING);
		long[] columnIndices2 = suraField2.d();
		suraField2.b();
		long[] tablePointers2 = Arrays.copyOf(suraField2.g, suraField2.g.length);
		// Compared value "76".
		query2.nativeEqual(query2.b, columnIndices2, tablePointers2, "76", true);
		query2.c = false;
		realm2.l();
		OsSharedRealm sharedRealm2 = realm2.e;
		query2.a();
		long resultsPtr2 = OsResults.nativeCreateResults(sharedRealm2.getNativePtr(), query2.b, ordering2.a);
		OsResults osResults2 = new OsResults(sharedRealm2, query2.a, resultsPtr2);
		y<Calendar2> verseResults2 = new y<>(realm2, osResults2, Calendar2.class);
		verseResults2.a.l();
		OsResults loadedResults2 = verseResults2.d;
		if (!loadedResults2.e) {
			OsResults.nativeEvaluateQueryIfNeeded(loadedResults2.a_4, false);
			loadedResults2.notifyChangeListeners(0L);
		}
		this.verseResults=verseResults2;
		for(int i=0;i<this.verseResults.size();i++){
			QuranHelper helper = new QuranHelper();
			helper.addAyahItem(verses,this.verseResults,i,translationResults);
		}
		// Last block, for "77".
		n_2 realm1=RealmOpener.openRealm(getActivity().getApplicationContext());
		realm1.l();
		DescriptorOrdering ordering1 = new DescriptorOrdering();
		TableQuery query1;
		x schema1;
		// query1 and schema1 are declared in the opposite order from the earlier blocks. The
		// branch still sets both, so behaviour matches.
		if (!u.class.isAssignableFrom(Calendar2.class)) {
			query1 = null;
			schema1 = null;
		} else {
			schema1 = realm1.j.b(Calendar2.class);
			Table table1 = schema1.c_3;
			long where1 = table1.nativeWhere(table1.a_4);
			query1 = new TableQuery(table1.b, table1, where1);
		}
		realm1.l();
		c suraField1 = schema1.a("sura", RealmFieldType.STRING);
		long[] columnIndices1 = suraField1.d();
		suraField1.b();
		long[] tablePointers1 = Arrays.copyOf(suraField1.g, suraField1.g.length);
		// Compared value "77"; its rows end the list.
		query1.nativeEqual(query1.b, columnIndices1, tablePointers1, "77", true);
		query1.c = false;
		realm1.l();
		OsSharedRealm sharedRealm1 = realm1.e;
		query1.a();
		long resultsPtr1 = OsResults.nativeCreateResults(sharedRealm1.getNativePtr(), query1.b, ordering1.a);
		OsResults osResults1 = new OsResults(sharedRealm1, query1.a, resultsPtr1);
		y<Calendar2> verseResults1 = new y<>(realm1, osResults1, Calendar2.class);
		verseResults1.a.l();
		OsResults loadedResults1 = verseResults1.d;
		if (!loadedResults1.e) {
			OsResults.nativeEvaluateQueryIfNeeded(loadedResults1.a_4, false);
			loadedResults1.notifyChangeListeners(0L);
		}
		// After this assignment the field keeps the "77" results until onCreateView runs again.
		this.verseResults=verseResults1;
		for(int i=0;i<this.verseResults.size();i++){
			QuranHelper helper = new QuranHelper();
			helper.addAyahItem(verses,this.verseResults,i,translationResults);
		}
		// One notification after all eleven suras are appended. The adapter was attached before
		// these rows existed, so it learns that the list grew only through this call.
		adapter.notifyDataSetChanged();
		return view;
	}

	/**
	 * Pager-style hosts call this when the page is shown or hidden. Beyond the superclass call, it
	 * only writes a fixed debug log line under the tag "surat" when visible.
	 */
	@Override
	public void setUserVisibleHint(boolean visible) {
		super.setUserVisibleHint(visible);
		 if (visible) {
			Log.d("surat","alfatihah");
			}
	}



}
