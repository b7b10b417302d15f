/*
 * Shows a search-results list whose theme, layout and header styling follow the first row of the
 * Schedule table in a Realm database. getTheme, onCreate and onResume each run the same all-rows
 * Schedule query and store it in resultList. onCreate also runs a "contains" query on the "latin"
 * field of one model class, chosen by the "jenis" intent extra and using the "cari" extra as the
 * keyword. Each match becomes a KeyValuePair in items, which the SearchAdapter shows in the
 * RecyclerView. onResume uses the toolbar built in onCreate, which relies on Android calling
 * onCreate first.
 */
package com.dravitix.qurotayun;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import androidx.appcompat.app.AppCompatActivity;

import app.quran.ui.SearchAdapter;
import app.model.Ayah;
import app.model.Bookmark;
import app.model.Favorite;
import app.model.Note;
import app.model.Province;
import app.model.RealmOpener;
import app.model.Region;
import app.model.Schedule;
import app.model.Surah;
import app.model.Tafsir;
import app.model.Word;
import app.util.QuranHelper;
import app.core.view.KeyValuePair;
import app.config.AppConfig;
import app.ui.util.UiHelper;
import com.squareup.picasso.Picasso;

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

public class SearchHadistActivity extends AppCompatActivity {
	/**
	 * Holds the latest all-rows Schedule result; getTheme, onCreate and onResume each replace it,
	 * and only element 0 is ever read.
	 */
	public y<Schedule> resultList;
	/**
	 * Created in onCreate and used again in onResume for the keep-screen-on and fullscreen calls,
	 * so it is null until onCreate runs.
	 */
	public QuranHelper toolbar;
	public RecyclerView recyclerView;
	/**
	 * Built around the items list itself, so rows appended to items appear after
	 * notifyDataSetChanged without being handed over again.
	 */
	public SearchAdapter adapter;
	/**
	 * Set up at field declaration so the list exists when onCreate passes it to the adapter; the
	 * shown code only appends to it.
	 */
	public List<KeyValuePair> items = new ArrayList<KeyValuePair>();

	public SearchHadistActivity() {
		// Two lists are allocated and discarded on construction
		new ArrayList<>();
		new ArrayList<>();
	}

	/**
	 * Runs a full Schedule query on every call and applies one of four styles with force set to
	 * true, so the chosen style overrides attributes already in the theme.
	 */
	@Override public Resources.Theme getTheme() {
		Resources.Theme theme = super.getTheme();
		n_2 db = RealmOpener.openRealm(getApplicationContext());
		db.l();
		// An empty ordering adds no sort or distinct step, so results come back in table order.
		DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
		// Query every Schedule row
		TableQuery query1;
		// The query is built only when Schedule is assignable to u; otherwise query1 is left null.
		if (!u.class.isAssignableFrom(Schedule.class)) {
			query1 = null;
		} else {
			Table table = db.j.b(Schedule.class).c_3;
			// nativeWhere starts a query on the table's native handle that has no conditions, so
			// every row of the table matches.
			long wherePtr = table.nativeWhere(table.a_4);
			query1 = new TableQuery(table.b, table, wherePtr);
		}
		db.l();
		OsSharedRealm a = db.e;
		int x = OsResults.i;
		query1.a();
		// Combines the shared realm's native pointer, the query's native handle and the ordering
		// into a native results handle, which is wrapped in OsResults and then in y, typed to
		// Schedule.
		long ptr = OsResults.nativeCreateResults(a.getNativePtr(), query1.b, descriptorOrdering.a);
		OsResults fw = new OsResults(a, query1.a, ptr);
		y<Schedule> results = new y<>(db, fw, Schedule.class);

		results.a.l();
		OsResults f = results.d;
		// When the results' flag e is false, the query is evaluated now and change listeners are
		// notified before any row is read below.
		if (!f.e)
		{
			OsResults.nativeEvaluateQueryIfNeeded(f.a_4, false);
			f.notifyChangeListeners(0L);
		}
		resultList = results;
		// Assumes at least one Schedule row, since get(0) is read. The match ignores case, so
		// "hijau" also selects AppTheme_1. "Kuning" maps to AppTheme_3 and "Biru" to AppTheme_2.
		// Any other code, including "Gelap", falls through to AppTheme1.
		if (resultList.get(0).getCode().equalsIgnoreCase("Hijau")) {
			theme.applyStyle(R.style.AppTheme_1, true);
		}
		else if (resultList.get(0).getCode().equalsIgnoreCase("Kuning")) {
			theme.applyStyle(R.style.AppTheme_3, true);
		}
		else if (resultList.get(0).getCode().equalsIgnoreCase("Biru")) {
			theme.applyStyle(R.style.AppTheme_2, true);
		}
		else {
			theme.applyStyle(R.style.AppTheme1, true);
		}

		return theme;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Repeats the Schedule query from getTheme instead of reusing resultList, so the layout
		// choice reads the row as it is at this point.
		n_2 settingsDb = RealmOpener.openRealm(getApplicationContext());
		settingsDb.l();
		DescriptorOrdering settingsOrdering = new DescriptorOrdering();
		// Query every Schedule row
		TableQuery settingsQuery;
		if (!u.class.isAssignableFrom(Schedule.class)) {
			settingsQuery = null;
		} else {
			Table table = settingsDb.j.b(Schedule.class).c_3;
			long wherePtr = table.nativeWhere(table.a_4);
			settingsQuery = new TableQuery(table.b, table, wherePtr);
		}
		settingsDb.l();
		OsSharedRealm settingsRealm = settingsDb.e;
		int settingsFlag = OsResults.i;
		settingsQuery.a();
		long settingsPtr = OsResults.nativeCreateResults(settingsRealm.getNativePtr(), settingsQuery.b, settingsOrdering.a);
		OsResults settingsOsResults = new OsResults(settingsRealm, settingsQuery.a, settingsPtr);
		y<Schedule> settingsResults = new y<>(settingsDb, settingsOsResults, Schedule.class);

		settingsResults.a.l();
		OsResults settingsLoaded = settingsResults.d;
		if (!settingsLoaded.e)
		{
			OsResults.nativeEvaluateQueryIfNeeded(settingsLoaded.a_4, false);
			settingsLoaded.notifyChangeListeners(0L);
		}
		resultList = settingsResults;
		// Only "Gelap", in any case, selects activity_search_resulth. Both layouts must provide
		// recycler_view here, and bgactionbar and bgab for onResume.
		if (resultList.get(0).getCode().equalsIgnoreCase("Gelap")) {
			setContentView(R.layout.activity_search_resulth);
		}
		else {
			setContentView(R.layout.activity_search_result);
		}
		
		// The toolbar is set up after setContentView so that it is attached to the layout just
		// chosen.
		toolbar = new QuranHelper();
		toolbar.setupToolbarWithTitle(null, Boolean.TRUE, "Hasil Pencarian", this);
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		// The adapter gets the application context and this activity as well as the shared items
		// list.
		adapter = new SearchAdapter(items, getApplicationContext(), this);
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
		recyclerView.setLayoutManager(mLayoutManager);
		UiHelper.applyItemAnimator(recyclerView);
		recyclerView.setAdapter(adapter);
		
		// The raw "jenis" value is copied into the static AppConfig.searchQuery before any branch
		// runs, so it is stored even when no branch matches.
		AppConfig.searchQuery = getIntent().getStringExtra("jenis");
		// "jenis" selects the model searched: "0" Province, "1" Region, "2" Surah, "3" Ayah, "4"
		// Tafsir, "5" Bookmark, "6" Note, "7" Favorite and "8" Word. Any other value leaves items
		// empty. The extra has to be present, because equalsIgnoreCase is called on it directly.
		if (getIntent().getStringExtra("jenis").equalsIgnoreCase("0")) {
			n_2 db = RealmOpener.openRealm(getApplicationContext());
			db.l();
			DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
			// classInfo is filled only in the assignable branch and is needed again below to look
			// up the "latin" column.
			x classInfo = null;
			TableQuery query;
			if (!u.class.isAssignableFrom(Province.class)) {
				query = null;
			} else {
				classInfo = db.j.b(Province.class);
				Table table = classInfo.c_3;
				long wherePtr = table.nativeWhere(table.a_4);
				query = new TableQuery(table.b, table, wherePtr);
			}
			// The "cari" keyword goes to the contains condition unchanged, with no trimming or
			// case folding.
			String keyword = getIntent().getStringExtra("cari");
			db.l();
			// Case-sensitive "contains" match on the "latin" field
			c latinField = classInfo.a("latin", RealmFieldType.STRING);
			// The column array and a copy of latinField.g are the two arrays nativeContains takes
			// to locate the "latin" column. The copy gives the native call its own array.
			long[] columnIndices = latinField.d();
			latinField.b();
			long[] tablePointers = latinField.g;
			long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
			// Adds the contains condition to the query's native handle, narrowing the all-rows
			// query to rows whose "latin" value contains the keyword.
			query.nativeContains(query.b, columnIndices, tablePointersCopy, keyword, true);
			query.c = false;
			db.l();
			OsSharedRealm a = db.e;
			int x = OsResults.i;
			query.a();
			// The same results creation as for Schedule, with an empty ordering, so matches are
			// listed in table order.
			long ptr = OsResults.nativeCreateResults(a.getNativePtr(), query.b,  descriptorOrdering.a);
			OsResults fw = new OsResults(a, query.a, ptr);
			y<Province> finals = new y<>(db, fw, Province.class);
			finals.a.l();
			OsResults f = finals.d;
			// Evaluates the query before size() and get(i) are read in the loop below.
			if (!f.e)
			{
				OsResults.nativeEvaluateQueryIfNeeded(f.a_4, false);
				f.notifyChangeListeners(0L);
			}
			// Each match turns into one pair. getValue goes through
			// UiHelper.newBuilder("").append(...).toString() to become the first string, and
			// getName is the second. Matches are added in result order.
			for (int i=0; i<finals.size(); i++) {
				items.add(new KeyValuePair(UiHelper.newBuilder("").append(finals.get(i).getValue()).toString(), finals.get(i).getName()));
			}
			// Called once after the loop, so the list redraws a single time with every match.
			adapter.notifyDataSetChanged();
		}

		else if (getIntent().getStringExtra("jenis").equalsIgnoreCase("1")) {
			// Same steps as the "0" branch, run on Region. Region must have a STRING field named
			// "latin", because the column is looked up by that name when the code runs.
			n_2 db = RealmOpener.openRealm(getApplicationContext());
			db.l();
			DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
			x classInfo = null;
			TableQuery query;
			if (!u.class.isAssignableFrom(Region.class)) {
				query = null;
			} else {
				classInfo = db.j.b(Region.class);
				Table table = classInfo.c_3;
				long wherePtr = table.nativeWhere(table.a_4);
				query = new TableQuery(table.b, table, wherePtr);
			}
			String keyword = getIntent().getStringExtra("cari");
			db.l();
			// Case-sensitive "contains" match on the "latin" field
			c latinField = classInfo.a("latin", RealmFieldType.STRING);
			long[] columnIndices = latinField.d();
			latinField.b();
			long[] tablePointers = latinField.g;
			long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
			query.nativeContains(query.b, columnIndices, tablePointersCopy, keyword, true);
			query.c = false;
			db.l();
			OsSharedRealm a = db.e;
			int x = OsResults.i;
			query.a();
			long ptr = OsResults.nativeCreateResults(a.getNativePtr(), query.b,  descriptorOrdering.a);
			OsResults fw = new OsResults(a, query.a, ptr);
			y<Region> finals = new y<>(db, fw, Region.class);
			finals.a.l();
			OsResults f = finals.d;
			if (!f.e)
			{
				OsResults.nativeEvaluateQueryIfNeeded(f.a_4, false);
				f.notifyChangeListeners(0L);
			}
			for (int i=0; i<finals.size(); i++) {
				// Region rows are turned into pairs the same way, from getValue and getName.
				items.add(new KeyValuePair(UiHelper.newBuilder("").append(finals.get(i).getValue()).toString(), finals.get(i).getName()));
			}
			adapter.notifyDataSetChanged();
		}

		
		
		else if (getIntent().getStringExtra("jenis").equalsIgnoreCase("2")) {
			// Same steps, run on Surah. The "latin" lookup again needs a STRING column with that
			// exact name.
			n_2 db = RealmOpener.openRealm(getApplicationContext());
			db.l();
			DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
			x classInfo = null;
			TableQuery query;
			if (!u.class.isAssignableFrom(Surah.class)) {
				query = null;
			} else {
				classInfo = db.j.b(Surah.class);
				Table table = classInfo.c_3;
				long wherePtr = table.nativeWhere(table.a_4);
				query = new TableQuery(table.b, table, wherePtr);
			}
			String keyword = getIntent().getStringExtra("cari");
			db.l();
			// Case-sensitive "contains" match on the "latin" field
			c latinField = classInfo.a("latin", RealmFieldType.STRING);
			long[] columnIndices = latinField.d();
			latinField.b();
			long[] tablePointers = latinField.g;
			long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
			query.nativeContains(query.b, columnIndices, tablePointersCopy, keyword, true);
			query.c = false;
			db.l();
			OsSharedRealm a = db.e;
			int x = OsResults.i;
			query.a();
			long ptr = OsResults.nativeCreateResults(a.getNativePtr(), query.b,  descriptorOrdering.a);
			OsResults fw = new OsResults(a, query.a, ptr);
			y<Surah> finals = new y<>(db, fw, Surah.class);
			finals.a.l();
			OsResults f = finals.d;
			if (!f.e)
			{
				OsResults.nativeEvaluateQueryIfNeeded(f.a_4, false);
				f.notifyChangeListeners(0L);
			}
			for (int i=0; i<finals.size(); i++) {
				items.add(new KeyValuePair(UiHelper.newBuilder("").append(finals.get(i).getValue()).toString(), finals.get(i).getName()));
			}
			adapter.notifyDataSetChanged();
		}

		
		else if (getIntent().getStringExtra("jenis").equalsIgnoreCase("3")) {
			// Same steps, run on Ayah. The keyword is matched against Ayah's "latin" column.
			n_2 db = RealmOpener.openRealm(getApplicationContext());
			db.l();
			DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
			x classInfo = null;
			TableQuery query;
			if (!u.class.isAssignableFrom(Ayah.class)) {
				query = null;
			} else {
				classInfo = db.j.b(Ayah.class);
				Table table = classInfo.c_3;
				long wherePtr = table.nativeWhere(table.a_4);
				query = new TableQuery(table.b, table, wherePtr);
			}
			String keyword = getIntent().getStringExtra("cari");
			db.l();
			// Case-sensitive "contains" match on the "latin" field
			c latinField = classInfo.a("latin", RealmFieldType.STRING);
			long[] columnIndices = latinField.d();
			latinField.b();
			long[] tablePointers = latinField.g;
			long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
			query.nativeContains(query.b, columnIndices, tablePointersCopy, keyword, true);
			query.c = false;
			db.l();
			OsSharedRealm a = db.e;
			int x = OsResults.i;
			query.a();
			long ptr = OsResults.nativeCreateResults(a.getNativePtr(), query.b,  descriptorOrdering.a);
			OsResults fw = new OsResults(a, query.a, ptr);
			y<Ayah> finals = new y<>(db, fw, Ayah.class);
			finals.a.l();
			OsResults f = finals.d;
			if (!f.e)
			{
				OsResults.nativeEvaluateQueryIfNeeded(f.a_4, false);
				f.notifyChangeListeners(0L);
			}
			for (int i=0; i<finals.size(); i++) {
				// Ayah results fill the same items list, so the adapter needs no change between
				// categories.
				items.add(new KeyValuePair(UiHelper.newBuilder("").append(finals.get(i).getValue()).toString(), finals.get(i).getName()));
			}
			adapter.notifyDataSetChanged();
		}
		
		else if (getIntent().getStringExtra("jenis").equalsIgnoreCase("4")) {
			// Same steps, run on Tafsir. The keyword is matched inside its "latin" column.
			n_2 db = RealmOpener.openRealm(getApplicationContext());
			db.l();
			DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
			x classInfo = null;
			TableQuery query;
			if (!u.class.isAssignableFrom(Tafsir.class)) {
				query = null;
			} else {
				classInfo = db.j.b(Tafsir.class);
				Table table = classInfo.c_3;
				long wherePtr = table.nativeWhere(table.a_4);
				query = new TableQuery(table.b, table, wherePtr);
			}
			String keyword = getIntent().getStringExtra("cari");
			db.l();
			// Case-sensitive "contains" match on the "latin" field
			c latinField = classInfo.a("latin", RealmFieldType.STRING);
			long[] columnIndices = latinField.d();
			latinField.b();
			long[] tablePointers = latinField.g;
			long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
			query.nativeContains(query.b, columnIndices, tablePointersCopy, keyword, true);
			query.c = false;
			db.l();
			OsSharedRealm a = db.e;
			int x = OsResults.i;
			query.a();
			long ptr = OsResults.nativeCreateResults(a.getNativePtr(), query.b,  descriptorOrdering.a);
			OsResults fw = new OsResults(a, query.a, ptr);
			y<Tafsir> finals = new y<>(db, fw, Tafsir.class);
			finals.a.l();
			OsResults f = finals.d;
			if (!f.e)
			{
				OsResults.nativeEvaluateQueryIfNeeded(f.a_4, false);
				f.notifyChangeListeners(0L);
			}
			for (int i=0; i<finals.size(); i++) {
				items.add(new KeyValuePair(UiHelper.newBuilder("").append(finals.get(i).getValue()).toString(), finals.get(i).getName()));
			}
			adapter.notifyDataSetChanged();
		}
		
		else if (getIntent().getStringExtra("jenis").equalsIgnoreCase("5")) {
			// Same steps, run on Bookmark, and the "latin" column is looked up on the Bookmark
			// schema.
			n_2 db = RealmOpener.openRealm(getApplicationContext());
			db.l();
			DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
			x classInfo = null;
			TableQuery query;
			if (!u.class.isAssignableFrom(Bookmark.class)) {
				query = null;
			} else {
				classInfo = db.j.b(Bookmark.class);
				Table table = classInfo.c_3;
				long wherePtr = table.nativeWhere(table.a_4);
				query = new TableQuery(table.b, table, wherePtr);
			}
			String keyword = getIntent().getStringExtra("cari");
			db.l();
			// Case-sensitive "contains" match on the "latin" field
			c latinField = classInfo.a("latin", RealmFieldType.STRING);
			long[] columnIndices = latinField.d();
			latinField.b();
			long[] tablePointers = latinField.g;
			long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
			query.nativeContains(query.b, columnIndices, tablePointersCopy, keyword, true);
			query.c = false;
			db.l();
			OsSharedRealm a = db.e;
			int x = OsResults.i;
			query.a();
			long ptr = OsResults.nativeCreateResults(a.getNativePtr(), query.b,  descriptorOrdering.a);
			OsResults fw = new OsResults(a, query.a, ptr);
			y<Bookmark> finals = new y<>(db, fw, Bookmark.class);
			finals.a.l();
			OsResults f = finals.d;
			if (!f.e)
			{
				OsResults.nativeEvaluateQueryIfNeeded(f.a_4, false);
				f.notifyChangeListeners(0L);
			}
			for (int i=0; i<finals.size(); i++) {
				items.add(new KeyValuePair(UiHelper.newBuilder("").append(finals.get(i).getValue()).toString(), finals.get(i).getName()));
			}
			adapter.notifyDataSetChanged();
		}
		
		else if (getIntent().getStringExtra("jenis").equalsIgnoreCase("6")) {
			// Same steps, run on Note.
			n_2 db = RealmOpener.openRealm(getApplicationContext());
			db.l();
			DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
			x classInfo = null;
			TableQuery query;
			if (!u.class.isAssignableFrom(Note.class)) {
				query = null;
			} else {
				classInfo = db.j.b(Note.class);
				Table table = classInfo.c_3;
				long wherePtr = table.nativeWhere(table.a_4);
				query = new TableQuery(table.b, table, wherePtr);
			}
			String keyword = getIntent().getStringExtra("cari");
			db.l();
			// Case-sensitive "contains" match on the "latin" field
			c latinField = classInfo.a("latin", RealmFieldType.STRING);
			long[] columnIndices = latinField.d();
			latinField.b();
			long[] tablePointers = latinField.g;
			long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
			query.nativeContains(query.b, columnIndices, tablePointersCopy, keyword, true);
			query.c = false;
			db.l();
			OsSharedRealm a = db.e;
			int x = OsResults.i;
			query.a();
			long ptr = OsResults.nativeCreateResults(a.getNativePtr(), query.b,  descriptorOrdering.a);
			OsResults fw = new OsResults(a, query.a, ptr);
			y<Note> finals = new y<>(db, fw, Note.class);
			finals.a.l();
			OsResults f = finals.d;
			if (!f.e)
			{
				OsResults.nativeEvaluateQueryIfNeeded(f.a_4, false);
				f.notifyChangeListeners(0L);
			}
			for (int i=0; i<finals.size(); i++) {
				items.add(new KeyValuePair(UiHelper.newBuilder("").append(finals.get(i).getValue()).toString(), finals.get(i).getName()));
			}
			adapter.notifyDataSetChanged();
		}
		
		else if (getIntent().getStringExtra("jenis").equalsIgnoreCase("7")) {
			// Same steps, run on Favorite.
			n_2 db = RealmOpener.openRealm(getApplicationContext());
			db.l();
			DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
			x classInfo = null;
			TableQuery query;
			if (!u.class.isAssignableFrom(Favorite.class)) {
				query = null;
			} else {
				classInfo = db.j.b(Favorite.class);
				Table table = classInfo.c_3;
				long wherePtr = table.nativeWhere(table.a_4);
				query = new TableQuery(table.b, table, wherePtr);
			}
			String keyword = getIntent().getStringExtra("cari");
			db.l();
			// Case-sensitive "contains" match on the "latin" field
			c latinField = classInfo.a("latin", RealmFieldType.STRING);
			long[] columnIndices = latinField.d();
			latinField.b();
			long[] tablePointers = latinField.g;
			long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
			query.nativeContains(query.b, columnIndices, tablePointersCopy, keyword, true);
			query.c = false;
			db.l();
			OsSharedRealm a = db.e;
			int x = OsResults.i;
			query.a();
			long ptr = OsResults.nativeCreateResults(a.getNativePtr(), query.b,  descriptorOrdering.a);
			OsResults fw = new OsResults(a, query.a, ptr);
			y<Favorite> finals = new y<>(db, fw, Favorite.class);
			finals.a.l();
			OsResults f = finals.d;
			if (!f.e)
			{
				OsResults.nativeEvaluateQueryIfNeeded(f.a_4, false);
				f.notifyChangeListeners(0L);
			}
			for (int i=0; i<finals.size(); i++) {
				items.add(new KeyValuePair(UiHelper.newBuilder("").append(finals.get(i).getValue()).toString(), finals.get(i).getName()));
			}
			adapter.notifyDataSetChanged();
		}
		
		else if (getIntent().getStringExtra("jenis").equalsIgnoreCase("8")) {
			// Same steps, run on Word, the last category. A "jenis" value other than "0" to "8"
			// runs none of these branches.
			n_2 db = RealmOpener.openRealm(getApplicationContext());
			db.l();
			DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
			x classInfo = null;
			TableQuery query;
			if (!u.class.isAssignableFrom(Word.class)) {
				query = null;
			} else {
				classInfo = db.j.b(Word.class);
				Table table = classInfo.c_3;
				long wherePtr = table.nativeWhere(table.a_4);
				query = new TableQuery(table.b, table, wherePtr);
			}
			String keyword = getIntent().getStringExtra("cari");
			db.l();
			// Case-sensitive "contains" match on the "latin" field
			c latinField = classInfo.a("latin", RealmFieldType.STRING);
			long[] columnIndices = latinField.d();
			latinField.b();
			long[] tablePointers = latinField.g;
			long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
			query.nativeContains(query.b, columnIndices, tablePointersCopy, keyword, true);
			query.c = false;
			db.l();
			OsSharedRealm a = db.e;
			int x = OsResults.i;
			query.a();
			long ptr = OsResults.nativeCreateResults(a.getNativePtr(), query.b,  descriptorOrdering.a);
			OsResults fw = new OsResults(a, query.a, ptr);
			y<Word> finals = new y<>(db, fw, Word.class);
			finals.a.l();
			OsResults f = finals.d;
			if (!f.e)
			{
				OsResults.nativeEvaluateQueryIfNeeded(f.a_4, false);
				f.notifyChangeListeners(0L);
			}
			for (int i=0; i<finals.size(); i++) {
				items.add(new KeyValuePair(UiHelper.newBuilder("").append(finals.get(i).getValue()).toString(), finals.get(i).getName()));
			}
			// Each branch ends by notifying the adapter. When nothing matches, the list stays
			// empty and is still refreshed.
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The Schedule row is queried again on every resume, so the keep-screen-on, fullscreen and
		// header choices read the row as it stands when the screen returns to the foreground.
		n_2 db = RealmOpener.openRealm(getApplicationContext());
		db.l();
		DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
		// Query every Schedule row
		TableQuery query1;
		if (!u.class.isAssignableFrom(Schedule.class)) {
			query1 = null;
		} else {
			Table table = db.j.b(Schedule.class).c_3;
			long wherePtr = table.nativeWhere(table.a_4);
			query1 = new TableQuery(table.b, table, wherePtr);
		}
		db.l();
		OsSharedRealm a = db.e;
		int x = OsResults.i;
		query1.a();
		long ptr = OsResults.nativeCreateResults(a.getNativePtr(), query1.b, descriptorOrdering.a);
		OsResults fw = new OsResults(a, query1.a, ptr);
		y<Schedule> results = new y<>(db, fw, Schedule.class);

		results.a.l();
		OsResults f = results.d;
		if (!f.e)
		{
			OsResults.nativeEvaluateQueryIfNeeded(f.a_4, false);
			f.notifyChangeListeners(0L);
		}
		resultList = results;
		// Uses the toolbar created in onCreate. isRead on the first row is passed straight to
		// setKeepScreenOn.
		toolbar.setKeepScreenOn(resultList.get(0).isRead(), this);
		
		
		// isFavorite on the same row chooses between entering and leaving fullscreen, so each
		// resume sets fullscreen to match the row.
		if (resultList.get(0).isFavorite())
		{
			toolbar.enterFullscreen(this);
		} else {
			toolbar.exitFullscreen(this);
		}
		// Looked up again on each resume. Both layouts picked in onCreate must contain bgactionbar
		// and bgab, since both views are used in every branch below.
		final ImageView headerab = (ImageView)findViewById(R.id.bgactionbar);
		RelativeLayout b = (RelativeLayout)findViewById(R.id.bgab);

		// Five-way choice on the same code, ignoring case. Unlike getTheme, "Gelap" has its own
		// branch here, and any unlisted code uses bgactionbar1 and bgab. Each branch loads a
		// header image into headerab through Picasso with no callback and sets a background
		// drawable on the RelativeLayout.
		if (resultList.get(0).getCode().equalsIgnoreCase("Hijau")) {
			
			Window w = getWindow();
			// The status bar is changed only on Lollipop (API 21) and newer. On older devices only
			// the header image and background change.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				UiHelper.setStatusBar(w, 0x80000000, 3, 65, 2);
			}
			
			
			// Picasso loads the drawable into headerab, and the drawable for the RelativeLayout
			// comes from QuranHelper.getDrawableCompat.
			Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar11).into(headerab, null);
			b.setBackground(
				QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));
		}
		else if (resultList.get(0).getCode().equalsIgnoreCase("Kuning")) {
			
			
			Window window = getWindow();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				UiHelper.setStatusBar(window, 0x80000000, 100, 79, 0);
			}
			
			// The "Kuning" branch pairs bgactionbar12 with bgab2.
			Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar12).into(headerab, null);
			b.setBackground(
				QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
		}
		else if (resultList.get(0).getCode().equalsIgnoreCase("Biru")) {
			
			Window w = getWindow();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				UiHelper.setStatusBar(w, 0x80000000, 0, 69, 124);
			}

			// The "Biru" branch pairs bgactionbar13 with bgab3.
			Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar13).into(headerab, null);
			b.setBackground(
				QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
		}
		else if (resultList.get(0).getCode().equalsIgnoreCase("Gelap")) {

			Window w = getWindow();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				UiHelper.setStatusBar(w, 0x80000000, 30, 30, 30);
			}
			
			// The "Gelap" branch pairs bgactionbar14 with bgab4, matching the
			// activity_search_resulth layout that onCreate chose for the same code.
			Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar14).into(headerab, null);
			b.setBackground(
				QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
		}
		else 
		{
			// Fallback for any code not listed above, including a code that only differs by text
			// other than case.
			Window w = getWindow();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				UiHelper.setStatusBar(w, 0x80000000, 0, 62, 73);
			}
			
			Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1).into(headerab, null);
			b.setBackground(
				QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
		}
	}
}
