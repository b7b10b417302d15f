/*
 * Shows a fixed list of ten tajwid category titles in a RecyclerView and styles the screen from
 * the first stored Schedule record. getTheme applies one of four styles from that record's code
 * whenever the framework asks for the theme. onCreate builds the toolbar, the list and the
 * adapter. onResume rereads the record each time the screen returns, to set keep-screen-on,
 * fullscreen, the status bar and the header images. Both getTheme and onResume assume at least one
 * Schedule row exists, because get(0) on an empty result throws.
 */
package com.dravitix.qurotayun;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.model.Schedule;
import app.model.RealmOpener;
import app.quran.ui.TajwidListAdapter;
import app.util.QuranHelper;
import app.core.view.TypedPair;
import app.ui.util.UiHelper;

import com.squareup.picasso.Picasso;

import app.model2.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class TajwidActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TajwidListAdapter adapter;
    /**
     * Starts empty and is handed to the adapter before any entry exists; only onCreate appends to
     * it.
     */
    public List<TypedPair> items = new ArrayList<>();
    public QuranHelper sharedHelper;
    /**
     * Reassigned on every getTheme and onResume call, and only element 0 is ever read.
     */
    public RealmResults<Schedule> themeResults;

    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();

        // Fetch the current theme name from the database and apply the correct style.
        final Realm realm = RealmOpener.openRealm(getApplicationContext());
        themeResults = realm.where(Schedule.class).findAll();
        // Matching ignores case, so "hijau" or "HIJAU" both select AppTheme_1. Kuning maps to
        // AppTheme_3 and Biru to AppTheme_2, so the style suffixes do not follow branch order. Any
        // other code, "Gelap" included, falls through to AppTheme1. Passing true as the force flag
        // lets these attributes override values already set in the base theme.
        if (themeResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
            theme.applyStyle(R.style.AppTheme_1, true);
        } else if (themeResults.get(0).getCode().equalsIgnoreCase("Kuning")) {
            theme.applyStyle(R.style.AppTheme_3, true);
        } else if (themeResults.get(0).getCode().equalsIgnoreCase("Biru")) {
            theme.applyStyle(R.style.AppTheme_2, true);
        } else {
            theme.applyStyle(R.style.AppTheme1, true);
        }
        // Return the theme.
        return theme;
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, so back always closes this screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kalender);

        sharedHelper = new QuranHelper();
        sharedHelper.setupToolbar(null, true, this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        adapter = new TajwidListAdapter(items, getApplicationContext(), this);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);

        // Ids run "1" to "10" as strings, in display order. These are appended after setAdapter,
        // so the adapter has nothing to show until the notify call below.
        UiHelper.addPairEntry("1", "Nun Mati / Tanwin", items);
        UiHelper.addPairEntry("2", "Mim Mati", items);
        UiHelper.addPairEntry("3", "Hukum Idgham", items);
        UiHelper.addPairEntry("4", "Hukum Mad", items);
        UiHelper.addPairEntry("5", "Hukum Ra", items);
        UiHelper.addPairEntry("6", "Hukum Lam", items);
        UiHelper.addPairEntry("7", "Nun / Mim Tasydid", items);
        UiHelper.addPairEntry("8", "Qalqalah", items);
        UiHelper.addPairEntry("9", "Tanda-tanda Waqaf", items);
        UiHelper.addPairEntry("10", "Bacaan Khusus", items);

        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's up arrow closes the screen; super is still called and its result
            // returned, so other menu items keep their default handling.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        final Realm realm = RealmOpener.openRealm(getApplicationContext());
        themeResults = realm.where(Schedule.class).findAll();

        // The isRead and isFavorite flags of the same first row drive keep-screen-on and
        // fullscreen. Reapplying them on every resume means changes made on another screen take
        // effect when the user comes back here.
        sharedHelper.setKeepScreenOn(themeResults.get(0).isRead(), this);

        if (themeResults.get(0).isFavorite()) {
            sharedHelper.enterFullscreen(this);
        } else {
            sharedHelper.exitFullscreen(this);
        }

        final ImageView myImageView = (ImageView) findViewById(R.id.bgactionbar);
        final RelativeLayout myLayout = (RelativeLayout) findViewById(R.id.bgab);

        // The branches differ only in the image pair: Hijau uses bgactionbar11 and bgab1, Kuning
        // uses 12 and bgab2, Biru uses 13 and bgab3, Gelap uses 14 and bgab4, and anything else
        // uses bgactionbar1 and bgab. Every branch passes identical status-bar arguments, and only
        // on Lollipop or later. For example, code "Gelap" gets the default AppTheme1 style in
        // getTheme but bgactionbar14 here.
        if (themeResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
            Window w = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(w, Integer.MIN_VALUE, 3, 0x89, 0x46);
            }
            // Picasso loads the header image asynchronously with no callback, while the layout
            // background is set immediately.
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar11)
                    .into(myImageView, null);
            myLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),
                    R.drawable.bgab1));
        } else if (themeResults.get(0).getCode().equalsIgnoreCase("Kuning")) {
            Window w = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(w, Integer.MIN_VALUE, 3, 0x89, 0x46);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar12)
                    .into(myImageView, null);
            myLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),
                    R.drawable.bgab2));
        } else if (themeResults.get(0).getCode().equalsIgnoreCase("Biru")) {
            Window w = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(w, Integer.MIN_VALUE, 3, 0x89, 0x46);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar13)
                    .into(myImageView, null);
            myLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),
                    R.drawable.bgab3));
        } else if (themeResults.get(0).getCode().equalsIgnoreCase("Gelap")) {
            Window w = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(w, Integer.MIN_VALUE, 3, 0x89, 0x46);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar14)
                    .into(myImageView, null);
            myLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),
                    R.drawable.bgab4));
        } else {
            Window w = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(w, Integer.MIN_VALUE, 3, 0x89, 0x46);
            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1)
                    .into(myImageView, null);
            myLayout.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(),
                    R.drawable.bgab));
        }
    }
}
