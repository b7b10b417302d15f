/*
 * Shows the thirty juz as pages of a swipeable pager with a tab strip, in reverse order, so page 0
 * is labelled JUZ 30 and page 29 is labelled JUZ 1. onCreate first starts loading an interstitial
 * ad. It then fills the adapter with one fragment per page, wires up the tabs and jumps to the
 * page chosen by the "juz" intent extra. Last, it reads the Schedule rows from Realm and uses row
 * 0 to set keep-screen-on, fullscreen and the theme drawables. The options menu opens settings,
 * about, a store rating page or a search dialog, and the back key shows the ad if it has loaded,
 * then finishes.
 */
package com.dravitix.qurotayun;

import com.squareup.picasso.Picasso;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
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

import app.core.AdConfig;
import app.core.DialogDismissListener4;
import app.core.JuzSpinnerSelectionListener;
import app.core.SearchClickListener;
import app.model.RealmOpener;
import app.model.Schedule;
import app.quran.ui2.AlFatihahFragment;
import app.quran.ui2.AyatFragment;
import app.quran.ui2.AyatFragment2;
import app.quran.ui2.AyatFragment3;
import app.quran.ui2.AyatFragment4;
import app.quran.ui2.AyatFragment5;
import app.quran.ui2.AyatFragment6;
import app.quran.ui2.AyatFragment7;
import app.quran.ui2.AyatFragment8;
import app.quran.ui2.AyatFragment9;
import app.quran.ui2.AyatListFragment;
import app.quran.ui2.AyatListFragment2;
import app.quran.ui2.AyatListFragment3;
import app.quran.ui2.AyatListFragment4;
import app.quran.ui2.AyatListFragmentA;
import app.quran.ui2.AyatListFragmentB;
import app.quran.ui2.AyatListFragmentC;
import app.quran.ui2.AyatPagerFragment;
import app.quran.ui2.BaqarahFragment;
import app.quran.ui2.DefaultSurahFragment;
import app.quran.ui2.JuzAmmaFragment;
import app.quran.ui2.MultiSurahFragment;
import app.quran.ui2.SuratListFragment;
import app.quran.ui2.SurahFragment;
import app.quran.ui2.SurahFragment2;
import app.quran.ui2.SurahListFragment3;
import app.quran.ui2.SurahVersesFragmentA;
import app.quran.ui2.SurahVersesFragmentB;
import app.quran.ui2.VerseListFragment;
import app.quran.ui2.VerseListFragmentAlt;
import app.util.QuranHelper;
import app.ui.util.UiHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.model2.n_2;
import app.model2.u;
import app.model2.y;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.List;

public class JuzActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Read in onCreate and read again each time the search dialog opens. Only the row at index 0
     * is ever used, so at least one Schedule row must exist.
     */
    public y<Schedule> juzResults;
    public QuranHelper themeHelper;
    /**
     * Filled in onCreate with 30 entries, where index i holds "JUZ " + (i + 1), so index 29 is
     * "JUZ 30". The pager title and the tabs both read it as 29 - position.
     */
    public List<String> juzTitles = new ArrayList<>();

    /**
     * Created and loaded in onCreate, and read only in onKeyDown when back is pressed.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surat);

        // The load starts at once so it has the whole visit to finish. onKeyDown shows the ad only
        // if isLoaded() is true at that moment.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addKeyword(AdConfig.emptyOne);
        builder.addKeyword(AdConfig.emptyTwo);
        builder.addKeyword(AdConfig.emptyThree);
        builder.addKeyword(AdConfig.emptyFour);
        builder.addKeyword(AdConfig.emptyFive);
        this.interstitialAd.loadAd(builder.build());

        // Filled before the action bar title and setupCustomTabs read it further down.
        for (int i = 1; i <= 30; i++) {
            juzTitles.add("JUZ " + i);
        }

        themeHelper = new QuranHelper();
        themeHelper.setupToolbar(null, true, this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // Pages are added in reverse juz order. The first fragment is page 0, labelled JUZ 30, and
        // the thirtieth is page 29, labelled JUZ 1.
        JuzPagerAdapter adapter = new JuzPagerAdapter(getSupportFragmentManager());

        JuzAmmaFragment juzAmmaFragment = new JuzAmmaFragment();
        adapter.fragments.add(juzAmmaFragment);
        // Every page gets a null title, which keeps titles the same length as fragments. The
        // visible tab text comes from the custom views that setupCustomTabs installs later.
        adapter.titles.add(null);

        AyatListFragment ayatListFragment = new AyatListFragment();
        adapter.fragments.add(ayatListFragment);
        adapter.titles.add(null);

        AyatFragment4 ayatFragment4 = new AyatFragment4();
        adapter.fragments.add(ayatFragment4);
        adapter.titles.add(null);

        AyatFragment3 ayatFragment3 = new AyatFragment3();
        adapter.fragments.add(ayatFragment3);
        adapter.titles.add(null);

        AyatFragment2 ayatFragment2 = new AyatFragment2();
        adapter.fragments.add(ayatFragment2);
        adapter.titles.add(null);

        AyatFragment ayatFragment = new AyatFragment();
        adapter.fragments.add(ayatFragment);
        adapter.titles.add(null);

        SurahVersesFragmentB surahVersesFragmentB = new SurahVersesFragmentB();
        adapter.fragments.add(surahVersesFragmentB);
        adapter.titles.add(null);

        SurahVersesFragmentA surahVersesFragmentA = new SurahVersesFragmentA();
        adapter.fragments.add(surahVersesFragmentA);
        adapter.titles.add(null);

        SurahFragment surahFragment = new SurahFragment();
        adapter.fragments.add(surahFragment);
        adapter.titles.add(null);

        AyatFragment9 ayatFragment9 = new AyatFragment9();
        adapter.fragments.add(ayatFragment9);
        adapter.titles.add(null);

        MultiSurahFragment multiSurahFragment = new MultiSurahFragment();
        adapter.fragments.add(multiSurahFragment);
        adapter.titles.add(null);

        AyatFragment8 ayatFragment8 = new AyatFragment8();
        adapter.fragments.add(ayatFragment8);
        adapter.titles.add(null);

        AyatPagerFragment ayatPagerFragment = new AyatPagerFragment();
        adapter.fragments.add(ayatPagerFragment);
        adapter.titles.add(null);

        AyatListFragment4 ayatListFragment4 = new AyatListFragment4();
        adapter.fragments.add(ayatListFragment4);
        adapter.titles.add(null);

        SurahFragment2 surahFragment2 = new SurahFragment2();
        adapter.fragments.add(surahFragment2);
        adapter.titles.add(null);

        SuratListFragment suratListFragment = new SuratListFragment();
        adapter.fragments.add(suratListFragment);
        adapter.titles.add(null);

        AyatListFragment3 ayatListFragment3 = new AyatListFragment3();
        adapter.fragments.add(ayatListFragment3);
        adapter.titles.add(null);

        VerseListFragment verseListFragment = new VerseListFragment();
        adapter.fragments.add(verseListFragment);
        adapter.titles.add(null);

        SurahListFragment3 surahListFragment3 = new SurahListFragment3();
        adapter.fragments.add(surahListFragment3);
        adapter.titles.add(null);

        AyatListFragmentB ayatListFragmentB = new AyatListFragmentB();
        adapter.fragments.add(ayatListFragmentB);
        adapter.titles.add(null);

        AyatListFragmentA ayatListFragmentA = new AyatListFragmentA();
        adapter.fragments.add(ayatListFragmentA);
        adapter.titles.add(null);

        VerseListFragmentAlt verseListFragmentAlt = new VerseListFragmentAlt();
        adapter.fragments.add(verseListFragmentAlt);
        adapter.titles.add(null);

        DefaultSurahFragment defaultSurahFragment = new DefaultSurahFragment();
        adapter.fragments.add(defaultSurahFragment);
        adapter.titles.add(null);

        AyatListFragmentC ayatListFragmentC = new AyatListFragmentC();
        adapter.fragments.add(ayatListFragmentC);
        adapter.titles.add(null);

        AyatFragment7 ayatFragment7 = new AyatFragment7();
        adapter.fragments.add(ayatFragment7);
        adapter.titles.add(null);

        AyatFragment6 ayatFragment6 = new AyatFragment6();
        adapter.fragments.add(ayatFragment6);
        adapter.titles.add(null);

        AyatListFragment2 ayatListFragment2 = new AyatListFragment2();
        adapter.fragments.add(ayatListFragment2);
        adapter.titles.add(null);

        AyatFragment5 ayatFragment5 = new AyatFragment5();
        adapter.fragments.add(ayatFragment5);
        adapter.titles.add(null);

        BaqarahFragment baqarahFragment = new BaqarahFragment();
        adapter.fragments.add(baqarahFragment);
        adapter.titles.add(null);

        AlFatihahFragment alFatihahFragment = new AlFatihahFragment();
        adapter.fragments.add(alFatihahFragment);
        adapter.titles.add(null);

        // All 30 fragments must be in the adapter before it is set, since setupWithViewPager
        // builds one tab per page from getCount().
        viewPager.setAdapter(adapter);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorHeight(10);
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        tabLayout.setTabTextColors(Color.WHITE, Color.WHITE);

        // The first title matches page 0: juzTitles.get(29) gives "JUZ 30". The listener below
        // keeps the title in step after that.
        getSupportActionBar().setTitle(juzTitles.get(29));
        // Registered before setCurrentItem, so the jump to the requested page fires onPageSelected
        // and sets the title. For example, page 3 shows juzTitles.get(26), which is "JUZ 27".
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                JuzActivity.this.getSupportActionBar().setTitle(juzTitles.get(29 - position));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The "juz" extra is read as a string and parsed to an int, so a missing or non-numeric
        // value throws NumberFormatException. It is mapped the reversed way, so "10" selects item
        // 19.
        viewPager.setCurrentItem(29 - Integer.parseInt(getIntent().getStringExtra("juz")));
        // Must run after setupWithViewPager, because that call creates the tabs that getTabAt
        // reads.
        setupCustomTabs();

        // Opens Realm and builds a query over the Schedule table with no conditions added and an
        // empty DescriptorOrdering. The search dialog in onOptionsItemSelected repeats the same
        // sequence.
        n_2 realm = RealmOpener.openRealm(getApplicationContext());
        realm.l();
        DescriptorOrdering emptyOrdering = new DescriptorOrdering();
        TableQuery tableQuery;
        // The query is built only when Schedule is assignable to u.
        if (!u.class.isAssignableFrom(Schedule.class)) {
            tableQuery = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            tableQuery = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        tableQuery.a();
        // Native results are created from the shared Realm's pointer, the query and the ordering.
        // They are then wrapped in a y typed to Schedule.
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b, emptyOrdering.a);
        OsResults osResults = new OsResults(sharedRealm, tableQuery.a, nativeCreateResults);
        y<Schedule> results = new y<>(realm, osResults, Schedule.class);
        results.a.l();
        OsResults osResults2 = results.d;
        // When the e flag of these OsResults is false, the query is evaluated natively and change
        // listeners are notified with 0 before any row is read.
        if (!osResults2.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
            osResults2.notifyChangeListeners(0);
        }
        y<Schedule> schedules = results;
        juzResults = schedules;
        // Row 0 holds the settings used here. Its preference goes to setKeepScreenOn, and
        // isActive() decides whether fullscreen is entered or exited.
        themeHelper.setKeepScreenOn(schedules.get(0).getPreference(), this);

        if (juzResults.get(0).isActive() == false) {
            themeHelper.exitFullscreen(this);
        } else {
            themeHelper.enterFullscreen(this);
        }

        // Two image views and two layouts receive the theme art. Each branch loads a pair of
        // drawables with Picasso and gives both layouts the same background drawable.
        ImageView adsbg1 = (ImageView) findViewById(R.id.bgactionbar);
        RelativeLayout adsbg = (RelativeLayout) findViewById(R.id.bgab);
        ImageView adsbg11 = (ImageView) findViewById(R.id.bgactionbar1);
        RelativeLayout adsbg2 = (RelativeLayout) findViewById(R.id.bgab1);

        // The theme name is compared, ignoring case, against four names. Any other name falls
        // through to the last branch, which uses the untitled drawables and the bgab background.
        if (juzResults.get(0).getThemeName().equalsIgnoreCase("Hijau")) {
            Window window = getWindow();
            // The status bar call runs only on API 21 or later. On older devices only the
            // drawables and backgrounds change.
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, 0x80000000, 3, 65, 2);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.green1).into(adsbg1, null);
            adsbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));
            Picasso.with(getApplicationContext()).load(R.drawable.green2).into(adsbg11, null);
            adsbg2.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));
        } else if (juzResults.get(0).getThemeName().equalsIgnoreCase("Kuning")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, 0x80000000, 100, 79, 0);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.gold1).into(adsbg1, null);
            adsbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
            Picasso.with(getApplicationContext()).load(R.drawable.gold2).into(adsbg11, null);
            adsbg2.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
        } else if (juzResults.get(0).getThemeName().equalsIgnoreCase("Biru")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, 0x80000000, 0, 69, 124);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.blue1).into(adsbg1, null);
            adsbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
            Picasso.with(getApplicationContext()).load(R.drawable.blue2).into(adsbg11, null);
            adsbg2.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
        } else if (juzResults.get(0).getThemeName().equalsIgnoreCase("Gelap")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, 0x80000000, 30, 30, 30);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.hitam1).into(adsbg1, null);
            adsbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
            Picasso.with(getApplicationContext()).load(R.drawable.hitam2).into(adsbg11, null);
            adsbg2.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
        } else {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window, 0x80000000, 0, 62, 73);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.untitled1).into(adsbg1, null);
            adsbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
            Picasso.with(getApplicationContext()).load(R.drawable.untitled2).into(adsbg11, null);
            adsbg2.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main1, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here. Every other key goes straight to the super call.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                if (this.interstitialAd.isLoaded()) {
                    this.interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // The activity finishes whether or not the ad was shown, and the event still
                // passes on to super.onKeyDown.
                finish();
                break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Each branch handles one menu id. The method returns the super result whichever branch
        // ran, including when no branch matches.
        if (id == R.id.action_settings) {
            startActivity(new Intent(getApplicationContext(), SettingActivity.class));
        } else if (id == R.id.search) {
            // The dialog has no title and is not cancelable, so back presses and outside touches
            // do not dismiss it. Closing it is left to the listeners on its buttons.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            // Re-reads the Schedule rows the same way as onCreate and stores them in juzResults.
            // The theme checks below therefore use the current row 0, not the row read at start.
            n_2 realm1 = RealmOpener.openRealm(getApplicationContext());
            realm1.l();
            DescriptorOrdering emptyOrdering = new DescriptorOrdering();
            TableQuery tableQuery;
            if (!u.class.isAssignableFrom(Schedule.class)) {
                tableQuery = null;
            } else {
                Table table = realm1.j.b(Schedule.class).c_3;
                long nativeWhere = table.nativeWhere(table.a_4);
                tableQuery = new TableQuery(table.b, table, nativeWhere);
            }
            realm1.l();
            OsSharedRealm sharedRealm = realm1.e;
            tableQuery.a();
            long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b, emptyOrdering.a);
            OsResults osResults = new OsResults(sharedRealm, tableQuery.a, nativeCreateResults);
            y<Schedule> results = new y<>(realm1, osResults, Schedule.class);
            results.a.l();
            OsResults osResults2 = results.d;
            if (!osResults2.e) {
                OsResults.nativeEvaluateQueryIfNeeded(osResults2.a_4, false);
                osResults2.notifyChangeListeners(0);
            }
            y<Schedule> schedule1list = results;
            juzResults = schedule1list;
            // Theme "Gelap" selects the dialog_carih layout here and the itemspinner rows below.
            // Any other theme uses dialog_cari and itemspinner1.
            if (schedule1list.get(0).getThemeName().equalsIgnoreCase("Gelap")) {
                dialog.setContentView(R.layout.dialog_carih);
            } else {
                dialog.setContentView(R.layout.dialog_cari);
            }
            final EditText edit = dialog.findViewById(R.id.editText);
            final Button dialogButton = dialog.findViewById(R.id.ok);
            Button dialogButton1 = dialog.findViewById(R.id.cancel);
            // The first spinner offers two sources. The second holds nine collection names and
            // starts hidden (GONE).
            List<String> list = new ArrayList<>();
            list.add("Quran");
            list.add("Hadist");
            final List<String> list1 = new ArrayList<>();
            list1.add("Abu Daud");
            list1.add("Ahmad");
            list1.add("Bukhari");
            list1.add("Darimi");
            list1.add("Ibnu Majah");
            list1.add("Malik");
            list1.add("Muslim");
            list1.add("Nasai");
            list1.add("Tirmidzi");

            final Spinner sp = (Spinner) dialog.findViewById(R.id.spinner);
            final Spinner hadistSp = (Spinner) dialog.findViewById(R.id.spinner1);
            hadistSp.setVisibility(View.GONE);
            ArrayAdapter<String> dataAdapter;
            ArrayAdapter<String> dataAdapter2;
            if (juzResults.get(0).getThemeName().equalsIgnoreCase("Gelap")) {
                dataAdapter = new ArrayAdapter<>(this, R.layout.itemspinner, list);
                dataAdapter2 = new ArrayAdapter<>(this, R.layout.itemspinner, list1);
            } else {
                dataAdapter = new ArrayAdapter<>(this, R.layout.itemspinner1, list);
                dataAdapter2 = new ArrayAdapter<>(this, R.layout.itemspinner1, list1);
            }
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(dataAdapter);
            hadistSp.setAdapter(dataAdapter2);
            // The selection listener receives both spinners. The search button's listener gets
            // both spinners, the text field and the dialog, and the cancel button's listener gets
            // the dialog.
            sp.setOnItemSelectedListener(new JuzSpinnerSelectionListener(this, sp, hadistSp));

            dialogButton.setOnClickListener(new SearchClickListener(this, sp, edit, dialog, hadistSp));
            dialogButton1.setOnClickListener(new DialogDismissListener4(this, dialog));
            dialog.show();
        } else if (id == R.id.action_rating) {
            try{
                // Tries the store app's market URI first. If no app handles that scheme,
                // startActivity throws ActivityNotFoundException and the same page opens as a web
                // URL instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.readerapp"));
                startActivity(intent);
            }catch (ActivityNotFoundException e){
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.readerapp"));
                startActivity(intent1);
            }
        } else if (id == R.id.action_info) {
            startActivity(new Intent(getApplicationContext(), AboutActivity.class));
        } else if (id == android.R.id.home) {
            // The home arrow in the action bar closes this activity.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Pager adapter backed by two parallel lists. Each fragments entry must have a titles entry at
     * the same index, or getPageTitle fails for the extra positions.
     */
    public class JuzPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Each fragment is created once in onCreate, and getItem returns that same instance.
         * Position p holds the page whose tab reads JUZ (30 - p).
         */
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public JuzPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A position at or beyond the list size throws IndexOutOfBoundsException. The pager
            // keeps positions below getCount().
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every entry is null in this activity, so tabs take their text from the custom views
            // set by setupCustomTabs.
            return titles.get(position);
        }

    }

    /**
     * Replaces the content of each of the 30 tabs with a newly inflated TextView. It needs at
     * least 30 tabs, matching the 30 fragments, because getTabAt returns null for an index past
     * the last tab.
     */
    public final void setupCustomTabs() {
        for (int i = 0; i < 30; i++) {
            // A new view is inflated for every tab, since one view can have only one parent. It is
            // inflated with no parent container.
            TextView tabTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            // Clears any compound drawables the custom_tab layout may set.
            tabTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Uses the same reversed mapping as the title: tab 0 reads juzTitles.get(29), which is
            // "JUZ 30", and tab 29 reads juzTitles.get(0), which is "JUZ 1".
            tabTextView.setText(juzTitles.get(29 - i));

            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // The tab shows this custom view instead of its title.
            tab.setCustomView(tabTextView);
        }
    }
}
