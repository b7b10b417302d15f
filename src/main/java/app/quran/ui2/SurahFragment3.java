/*
 * Reads the surah array from "quran_id.json" through RealmOpener.readSurahs and turns each JSON
 * object into a row holding its id, its transliteration and a line of the form "place - count
 * Ayat". The ad load starts before the list is built, and both ad listeners get this fragment and
 * the view.
 */
package app.quran.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.core.view.SplitTriple;
import app.model.RealmOpener;
import app.quran.ui.SurahAdapter;
import app.ui.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The Quran home's surah tab: the 114 surahs, each with its number, name, place of revelation and
 * verse count, under a native ad. A row opens the surah, its icon downloads the recitation.
 */
public class SurahFragment3 extends AdContext {
    public RecyclerView recyclerView;
    public SurahAdapter adapter;
    public List<SplitTriple> surahs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateList(inflater, container);
        loadAd(new NativeAdLoadedListener3(this, view), new AdLoadCallback(this));

        // surahs is a field, so it is cleared to keep a recreated view from listing every surah
        // twice.
        surahs.clear();
        JsonArray quran = RealmOpener.readSurahs(getActivity().getApplicationContext(), "quran_id.json");
        for (int i = 0; i < quran.size(); i++) {
            JsonObject surah = quran.get(i).getAsJsonObject();
            // Only a type of exactly "meccan" gives Makkiyah; any other value, including a
            // different case, gives Madaniyah. For example, type "meccan" with total_verses 7
            // yields "Makkiyah - 7 Ayat".
            String place = surah.get("type").getAsString().equals("meccan") ? "Makkiyah" : "Madaniyah";
            surahs.add(new SplitTriple(surah.get("id").getAsString(), surah.get("transliteration").getAsString(),
                    place + " - " + surah.get("total_verses").getAsString() + " Ayat", null));
        }
        adapter = new SurahAdapter(surahs, getActivity().getApplicationContext(), getActivity());
        // Besides the list passed to the constructor, the adapter's surahs field also gets every
        // row appended to it here.
        adapter.surahs.addAll(surahs);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
