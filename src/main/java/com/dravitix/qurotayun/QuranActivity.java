/*
 * Hosts a three-page Quran browser and applies the user's stored display settings each time the
 * screen resumes. onCreate builds the pager with its three fragments, links it to the tab strip,
 * and wires the search view. The options menu opens settings, about, a store rating page, or a
 * dialog for jumping to a surah and ayah number. The first Schedule row from Realm supplies the
 * theme code and the screen flags, so any step that reads it requires at least one row to exist,
 * otherwise get(0) fails.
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
import androidx.viewpager.widget.ViewPager;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.material.tabs.TabLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import androidx.fragment.app.FragmentStatePagerAdapter;

import app.config.AppConfig;
import app.model.Calendar2;
import app.model.RealmOpener;
import app.model.Schedule;
import app.quran.ui2.QuranFragment;
import app.quran.ui2.SurahFragment3;
import app.quran.ui2.SurahListFragment;
import app.core.QuranDismissListener;
import app.util.QuranHelper;
import app.core.SuraSelectedListener;
import app.core.AyatJumpListener;
import com.squareup.picasso.Picasso;

import app.ui.util.UiHelper;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * The page order in the pager (SURAH, JUZ, BOOKMARK) must match the tab indices 0 to 2 that
 * setupTabIcons labels.
 */
public class QuranActivity extends AppCompatActivity {

   public static final int DEFAULT_POSITION = 0;
   public int currentTab, maxAyahNumber;
   /**
    * Filled once in onCreate by QuranHelper and reused as the spinner data each time the jump
    * dialog opens.
    */
   public final List<String> surahNames = new ArrayList<>();
   /**
    * Keeps a reference to the first pager page, which is the same instance that is handed to the
    * adapter.
    */
   public SurahFragment3 surahFragment;
   public MaterialSearchView searchView;
   public QuranHelper quranHelper;
   /**
    * Re-queried in onResume and when the jump dialog opens, so each use reads the current stored
    * settings rather than a cached copy.
    */
   public RealmResults<Schedule> surahResults;
   public RealmResults<Calendar2> juzResults;
   public TabLayout tabLayout;
   public ViewPager viewPager;

   @Override public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.activity_quran);

      quranHelper = new QuranHelper();
      quranHelper.setupToolbar(null, true, this);
      quranHelper.fillSurahNames(surahNames);

      viewPager = (ViewPager) findViewById(R.id.viewpager);
      // The adapter is filled before setAdapter so that the pager and the tab strip see all three
      // pages from the start.
      QuranPagerAdapter adapter = new QuranPagerAdapter(getSupportFragmentManager());
      adapter.addFragment(surahFragment = new SurahFragment3(), null);
      adapter.addFragment(new QuranFragment(), null);
      adapter.addFragment(new SurahListFragment(), null);
      viewPager.setAdapter(adapter);

      tabLayout = (TabLayout) findViewById(R.id.tabs);
      // This creates one tab per adapter page, which setupTabIcons needs because it reads tabs 0,
      // 1 and 2 directly.
      tabLayout.setupWithViewPager(viewPager);
      // TabLayout takes this height in pixels, not dp.
      tabLayout.setSelectedTabIndicatorHeight((int) (10));
      tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
      tabLayout.setTabTextColors(Color.WHITE, Color.WHITE);

      viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

         }

         @Override public void onPageSelected(int position) {
            // setupWithViewPager rebuilds the tabs from the adapter and drops their custom views,
            // so setupTabIcons must run after it to restore the labels.
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setSelectedTabIndicatorHeight((int) (10));

            setupTabIcons();
         }

         @Override public void onPageScrollStateChanged(int state) {

         }
      });

      // First labelling, done after setupWithViewPager in onCreate has created the tabs.
      setupTabIcons();

      searchView = (MaterialSearchView) findViewById(R.id.search_view);
      // Both callbacks return false, so no query is handled in this class.
      searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
         @Override public boolean onQueryTextSubmit(String query) {
            return false;
         }

         @Override public boolean onQueryTextChange(String newText) {
            return false;
         }
      });
   }

   /**
    * Serves fragment instances that were created up front and kept in order in a list, so a
    * position maps directly to an entry; getCount follows the list size.
    */
   public class QuranPagerAdapter extends FragmentStatePagerAdapter {
      public final List<Fragment> fragments = new ArrayList<>();
      public final List<String> titles = new ArrayList<>();

      public QuranPagerAdapter(FragmentManager fm) {
         super(fm);
      }

      @Override public int getCount() {
         return fragments.size();
      }

      @Override public CharSequence getPageTitle(int position) {
         return titles.get(position);
      }

      @Override public Fragment getItem(int position) {
         return fragments.get(position);
      }

      /**
       * Keeps the two lists the same length so that getPageTitle can index titles by the same
       * position as getItem.
       */
      public void addFragment(Fragment fragment, String title) {
         fragments.add(fragment);
         titles.add(null);
      }
   }

   @Override public boolean onCreateOptionsMenu(Menu menu) {
      // Inflate the menu; this adds items to the action bar if it is present.
      getMenuInflater().inflate(R.menu.menu_main2, menu);

      MenuItem item = menu.findItem(R.id.search);
      // searchView is already set because onCreate runs before the menu is created; the
      // R.id.search item must exist in menu_main2 or a null item is passed.
      searchView.setMenuItem(item);

      return true;
   }

   @Override public boolean onOptionsItemSelected(MenuItem item) {
      int id = item.getItemId();
      if (id == R.id.action_settings) {
         Intent intent = new Intent(getApplicationContext(), SettingActivity.class);
         startActivity(intent);
      } else if (id == R.id.search) {

      } else if (id == R.id.action_rating) {
         // The market scheme opens the Play Store app, and the catch below falls back to the web
         // page when no app can handle that URI.
         Uri uri = Uri.parse("market://details?id=" + AppConfig.packageName);
         Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
         try {
            startActivity(goToMarket);
         } catch (ActivityNotFoundException e) {
            Uri uri2 = Uri.parse("https://play.google.com/store/apps/details?id=" + AppConfig.packageName);
            Intent goToMarket2 = new Intent(Intent.ACTION_VIEW, uri2);
            startActivity(goToMarket2);
         }
      } else if (id == R.id.action_info) {
         Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
         startActivity(intent);
      } else if (id == R.id.lompat) {
         final Dialog dialog = new Dialog(this);
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         // Back presses and outside touches do not close the dialog, so only the ok and cancel
         // listeners, which both receive the dialog, can end it.
         dialog.setCancelable(false);

         surahResults = RealmOpener.openRealm(getApplicationContext()).where(Schedule.class).findAll();

         // The "Gelap" code picks a different dialog layout here and a different spinner row
         // layout below, while every other code shares the default pair.
         if (surahResults.get(0).getCode().equalsIgnoreCase("Gelap")) {
            dialog.setContentView(R.layout.dialog_loncat_allh);
         } else {
            dialog.setContentView(R.layout.dialog_loncat_all);
         }

         final EditText ayahInput = (EditText) dialog.findViewById(R.id.editText);
         final TextView tv = (TextView) dialog.findViewById(R.id.text);
         final Spinner surahSelector = (Spinner) dialog.findViewById(R.id.spinner);

         ArrayAdapter<String> adapter;
         if (surahResults.get(0).getCode().equalsIgnoreCase("Gelap"))
            adapter = new ArrayAdapter<String>(this, R.layout.itemspinner, surahNames);
         else
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, surahNames);

         // The drop-down row layout is set separately from the closed-spinner layout chosen above.
         adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         surahSelector.setAdapter(adapter);
         // The listener gets the hint TextView and the input field, so a new surah choice can
         // update the ayah range they show.
         surahSelector.setOnItemSelectedListener(new SuraSelectedListener(this, tv, ayahInput));

         // 7 is the starting bound shown for the first spinner entry before any selection changes
         // it; with 7 the hint reads "1-7".
         maxAyahNumber = 7;
         tv.setText("Masukan Nomor Ayat Antara 1-" + maxAyahNumber);
         ayahInput.setHint("1-" + maxAyahNumber);

         Button ok = (Button) dialog.findViewById(R.id.ok);
         Button cancel = (Button) dialog.findViewById(R.id.cancel);

         // The jump is handled outside this class; it gets this activity, the typed ayah text and
         // the dialog.
         ok.setOnClickListener(new AyatJumpListener(this, ayahInput, dialog));

         cancel.setOnClickListener(new QuranDismissListener(dialog));

         dialog.show();
      } else if (id == android.R.id.home) {
         // The toolbar's home arrow, enabled through setupToolbar in onCreate, closes this
         // activity.
         finish();
      }

      return super.onOptionsItemSelected(item);
   }

   @Override public void onResume() {
      super.onResume();
      // Reading again on every resume means changes made in SettingActivity take effect when the
      // user returns here.
      surahResults = RealmOpener.openRealm(getApplicationContext()).where(Schedule.class).findAll();
      // The isRead flag decides keep-screen-on and isFavorite decides fullscreen; both are applied
      // before the theme.
      quranHelper.setKeepScreenOn(surahResults.get(0).isRead(), this);

      if (surahResults.get(0).isFavorite()) {
         quranHelper.enterFullscreen(this);
      } else {
         quranHelper.exitFullscreen(this);
      }
      ImageView bgactionbar = (ImageView) findViewById(R.id.bgactionbar);
      RelativeLayout bgactionbar2 = (RelativeLayout) findViewById(R.id.bgab);
      ImageView bgactionbar1 = (ImageView) findViewById(R.id.bgactionbar1);
      RelativeLayout bgactionbar3 = (RelativeLayout) findViewById(R.id.bgab1);

      // Each theme code sets the status bar (only on SDK 21 and up), then fills two image views
      // through Picasso and gives two matching layouts the same background drawable; any unmatched
      // code falls through to the default set in the last branch.
      if (surahResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
         if (Build.VERSION.SDK_INT >= 21) {
            UiHelper.setStatusBar(getWindow(), Integer.MIN_VALUE, 3, 65, 2);
         }

         Picasso.with(getApplicationContext()).load(R.drawable.green1).into(bgactionbar, null);
         bgactionbar2.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));

         Picasso.with(getApplicationContext()).load(R.drawable.green2).into(bgactionbar1, null);
         bgactionbar3.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));
      } else if (surahResults.get(0).getCode().equalsIgnoreCase("Kuning")) {
         if (Build.VERSION.SDK_INT >= 21) {
            UiHelper.setStatusBar(getWindow(), Integer.MIN_VALUE, 100, 79, 0);
         }

         Picasso.with(getApplicationContext()).load(R.drawable.gold1).into(bgactionbar, null);
         bgactionbar2.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));

         Picasso.with(getApplicationContext()).load(R.drawable.gold2).into(bgactionbar1, null);
         bgactionbar3.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
      } else if (surahResults.get(0).getCode().equalsIgnoreCase("Biru")) {
         if (Build.VERSION.SDK_INT >= 21) {
            UiHelper.setStatusBar(getWindow(), Integer.MIN_VALUE, 0, 69, 124);
         }

         Picasso.with(getApplicationContext()).load(R.drawable.blue1).into(bgactionbar, null);
         bgactionbar2.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));

         Picasso.with(getApplicationContext()).load(R.drawable.blue2).into(bgactionbar1, null);
         bgactionbar3.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
      } else if (surahResults.get(0).getCode().equalsIgnoreCase("Gelap")) {
         if (Build.VERSION.SDK_INT >= 21) {
            UiHelper.setStatusBar(getWindow(), Integer.MIN_VALUE, 30, 30, 30);
         }

         Picasso.with(getApplicationContext()).load(R.drawable.hitam1).into(bgactionbar, null);
         bgactionbar2.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));

         Picasso.with(getApplicationContext()).load(R.drawable.hitam2).into(bgactionbar1, null);
         bgactionbar3.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
      } else {
         if (Build.VERSION.SDK_INT >= 21) {
            UiHelper.setStatusBar(getWindow(), Integer.MIN_VALUE, 0, 62, 73);
         }
         Picasso.with(getApplicationContext()).load(R.drawable.untitled1).into(bgactionbar, null);
         bgactionbar2.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));

         Picasso.with(getApplicationContext()).load(R.drawable.untitled2).into(bgactionbar1, null);
         bgactionbar3.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
      }
   }

   /**
    * Each tab gets a freshly inflated custom_tab view with its compound drawables cleared, so only
    * the text shows; getTabAt returns null if fewer than three tabs exist, so this must follow
    * setupWithViewPager.
    */
   public final void setupTabIcons() {
      TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
      tabOne.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      tabOne.setText("SURAH");
      tabLayout.getTabAt(0).setCustomView(tabOne);

      TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
      tabTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      tabTwo.setText("JUZ");
      tabLayout.getTabAt(1).setCustomView(tabTwo);

      TextView tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
      tabThree.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      tabThree.setText("BOOKMARK");
      tabLayout.getTabAt(2).setCustomView(tabThree);
   }
}
