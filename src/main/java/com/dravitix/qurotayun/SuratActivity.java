/*
 * Shows a 114-page swipeable reader whose tabs are numbered from 114 down to 1. It themes the
 * header and status bar from the first stored Schedule row, and its menu opens a search dialog
 * plus other screens. onCreate builds the pager, tabs and titles, loads Schedule rows through
 * Realm internals, applies the theme, jumps to an intent-supplied page and registers a
 * CommandReceiver that onDestroy removes. Playback goes through pendingPosition: gotoSurah records
 * the target page and moves the pager, and then onPageSelected or gotoSurah itself calls
 * updateFragmentState, which copies the stored ReadingProgress into that page's PageConfig and
 * starts it playing. checkRepeat uses repeatIndex with ReadingProgress to replay the same page a
 * set number of times before resetting.
 */
package com.dravitix.qurotayun;

import androidx.core.app.ActivityCompat;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.model.RealmOpener;
import app.model.ReadingProgress;
import app.model.Schedule;
import app.quran.ui2.ChapterConfig0;
import app.quran.ui2.ChapterConfig12;
import app.quran.ui2.ChapterConfig22;
import app.quran.ui2.ChapterConfig32;
import app.quran.ui2.ChapterConfig42;
import app.quran.ui2.ChapterConfig52;
import app.quran.ui2.ChapterConfig6;
import app.quran.ui2.ChapterConfig7;
import app.quran.ui2.ChapterConfig8;
import app.quran.ui2.ChapterConfig9;
import app.quran.ui2.ChapterConfig1;
import app.quran.ui2.ChapterConfig2;
import app.quran.ui2.ChapterConfig3;
import app.quran.ui2.ChapterConfig4;
import app.quran.ui2.ChapterConfig5;
import app.quran.ui2.PageConfigOne;
import app.quran.ui2.PageConfigTwo;
import app.quran.ui2.PageConfigThree;
import app.quran.ui2.PageConfigFour;
import app.quran.ui2.PageConfigFive;
import app.quran.ui2.SurahSectionOne;
import app.quran.ui2.SurahSectionTwo;
import app.quran.ui2.SurahSectionThree;
import app.quran.ui2.SurahSectionFour;
import app.quran.ui2.SurahSectionFive;
import app.quran.ui2.PagedVerseListA;
import app.quran.ui2.PagedVerseListB;
import app.quran.ui2.PagedVerseListC;
import app.quran.ui2.PlaybackModeA;
import app.quran.ui2.PlaybackModeB;
import app.quran.ui2.PlaybackModeC;
import app.quran.ui2.PlaybackModeD;
import app.quran.ui2.PlaybackModeE;
import app.quran.ui2.PlaybackModeF;
import app.quran.ui2.PlaybackModeG;
import app.quran.ui2.PlaybackModeH;
import app.quran.ui2.PlaybackModeI;
import app.quran.ui2.ReaderStyleOne;
import app.quran.ui2.ReaderStyleTwo;
import app.quran.ui2.ReaderStyleThree;
import app.quran.ui2.ReaderStyleFour;
import app.quran.ui2.PlayerVariantA;
import app.quran.ui2.PlayerVariantB;
import app.quran.ui2.PlayerVariantC;
import app.quran.ui2.PlayerVariantD;
import app.quran.ui2.SurahTabOne;
import app.quran.ui2.SurahTabTwo;
import app.quran.ui2.SurahTabThree;
import app.quran.ui2.SurahTabFour;
import app.quran.ui2.Surah11Fragment;
import app.quran.ui2.Surah35Fragment;
import app.quran.ui2.Surah59Fragment;
import app.quran.ui2.Surah82Fragment;
import app.quran.ui2.SuraConfigFirst;
import app.quran.ui2.SuraConfigSecond;
import app.quran.ui2.SuraConfigThird;
import app.quran.ui2.SuraConfigFourth;
import app.quran.ui2.SurahLayoutOne;
import app.quran.ui2.SurahLayoutTwo;
import app.quran.ui2.SurahLayoutThree;
import app.quran.ui2.SurahLayoutFour;
import app.quran.ui2.SuraConfig1;
import app.quran.ui2.SuraConfig2;
import app.quran.ui2.SuraConfig3;
import app.quran.ui2.SuraConfig4;
import app.quran.ui2.FirstSuraSettings;
import app.quran.ui2.SecondSuraSettings;
import app.quran.ui2.ThirdSuraSettings;
import app.quran.ui2.FourthSuraSettings;
import app.quran.ui2.FifthSuraSettings;
import app.quran.ui2.SixthSuraSettings;
import app.quran.ui2.PlayerStyleA;
import app.quran.ui2.PlayerStyleB;
import app.quran.ui2.PlayerStyleC;
import app.quran.ui2.PlayerStyleD;
import app.quran.ui2.PlayerStyleE;
import app.quran.ui2.PlayerStyleF;
import app.quran.ui2.AyatSpecA;
import app.quran.ui2.AyatSpecB;
import app.quran.ui2.AyatSpecC;
import app.quran.ui2.AyatSpecD;
import app.quran.ui2.AyatSpecE;
import app.quran.ui2.AyatSpecF;
import app.quran.ui2.AyatSpecG;
import app.quran.ui2.AyatSpecH;
import app.quran.ui2.PageConfig;
import app.quran.ui2.SurahConfigA;
import app.quran.ui2.SurahConfigB;
import app.quran.ui2.SurahConfigC;
import app.quran.ui2.SurahConfigD;
import app.quran.ui2.PageConfigA;
import app.quran.ui2.PageConfigB;
import app.quran.ui2.PageConfigC;
import app.quran.ui2.PageConfigD;
import app.quran.ui2.PageConfigE;
import app.quran.ui2.ReaderVariant1;
import app.quran.ui2.ReaderVariant2;
import app.quran.ui2.ReaderVariant3;
import app.quran.ui2.ReaderVariant4;
import app.quran.ui2.ReaderVariant5;
import app.quran.ui2.SurahEntry104;
import app.quran.ui2.SurahEntry24;
import app.quran.ui2.SurahEntry48;
import app.quran.ui2.SurahEntry71;
import app.quran.ui2.SurahEntry95;
import app.quran.ui2.SurahEntry105;
import app.quran.ui2.SurahEntry25;
import app.quran.ui2.SurahEntry49;
import app.quran.ui2.SurahEntry72;
import app.quran.ui2.SurahEntry96;
import app.quran.ui2.ReaderConfigOne;
import app.quran.ui2.ReaderConfigTwo;
import app.quran.ui2.ReaderConfigThree;
import app.quran.ui2.ReaderConfigFour;
import app.quran.ui2.ReaderConfigFive;
import app.core.AdConfig;
import app.core.CommandReceiver;
import app.core.SearchClickListener2;
import app.core.SpinnerVisibilityListener2;
import app.core.DismissClickListener2;
import app.config.AppConfig;
import app.util.QuranHelper;
import app.ui.util.UiHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import app.model2.n_2;
import app.model2.u;
import app.model2.y;

import io.realm.RealmQuery;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SuratActivity extends AppCompatActivity {
    /**
     * Created in onCreate; supplies the toolbar, keep-screen-on and fullscreen setup used while
     * theming.
     */
    public QuranHelper appHelper;
    public ViewPager viewPager;
    /**
     * Held so onDestroy can unregister the exact instance registered in onCreate.
     */
    public BroadcastReceiver surahReceiver;
    public TabLayout tabLayout;
    /**
     * Filled in the helper's order and read by setupTabs from the end backwards to label tabs.
     */
    public List<String> suraNames = new ArrayList<>();
    /**
     * Filled from the same source as suraNames, then reversed so the index of a pager position
     * gives its action bar title directly.
     */
    public List<String> suraTitles = new ArrayList<>();
    /**
     * Replaced by each Schedule query, in onCreate and in the search menu action; only element 0
     * is read, so at least one row must exist.
     */
    public y<Schedule> surahResults;
    /**
     * Holds 114 labels, one per pager page; after the reversal in onCreate they follow the same
     * descending order as the tabs.
     */
    public List<String> juzLabels = new ArrayList<>();
    /**
     * Counts plays of the current repeat cycle; it starts at 1, checkRepeat raises it and resets
     * it to 1 when the cycle ends.
     */
    public int repeatIndex = 1;
    /**
     * Loaded once in onCreate and shown only from the back key in onKeyDown.
     */
    public InterstitialAd interstitialAd;
    /**
     * Pager position waiting to start playback; -1 means none is pending and it must be
     * non-negative before updateFragmentState runs.
     */
    public int pendingPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surat);

        // The result arrives in onRequestPermissionsResult under the same request code, 100.
        ActivityCompat.requestPermissions(this, new String[]{
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        }, 100);

        // The ad is requested now so it has time to load before the user presses back.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Adds each of the five keywords defined in AdConfig to the request.
        adRequestBuilder.addKeyword(AdConfig.emptyOne);
        adRequestBuilder.addKeyword(AdConfig.emptyTwo);
        adRequestBuilder.addKeyword(AdConfig.emptyThree);
        adRequestBuilder.addKeyword(AdConfig.emptyFour);
        adRequestBuilder.addKeyword(AdConfig.emptyFive);
        interstitialAd.loadAd(adRequestBuilder.build());

        // The 114 labels are added in ascending order and reversed afterwards, so the first one
        // added ends at index 113, the page whose tab reads 1.
        juzLabels.add("Juz 1");
        juzLabels.add("Juz 1");
        juzLabels.add("Juz 3");
        juzLabels.add("Juz 4");
        juzLabels.add("Juz 6");
        juzLabels.add("Juz 7");
        juzLabels.add("Juz 8");
        juzLabels.add("Juz 9");
        juzLabels.add("Juz 10");
        juzLabels.add("Juz 11");
        juzLabels.add("Juz 11");
        juzLabels.add("Juz 12");
        juzLabels.add("Juz 13");
        juzLabels.add("Juz 13");
        juzLabels.add("Juz 13");
        juzLabels.add("Juz 14");
        juzLabels.add("Juz 15");
        juzLabels.add("Juz 15");
        juzLabels.add("Juz 16");
        juzLabels.add("Juz 16");
        juzLabels.add("Juz 17");
        juzLabels.add("Juz 17");
        juzLabels.add("Juz 18");
        juzLabels.add("Juz 18");
        juzLabels.add("Juz 18");
        juzLabels.add("Juz 19");
        juzLabels.add("Juz 19");
        juzLabels.add("Juz 20");
        juzLabels.add("Juz 20");
        juzLabels.add("Juz 21");
        juzLabels.add("Juz 21");
        juzLabels.add("Juz 21");
        juzLabels.add("Juz 21");
        juzLabels.add("Juz 22");
        juzLabels.add("Juz 22");
        juzLabels.add("Juz 22");
        juzLabels.add("Juz 23");
        juzLabels.add("Juz 23");
        juzLabels.add("Juz 23");
        juzLabels.add("Juz 24");
        juzLabels.add("Juz 24");
        juzLabels.add("Juz 24");
        juzLabels.add("Juz 25");
        juzLabels.add("Juz 25");
        juzLabels.add("Juz 25");
        juzLabels.add("Juz 26");
        juzLabels.add("Juz 26");
        juzLabels.add("Juz 26");
        juzLabels.add("Juz 26");
        juzLabels.add("Juz 26");
        juzLabels.add("Juz 26");
        juzLabels.add("Juz 27");
        juzLabels.add("Juz 27");
        juzLabels.add("Juz 27");
        juzLabels.add("Juz 27");
        juzLabels.add("Juz 27");
        juzLabels.add("Juz 27");
        juzLabels.add("Juz 28");
        juzLabels.add("Juz 28");
        juzLabels.add("Juz 28");
        juzLabels.add("Juz 28");
        juzLabels.add("Juz 28");
        juzLabels.add("Juz 28");
        juzLabels.add("Juz 28");
        juzLabels.add("Juz 28");
        juzLabels.add("Juz 28");
        juzLabels.add("Juz 29");
        juzLabels.add("Juz 29");
        juzLabels.add("Juz 29");
        juzLabels.add("Juz 29");
        juzLabels.add("Juz 29");
        juzLabels.add("Juz 29");
        juzLabels.add("Juz 29");
        juzLabels.add("Juz 29");
        juzLabels.add("Juz 29");
        juzLabels.add("Juz 29");
        juzLabels.add("Juz 29");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        juzLabels.add("Juz 30");
        // After reversing, index 0 holds the last label added, which lines up with tab 0, numbered
        // 114.
        Collections.reverse(juzLabels);

        appHelper = new QuranHelper();

        // The toolbar must be set up before onPageSelected, because that listener calls
        // getSupportActionBar() and expects it to be non-null.
        appHelper.setupToolbar(null, true, SuratActivity.this);

        viewPager = findViewById(R.id.viewpager);
        // Pages are added in a fixed order, and the 114 calls must match the 114 tabs setupTabs
        // labels; getTabAt returns null for any missing tab.
        SuratPagerAdapter adapter = new SuratPagerAdapter(getSupportFragmentManager());
        // Every fragment is created now and kept by the adapter; updateFragmentState later casts
        // the one at a position to PageConfig, so each page must be of that type.
        adapter.addFragment(new SurahTabOne(), null);
        adapter.addFragment(new PlayerVariantA(), null);
        adapter.addFragment(new ReaderStyleOne(), null);
        adapter.addFragment(new PlaybackModeF(), null);
        adapter.addFragment(new PlaybackModeB(), null);
        adapter.addFragment(new SurahSectionOne(), null);
        adapter.addFragment(new PageConfigOne(), null);
        adapter.addFragment(new ChapterConfig1(), null);
        adapter.addFragment(new ReaderConfigOne(), null);
        adapter.addFragment(new SurahEntry105(), null);
        adapter.addFragment(new SurahEntry104(), null);
        adapter.addFragment(new ReaderVariant1(), null);
        adapter.addFragment(new PageConfigA(), null);
        adapter.addFragment(new ChapterConfig52(), null);
        adapter.addFragment(new ChapterConfig0(), null);
        adapter.addFragment(new PageConfigFive(), null);
        adapter.addFragment(new ChapterConfig5(), null);
        adapter.addFragment(new ReaderConfigFive(), null);
        adapter.addFragment(new SurahEntry96(), null);
        adapter.addFragment(new SurahEntry95(), null);
        adapter.addFragment(new ReaderVariant5(), null);
        adapter.addFragment(new PageConfigE(), null);
        adapter.addFragment(new ChapterConfig9(), null);
        adapter.addFragment(new ChapterConfig42(), null);
        adapter.addFragment(new SurahConfigD(), null);
        adapter.addFragment(new AyatSpecD(), null);
        adapter.addFragment(new PlayerStyleF(), null);
        adapter.addFragment(new PlayerStyleB(), null);
        adapter.addFragment(new FourthSuraSettings(), null);
        adapter.addFragment(new SuraConfig4(), null);
        adapter.addFragment(new SurahLayoutFour(), null);
        adapter.addFragment(new SuraConfigFourth(), null);
        adapter.addFragment(new Surah82Fragment(), null);
        adapter.addFragment(new SurahTabFour(), null);
        adapter.addFragment(new PlayerVariantD(), null);
        adapter.addFragment(new PlaybackModeI(), null);
        adapter.addFragment(new PlaybackModeE(), null);
        adapter.addFragment(new PlaybackModeA(), null);
        adapter.addFragment(new SurahSectionFour(), null);
        adapter.addFragment(new PageConfigFour(), null);
        adapter.addFragment(new ChapterConfig4(), null);
        adapter.addFragment(new ReaderConfigFour(), null);
        adapter.addFragment(new SurahEntry72(), null);
        adapter.addFragment(new SurahEntry71(), null);
        adapter.addFragment(new ReaderVariant4(), null);
        adapter.addFragment(new ChapterConfig8(), null);
        adapter.addFragment(new ChapterConfig32(), null);
        adapter.addFragment(new SurahConfigC(), null);
        adapter.addFragment(new AyatSpecG(), null);
        adapter.addFragment(new AyatSpecC(), null);
        adapter.addFragment(new PlayerStyleE(), null);
        adapter.addFragment(new PlayerStyleA(), null);
        adapter.addFragment(new ThirdSuraSettings(), null);
        adapter.addFragment(new SuraConfig3(), null);
        adapter.addFragment(new SurahLayoutThree(), null);
        adapter.addFragment(new Surah59Fragment(), null);
        adapter.addFragment(new SurahTabThree(), null);
        adapter.addFragment(new PlayerVariantC(), null);
        adapter.addFragment(new ReaderStyleThree(), null);
        adapter.addFragment(new PlaybackModeH(), null);
        adapter.addFragment(new PlaybackModeD(), null);
        adapter.addFragment(new PagedVerseListC(), null);
        adapter.addFragment(new SurahSectionThree(), null);
        adapter.addFragment(new PageConfigThree(), null);
        adapter.addFragment(new ChapterConfig3(), null);
        adapter.addFragment(new SurahEntry49(), null);
        adapter.addFragment(new SurahEntry48(), null);
        adapter.addFragment(new ReaderVariant3(), null);
        adapter.addFragment(new PageConfigC(), null);
        adapter.addFragment(new ChapterConfig7(), null);
        adapter.addFragment(new ChapterConfig22(), null);
        adapter.addFragment(new SurahConfigB(), null);
        adapter.addFragment(new AyatSpecF(), null);
        adapter.addFragment(new AyatSpecB(), null);
        adapter.addFragment(new PlayerStyleD(), null);
        adapter.addFragment(new SecondSuraSettings(), null);
        adapter.addFragment(new SuraConfig2(), null);
        adapter.addFragment(new SurahLayoutTwo(), null);
        adapter.addFragment(new SuraConfigSecond(), null);
        adapter.addFragment(new Surah35Fragment(), null);
        adapter.addFragment(new SurahTabTwo(), null);
        adapter.addFragment(new PlayerVariantB(), null);
        adapter.addFragment(new ReaderStyleTwo(), null);
        adapter.addFragment(new PlaybackModeG(), null);
        adapter.addFragment(new PlaybackModeC(), null);
        adapter.addFragment(new SurahSectionTwo(), null);
        adapter.addFragment(new PageConfigTwo(), null);
        adapter.addFragment(new ChapterConfig2(), null);
        adapter.addFragment(new ReaderConfigTwo(), null);
        adapter.addFragment(new SurahEntry25(), null);
        adapter.addFragment(new SurahEntry24(), null);
        adapter.addFragment(new ReaderVariant2(), null);
        adapter.addFragment(new PageConfigB(), null);
        adapter.addFragment(new ChapterConfig6(), null);
        adapter.addFragment(new ChapterConfig12(), null);
        adapter.addFragment(new AyatSpecE(), null);
        adapter.addFragment(new AyatSpecA(), null);
        adapter.addFragment(new PlayerStyleC(), null);
        adapter.addFragment(new FifthSuraSettings(), null);
        adapter.addFragment(new FirstSuraSettings(), null);
        adapter.addFragment(new SuraConfig1(), null);
        adapter.addFragment(new SurahLayoutOne(), null);
        adapter.addFragment(new SuraConfigFirst(), null);
        adapter.addFragment(new Surah11Fragment(), null);
        adapter.addFragment(new PagedVerseListA(), null);
        adapter.addFragment(new SurahSectionFive(), null);
        adapter.addFragment(new AyatSpecH(), null);
        adapter.addFragment(new ReaderStyleFour(), null);
        adapter.addFragment(new PageConfigD(), null);
        adapter.addFragment(new SuraConfigThird(), null);
        adapter.addFragment(new ReaderConfigThree(), null);
        adapter.addFragment(new SixthSuraSettings(), null);
        adapter.addFragment(new PagedVerseListB(), null);
        adapter.addFragment(new SurahConfigA(), null);
        // Setting the adapter before setupWithViewPager lets the TabLayout create one tab per
        // page.
        viewPager.setAdapter(adapter);

        // Two separate fills are used so one list keeps the helper's order and the other can be
        // reversed without affecting it.
        new QuranHelper().fillSurahNames(suraNames);
        new QuranHelper().fillSurahNames(suraTitles);
        // Example: position 0 reads suraTitles[0], the last name filled, which with 114 names is
        // suraNames[113], the same name setupTabs puts on tab 0.
        Collections.reverse(suraTitles);

        tabLayout = findViewById(R.id.tabs);
        // The tabs are created here from the adapter, with null titles because every addFragment
        // call passed null; setupTabs replaces their views afterwards.
        tabLayout.setupWithViewPager(viewPager);
        // Sets a 10 px white indicator and white text for both the normal and selected states, so
        // tabs differ only by the indicator.
        tabLayout.setSelectedTabIndicatorHeight(10);
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        tabLayout.setTabTextColors(Color.WHITE, Color.WHITE);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs on every page change, including the one caused by setCurrentItem from an
                // intent extra, so the title follows the page.
                SuratActivity.this.getSupportActionBar().setTitle(suraTitles.get(position));

                // Only gotoSurah sets a non-negative value, so pages reached by swiping or by
                // intent show without starting playback.
                if (pendingPosition >= 0) {
                    SuratActivity.this.updateFragmentState();
                }

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // This must follow setupWithViewPager, because the tabs it customizes exist only after
        // that call.
        setupTabs();

        // Query all Schedule rows and load the results
        n_2 realm = RealmOpener.openRealm(getApplicationContext());
        realm.l();
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        if (!u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            // The Schedule table is taken from the opened realm's schema members, and a native
            // where-query over the whole table is created with no conditions.
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        query.a();
        // The fresh DescriptorOrdering adds no sort, so row order is whatever the native result
        // gives and "first row" means that row.
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeResults);
        y<Schedule> results = new y<>(realm, osResults, Schedule.class);
        results.a.l();
        OsResults loaded = results.d;
        // When the e flag of the results is unset, the query is evaluated now and listeners are
        // notified, so the get(0) calls below read loaded data.
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        surahResults = results;
        // The first Schedule row's isRead() value is passed directly as the keep-screen-on
        // setting.
        appHelper.setKeepScreenOn(surahResults.get(0).isRead(),this);
        // The first row's isFavorite() chooses between entering and leaving fullscreen, so each
        // launch reapplies the stored choice.
        if (surahResults.get(0).isFavorite()) {
            appHelper.enterFullscreen(SuratActivity.this);

        } else {
            appHelper.exitFullscreen(SuratActivity.this);

        }
        ImageView bgactionbar =  findViewById(R.id.bgactionbar);
        RelativeLayout bgab =  findViewById(R.id.bgab);
        ImageView bgactionbar1 =  findViewById(R.id.bgactionbar1);
        RelativeLayout bgab1 =  findViewById(R.id.bgab1);

        // getCode() must be non-null; it is matched case-insensitively, and any value outside the
        // four named codes uses the last branch.
        if (surahResults.get(0).getCode().equalsIgnoreCase("Hijau")){
            Window w = getWindow();
            // setStatusBar is called only on API 21 and above; on older devices only the header
            // images and backgrounds change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(w, 0x80000000, 3, 65, 2);
            }
            // In every branch the top image and bgab get one drawable pair and the second image
            // and bgab1 get the matching pair.
            Picasso.with(getApplicationContext())
                    .load(R.drawable.green1)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab1));

            Picasso.with(getApplicationContext())
                    .load(R.drawable.green2)
                    .into(bgactionbar1, null);
            bgab1.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab1));
        } else if (surahResults.get(0).getCode().equalsIgnoreCase("Kuning")){
            Window w = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(w, 0x80000000, 100, 79, 0);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.gold1)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab2));

            Picasso.with(getApplicationContext())
                    .load(R.drawable.gold2)
                    .into(bgactionbar1, null);
            bgab1.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab2));
        } else if (surahResults.get(0).getCode().equalsIgnoreCase("Biru")){
            Window w = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(w, 0x80000000, 0, 69, 124);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.blue1)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab3));

            Picasso.with(getApplicationContext())
                    .load(R.drawable.blue2)
                    .into(bgactionbar1, null);
            bgab1.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab3));
        } else if (surahResults.get(0).getCode().equalsIgnoreCase("Gelap")){
            Window w = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(w, 0x80000000, 30, 30, 30);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.hitam1)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab4));

            Picasso.with(getApplicationContext())
                    .load(R.drawable.hitam2)
                    .into(bgactionbar1, null);
            bgab1.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab4));
        } else {
            Window w = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(w, 0x80000000, 0, 62, 73);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.untitled1)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab));

            Picasso.with(getApplicationContext())
                    .load(R.drawable.untitled2)
                    .into(bgactionbar1, null);
            bgab1.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab));
        }

        // Extras come from whatever started the activity; any extras at all cause the index lookup
        // below.
        if (getIntent().getExtras() != null) {
            String s = "";
            Log.d("indexas", s + getIntent().getStringExtra("index"));
            // The "index" extra must be a decimal string of a pager position; a missing or
            // non-numeric value makes parseInt throw and onCreate fail.
            viewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("index")));
            if (getIntent().getStringExtra("download")!=null){
                // Any non-null "download" extra sets the shared static flag to true; nothing in
                // this activity sets it back to false.
                AppConfig.isDarkMode = true;
            }


        }

        // Registered on the application context under this action string; onDestroy unregisters
        // it.
        this.surahReceiver = new CommandReceiver(this);
        getApplicationContext().registerReceiver(surahReceiver, new IntentFilter("com.alquran.ojelhtcmandiri.activity.surat"));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver was registered on the application context, so it must be removed from that
        // same context, or it would outlive the activity.
        getApplicationContext().unregisterReceiver(surahReceiver);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each time the search item is chosen, a new non-cancelable dialog is built, so only its
        // own buttons close it.
        if (id == R.id.search) {
            final Dialog dialog = new Dialog(SuratActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            // Query all Schedule rows and load the results
            n_2 realm = RealmOpener.openRealm(getApplicationContext());
            realm.l();
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery query;
            if (!u.class.isAssignableFrom(Schedule.class)) {
                query = null;
            } else {
                Table table = realm.j.b(Schedule.class).c_3;
                long nativeWhere = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, nativeWhere);
            }
            realm.l();
            OsSharedRealm sharedRealm = realm.e;
            query.a();
            long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
            OsResults osResults = new OsResults(sharedRealm, query.a, nativeResults);
            y<Schedule> results = new y<>(realm, osResults, Schedule.class);
            results.a.l();
            OsResults loaded = results.d;
            if (!loaded.e) {
                OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
                loaded.notifyChangeListeners(0L);
            }
            // Overwrites the results loaded in onCreate, so the theme check below reflects the
            // current stored code.
            surahResults = results;
            // For the "Gelap" code the dialog and both spinner item layouts switch to the dark
            // variants; every other code uses the default ones.
            if (surahResults.get(0).getCode().equalsIgnoreCase("Gelap")){
                dialog.setContentView(R.layout.dialog_carih);
            } else {
                dialog.setContentView(R.layout.dialog_cari);
            }

            EditText input = dialog.findViewById(R.id.editText);
            Button spinner = dialog.findViewById(R.id.ok);
            Button cancel = dialog.findViewById(R.id.cancel);

            // The first spinner offers two sources; the second, hidden at first, lists nine
            // collections.
            final ArrayList<String> arrSpinner = new ArrayList<>();
            arrSpinner.add("Quran");
            arrSpinner.add("Hadist");


            final ArrayList<String> arrSpinner1 = new ArrayList<>();
            arrSpinner1.add("Abu Daud");
            arrSpinner1.add("Ahmad");
            arrSpinner1.add("Bukhari");
            arrSpinner1.add("Darimi");
            arrSpinner1.add("Ibnu Majah");
            arrSpinner1.add("Malik");
            arrSpinner1.add("Muslim");
            arrSpinner1.add("Nasai");
            arrSpinner1.add("Tirmidzi");

            final Spinner sp = dialog.findViewById(R.id.spinner);
            final Spinner sp2 = dialog.findViewById(R.id.spinner1);
            // sp2 starts hidden, and only the listener attached to sp can bring it back.
            sp2.setVisibility(View.GONE);
            ArrayAdapter<String> adp;
            ArrayAdapter<String> adp2;
            if (surahResults.get(0).getCode().equalsIgnoreCase("Gelap")){
                adp = new ArrayAdapter<>(this, R.layout.itemspinner, arrSpinner);
                adp2 = new ArrayAdapter<>(this, R.layout.itemspinner, arrSpinner1);
            } else {
                adp = new ArrayAdapter<>(this, R.layout.itemspinner1, arrSpinner);
                adp2 = new ArrayAdapter<>(this, R.layout.itemspinner1, arrSpinner1);
            }

            // Both adapters use the platform dropdown row, so only the closed spinner view follows
            // the theme.
            adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            adp2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            sp.setAdapter(adp);
            sp2.setAdapter(adp2);

            // Each listener gets the activity and the views it needs: the selection listener gets
            // both spinners, and the OK listener also gets the input and the dialog.
            sp.setOnItemSelectedListener(new SpinnerVisibilityListener2(SuratActivity.this, sp, sp2));

            spinner.setOnClickListener(new SearchClickListener2(SuratActivity.this, sp, input, dialog, sp2));

            cancel.setOnClickListener(new DismissClickListener2(SuratActivity.this, dialog));

            // The dialog is shown only after every view is wired, so no button can be pressed
            // before its listener is set.
            dialog.show();
        } else  if (id == android.R.id.home) {
            // The up arrow closes this activity instead of navigating to a parent.
            finish();
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(getApplicationContext(), SettingActivity.class));
        } else if (id == R.id.action_rating) {
            // The store app link is tried first; if no activity handles it, the catch falls back
            // to the web page for the same package name.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppConfig.packageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + AppConfig.packageName)));
            }
        } else if (id == R.id.action_info) {
            startActivity(new Intent(getApplicationContext(), AboutActivity.class));
        }

        // Every branch, handled or not, returns the superclass result instead of true.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Check if the InterstitialAd has been loaded
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // finish runs in both cases, so back always closes the activity whether or not the
                // ad was shown.
                finish();

                break;
        }
        // The superclass still receives the back key and every other key.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Matches the request code used in onCreate; the grantResults array is not read here.
            case 100:
                Log.d("AlquranIndonesia1", "permission granted");
                break;
            default:
                break;
        }
    }

    /**
     * Decides whether the page named by the stored ReadingProgress plays again. getJuz() is the
     * total play count, compared with repeatIndex. Nothing happens when no progress row is found.
     */
    public void checkRepeat(){
        n_2 realm = RealmOpener.openRealm(getApplicationContext());
        realm.l();
        // A new query object is built on each call, so the values read are whatever is stored at
        // the time.
        ReadingProgress rdp = new RealmQuery<ReadingProgress>(realm, ReadingProgress.class).d();
        if (rdp != null) {
            int val = rdp.getJuz();
            System.out.println("CHECK ULANG REPEAT PLAYER " + repeatIndex);
            System.out.println("CHECK ULANG REPEAT PLAYER " +val);
            // Example with getJuz() 3: the first call raises repeatIndex from 1 to 2 and replays,
            // the second raises it to 3 and replays, and the third resets.
            if (repeatIndex < val) {
                repeatIndex = repeatIndex + 1;
                // getIndex() is turned into a pager position by 114 minus it; for example, 1 gives
                // position 113, whose tab reads "1.", and 114 gives position 0.
                gotoSurah(114 - rdp.getIndex());
            } else {
                // The favorite flag is cleared between the h() and w() calls on newly opened realm
                // objects, and the counter returns to 1 for the next cycle.
                RealmOpener.openRealm(getApplicationContext()).h();
                rdp.setFavorite(false);
                RealmOpener.openRealm(getApplicationContext()).w();
                repeatIndex = 1;
            }
        }

    }

    /**
     * Starts playback of pager position i, which must be between 0 and 113. It records i in
     * pendingPosition and moves the pager there. The listener or the check below then hands off to
     * updateFragmentState.
     */
    public void gotoSurah(int i) {
        System.out.println("PANGGIL GOTO AND PLAY SURAH POSITION " + i);
        // Read before setCurrentItem so the code can tell whether the pager will actually change
        // page.
        final int current = viewPager.getCurrentItem();

        // Set before moving the pager, because onPageSelected checks this value during
        // setCurrentItem.
        pendingPosition = i;

        viewPager.setCurrentItem(i);


            // ViewPager does not fire onPageSelected when the item is unchanged, so a repeat on
            // the same page must start playback directly here.
            if (current == i) { updateFragmentState(); }
    }

    /**
     * Replaces each tab's view with a custom TextView numbered in descending order. It expects at
     * least 114 tabs and at least 114 entries in suraNames.
     */
    public final void setupTabs() {
        List<TextView> customTabs = new ArrayList<>();
        // i counts tabs upward while j counts names downward; for example, i 0 gives j 113 and the
        // text "114." plus suraNames[113], and i 113 gives "1." plus suraNames[0].
        for (int i = 0, j = 113; i < 114; i++, j--) {
            // Inflated with no parent because the TabLayout tab becomes the view's parent when
            // setCustomView is called.
            TextView child = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            // Clears any icons the custom_tab layout defines, so each tab shows text only.
            child.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            child.setText((j + 1) + "." + suraNames.get(j));
            customTabs.add(child);
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView((View) customTabs.get(i));

        }

    }

    /**
     * Needs pendingPosition >= 0; every page of the pager is a PageConfig. The position is cleared
     * before playback so a later page change does not replay.
     */
    public final void updateFragmentState() {
        // The fragment is taken from the adapter's own list, the same instance kept since
        // onCreate, so the fields set below reach the page the user sees.
        PageConfig currentFragment = (PageConfig) ((SuratPagerAdapter) viewPager.getAdapter()).fragments.get(pendingPosition);
        pendingPosition = -1;

        // The database is opened with the fragment's stored context instead of the activity's.
        n_2 realm = RealmOpener.openRealm(currentFragment.appContext);
        realm.l();
        ReadingProgress rdp1 = new RealmQuery<ReadingProgress>(realm, ReadingProgress.class).d();
        if (rdp1 != null) {
            // The stored page value is always copied. The other fields are set only when this
            // page's suraNumber matches the stored index or start value.
            currentFragment.restoreFlag = rdp1.getPage();
            // True only when this page's suraNumber is below the stored start value; equal or
            // above gives false.
            currentFragment.hasSavedState = currentFragment.suraNumber < rdp1.getStartAyat();
            // When this page is the stored one, both the current ayat and lastCount take the saved
            // value, so playback resumes there.
            if (currentFragment.suraNumber == rdp1.getIndex()) currentFragment.lastCount = currentFragment.currentAyat = rdp1.getSurahNumber();
            // When this page equals the stored start value, the saved end value becomes its saved
            // ayat count.
            if (currentFragment.suraNumber == rdp1.getStartAyat()) currentFragment.savedAyatCount = rdp1.getEndAyat();
        }
        // Runs after all the fields are set, so play starts from the restored state, or from the
        // fragment's existing values when no progress row exists.
        currentFragment.play(true);
    }

    /**
     * A state pager adapter whose pages are created up front in onCreate and never replaced.
     */
    public class SuratPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds the page instances in pager order; updateFragmentState indexes it by pager
         * position.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        /**
         * Kept parallel to fragments; every entry here is null, so page titles come from setupTabs
         * instead.
         */
        public final List<String> titles = new ArrayList<>();

        public SuratPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
        @Override
        public int getCount() {
            // The tab count comes from this size, so setupTabs and gotoSurah rely on it being 114.
            return fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than a new one, so fields set on it stay visible
            // to the activity.
            return fragments.get(position);
        }
    }


    /**
     * The new intent is stored with setIntent first, so getIntent() below returns its extras.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Only the page is changed for a new intent; unlike onCreate, the download extra is not
        // checked here.
        if (getIntent().getExtras() != null) {
            String s = "";
            Log.d("indexas", s + getIntent().getStringExtra("index"));
            // The same rule as in onCreate applies: the "index" extra must parse as an integer, or
            // parseInt throws. onPageSelected updates the title without starting playback.
            viewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("index")));
        }
    }
}
