/*
 * Lists the tajwid rules of one category, chosen by the "pos" string extra of the launching
 * intent, and pairs each rule title with a detail activity class. Theme handling works as in
 * TajwidActivity: getTheme picks a style from the first Schedule record's code, and onResume
 * reapplies screen flags and header images from that record. onCreate builds the RecyclerView with
 * a TajwidCategoryAdapter, then appends the entries for the selected category and notifies the
 * adapter. The intent must carry "pos" and the Schedule table must hold at least one row, or the
 * first lookups throw.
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
import com.dravitix.qurotayun.tajwid.TDetail10Activity;
import com.dravitix.qurotayun.tajwid.TDetail11Activity;
import com.dravitix.qurotayun.tajwid.TDetail12Activity;
import com.dravitix.qurotayun.tajwid.TDetail13Activity;
import com.dravitix.qurotayun.tajwid.TDetail14Activity;
import com.dravitix.qurotayun.tajwid.TDetail15Activity;
import com.dravitix.qurotayun.tajwid.TDetail16Activity;
import com.dravitix.qurotayun.tajwid.TDetail17Activity;
import com.dravitix.qurotayun.tajwid.TDetail18Activity;
import com.dravitix.qurotayun.tajwid.TDetail19Activity;
import com.dravitix.qurotayun.tajwid.TDetail1Activity;
import com.dravitix.qurotayun.tajwid.TDetail20Activity;
import com.dravitix.qurotayun.tajwid.TDetail21Activity;
import com.dravitix.qurotayun.tajwid.TDetail22Activity;
import com.dravitix.qurotayun.tajwid.TDetail23Activity;
import com.dravitix.qurotayun.tajwid.TDetail24Activity;
import com.dravitix.qurotayun.tajwid.TDetail25Activity;
import com.dravitix.qurotayun.tajwid.TDetail26Activity;
import com.dravitix.qurotayun.tajwid.TDetail27Activity;
import com.dravitix.qurotayun.tajwid.TDetail28Activity;
import com.dravitix.qurotayun.tajwid.TDetail29Activity;
import com.dravitix.qurotayun.tajwid.TDetail2Activity;
import com.dravitix.qurotayun.tajwid.TDetail30Activity;
import com.dravitix.qurotayun.tajwid.TDetail31Activity;
import com.dravitix.qurotayun.tajwid.TDetail32Activity;
import com.dravitix.qurotayun.tajwid.TDetail33Activity;
import com.dravitix.qurotayun.tajwid.TDetail34Activity;
import com.dravitix.qurotayun.tajwid.TDetail35Activity;
import com.dravitix.qurotayun.tajwid.TDetail36Activity;
import com.dravitix.qurotayun.tajwid.TDetail3Activity;
import com.dravitix.qurotayun.tajwid.TDetail4Activity;
import com.dravitix.qurotayun.tajwid.TDetail5Activity;
import com.dravitix.qurotayun.tajwid.TDetail6Activity;
import com.dravitix.qurotayun.tajwid.TDetail7Activity;
import com.dravitix.qurotayun.tajwid.TDetail8Activity;
import com.dravitix.qurotayun.tajwid.TDetail9Activity;
import com.dravitix.qurotayun.tajwid.TDetailActivity;

import app.quran.ui.TajwidCategoryAdapter;
import app.model.Schedule;
import app.model.RealmOpener;
import app.util.QuranHelper;
import app.core.view.TypedPair;
import app.ui.util.UiHelper;

import com.squareup.picasso.Picasso;

import app.model2.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class TajwidListActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TajwidCategoryAdapter adapter;
    /**
     * Starts empty and is passed to the adapter before any entry is added; only the "pos" branches
     * in onCreate fill it.
     */
    public List<TypedPair> items = new ArrayList<>();
    public QuranHelper sharedHelper;
    /**
     * Reassigned on each getTheme and onResume call; only its first element is read.
     */
    public RealmResults<Schedule> themeResults;

    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();

        // Fetch the current theme name from the database and apply the correct style.
        final Realm realm = RealmOpener.openRealm(getApplicationContext());
        themeResults = realm.where(Schedule.class).findAll();
        // Case-insensitive match on the stored code: Hijau maps to AppTheme_1, Kuning to
        // AppTheme_3 and Biru to AppTheme_2. Every other code, "Gelap" included, takes AppTheme1.
        // The true flag forces these attributes over the base theme's.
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
        // Calls finish without super, so back always closes this list.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kalender);

        sharedHelper = new QuranHelper();
        sharedHelper.setupToolbar(null, true, this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Receives the same items list that the branches below fill, plus this activity alongside
        // the application context.
        adapter = new TajwidCategoryAdapter(items, getApplicationContext(), this);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);

        // The "pos" extra selects which category's rules are listed.
        if (getIntent().getStringExtra("pos").equalsIgnoreCase("0")) {
            // Category "0" has four entries. getStringExtra returns null when "pos" is absent, and
            // calling equalsIgnoreCase on it then throws NullPointerException before any entry is
            // added. The extra is read again for each test. Ignoring case changes nothing for
            // digit strings. A value such as "03", " 3" or "10" matches no branch and leaves the
            // list empty.
            UiHelper.addTypedEntry("1", "Izhar",
                    TDetailActivity.class, items);
            UiHelper.addTypedEntry("2", "Idgham",
                    TDetail1Activity.class, items);
            UiHelper.addTypedEntry("3", "Ikhfa",
                    TDetail2Activity.class, items);
            UiHelper.addTypedEntry("4", "Iqlab",
                    TDetail3Activity.class, items);
        } else if (getIntent().getStringExtra("pos").equalsIgnoreCase("1")) {
            // Ids restart at "1" in each category, so an id identifies an entry only within the
            // list currently shown, not across categories.
            UiHelper.addTypedEntry("1", "Ikhfa Syafawi",
                    TDetail4Activity.class, items);
            UiHelper.addTypedEntry("2", "Idgham Mislain",
                    TDetail5Activity.class, items);
            UiHelper.addTypedEntry("3", "Izhar Syafawi",
                    TDetail6Activity.class, items);
        } else if (getIntent().getStringExtra("pos").equalsIgnoreCase("2")) {
            // Category "2" continues the class sequence with TDetail7Activity through
            // TDetail9Activity.
            UiHelper.addTypedEntry("1", "Idgham Mutamatsilain",
                    TDetail7Activity.class, items);
            UiHelper.addTypedEntry("2", "Idgham Mutajanisain",
                    TDetail8Activity.class, items);
            UiHelper.addTypedEntry("3", "Idgham Mutaqaribain",
                    TDetail9Activity.class, items);
        } else if (getIntent().getStringExtra("pos").equalsIgnoreCase("3")) {
            // Category "3" is the largest: fifteen entries with ids "1" to "15", mapped in order
            // to TDetail10Activity through TDetail24Activity. Here the class number is always the
            // id plus nine, for example id "4" pairs with TDetail13Activity.
            UiHelper.addTypedEntry("1", "Mad Asli / Mad Thob'i",
                    TDetail10Activity.class, items);
            UiHelper.addTypedEntry("2", "Mad Wajib Muttasil",
                    TDetail11Activity.class, items);
            UiHelper.addTypedEntry("3", "Mad Ja\u2019iz Munfasil",
                    TDetail12Activity.class, items);
            UiHelper.addTypedEntry("4", "Mad Lin",
                    TDetail13Activity.class, items);
            UiHelper.addTypedEntry("5", "Mad Badal",
                    TDetail14Activity.class, items);
            UiHelper.addTypedEntry("6", "Mad Tamkin",
                    TDetail15Activity.class, items);
            UiHelper.addTypedEntry("7", "Mad 'iwadh",
                    TDetail16Activity.class, items);
            UiHelper.addTypedEntry("8", "Mad Arid Lissukun",
                    TDetail17Activity.class, items);
            UiHelper.addTypedEntry("9", "Mad farq",
                    TDetail18Activity.class, items);
            UiHelper.addTypedEntry("10", "Mad Silah Qasirah",
                    TDetail19Activity.class, items);
            UiHelper.addTypedEntry("11", "Mad Silah Tawilah",
                    TDetail20Activity.class, items);
            UiHelper.addTypedEntry("12", "Mad Lazim Muthaqqal Kalimi",
                    TDetail21Activity.class, items);
            UiHelper.addTypedEntry("13", "Mad Lazim Mukhaffaf Kalimi",
                    TDetail22Activity.class, items);
            UiHelper.addTypedEntry("14", "Mad Lazim Muthaqqal Harfi",
                    TDetail23Activity.class, items);
            UiHelper.addTypedEntry("15", "Mad Lazim Mukhaffaf Harfi",
                    TDetail24Activity.class, items);
        } else if (getIntent().getStringExtra("pos").equalsIgnoreCase("4")) {
            // Categories "4" through "9" continue the sequence without gaps, up to
            // TDetail36Activity. Across all ten categories, 37 entries map one-to-one onto
            // TDetailActivity plus TDetail1Activity to TDetail36Activity, and each class is used
            // exactly once.
            UiHelper.addTypedEntry("1", "Ra' Tafkhim",
                    TDetail25Activity.class, items);
            UiHelper.addTypedEntry("2", "Ra' Tarqiq",
                    TDetail26Activity.class, items);
            UiHelper.addTypedEntry("3", "Ra' Jawajul Wahjhain",
                    TDetail27Activity.class, items);
        } else if (getIntent().getStringExtra("pos").equalsIgnoreCase("5")) {
            UiHelper.addTypedEntry("1", "Lam Ta'rif",
                    TDetail28Activity.class, items);
            UiHelper.addTypedEntry("2", "Lafaz Al-Jalalah",
                    TDetail29Activity.class, items);
        } else if (getIntent().getStringExtra("pos").equalsIgnoreCase("6")) {
            // Categories "6", "7" and "8" each hold a single entry.
            UiHelper.addTypedEntry("1", "Nun dan Mim Tasydid",
                    TDetail30Activity.class, items);
        } else if (getIntent().getStringExtra("pos").equalsIgnoreCase("7")) {
            UiHelper.addTypedEntry("1", "Qalqalah",
                    TDetail31Activity.class, items);
        } else if (getIntent().getStringExtra("pos").equalsIgnoreCase("8")) {
            UiHelper.addTypedEntry("1", "Tanda-Tanda Waqaf",
                    TDetail32Activity.class, items);
        } else if (getIntent().getStringExtra("pos").equalsIgnoreCase("9")) {
            UiHelper.addTypedEntry("1", "Hamzah Wasal",
                    TDetail33Activity.class, items);
            UiHelper.addTypedEntry("2", "Nun 'Iwad",
                    TDetail34Activity.class, items);
            UiHelper.addTypedEntry("3", "Isymam",
                    TDetail35Activity.class, items);
            UiHelper.addTypedEntry("4", "Imalah",
                    TDetail36Activity.class, items);
        }

        // Entries were appended after setAdapter, so this call tells the adapter that its list has
        // changed. It runs even when no branch matched, and the list then stays empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow closes the list, and super still handles and answers for the item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        final Realm realm = RealmOpener.openRealm(getApplicationContext());
        themeResults = realm.where(Schedule.class).findAll();

        // Both screen flags come from the same first row and are reapplied on every resume, so
        // settings changed elsewhere apply when the user returns.
        sharedHelper.setKeepScreenOn(themeResults.get(0).isRead(), this);

        if (themeResults.get(0).isFavorite()) {
            sharedHelper.enterFullscreen(this);
        } else {
            sharedHelper.exitFullscreen(this);
        }

        final ImageView myImageView = (ImageView) findViewById(R.id.bgactionbar);
        final RelativeLayout myLayout = (RelativeLayout) findViewById(R.id.bgab);

        // The header image and layout background are chosen as a pair per code: bgactionbar11 with
        // bgab1 for Hijau, 12 with bgab2 for Kuning, 13 with bgab3 for Biru, 14 with bgab4 for
        // Gelap, and bgactionbar1 with bgab otherwise. The status-bar call has the same arguments
        // in every branch and runs only from Lollipop on.
        if (themeResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
            Window w = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(w, Integer.MIN_VALUE, 3, 0x89, 0x46);
            }
            // Picasso fills the image view asynchronously and passes no callback, so nothing here
            // waits for the image to finish loading.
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
