/*
 * Displays a fixed list of nine hadith collections, styled by the theme name stored in the first
 * Schedule row of the Realm database. getTheme picks a style overlay from that name. onCreate sets
 * up the layout, banner ad, toolbar and the RecyclerView bound to the hadiths list. onResume
 * refills the list and reapplies the screen-on, fullscreen and theme-dependent header settings.
 * Every settings read uses get(0), so at least one Schedule row must exist.
 */
package com.dravitix.qurotayun;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.core.view.TaggedTriple;
import app.model.RealmOpener;
import app.model.Schedule;
import app.quran.ui.HadithListAdapter;
import app.ui.util.UiHelper;
import app.util.QuranHelper;

import com.squareup.picasso.Picasso;

import app.model2.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class HadistActivity extends AppCompatActivity {
	public QuranHelper pageHelper;
	public RecyclerView recyclerView;
	/**
	 * Passed to the adapter in onCreate and refilled in place by onResume, which then notifies the
	 * adapter.
	 */
	public List<TaggedTriple> hadiths = new ArrayList<>();

	/**
	 * Re-queried in getTheme, onCreate and onResume, and each of them reads only the first row.
	 */
	public RealmResults<Schedule> settings;

	public HadithListAdapter adapter;


	/**
	 * Opens Realm itself rather than relying on state from onCreate. Names are matched
	 * case-insensitively: "hijau" gives AppTheme_1, "Kuning" gives AppTheme_3 and "Biru" gives
	 * AppTheme_2. Any other name, "Gelap" included, falls to AppTheme1. applyStyle with force set
	 * to true overrides attributes the base theme already defines.
	 */
	@Override
	public Resources.Theme getTheme() {

		Resources.Theme theme = super.getTheme();

        Realm realm = RealmOpener.openRealm(getApplicationContext());
        settings = realm.where(Schedule.class).findAll();

        if (settings.get(0).getThemeName().equalsIgnoreCase("Hijau")){
			theme.applyStyle(R.style.AppTheme_1, true);
		} else if (settings.get(0).getThemeName().equalsIgnoreCase("Kuning")){
			theme.applyStyle(R.style.AppTheme_3, true);
		} else if (settings.get(0).getThemeName().equalsIgnoreCase("Biru")){
			theme.applyStyle(R.style.AppTheme_2, true);
		} else {
			theme.applyStyle(R.style.AppTheme1, true);
		}

		return theme;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        Realm realm = RealmOpener.openRealm(getApplicationContext());
        settings = realm.where(Schedule.class).findAll();

        if (settings.get(0).getThemeName().equalsIgnoreCase("Gelap")){
			setContentView(R.layout.activity_hadist);
  		} else{ setContentView(R.layout.activity_hadist);}

		// Initializes the Mobile Ads SDK with the app id string before the banner below sends its
		// request.
		MobileAds.initialize(this, getString(R.string.kode_app));

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		pageHelper = new QuranHelper();
		pageHelper.setupToolbar(null, true, this);
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		adapter = new HadithListAdapter(hadiths,this);
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
		recyclerView.setLayoutManager(mLayoutManager);
		UiHelper.applyItemAnimator(recyclerView);
		recyclerView.setAdapter(adapter);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_kompas, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home closes the screen. Rating tries the store app's market URI first and falls back to
		// the web store page when no activity can handle it. Info and settings start their
		// screens. Every branch then falls through to super, whose result is returned.
		int id = item.getItemId();

		if (id == android.R.id.home) {
			finish();

		} else if (id == R.id.action_rating) {

			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.alquran.ojelhtcmandiri")));
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.alquran.ojelhtcmandiri")));
			}

		} else if (id == R.id.action_info) {
			Intent info = new Intent(getApplicationContext(), AboutActivity.class);
			startActivity(info);
		} else if (id == R.id.action_settings){
			// This local Intent shadows the settings field, but only inside this branch.
			Intent settings = new Intent(getApplicationContext(), SettingActivity.class);
			startActivity(settings);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Cleared first so each resume rebuilds exactly nine entries instead of appending
		// duplicates. Each entry is tagged with its position; for example, "3" is paired with
		// "Bukhari" and the subtitle "Jumlah 6638 hadits".
		hadiths.clear();
		UiHelper.addTaggedEntry("1", "Abu Daud",
				"Jumlah" + " " + "4419" + " " + "hadits", "", hadiths);
		UiHelper.addTaggedEntry("2", "Ahmad",
				"Jumlah" + " " + "4305" + " " + "hadits", "", hadiths);
		UiHelper.addTaggedEntry("3", "Bukhari",
				"Jumlah" + " " + "6638" + " " + "hadits", "", hadiths);
		UiHelper.addTaggedEntry("4", "Darimi",
				"Jumlah" + " " + "2949" + " " + "hadits", "", hadiths);
		UiHelper.addTaggedEntry("5", "Ibnu Majah",
				"Jumlah" + " " + "4285" + " " + "hadits", "", hadiths);
		UiHelper.addTaggedEntry("6", "Malik",
				"Jumlah" + " " + "1587" + " " + "hadits", "", hadiths);
		UiHelper.addTaggedEntry("7", "Muslim",
				"Jumlah" + " " + "4930" + " " + "hadits", "", hadiths);
		UiHelper.addTaggedEntry("8", "Nasai",
				"Jumlah" + " " + "5364" + " " + "hadits", "", hadiths);
		UiHelper.addTaggedEntry("9", "Tirmidzi",
				"Jumlah" + " " + "3625" + " " + "hadits", "", hadiths);

		// Required because the list changed in place; without this call the RecyclerView would
		// keep showing the rows it had before.
		adapter.notifyDataSetChanged();

        // Re-read on every resume, so settings changed while the activity was in the background
        // take effect on return.
        Realm realm = RealmOpener.openRealm(getApplicationContext());
        settings = realm.where(Schedule.class).findAll();

		pageHelper.setKeepScreenOn(settings.get(0).getKeepScreenOn(), this);
		// Both directions are applied, so turning fullscreen off also restores the normal window.
		if(settings.get(0).isFullscreen()) {
			pageHelper.enterFullscreen(this);
		} else {
			pageHelper.exitFullscreen(this);

		}

		ImageView bgab = (ImageView)findViewById(R.id.bgactionbar);
		RelativeLayout realbg = (RelativeLayout)findViewById(R.id.bgab);

		// Status bar colour, header image and background follow the chosen theme
		if (settings.get(0).getThemeName().equalsIgnoreCase("Hijau")){


			// Status bar tinting runs only on API 21 and later. Each theme branch passes its own
			// values to UiHelper.setStatusBar.
			if (Build.VERSION.SDK_INT >= 21) {
				UiHelper.setStatusBar(getWindow(),0x80000000,3, 65, 2);
			}

			// Picasso loads the theme's header drawable into the action bar image, with no
			// callback.
			Picasso.with(getApplicationContext())
					.load(R.drawable.bgactionbar11)
					.into(bgab, null);

			// getDrawableCompat is used here so setBackground receives the drawable on every
			// supported API level.
			realbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));

		} else if (settings.get(0).getThemeName().equalsIgnoreCase("Kuning")){


			if (Build.VERSION.SDK_INT >= 21) {
				UiHelper.setStatusBar(getWindow(),0x80000000,100, 79, 0);
			}

			Picasso.with(getApplicationContext())
					.load(R.drawable.bgactionbar12)
					.into(bgab, null);

			realbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));

		} else if (settings.get(0).getThemeName().equalsIgnoreCase("Biru")) {

			if (Build.VERSION.SDK_INT >= 21) {
				UiHelper.setStatusBar(getWindow(),0x80000000,0, 69, 124);
			}

			Picasso.with(getApplicationContext())
					.load(R.drawable.bgactionbar13)
					.into(bgab, null);

			realbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));

		} else if (settings.get(0).getThemeName().equalsIgnoreCase("Gelap")) {

			if (Build.VERSION.SDK_INT >= 21) {
				UiHelper.setStatusBar(getWindow(),0x80000000,30, 30, 30);
			}

			Picasso.with(getApplicationContext())
					.load(R.drawable.bgactionbar14)
					.into(bgab, null);

			realbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));

		} else {

			// Any unrecognized theme name uses the default header, background and status bar
			// values.
			if (Build.VERSION.SDK_INT >= 21) {
				UiHelper.setStatusBar(getWindow(),0x80000000,0, 62, 73);
			}

			Picasso.with(getApplicationContext())
					.load(R.drawable.bgactionbar1)
					.into(bgab, null);

			realbg.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
		}



	}
}
