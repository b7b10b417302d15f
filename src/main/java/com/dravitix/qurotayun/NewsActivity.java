/*
 * Shows a news list fetched as a string from AppConfig.newsFeedBase + "quran.php", with the look
 * set by the code in the first stored Schedule row. getTheme, onCreate and onResume each query
 * Schedule through Realm's internal TableQuery and OsResults classes: getTheme applies a style,
 * onCreate picks a dark or normal layout, and onResume sets screen-on, fullscreen, status bar and
 * header images. onCreate hands the pending response to a NewsLoadCallback built with this
 * activity and the URL. onCreate also creates themeHelper, which onResume needs.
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
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import androidx.appcompat.app.AppCompatActivity;

import app.config.AppConfig;
import app.quran.ui.NewsAdapter;
import app.model.RealmOpener;
import app.model.Schedule;
import app.core.NewsLoadCallback;
import app.core.view.NewsItem;
import app.util.QuranHelper;
import app.ui.util.UiHelper;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.future.ResponseFuture;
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

public class NewsActivity extends AppCompatActivity {

    public NewsAdapter newsAdapter;
    public RecyclerView recyclerView;
	public y<Schedule> themeResults;
	public QuranHelper themeHelper;
	/**
	 * Handed to NewsAdapter in onCreate; it starts empty and nothing in this class adds to it.
	 */
	public final List<NewsItem> newsItems = new ArrayList<>();

	/**
	 * Same style choice as the calendar screen: Hijau, Kuning and Biru get their own styles, and
	 * every other code gets AppTheme1. At least one Schedule row must exist, since index 0 is read
	 * unchecked.
	 */
	@Override
	public Resources.Theme getTheme() {
		Resources.Theme theme = super.getTheme();

		n_2 realm =  RealmOpener.openRealm(getApplicationContext());
		realm.l();
		DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
		TableQuery query;
		if (!u.class.isAssignableFrom(Schedule.class)) {
			query = null;
		} else {
			Table table = realm.j.b(Schedule.class).c_3;
			long nativeWhere = table.nativeWhere(table.a_4);
			query = new TableQuery(table.b, table, nativeWhere);
		}
		y results;
		realm.l();
		OsSharedRealm sharedRealm = realm.e;
		int resultsFlag = OsResults.i;
		query.a();

		OsResults osResults = new OsResults(sharedRealm, query.a, OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, descriptorOrdering.a));

		results = new y(realm, osResults, Schedule.class);
		results.a.l();
		OsResults backingResults = results.d;
		if (!backingResults.e) {
			OsResults.nativeEvaluateQueryIfNeeded(backingResults.a_4, false);
			backingResults.notifyChangeListeners(0);
		}
		this.themeResults = results;
		if (this.themeResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
			theme.applyStyle(R.style.AppTheme_1, true);
		} else if (this.themeResults.get(0).getCode().equalsIgnoreCase("Kuning")) {
			theme.applyStyle(R.style.AppTheme_3, true);
		} else if (this.themeResults.get(0).getCode().equalsIgnoreCase("Biru")) {
			theme.applyStyle(R.style.AppTheme_2, true);
		} else {
			theme.applyStyle(R.style.AppTheme1, true);
		}
		return theme;
	}	

	/**
	 * Queries Schedule before setContentView because the layout depends on the code: Gelap selects
	 * activity_detailhadisth and anything else activity_detailhadist. The content view has to be
	 * set before setupToolbar and findViewById, which look up views inside it.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		n_2 realm =  RealmOpener.openRealm(getApplicationContext());
		realm.l();
		DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
		TableQuery query;
		if (!u.class.isAssignableFrom(Schedule.class)) {
			query = null;
		} else {
			Table table = realm.j.b(Schedule.class).c_3;
			long nativeWhere = table.nativeWhere(table.a_4);
			query = new TableQuery(table.b, table, nativeWhere);
		}
		y results;
		realm.l();
		OsSharedRealm sharedRealm = realm.e;
		int resultsFlag = OsResults.i;
		query.a();

		OsResults osResults = new OsResults(sharedRealm, query.a, OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, descriptorOrdering.a));

		results = new y(realm, osResults, Schedule.class);
		results.a.l();
		OsResults backingResults = results.d;
		if (!backingResults.e) {
			OsResults.nativeEvaluateQueryIfNeeded(backingResults.a_4, false);
			backingResults.notifyChangeListeners(0);
		}
		this.themeResults = results;

		if(themeResults.get(0).getCode().equalsIgnoreCase("Gelap")) {
			setContentView(R.layout.activity_detailhadisth);
		} else {
			setContentView(R.layout.activity_detailhadist);
		}

		themeHelper = new QuranHelper();
		themeHelper.setupToolbar(null, true , NewsActivity.this);

		recyclerView = findViewById(R.id.recycler_view);
        // The adapter receives newsItems while it is still empty; this method does not fill it.
        newsAdapter = new NewsAdapter(newsItems, NewsActivity.this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext()); 
        recyclerView.setLayoutManager(mLayoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(newsAdapter);

		// Ion runs the request asynchronously, so onCreate returns before any response. The result
		// or error is delivered to NewsLoadCallback, not handled here.
		String url = AppConfig.newsFeedBase + "quran.php";

		// Ambil data berita dari server, hasilnya diproses oleh callback
		ResponseFuture<String> responseFuture = Ion.with(NewsActivity.this).load(url).asString();
		NewsLoadCallback newsLoadCallback = new NewsLoadCallback(NewsActivity.this, url);
		responseFuture.setCallback(newsLoadCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_kompas, menu);
        return true;
    }
	/**
	 * Only one id can match, so the order of these checks does not change which action runs. The
	 * only return hands back what super gives.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == android.R.id.home) {
			finish();
		} else if (id == R.id.action_rating) {
			// Falls back from the market: link to the https store page when no installed app
			// accepts the first intent.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(("market://details?id=com.example.readerapp"))));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(("https://play.google.com/store/apps/details?id=com.example.readerapp"))));
			}
		} else if (id == R.id.action_info) {
			startActivity(new Intent(getApplicationContext(), AboutActivity.class));
		} else if (id == R.id.action_settings) {
			startActivity(new Intent(getApplicationContext(), SettingActivity.class));
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Runs after onCreate on every resume, re-reading the first Schedule row so screen-on,
	 * fullscreen and header settings follow the current stored values. It relies on themeHelper
	 * already being set by onCreate.
	 */
	@Override
    public void onResume() {
        super.onResume();

		n_2 realm =  RealmOpener.openRealm(getApplicationContext());
        realm.l();
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        TableQuery query;
        if (!u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        y results;
        realm.l();
		OsSharedRealm sharedRealm = realm.e;
		int resultsFlag = OsResults.i;
		query.a();

		OsResults osResults = new OsResults(sharedRealm, query.a, OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, descriptorOrdering.a));

		results = new y(realm, osResults, Schedule.class);
		results.a.l();
		OsResults backingResults = results.d;
		if (!backingResults.e) {
			OsResults.nativeEvaluateQueryIfNeeded(backingResults.a_4, false);
			backingResults.notifyChangeListeners(0);
		}
		this.themeResults = results;

		themeHelper.setKeepScreenOn(themeResults.get(0).isRead(), NewsActivity.this);
		if(themeResults.get(0).isFavorite()) {
			themeHelper.enterFullscreen(NewsActivity.this);
		} else {
			themeHelper.exitFullscreen(NewsActivity.this);
		}
		// These ids must exist in both layouts onCreate can choose, because onResume runs with
		// either one.
		ImageView imageView = findViewById(R.id.bgactionbar);
        final RelativeLayout layoutBackground = findViewById(R.id.bgab);

		// Each code gets its own status bar values on LOLLIPOP and later, a Picasso header image
		// with no callback and a background drawable. The Gelap branch pairs with the dark layout
		// chosen in onCreate.
		if(themeResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
			Window window = getWindow();
			if (
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

				UiHelper.setStatusBar(window, 0x80000000, 3, 65, 2);

			}

			Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar11).into(imageView, null);
			layoutBackground.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));

		} else if(themeResults.get(0).getCode().equalsIgnoreCase("Kuning")) {
			Window window = getWindow();
			if (
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

				UiHelper.setStatusBar(window, 0x80000000, 100, 79, 0);
			}
			Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar12).into(imageView, null);
			layoutBackground.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));
		} else if(themeResults.get(0).getCode().equalsIgnoreCase("Biru")) {
			Window window = getWindow();
			if (
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

				UiHelper.setStatusBar(window, 0x80000000, 0, 69, 124);
			}
			Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar13).into(imageView, null);
			layoutBackground.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
		} else if(themeResults.get(0).getCode().equalsIgnoreCase("Gelap")) {
			Window window = getWindow();
			if (
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

				UiHelper.setStatusBar(window, 0x80000000, 30, 30, 30);
			}
			Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar14).into(imageView, null);
			layoutBackground.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
		} else {
			Window window = getWindow();
			if (
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

				UiHelper.setStatusBar(window, 0x80000000, 0, 62, 73);
			}
			Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1).into(imageView, null);
			layoutBackground.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
		}
	}
}
