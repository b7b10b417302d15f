/*
 * Builds the juz list from JUZ_START and the surah name table: row i gets the key i+1, the label
 * "Juz i+1" and the name of the starting surah with its verse. The ad request goes out first, with
 * its listeners holding this fragment and the view. Only then is the list filled and bound to a
 * new JuzAdapter.
 */
package app.quran.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.core.view.SplitTriple;
import app.quran.ui.JuzAdapter;
import app.ui.util.UiHelper;
import app.util.QuranHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The Quran home's juz tab: the 30 juz, each with the surah and verse it starts at, under a native
 * ad. A row opens the juz pages at that juz.
 */
public class QuranFragment extends AdContext {
    /** The surah and verse each juz starts at, as the juz pages slice them. */
    public static final int[][] JUZ_START = {{1, 1}, {2, 142}, {2, 253}, {3, 92}, {4, 24}, {4, 148},
            {5, 83}, {6, 111}, {7, 88}, {8, 41}, {9, 94}, {11, 6}, {12, 53}, {15, 2}, {17, 1}, {18, 75},
            {21, 1}, {23, 1}, {25, 21}, {27, 60}, {29, 45}, {33, 31}, {36, 22}, {39, 32}, {41, 47},
            {46, 1}, {51, 31}, {58, 1}, {67, 1}, {78, 1}};

    public RecyclerView recyclerView;
    public JuzAdapter adapter;
    public List<SplitTriple> juz = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateList(inflater, container);
        loadAd(new NativeAdLoadListener(this, view), new AdLoadListener(this));

        List<String> surahNames = new ArrayList<>();
        new QuranHelper().fillSurahNames(surahNames);
        // juz is a field that outlives the view, so clearing it first keeps a recreated view from
        // showing the 30 rows twice.
        juz.clear();
        for (int i = 0; i < JUZ_START.length; i++) {
            // JUZ_START holds 1-based surah numbers and the name list is 0-based, so one is
            // subtracted. For juz 2, {2, 142} reads "Al-Baqarah ayat 142".
            juz.add(new SplitTriple("" + (i + 1), "Juz " + (i + 1),
                    surahNames.get(JUZ_START[i][0] - 1) + " ayat " + JUZ_START[i][1], null));
        }
        // The adapter is built on the filled list, so it has all 30 rows when it is attached
        // below.
        adapter = new JuzAdapter(juz, getActivity().getApplicationContext(), getActivity());
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
