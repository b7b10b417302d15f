/*
 * Android screen that lists search results from a Realm table of verses, grouped by sura with a
 * match count for each. Every method reads the first Schedule row as the app's settings. getTheme
 * uses that row's code to pick a style, onCreate uses it to pick the layout and which text field
 * to search, and onResume uses it to pick display flags and toolbar images. onCreate fills
 * searchItems through two passes: one that finds sura runs in the full match list and one that
 * recounts matches per sura.
 */
package com.dravitix.qurotayun;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.quran.ui.SearchResultAdapter2;
import app.model.Schedule;
import app.model.Calendar2;
import app.model.RealmOpener;
import app.util.QuranHelper;
import app.core.view.ValuePair;

import app.ui.util.UiHelper;

import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {
    /**
     * One ValuePair per sura in result order, holding the sura code and its match count as a
     * string. The adapter is given this list in onCreate before any items are added to it.
     */
    public List<ValuePair> searchItems = new ArrayList<>();
    public SearchResultAdapter2 adapter;
    public RecyclerView recyclerView;
    public RealmResults<Calendar2> verses;

    /**
     * Parallel to suraCounts by index while grouping runs. Only consecutive runs are merged, so a
     * sura whose matches are not adjacent would get a second entry.
     */
    public List<String> suraNames = new ArrayList<>();
    public List<Integer> suraCounts = new ArrayList<>();
    public RealmResults<Schedule> appSettings;
    public QuranHelper themeHelper;
    /**
     * Runs as the framework asks for the theme, and it queries Realm each time. Like every method
     * here, it needs at least one Schedule row, because get(0) on empty results fails.
     */
    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        {

            Realm realm = RealmOpener.openRealm(getApplicationContext());
            appSettings = realm.where(Schedule.class).findAll();
        }
        // Matching is case-insensitive. Hijau maps to AppTheme_1, Kuning to AppTheme_3 and Biru to
        // AppTheme_2, and any other code, including Gelap, falls back to AppTheme1.
        if(appSettings.get(0).getCode().equalsIgnoreCase("Hijau")) {
            theme.applyStyle(R.style.AppTheme_1, true);
        }else if(appSettings.get(0).getCode().equalsIgnoreCase("Kuning")){
            theme.applyStyle(R.style.AppTheme_3, true);

        }else if(appSettings.get(0).getCode().equalsIgnoreCase("Biru")){
            theme.applyStyle(R.style.AppTheme_2, true);

        }else{
            theme.applyStyle(R.style.AppTheme1, true);
        }

        // you could also use a switch if you have many themes that could apply

        return theme;
    }
    /**
     * The search text comes from the cari intent extra and is reread for every query instead of
     * using q.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String q = getIntent().getStringExtra("cari");

        Realm realm = RealmOpener.openRealm(getApplicationContext());
        appSettings = realm.where(Schedule.class).findAll();

        // Only the Gelap code gets activity_search_result; every other code gets
        // activity_search_resulth.
        if(appSettings.get(0).getCode().equalsIgnoreCase("Gelap")){
            setContentView(R.layout.activity_search_result);
        }else{
            setContentView(R.layout.activity_search_resulth);
        }
        themeHelper = new QuranHelper();
        themeHelper.setupToolbarWithTitle(null,true,"Hasil Pencarian",this);
        {

            Realm realm2 = RealmOpener.openRealm(getApplicationContext());
            appSettings = realm2.where(Schedule.class).findAll();
        }

        // The settings value picks the searched field: Kemenag-RI matches against arti, and
        // anything else against artiindo. The later per-sura queries repeat the same choice, so
        // both passes filter on the same field.
        if(appSettings.get(0).getValue().equalsIgnoreCase("Kemenag-RI")) {
            {

                Realm realm2 = RealmOpener.openRealm(getApplicationContext());

                RealmQuery<Calendar2> realmQuery2 = realm2.where(Calendar2.class);
                String q2 = getIntent().getStringExtra("cari");
                realmQuery2.contains("arti", q2);
                verses = realmQuery2.findAll();
            }

        }else{
            {

                Realm realm2 = RealmOpener.openRealm(getApplicationContext());

                RealmQuery<Calendar2> realmQuery2 = realm2.where(Calendar2.class);
                String q2 = getIntent().getStringExtra("cari");
                realmQuery2.contains("artiindo", q2);
                verses = realmQuery2.findAll();
            }
        }


        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // The adapter also receives the raw search text, alongside the list it will show.
        adapter = new SearchResultAdapter2(searchItems,getApplicationContext() , SearchActivity.this,getIntent().getStringExtra("cari"));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);

        // Group consecutive results by sura and count the verses of each
        int counterSuraAyat=0;
        // Example: codes A, a, B give suraNames [A, B]. At B the count 2 for A is stored and
        // reset, then incremented to 1. The add after the loop stores that final 1, giving
        // suraCounts [2, 1].
        int i =0;
        while(i < verses.size()) {
            Log.d("suratku",""+verses.get(i).getCode());
            if (suraNames.size() <= 0) {
                Log.d("suratku",""+verses.get(i).getCode());

                suraNames.add(verses.get(i).getCode());

            } else if(!suraNames.get(suraNames.size() - 1).equalsIgnoreCase(verses.get(i).getCode())){
                Log.d("suratku",""+verses.get(i).getCode());


                suraNames.add(verses.get(i).getCode());
                suraCounts.add(counterSuraAyat);
                counterSuraAyat =0;
            }
            counterSuraAyat++;
            i++;
        }
            // This runs even when nothing matched, so empty results leave suraNames empty but
            // suraCounts holding one 0.
            suraCounts.add(counterSuraAyat);

        // The count shown comes from a fresh query per sura, not from suraCounts. It filters on
        // the same field and search text plus equalTo on sura. This overwrites verses, which
        // afterwards holds only the last sura's matches.
        for(int j =0 ;j < suraNames.size();j++)
        {
            if(appSettings.get(0).getValue().equalsIgnoreCase("Kemenag-RI")) {
                {
                    Realm realm2 = RealmOpener.openRealm(getApplicationContext());

                    RealmQuery<Calendar2> realmQuery3 = realm2.where(Calendar2.class);
                    realmQuery3.contains("arti", getIntent().getStringExtra("cari"));
                    realmQuery3.equalTo("sura", suraNames.get(j));

                    verses = realmQuery3.findAll();
                }
            }else{
                {
                    Realm realm2 = RealmOpener.openRealm(getApplicationContext());

                    RealmQuery<Calendar2> realmQuery3 = realm2.where(Calendar2.class);
                    realmQuery3.contains("artiindo", getIntent().getStringExtra("cari"));

                    realmQuery3.equalTo("sura", suraNames.get(j));
                    verses = realmQuery3.findAll();
                }

            }

            // The count is stored as text through string concatenation, for example "12".
            searchItems.add(new ValuePair(suraNames.get(j), "" + verses.size()));

        }


    }

    /**
     * The home case has no break. After finish() it falls through to default, so the superclass
     * result is still returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Rereads settings on every resume, so changes made elsewhere apply when the user returns.
     * isRead controls keep-screen-on, and isFavorite switches between fullscreen and normal.
     */
    @Override
    public void onResume() {
        super.onResume();

        Realm realm = RealmOpener.openRealm(getApplicationContext());
        appSettings = realm.where(Schedule.class).findAll();

        themeHelper.setKeepScreenOn(appSettings.get(0).isRead(),this);
        if(appSettings.get(0).isFavorite()) {
            themeHelper.enterFullscreen(this);
        }else{
            themeHelper.exitFullscreen(this);

        }
        ImageView bg = (ImageView) findViewById(R.id.bgactionbar);
        RelativeLayout bgab = (RelativeLayout) findViewById(R.id.bgab);

        if(appSettings.get(0).getCode().equalsIgnoreCase("Hijau")) {
            Window window = this.getWindow();
            // setStatusBar is called only on API 21 or newer; older devices keep the default
            // status bar. Each theme code passes its own three numbers after 0x80000000.
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, 0x80000000, 3, 65, 2);
            }
            // Picasso loads the theme's toolbar image into bgactionbar asynchronously with no
            // callback, while the bgab background is set at once. The final else branch uses the
            // unnumbered bgactionbar1 and bgab resources.
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar11).into(bg, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));
        }else if(appSettings.get(0).getCode().equalsIgnoreCase("Kuning")){
            Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, 0x80000000, 100, 79, 0);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar12).into(bg, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));

        }else if(appSettings.get(0).getCode().equalsIgnoreCase("Biru")){
            Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, 0x80000000, 0, 69, 124);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar13).into(bg, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));

        }else if(appSettings.get(0).getCode().equalsIgnoreCase("Gelap")){
            Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, 0x80000000, 30, 30, 30);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar14).into(bg, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
        }else{
            Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, 0x80000000, 0, 62, 73);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1).into(bg, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }

    }

}
