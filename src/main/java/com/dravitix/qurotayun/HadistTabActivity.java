/*
 * Hosts a two-page hadith screen: a ViewPager with tabs, a banner ad, and an options menu whose
 * search entry opens a themed search dialog. onCreate builds the pager, tabs and ad. onResume and
 * the search handler each query every Schedule row and store the results in settingsResults. The
 * first row's code string then picks the layouts, images and status-bar arguments. The tab custom
 * views must be reapplied after each setupWithViewPager call, so setupTabs runs once at creation
 * and again on every page change.
 */
package com.dravitix.qurotayun;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.util.UiHelper;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.model.Schedule;
import app.model.RealmOpener;
import app.quran.ui2.SurahListFragment2;
import app.quran.ui2.HaditsFragment;
import app.util.QuranHelper;
import app.core.HadistTabSpinnerListener;
import app.core.SearchDialogClickListener2;
import app.core.HadistDialogDismissListener;
import com.squareup.picasso.Picasso;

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

public class HadistTabActivity extends AppCompatActivity {

    /**
     * Receives surah names from QuranHelper.fillSurahNames during onCreate.
     */
    public List<String> items = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * All Schedule rows, replaced on every onResume and every search-menu tap; only the row at
     * index 0 is read, so at least one row must exist before get(0) runs.
     */
    public y<Schedule> settingsResults;
    /**
     * Created in onCreate and reused by onResume, which always runs after onCreate, so it is set
     * by the time onResume dereferences it.
     */
    public QuranHelper themeHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hadist_tab);

        themeHelper = new QuranHelper();

        themeHelper.setupToolbar(null, Boolean.TRUE, this);

        themeHelper.fillSurahNames(items);
        QuranHelper quranHelper = new QuranHelper();
        quranHelper.fillSurahNames(items);
        viewPager = (ViewPager)findViewById(R.id.viewpager);
        // Fragments and titles are appended in pairs so their indices stay aligned: page 0 is
        // HaditsFragment and page 1 is SurahListFragment2, matching tab 0 "HADIST" and tab 1
        // "BOOKMARK" in setupTabs.
        HadistPagerAdapter adapter = new HadistPagerAdapter(getSupportFragmentManager());
        HaditsFragment f1 = new HaditsFragment();
        adapter.fragments.add(f1);
        // Titles are null because the visible tab text comes from the custom views set in
        // setupTabs, not from getPageTitle.
        adapter.titles.add(null);
        SurahListFragment2 f2 = new SurahListFragment2();
        adapter.fragments.add(f2);
        adapter.titles.add(null);
        viewPager.setAdapter(adapter);

        // Initialises Mobile Ads with the app id from the kode_app string resource before the
        // banner request below is loaded.
        MobileAds.initialize(this,getString(R.string.kode_app));

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        tabLayout = findViewById(R.id.tabs);
        // Creates one tab per adapter page, so tabs at indices 0 and 1 exist by the time setupTabs
        // asks for them.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setSelectedTabIndicatorHeight(10);
        // A colour int of -1 is 0xFFFFFFFF, opaque white; passing -1 for both text colours makes
        // selected and unselected tab text look the same.
        tabLayout.setSelectedTabIndicatorColor(-1);
        tabLayout.setTabTextColors(-1,-1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // setupWithViewPager repopulates the tabs from the adapter, which drops the custom
                // views, so setupTabs must run after it or the tabs fall back to the null titles.
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setSelectedTabIndicatorHeight(10);
                setupTabs();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // First application of the custom tab views; without it the tabs show no text until a page
        // is selected.
        setupTabs();
    }
    /**
     * Inflates custom_tab with no parent and casts its root to TextView, clears the compound
     * drawables and sets fixed labels. getTabAt(0) and getTabAt(1) assume the adapter has exactly
     * these two pages; with fewer, getTabAt returns null.
     */
    public final void setupTabs(){
        TextView themeTabView = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        themeTabView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        themeTabView.setText("HADIST");
        tabLayout.getTabAt(0).setCustomView(themeTabView);

        TextView themeTabView1 = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        themeTabView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        themeTabView1.setText("BOOKMARK");
        tabLayout.getTabAt(1).setCustomView(themeTabView1);
    }
    /**
     * Pages come from lists filled by the caller rather than being built on demand. getItem hands
     * back the stored instance for a position, and getCount follows fragments, so titles must have
     * at least as many entries for getPageTitle not to go out of range.
     */
    public class HadistPagerAdapter extends FragmentStatePagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public HadistPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main3, menu);
        // Returning true makes the inflated menu_main3 items visible.
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu id is tested with its own if rather than else-if, and every path falls through
        // to the super call at the end.
        int id = item.getItemId();


        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), SettingActivity.class);
            startActivity(intent);
        }
        // Builds a search dialog that has no title bar and cannot be dismissed by back or outside
        // touches, so only the ok and cancel listeners receive it for closing.
        if(id==R.id.search){
            Dialog dialog2 =new Dialog(HadistTabActivity.this );
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog2.setCancelable(false);

            // Query all Schedule rows from Realm
            n_2 realm3 = RealmOpener.openRealm(getApplicationContext());
            realm3.l();
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery query;
            if (!u.class.isAssignableFrom(Schedule.class)) {
                query = null;
            } else {
                Table table = realm3.j.b(Schedule.class).c_3;
                long nativeWhere = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, nativeWhere);
            }
            realm3.l();
            OsSharedRealm sharedRealm = realm3.e;
            int mode = OsResults.i;
            query.a();
            long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
            OsResults results = new OsResults(sharedRealm, query.a, nativeCreateResults);
            final y<Schedule> result1 = new y<>(realm3, results, Schedule.class);
            result1.a.l();
            OsResults osResults = result1.d;
            // When the results' e flag is false, the query is evaluated via
            // nativeEvaluateQueryIfNeeded and change listeners are notified before any row is
            // read.
            if (!osResults.e) {
                OsResults.nativeEvaluateQueryIfNeeded(osResults.a_4, false);
                osResults.notifyChangeListeners(0L);
            }

            settingsResults = result1;

            // The code is compared ignoring case, so "gelap" or "GELAP" selects dialog_carih; any
            // other code selects dialog_cari. The same test at the spinner adapters picks
            // itemspinner versus itemspinner1.
            if(settingsResults.get(0).getCode().equalsIgnoreCase("Gelap")){
                dialog2.setContentView(R.layout.dialog_carih);
            }else {
                dialog2.setContentView(R.layout.dialog_cari);
            }


            final EditText editText = (EditText) dialog2.findViewById(R.id.editText);
            Button ok= (Button) dialog2.findViewById(R.id.ok);
            Button cancel= (Button) dialog2.findViewById(R.id.cancel);

            // pilihan feeds the first spinner (0 = "Quran", 1 = "Hadist"); Surat holds nine
            // collection names for the second spinner.
            List<String> pilihan = new ArrayList<>();
            List<String> Surat = new ArrayList<>();

            pilihan.add("Quran");
            pilihan.add("Hadist");
            Surat.add("Abu Daud");
            Surat.add("Ahmad");
            Surat.add("Bukhari");
            Surat.add("Darimi");
            Surat.add("Ibnu Majah");
            Surat.add("Malik");
            Surat.add("Muslim");
            Surat.add("Nasai");
            Surat.add("Tirmidzi");


            Spinner spinner = (Spinner) dialog2.findViewById(R.id.spinner);
            Spinner spinner1 = (Spinner) dialog2.findViewById(R.id.spinner1);

            // The collection spinner starts hidden; the listener on the first spinner is given
            // both spinners.
            spinner1.setVisibility(View.GONE);

            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter;
            ArrayAdapter<String> dataAdapter1;
            if(settingsResults.get(0).getCode().equalsIgnoreCase("Gelap")) {
                dataAdapter = new ArrayAdapter<String>(this, R.layout.itemspinner, pilihan);
                dataAdapter1= new ArrayAdapter<String>(this, R.layout.itemspinner, Surat);

            }
            else{
                dataAdapter = new ArrayAdapter<String>(this, R.layout.itemspinner1, pilihan);
                dataAdapter1= new ArrayAdapter<String>(this, R.layout.itemspinner1, Surat);

            }

            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // attaching data adapter to spinner
            spinner.setAdapter(dataAdapter);
            spinner1.setAdapter(dataAdapter1);


            // HadistTabSpinnerListener receives the activity and both spinners.
            spinner.setOnItemSelectedListener(new HadistTabSpinnerListener(this,spinner,spinner1));

            // The ok listener receives both spinners, the query text field and the dialog; the
            // cancel listener receives only the dialog.
            ok.setOnClickListener(new SearchDialogClickListener2(this,spinner,editText,dialog2,spinner1));
            cancel.setOnClickListener(new HadistDialogDismissListener(this,dialog2));

            dialog2.show();
        }
        if (id == R.id.action_rating) {
            try {
                // Tries the store app through the market scheme first; if no activity can handle
                // that intent, ActivityNotFoundException sends the same request to the store's web
                // page.
                startActivity(new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://details?id=YOUR_APP_ID")));

            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID")));
            }
        }

        if (id == R.id.action_info) {
            startActivity(new Intent(getApplicationContext(), AboutActivity.class));
        }


        if (id == android.R.id.home) {

            // The toolbar's home button closes this activity instead of navigating up to a parent.
            finish();
        }

        // The superclass result is returned even for ids already handled above.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        // Runs after onCreate and whenever the activity returns to the foreground, for example
        // after SettingActivity or AboutActivity started from the menu, so the screen is restyled
        // from the first Schedule row each time.
        super.onResume();
        // Query all Schedule rows from Realm
        n_2 realm3 = RealmOpener.openRealm(getApplicationContext());
        realm3.l();
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        if (!u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = realm3.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm3.l();
        OsSharedRealm sharedRealm = realm3.e;
        int mode = OsResults.i;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults results = new OsResults(sharedRealm, query.a, nativeCreateResults);
        final y<Schedule> result1 = new y<>(realm3, results, Schedule.class);
        result1.a.l();
        OsResults osResults = result1.d;
        // Same evaluation step as in the search handler: results still marked unevaluated are
        // computed before get(0) is called.
        if (!osResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.a_4, false);
            osResults.notifyChangeListeners(0L);
        }

        settingsResults = result1;
        // The first row's isRead value decides keep-screen-on, and its isFavorite value chooses
        // between entering and leaving fullscreen, so both states are set explicitly on every
        // resume.
        themeHelper.setKeepScreenOn(settingsResults.get(0).isRead(), this);
        if(settingsResults.get(0).isFavorite()){
            themeHelper.enterFullscreen(this);
        } else {
            themeHelper.exitFullscreen(this);
        }

        // Two image and layout pairs are styled together in every branch: the first image gets the
        // theme's "1" drawable and the second its "2" drawable, and both layouts get the same
        // background.
        ImageView imageView = (ImageView) this.findViewById(R.id.bgactionbar);
        final RelativeLayout bgab = (RelativeLayout) this.findViewById(R.id.bgab) ;

        ImageView imageView1 = (ImageView) this.findViewById(R.id.bgactionbar1);
        final RelativeLayout bgab1 = (RelativeLayout) this.findViewById(R.id.bgab1) ;

        // The code is matched ignoring case against four values in order; any other value,
        // including an unrecognised one, takes the final else branch. For example, "KUNING"
        // reaches the second branch and loads gold1, gold2 and bgab2.
        if(settingsResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
            Window window = getWindow();
            // setStatusBar runs only on API 21 or later, where a window's status bar colour can be
            // set. Each branch passes the same first argument and its own three numbers.
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window,0x80000000,3,65,2);
            }
            // Picasso loads the drawable resources into the image views asynchronously; the null
            // argument means no success or error callback.
            Picasso.with(getApplicationContext())
                    .load(R.drawable.green1)
                    .into(imageView,null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab1));

            Picasso.with(getApplicationContext())
                    .load(R.drawable.green2)
                    .into(imageView1,null);
            bgab1.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab1));
        }
        else if(settingsResults.get(0).getCode().equalsIgnoreCase("Kuning")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window,0x80000000,100,79,0);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.gold1)
                    .into(imageView,null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab2));

            Picasso.with(getApplicationContext())
                    .load(R.drawable.gold2)
                    .into(imageView1,null);
            bgab1.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab2));
        }
        else if(settingsResults.get(0).getCode().equalsIgnoreCase("Biru")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window,0x80000000,0,69,124);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.blue1)
                    .into(imageView,null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab3));

            Picasso.with(getApplicationContext())
                    .load(R.drawable.blue2)
                    .into(imageView1,null);
            bgab1.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab3));
        }
        else if(settingsResults.get(0).getCode().equalsIgnoreCase("Gelap")) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window,0x80000000,30,30,30);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.hitam1)
                    .into(imageView,null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab4));

            Picasso.with(getApplicationContext())
                    .load(R.drawable.hitam2)
                    .into(imageView1,null);
            bgab1.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab4));
        }
        else {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                UiHelper.setStatusBar(window,0x80000000,0,62,73);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.untitled1)
                    .into(imageView,null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab));

            Picasso.with(getApplicationContext())
                    .load(R.drawable.untitled2)
                    .into(imageView1,null);
            bgab1.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),R.drawable.bgab));
        }
    }

}
