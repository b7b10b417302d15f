/*
 * Shows one hadith book, chosen by AppConfig.searchQuery, as pages of 250 in a ViewPager whose
 * tabs run backwards, so page 1 sits at the last tab position. onCreate sizes the pages from the
 * book code and fills a PageAdapter with one fragment per page from newPage. It then binds the
 * tabs and jumps to page 1, or to the page named by the "index" extra. Finally it reads the first
 * Schedule row for keep-screen-on, fullscreen and one of five themes. The options menu opens
 * settings, a search dialog, the store page or the about screen, or closes the activity.
 */
package com.dravitix.qurotayun;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.material.tabs.TabLayout;

import app.core.DialogDismissListener3;
import app.core.HadistPageSpinnerListener;
import app.core.HadistSearchListener;
import app.config.AppConfig;
import app.hadith.fragment.HadithBookFragment;
import app.hadith.fragment.HadithChapterFragment;
import app.hadith.fragment.HadithListFragment;
import app.hadith.fragment.HadithListFragmentA;
import app.hadith.fragment.HadithListFragmentB;
import app.hadith.fragment.HadithListFragmentC;
import app.hadith.fragment.HadithListFragmentD;
import app.hadith.fragment.HadithListFragmentE;
import app.hadith.fragment.HadithRangeFragment;
import app.model.RealmOpener;
import app.model.Schedule;
import app.util.QuranHelper;
import com.squareup.picasso.Picasso;

import app.model2.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class HadistPageActivity extends AppCompatActivity {
    /**
     * Page labels in ascending order, filled once in onCreate with one entry per page.
     */
    public final List<String> titles = new ArrayList<>();

    /**
     * Holds the latest Schedule query; onCreate and the search item both reassign it, and row 0
     * supplies the display settings and the theme code.
     */
    public RealmResults<Schedule> schedules;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public QuranHelper quranHelper;
    /**
     * The defaults match searchQuery "0" and stay in place for any value without its own branch.
     */
    public int pageCount=18;
    /**
     * The last page ends at hadithCount instead of at a multiple of 250.
     */
    public int hadithCount=4419;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page count and the number of hadiths depend on AppConfig.searchQuery, compared
        // case-insensitively. Values "0" to "8" pick them, and any other value keeps the defaults.
        setContentView(R.layout.activity_surat);

        // number of pages for the current selection
        if(AppConfig.searchQuery.equalsIgnoreCase("0"))
        {
            // In every branch, pageCount is the smallest number of 250-hadith pages that covers
            // hadithCount: 4419 / 250 = 17.68, rounded up to 18.
            pageCount=18;
            hadithCount=4419;
        }
        else if(AppConfig.searchQuery.equalsIgnoreCase("1"))
        {
            pageCount=18;
            hadithCount=4305;
        }
        else if(AppConfig.searchQuery.equalsIgnoreCase("2"))
        {
            // 6638 / 250 = 26.55, so there are 27 pages and the last one holds hadiths 6500 to
            // 6638.
            pageCount=27;
            hadithCount=6638;
        }
        else if(AppConfig.searchQuery.equalsIgnoreCase("3"))
        {
            pageCount=12;
            hadithCount=2949;
        }
        else if(AppConfig.searchQuery.equalsIgnoreCase("4"))
        {
            pageCount=18;
            hadithCount=4285;
        }
        else if(AppConfig.searchQuery.equalsIgnoreCase("5"))
        {
            // 1587 needs 7 pages, and the last one covers 1500 to 1587.
            pageCount=7;
            hadithCount=1587;
        }
        else if(AppConfig.searchQuery.equalsIgnoreCase("6"))
        {
            pageCount=20;
            hadithCount=4930;
        }
        else if(AppConfig.searchQuery.equalsIgnoreCase("7"))
        {
            pageCount=22;
            hadithCount=5364;
        }
        else if(AppConfig.searchQuery.equalsIgnoreCase("8"))
        {
            pageCount=15;
            hadithCount=3625;
        }




        // Titles are "HAL 1" to "HAL n" in ascending order, but tabs show them reversed. Tab
        // position p displays titles.get(pageCount-1-p), so with 18 pages tab 0 reads "HAL 18" and
        // tab 17 reads "HAL 1".
        for (int i = 1; i <= pageCount; i++) {
            // Labels are 1-based: i = 1 gives "HAL 1" and i = pageCount gives the last label.
            titles.add("HAL " + i);
        }


        // Passing null skips setSupportActionBar, so the up arrow goes on the activity's own
        // action bar, which the title calls below rely on.
        quranHelper = new QuranHelper();
        // The toolbar has to exist before getSupportActionBar() is used below to set the title.
        quranHelper.setupToolbar(null,true,this);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // The adapter takes its pages from the support fragment manager and stays empty until the
        // loop below fills it.
        PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager());

        // One page per 250 hadiths of the book, added from the last page down to the first, so the
        // first fragment added becomes tab position 0. For Bukhari (6638) tab 0 holds 6500 to
        // 6638, tab 1 holds 6250 to 6500, and the last tab 0 to 250.
        for (int page = pageCount - 1; page >= 0; page--) {
            // Math.min caps the last page at hadithCount. With 4419, page 17 gets ukuran 4419 and
            // awalan 4250, and page 0 gets 250 and 0. Every title passed is null, so the tab
            // labels come from setupTabs.
            pageAdapter.addFragment(newPage(Math.min(hadithCount, (page + 1) * 250), page * 250), null);
        }

        // The adapter is attached only after every fragment is added, so getCount() already
        // reflects all pages when the pager first queries it.
        viewPager.setAdapter(pageAdapter);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Tabs are created here from the pager's adapter. setupTabs reads these tabs, so it has to
        // run after this call.
        tabLayout.setupWithViewPager(viewPager);
        // The indicator is 10 pixels high and white, and selected and unselected tab text are both
        // white, so only the indicator marks the current tab.
        tabLayout.setSelectedTabIndicatorHeight(10);
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        tabLayout.setTabTextColors(Color.WHITE, Color.WHITE);
        // The initial title uses index pageCount-1 to match the pager's starting item. That item
        // is set further down with setCurrentItem(pageCount-1), which maps to titles.get(0), "HAL
        // 1".
        getSupportActionBar().setTitle(titles.get(pageCount - 1));
        // The listener is added before setCurrentItem, so the jumps below also fire onPageSelected
        // and update the title.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The title mapping mirrors setupTabs. Position 0 gives the last title and
                // position pageCount-1 gives "HAL 1".
                getSupportActionBar().setTitle(titles.get(pageCount-1-position));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // Opening on the last position shows "HAL 1" first, because the tab order runs backwards.
        viewPager.setCurrentItem(pageCount-1);
        // Opened at a hadith (index = its page, ceil(number / 250)), the pager starts on that
        // page: page n sits at position pageCount-n. The page's list reads "index1" itself.
        if (getIntent().getStringExtra("index") != null) {
            // For example, index "3" with 18 pages gives position 15, the tab labelled "HAL 3". A
            // non-numeric extra throws NumberFormatException.
            viewPager.setCurrentItem(pageCount - Integer.parseInt(getIntent().getStringExtra("index")));
        }

        // Each tab gets a new custom view that replaces its default label view.
        setupTabs();

        // The display settings are read from the first Schedule row. Every schedules.get(0) below
        // requires the Realm to hold at least one Schedule.
        Realm realm = RealmOpener.openRealm(getApplicationContext());

        RealmQuery<Schedule> query = realm.where(Schedule.class);
        RealmResults<Schedule> results = query.findAll();

        schedules = results;
        // The keep-screen-on state follows isRead(), and fullscreen follows isFavorite(). Both are
        // applied on every creation.
        quranHelper.setKeepScreenOn(schedules.get(0).isRead(),this);
        if(schedules.get(0).isFavorite()){quranHelper.enterFullscreen(this);} else {quranHelper.exitFullscreen(this);}
        // Two image-and-layout pairs from activity_surat; every theme branch below fills both
        // pairs.
        ImageView imgbgact = (ImageView) this.findViewById(R.id.bgactionbar);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.bgab);

        final ImageView imgbgact1 = (ImageView) this.findViewById(R.id.bgactionbar1);
        RelativeLayout rl1 = (RelativeLayout) findViewById(R.id.bgab1);
        // The theme is picked from getCode(), compared case-insensitively. "Hijau", "Kuning",
        // "Biru" and "Gelap" each get their own colours and drawables, and any other code falls to
        // the default branch.
        if(schedules.get(0).getCode().equalsIgnoreCase("Hijau"))
        {    Window window = this.getWindow();
            // Window.setStatusBarColor exists only from API 21, so older devices skip the status
            // bar tint and just get the images and backgrounds.
            if(Build.VERSION.SDK_INT  >= 21) {

                window.addFlags(Integer.MIN_VALUE);
                // Each branch sets its own status bar rgb and loads a numbered drawable pair,
                // green1 and green2 here, with one bgab background for both layouts.
                window.setStatusBarColor(Color.rgb(3, 65, 2));

            }
            // Both action bar layers get an image and a matching background from the same theme,
            // so the two views always share one theme.
            Picasso.with(this.getApplicationContext())
                    .load(R.drawable.green1)
                    .into(imgbgact, null);
            rl.setBackground(QuranHelper.getDrawableCompat(this.getApplicationContext(),R.drawable.bgab1));

            // Picasso loads the drawable asynchronously, so the image can appear after onCreate
            // has returned.
            Picasso.with(this.getApplicationContext())
                    .load(R.drawable.green2)
                    .into(imgbgact1, null);
            rl1.setBackground(QuranHelper.getDrawableCompat(this.getApplicationContext(),R.drawable.bgab1));

        } else if(schedules.get(0).getCode().equalsIgnoreCase("Kuning")){

            Window window = this.getWindow();
            if(Build.VERSION.SDK_INT  >= 21) {

                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(Color.rgb(100, 79, 0));

            }
            Picasso.with(this.getApplicationContext())
                    .load(R.drawable.gold1)
                    .into(imgbgact, null);
            rl.setBackground(QuranHelper.getDrawableCompat(this.getApplicationContext(),R.drawable.bgab2));

            Picasso.with(this.getApplicationContext())
                    .load(R.drawable.gold2)
                    .into(imgbgact1, null);
            rl1.setBackground(QuranHelper.getDrawableCompat(this.getApplicationContext(),R.drawable.bgab2));

        } else  if(schedules.get(0).getCode().equalsIgnoreCase("Biru")){

            Window window = this.getWindow();
            if(Build.VERSION.SDK_INT  >= 21) {

                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(Color.rgb(0, 69, 124));

            }
            Picasso.with(this.getApplicationContext())
                    .load(R.drawable.blue1)
                    .into(imgbgact, null);
            rl.setBackground(QuranHelper.getDrawableCompat(this.getApplicationContext(),R.drawable.bgab3));

            Picasso.with(this.getApplicationContext())
                    .load(R.drawable.blue2)
                    .into(imgbgact1, null);
            rl1.setBackground(QuranHelper.getDrawableCompat(this.getApplicationContext(),R.drawable.bgab3));

        } else  if(schedules.get(0).getCode().equalsIgnoreCase("Gelap")){

            Window window = this.getWindow();
            if(Build.VERSION.SDK_INT  >= 21) {

                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(Color.rgb(30, 30, 30));

            }
            Picasso.with(this.getApplicationContext())
                    .load(R.drawable.hitam1)
                    .into(imgbgact, null);
            rl.setBackground(QuranHelper.getDrawableCompat(this.getApplicationContext(),R.drawable.bgab4));

            Picasso.with(this.getApplicationContext())
                    .load(R.drawable.hitam2)
                    .into(imgbgact1, null);
            rl1.setBackground(QuranHelper.getDrawableCompat(this.getApplicationContext(),R.drawable.bgab4));

        }else {

            // Reached for any code other than the four theme names compared above.
            Window window = this.getWindow();
            if(Build.VERSION.SDK_INT  >= 21) {

                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(Color.rgb(0, 62, 73));

            }
            Picasso.with(this.getApplicationContext())
                    .load(R.drawable.untitled1)
                    .into(imgbgact, null);
            rl.setBackground(QuranHelper.getDrawableCompat(this.getApplicationContext(),R.drawable.bgab));

            Picasso.with(this.getApplicationContext())
                    .load(R.drawable.untitled2)
                    .into(imgbgact1, null);
            rl1.setBackground(QuranHelper.getDrawableCompat(this.getApplicationContext(),R.drawable.bgab));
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
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Every branch falls through to super.onOptionsItemSelected, so the return value always
        // comes from the superclass.
        if (id == R.id.action_settings) {
            // The intent is built on the application context but started from this activity, so
            // the settings screen opens in this activity's task.
            Intent dczroom_setting = new Intent(this.getApplicationContext(),SettingActivity.class);
            this.startActivity(dczroom_setting);
        }
        else if(id == R.id.search)
        {
            // The search dialog is built fresh on each tap of the search item.
            final Dialog dialog = new Dialog(HadistPageActivity.this);

            // Requested before setContentView, because window features must be set before any
            // content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // With cancelable off, back or outside taps don't close the dialog. Only the button
            // listeners below do.
            dialog.setCancelable(false);

            // The Schedule rows are queried again here, so the dialog uses the current theme code
            // even if it changed after onCreate.
            Realm realm = RealmOpener.openRealm(getApplicationContext());

            RealmQuery<Schedule> query = realm.where(Schedule.class);
            RealmResults<Schedule> results = query.findAll();

            schedules = results;

            // The "Gelap" theme uses its own dialog layout and spinner item layout. Every other
            // code uses the standard ones.
            if(schedules.get(0).getCode().equalsIgnoreCase("Gelap")) {
                // dialog_carih is used for Gelap and dialog_cari otherwise; both must contain
                // editText, ok, cancel, spinner and spinner1, which are looked up next.
                dialog.setContentView(R.layout.dialog_carih);
            }
            else {
                dialog.setContentView(R.layout.dialog_cari);
            }

            EditText etCari = (EditText) dialog.findViewById(R.id.editText);
            Button bCari = (Button) dialog.findViewById(R.id.ok);
            Button bCan = (Button) dialog.findViewById(R.id.cancel);

            // List of string
            final List<String> listzero = new ArrayList<String>();
            // Position 0 is Quran and position 1 is Hadist; HadistPageSpinnerListener decides what
            // each choice shows.
            listzero.add("Quran");
            listzero.add("Hadist");

             final List<String> listone = new ArrayList<String>();
            // The nine books in alphabetical order; their positions are what the search listener
            // reads from spinner2.
            listone.add("Abu Daud");
            listone.add("Ahmad");
            listone.add("Bukhari");
            listone.add("Darimi");
            listone.add("Ibnu Majah");
            listone.add("Malik");
            listone.add("Muslim");
            listone.add("Nasai");
            listone.add("Tirmidzi");


            final Spinner spinner1 = (Spinner) dialog.findViewById(R.id.spinner);
            final Spinner spinner2 = (Spinner) dialog.findViewById(R.id.spinner1);
            // The second spinner starts hidden. HadistPageSpinnerListener on the first spinner
            // controls it after that.
            spinner2.setVisibility(View.GONE);

            // Both branches below assign both adapters, so the null starting values are always
            // replaced before use.
            ArrayAdapter<String> dataAdapter = null;
            ArrayAdapter<String> dataAdapter1 = null;

                if(schedules.get(0).getCode().equalsIgnoreCase("Gelap")) {
                    // Gelap uses itemspinner for the closed spinner's text and other themes use
                    // itemspinner1; the dropdown rows use the platform layout either way.
                    dataAdapter = new ArrayAdapter<String>(HadistPageActivity.this,
                            R.layout.itemspinner, listzero);
                    dataAdapter1 = new ArrayAdapter<String>(HadistPageActivity.this,
                            R.layout.itemspinner, listone);

                }
                else {
                    dataAdapter = new ArrayAdapter<String>(HadistPageActivity.this,
                            R.layout.itemspinner1, listzero);
                    dataAdapter1 = new ArrayAdapter<String>(HadistPageActivity.this,
                            R.layout.itemspinner1, listone);
                }

            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // attaching data adapter to spinner
            spinner1.setAdapter(dataAdapter);
            spinner2.setAdapter(dataAdapter1);

            // A spinner reports its initial selection once it is laid out, so this listener runs
            // before the user picks anything.
            spinner1.setOnItemSelectedListener(new HadistPageSpinnerListener(HadistPageActivity.this, spinner1, spinner2));
            // The search listener receives both spinners, the text field and the dialog, so it
            // reads the choices at click time, not at build time.
            bCari.setOnClickListener(new HadistSearchListener(HadistPageActivity.this, spinner1, etCari, dialog, spinner2));
            // Cancel gets DialogDismissListener3 with the same dialog that the search button's
            // listener holds.
            bCan.setOnClickListener(new DialogDismissListener3(HadistPageActivity.this, dialog));

            dialog.show();
        }
        else if(id == R.id.action_rating)
        {
            // The market: URI needs a store app to handle it. Without one, startActivity throws
            // ActivityNotFoundException and the web page is opened instead.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.example.quranapp")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.quranapp")));
            }
        }
        else if (id == R.id.action_info) {

            // Opens AboutActivity the same way the settings item opens its screen.
            Intent a = new Intent(this.getApplicationContext(),AboutActivity.class);
            this.startActivity(a);
        }
        else if (id == android.R.id.home)
        {
            // The home/up button closes this activity, which returns to whatever started it.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Replaces the view of each of the first pageCount tabs with an inflated custom_tab label. It
     * requires tabLayout to be set up and titles to hold pageCount entries.
     */
    public final void setupTabs() {
        for(int i=0; i < pageCount; i++ ) {
            // Inflating with a null parent drops the root layout params from custom_tab, so the
            // tab sizes the view itself.
            TextView tabTitle = (TextView) LayoutInflater.from(HadistPageActivity.this).inflate(R.layout.custom_tab, null);

            // Clears any compound drawables so the custom tab shows text only.
            tabTitle.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0 );
            // Same reversed mapping as the action bar title, so tab i and its page title always
            // agree.
            tabTitle.setText(titles.get(pageCount-1-i));

            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            // getTabAt returns null for an index past the tab count, so pageCount must not exceed
            // the number of adapter pages; here both come from the same count.
            tabAt.setCustomView(tabTitle);
        }
    }

    /**
     * The page of the book in AppConfig.searchQuery holding hadiths awalan (inclusive) up to ukuran
     * (exclusive). Each book has its own page fragment, in the books' spinner order.
     */
    public Fragment newPage(int ukuran, int awalan) {
        // The book code is passed along with the page's end and start. For example, "4" with
        // (4285, 4250) gives HadithListFragmentA for the last page.
        if (AppConfig.searchQuery.equalsIgnoreCase("0")) {
            return HadithListFragment.newInstance(AppConfig.searchQuery, ukuran, awalan);
        } else if (AppConfig.searchQuery.equalsIgnoreCase("1")) {
            return HadithBookFragment.newInstance(AppConfig.searchQuery, ukuran, awalan);
        } else if (AppConfig.searchQuery.equalsIgnoreCase("3")) {
            return HadithRangeFragment.newInstance(AppConfig.searchQuery, ukuran, awalan);
        } else if (AppConfig.searchQuery.equalsIgnoreCase("4")) {
            return HadithListFragmentA.newInstance(AppConfig.searchQuery, ukuran, awalan);
        } else if (AppConfig.searchQuery.equalsIgnoreCase("5")) {
            return HadithListFragmentB.newInstance(AppConfig.searchQuery, ukuran, awalan);
        } else if (AppConfig.searchQuery.equalsIgnoreCase("6")) {
            return HadithListFragmentC.newInstance(AppConfig.searchQuery, ukuran, awalan);
        } else if (AppConfig.searchQuery.equalsIgnoreCase("7")) {
            return HadithListFragmentD.newInstance(AppConfig.searchQuery, ukuran, awalan);
        } else if (AppConfig.searchQuery.equalsIgnoreCase("8")) {
            return HadithListFragmentE.newInstance(AppConfig.searchQuery, ukuran, awalan);
        }
        // Code "2" and any value not matched above end up here.
        return HadithChapterFragment.newInstance(AppConfig.searchQuery, ukuran, awalan);
    }

    /**
     * A pager adapter backed by two parallel lists. Index i of entries and index i of placeholders
     * describe the same page.
     */
    public class PageAdapter extends FragmentStatePagerAdapter {
        /**
         * The fragments are kept in tab order. FragmentStatePagerAdapter calls getItem only for a
         * page with no saved state, and each call returns the stored instance.
         */
        public final List<Fragment> entries;
        public final List<String> placeholders;

        public PageAdapter(FragmentManager fm) {
            super(fm);
            entries = new ArrayList<>();
            placeholders = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Fragment getItem(int position) {
            return entries.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // onCreate stores a null title for every page, so the tabs have no text until
            // setupTabs adds its custom views.
            return placeholders.get(position);
        }

        /**
         * Appending to both lists together keeps them the same length. getPageTitle would
         * otherwise go out of bounds. A null title is stored as given.
         */
        public void addFragment(Fragment fragment, String title) {
            entries.add(fragment);
            placeholders.add(title);
        }
    }


}
