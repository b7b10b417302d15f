/*
 * Builds the verse list for one page of the reader. When the view is created, it loads every
 * Schedule record once, then queries the Calendar2 records of suras 51 to 57 in turn. Each record
 * becomes an AyatItem, added by QuranHelper to the items list. A VerseAdapter holds that same list
 * and shows it in a vertical RecyclerView, so the list must be full before the final
 * notifyDataSetChanged.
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

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import app.core.view.AyatItem;
import app.model.Calendar2;
import app.model.RealmOpener;
import app.model.Schedule;
import app.quran.ui.VerseAdapter;
import app.ui.util.UiHelper;
import app.util.QuranHelper;

public class AyatFragment3 extends Fragment {

	/**
	 * Reassigned for each sura query in onCreateView, so after it returns this holds the sura 57
	 * results.
	 */
	public RealmResults<Calendar2> verseResults;
	public RealmResults<Schedule> surahResults;

	public RecyclerView recyclerView;

	public VerseAdapter adapter;

	/**
	 * Shared by reference with the adapter. It is cleared at the start of onCreateView so a
	 * recreated view does not append the verses twice.
	 */
	public List<AyatItem> items = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tells the host that this fragment takes part in the options menu.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_ayat1, container, false);
		items.clear();
		recyclerView = view.findViewById(R.id.recycler_view);
		adapter = new VerseAdapter(items, getActivity().getApplicationContext(), getActivity());

		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
		recyclerView.setLayoutManager(mLayoutManager);
		UiHelper.applyItemAnimator(recyclerView);
		recyclerView.setAdapter(adapter);

		// The scroll target is the host activity's "ayat" intent extra, as a string. When it is
		// absent, no scroll happens. A non-numeric value makes Integer.parseInt throw.
		Bundle bundle = getActivity().getIntent().getExtras();
		String position = bundle.getString("ayat");

		if (position != null) {
			recyclerView.scrollToPosition(Integer.parseInt(getActivity().getIntent().getStringExtra("ayat")));
		}

		// Loaded once and passed to every addAyahItem call alongside the current sura's verses.
		surahResults = RealmOpener.openRealm(getActivity().getApplicationContext()).where(Schedule.class).findAll();

		verseResults = RealmOpener.openRealm(getActivity().getApplicationContext()).where(Calendar2.class).equalTo("sura", "51").findAll();
		// this page begins partway through sura 51
		for (int verseCounter = 30; verseCounter < verseResults.size(); verseCounter++) {
			QuranHelper helper = new QuranHelper();
			helper.addAyahItem(items, verseResults, verseCounter, surahResults);
		}

		verseResults = RealmOpener.openRealm(getActivity().getApplicationContext()).where(Calendar2.class).equalTo("sura", "52").findAll();
		// Suras 52 to 57 are added in full, one after another, so the list runs sura by sura in
		// query order.
		for (int verseCounter = 0; verseCounter < verseResults.size(); verseCounter++) {
			QuranHelper helper = new QuranHelper();
			helper.addAyahItem(items, verseResults, verseCounter, surahResults);
		}

		verseResults = RealmOpener.openRealm(getActivity().getApplicationContext()).where(Calendar2.class).equalTo("sura", "53").findAll();
		for (int verseCounter = 0; verseCounter < verseResults.size(); verseCounter++) {
			QuranHelper helper = new QuranHelper();
			helper.addAyahItem(items, verseResults, verseCounter, surahResults);
		}

		verseResults = RealmOpener.openRealm(getActivity().getApplicationContext()).where(Calendar2.class).equalTo("sura", "54").findAll();
		for (int verseCounter = 0; verseCounter < verseResults.size(); verseCounter++) {
			QuranHelper helper = new QuranHelper();
			helper.addAyahItem(items, verseResults, verseCounter, surahResults);
		}

		verseResults = RealmOpener.openRealm(getActivity().getApplicationContext()).where(Calendar2.class).equalTo("sura", "55").findAll();
		for (int verseCounter = 0; verseCounter < verseResults.size(); verseCounter++) {
			QuranHelper helper = new QuranHelper();
			helper.addAyahItem(items, verseResults, verseCounter, surahResults);
		}

		verseResults = RealmOpener.openRealm(getActivity().getApplicationContext()).where(Calendar2.class).equalTo("sura", "56").findAll();
		for (int verseCounter = 0; verseCounter < verseResults.size(); verseCounter++) {
			QuranHelper helper = new QuranHelper();
			helper.addAyahItem(items, verseResults, verseCounter, surahResults);
		}

		verseResults = RealmOpener.openRealm(getActivity().getApplicationContext()).where(Calendar2.class).equalTo("sura", "57").findAll();
		for (int verseCounter = 0; verseCounter < verseResults.size(); verseCounter++) {
			QuranHelper helper = new QuranHelper();
			helper.addAyahItem(items, verseResults, verseCounter, surahResults);
		}

		// A single full refresh after all appends, since the list was filled after it was attached
		// to the adapter.
		adapter.notifyDataSetChanged();
		return view;
	}

	@Override public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// Visibility only triggers a debug log; no list or scroll state changes.
		if (isVisibleToUser) {
			Log.d("surat", "alfatihah");
		}
	}
}
