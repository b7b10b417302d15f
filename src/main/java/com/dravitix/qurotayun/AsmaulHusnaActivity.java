/*
 * Shows a numbered list of 100 text entries, plays one remote audio track on demand, and styles
 * itself from the first row of the stored Schedule table. onCreate fills the names list behind the
 * RecyclerView adapter and then notifies the adapter once. getTheme and onResume each run the same
 * query over every Schedule row, keep the result in settingsResults and read only get(0): getTheme
 * maps that row's code to one of four styles, and onResume maps it to screen-on, fullscreen,
 * status bar and header images. The single mediaPlayer field is shared by onCreate, the menu
 * toggle, the home action and onBackPressed, and a new instance replaces it on every fresh start.
 */
package com.dravitix.qurotayun;

import androidx.core.content.ContextCompat;
import android.content.res.Resources;
import android.media.MediaPlayer;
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

import app.quran.ui.AsmaulHusnaAdapter;
import app.model.Schedule;
import app.model.RealmOpener;
import app.util.QuranHelper;
import app.core.view.TextTriple;
import app.ui.util.UiHelper;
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

/**
 * Lifecycle order matters here. onCreate must run first because it inflates the layout, sets
 * themeHelper and creates the player. onCreateOptionsMenu stores the menu whose first icon the
 * playback code later swaps. onResume then looks up bgactionbar and bgab in the layout that
 * onCreate inflated and styles them.
 */
public class AsmaulHusnaActivity extends AppCompatActivity {

    /**
     * Looked up from the activity_kalender layout in onCreate. It gets a LinearLayoutManager, an
     * item animator and the adapter before any entry is added.
     */
    public RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter when the adapter is built, then passed to every
     * addTextEntry call. It is initialized at declaration so it already exists when onCreate
     * constructs the adapter, even though it holds nothing yet at that point.
     */
    public List<TextTriple> names = new ArrayList<>();
    /**
     * Built in onCreate with the names list, the application context and this activity.
     * notifyDataSetChanged is called on it exactly once, after all the entries have been added.
     */
    public AsmaulHusnaAdapter nameAdapter;
    /**
     * The field is never null once onCreate has run. Each release in the menu toggle is followed
     * at once by a new instance. Only the home action and onBackPressed release it without
     * replacing it, and both of them also finish the activity.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Set in onCreateOptionsMenu and read by the play toggle and by its prepared callback, which
     * both take item 0 as the play/pause icon. The options menu is created before any of its items
     * can be selected, so the field is set by the time onOptionsItemSelected runs.
     */
    public Menu menu;
    /**
     * getTheme and onResume each replace this with a fresh result set. Every reader uses only
     * get(0), so the first row in table order decides the theme, the screen flags and the header
     * style. Any other rows in the table have no effect on this screen.
     */
    public y<Schedule>  settingsResults;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must provide recycler_view for this method, and bgactionbar and bgab for
        // onResume, which looks both of them up by id.
        setContentView(R.layout.activity_kalender);
        // themeHelper is assigned here, before its first use on the next line. onResume always
        // follows onCreate, so the field is set by the time onResume calls it for the screen-on
        // and fullscreen settings.
        themeHelper = new QuranHelper();
        themeHelper.setupToolbar(null, true, this);
        // The lookup comes after setContentView, because before that the layout is not inflated
        // and findViewById finds nothing.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The list is still empty when the adapter is built. It receives both the application
        // context and the activity itself.
        nameAdapter = new AsmaulHusnaAdapter(names, getApplicationContext(), this);
        // No orientation is given, so LinearLayoutManager lays the entries out vertically, one
        // entry per row.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        // setAdapter runs after the layout manager and the animator are set and before any entry
        // exists, so the view first binds an empty list.
        recyclerView.setAdapter(nameAdapter);
        // Each addTextEntry call gets, in order: the entry number as a string, the Latin-letter
        // name, its Indonesian meaning, the Arabic-script name built from single chars given by
        // hex code point, and the shared names list. Entry 1 differs from the rest. Its name has
        // no leading space, its third argument repeats the name with a leading space instead of
        // giving a meaning, and its fourth argument also starts with a space.
        UiHelper.addTextEntry("1", "Allah", " Allah", " " + String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x644) + String.valueOf((char) 0x647), names);
        // From this entry on, every name string starts with a space. Each String.valueOf((char) n)
        // turns one code point into a one-char string and the + operator joins them, so every
        // Arabic string is rebuilt at run time each time onCreate runs rather than read from
        // resources.
        UiHelper.addTextEntry("2", " Ar Rahman", "Yang Maha Pengasih", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x62D) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x646) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("3", " Ar Rahiim", "Yang Maha Penyayang", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x62D) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("4", " Al Malik", "Yang Maha Merajai/Memerintah", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x644) + String.valueOf((char) 0x650) + String.valueOf((char) 0x643) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("5", " Al Quddus", "Yang Maha Suci", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x642) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x651) + String.valueOf((char) 0x648) + String.valueOf((char) 0x633) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("6", " As Salaam", "Yang Maha Memberi Kesejahteraan", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x633) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x644) + String.valueOf((char) 0x627) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("7", " Al Mu`min", "Yang Maha Memberi Keamanan", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x624) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x650) + String.valueOf((char) 0x646) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("8", " Al Muhaimin", "Yang Maha Pemelihara", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x647) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x650) + String.valueOf((char) 0x646) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("9", " Al `Aziiz", "Yang Maha Perkasa", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x639) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x632) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x632) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("10", " Al Jabbar", "Yang Memiliki Mutlak Kegagahan", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x62C) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x628) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x627) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("11", " Al Mutakabbir", "Yang Maha Megah, Yang Memiliki Kebesaran", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x62A) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x643) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x628) + String.valueOf((char) 0x650) + String.valueOf((char) 0x651) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("12", " Al Khaliq", "Yang Maha Pencipta", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x62E) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x650) + String.valueOf((char) 0x642) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("13", " Al Baari`", "Yang Maha Melepaskan (Membuat, Membentuk, Menyeimbangkan)", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x628) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x631) + String.valueOf((char) 0x650) + String.valueOf((char) 0x626) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("14", " Al Mushawwir", "Yang Maha Membentuk Rupa (makhluk-Nya)", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x635) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x648) + String.valueOf((char) 0x650) + String.valueOf((char) 0x651) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64F), names);
        // The meaning text is not unique across entries. This one recurs at entry 35, "Yang Maha
        // Memelihara" appears at entries 39 and 53, "Yang Maha Tinggi" at 37 and 78, and "Yang
        // Maha Mulia" at 42, 43, 49 and 66. Any code that looks entries up must therefore use the
        // number string, not the meaning.
        UiHelper.addTextEntry("15", " Al Ghaffaar", "Yang Maha Pengampun", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x63A) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x641) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x627) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("16", " Al Qahhaar", "Yang Maha Memaksa", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x642) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x647) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x627) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("17", " Al Wahhaab", "Yang Maha Pemberi Karunia", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x648) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x647) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x627) + String.valueOf((char) 0x628) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("18", " Ar Razzaaq", "Yang Maha Pemberi Rezeki", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x632) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x627) + String.valueOf((char) 0x642) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("19", " Al Fattaah", "Yang Maha Pembuka Rahmat", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x641) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x62A) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x627) + String.valueOf((char) 0x62D) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("20", " Al `Aliim", "Yang Maha Mengetahui (Memiliki Ilmu)", String.valueOf((char) 0x627) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x639) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x644) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("21", " Al Qaabidh", "Yang Maha Menyempitkan (makhluk-Nya)", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x642) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x628) + String.valueOf((char) 0x650) + String.valueOf((char) 0x636) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("22", " Al Baasith", "Yang Maha Melapangkan (makhluk-Nya)", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x628) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x633) + String.valueOf((char) 0x650) + String.valueOf((char) 0x637) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("23", " Al Khaafidh", "Yang Maha Merendahkan (makhluk-Nya)", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x62E) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x641) + String.valueOf((char) 0x650) + String.valueOf((char) 0x636) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("24", " Ar Raafi`", "Yang Maha Meninggikan (makhluk-Nya)", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x641) + String.valueOf((char) 0x650) + String.valueOf((char) 0x639) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("25", " Al Mu`izz", "Yang Maha Memuliakan (makhluk-Nya)", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x639) + String.valueOf((char) 0x650) + String.valueOf((char) 0x632) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x651), names);
        UiHelper.addTextEntry("26", " Al Mudzil", "Yang Maha Menghinakan (makhluk-Nya)", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x630) + String.valueOf((char) 0x650) + String.valueOf((char) 0x644) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x651), names);
        UiHelper.addTextEntry("27", " Al Samii`", "Yang Maha Mendengar", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x633) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x645) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x639) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("28", " Al Bashiir", "Yang Maha Melihat", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x628) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x635) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("29", " Al Hakam", "Yang Maha Menetapkan", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x62D) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x643) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("30", " Al `Adl", "Yang Maha Adil", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x639) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x652) + String.valueOf((char) 0x644) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("31", " Al Lathiif", "Yang Maha Lembut", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x644) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x637) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x641) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("32", " Al Khabiir", "Yang Maha Mengenal", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x62E) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x628) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("33", " Al Haliim", "Yang Maha Penyantun", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x62D) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x644) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("34", " Al `Azhiim", "Yang Maha Agung", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x639) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x638) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("35", " Al Ghafuur", "Yang Maha Pengampun", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x63A) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x641) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x648) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("36", " As Syakuur", "Yang Maha Pembalas Budi (Menghargai)", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x634) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x643) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x648) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("37", " Al `Aliy", "Yang Maha Tinggi", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x639) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x644) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x651), names);
        UiHelper.addTextEntry("38", " Al Kabiir", "Yang Maha Besar", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x643) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x628) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("39", " Al Hafizh", "Yang Maha Memelihara", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x62D) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x641) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x638) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("40", " Al Muqiit", "Yang Maha Pemberi Kecukupan", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x642) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x650) + String.valueOf((char) 0x62A), names);
        UiHelper.addTextEntry("41", " Al Hasiib", "Yang Maha Membuat Perhitungan", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x62D) + String.valueOf((char) 0x633) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x628) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("42", " Al Jaliil", "Yang Maha Mulia", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x62C) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x644) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x644) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("43", " Al Kariim", "Yang Maha Mulia", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x643) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x631) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("44", " Ar Raqiib", "Yang Maha Mengawasi", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x642) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x628) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("45", " Al Mujiib", "Yang Maha Mengabulkan", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x62C) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x628) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("46", " Al Waasi`", "Yang Maha Luas", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x648) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x633) + String.valueOf((char) 0x650) + String.valueOf((char) 0x639) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("47", " Al Hakiim", "Yang Maha Bijaksana", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x62D) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x643) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("48", " Al Waduud", "Yang Maha Mengasihi", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x648) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x648) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("49", " Al Majiid", "Yang Maha Mulia", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x62C) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("50", " Al Baa`its", "Yang Maha Membangkitkan", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x628) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x639) + String.valueOf((char) 0x650) + String.valueOf((char) 0x62B) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("51", " As Syahiid", "Yang Maha Menyaksikan", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x634) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x647) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("52", " Al Haqq", "Yang Maha Benar", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x62D) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x642) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x651), names);
        UiHelper.addTextEntry("53", " Al Wakiil", "Yang Maha Memelihara", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x648) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x643) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x644) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("54", " Al Qawiyyu", "Yang Maha Kuat", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x642) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x648) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x651), names);
        UiHelper.addTextEntry("55", " Al Matiin", "Yang Maha Kokoh", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x62A) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x646) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("56", " Al Waliyy", "Yang Maha Melindungi", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x648) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x644) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x651), names);
        UiHelper.addTextEntry("57", " Al Hamiid", "Yang Maha Terpuji", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x62D) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x645) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("58", " Al Muhshii", "Yang Maha Mengkalkulasi", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x62D) + String.valueOf((char) 0x652) + String.valueOf((char) 0x635) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A), names);
        UiHelper.addTextEntry("59", " Al Mubdi`", "Yang Maha Memulai", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x628) + String.valueOf((char) 0x652) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x650) + String.valueOf((char) 0x626) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("60", " Al Mu`iid", "Yang Maha Mengembalikan Kehidupan", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x639) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("61", " Al Muhyii", "Yang Maha Menghidupkan", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x62D) + String.valueOf((char) 0x652) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A), names);
        UiHelper.addTextEntry("62", " Al Mumiitu", "Yang Maha Mematikan", String.valueOf((char) 0x627) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x645) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x62A) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("63", " Al Hayyu", "Yang Maha Hidup", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x62D) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x651), names);
        UiHelper.addTextEntry("64", " Al Qayyuum", "Yang Maha Mandiri", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x642) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x651) + String.valueOf((char) 0x648) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("65", " Al Waajid", "Yang Maha Penemu", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x648) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x62C) + String.valueOf((char) 0x650) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("66", " Al Maajid", "Yang Maha Mulia", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x62C) + String.valueOf((char) 0x650) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("67", " Al Wahiid", "Yang Maha Tunggal", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x648) + String.valueOf((char) 0x627) + String.valueOf((char) 0x62D) + String.valueOf((char) 0x650) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("68", " As Shamad", "Yang Maha Dibutuhkan, Tempat Meminta", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x635) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("69", " Al Qaadir", "Yang Maha Menentukan, Maha Menyeimbangkan", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x642) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x650) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("70", " Al Muqtadir", "Yang Maha Berkuasa", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x642) + String.valueOf((char) 0x652) + String.valueOf((char) 0x62A) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x650) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("71", " Al Muqaddim", "Yang Maha Mendahulukan", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x642) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x650) + String.valueOf((char) 0x651) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("72", " Al Mu`akkhir", "Yang Maha Mengakhirkan", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x624) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x62E) + String.valueOf((char) 0x650) + String.valueOf((char) 0x651) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("73", " Al Awwal", "Yang Maha Awal", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x623) + String.valueOf((char) 0x648) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x644) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("74", " Al Aakhir", "Yang Maha Akhir", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x622) + String.valueOf((char) 0x62E) + String.valueOf((char) 0x650) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("75", " Az Zhaahir", "Yang Maha Nyata", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x638) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x627) + String.valueOf((char) 0x647) + String.valueOf((char) 0x650) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("76", " Al Baathin", "Yang Maha Ghaib", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x628) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x637) + String.valueOf((char) 0x650) + String.valueOf((char) 0x646) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("77", " Al Waali", "Yang Maha Memerintah", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x648) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A), names);
        UiHelper.addTextEntry("78", " Al Muta`aalii", "Yang Maha Tinggi", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x62A) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x639) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A), names);
        UiHelper.addTextEntry("79", " Al Barri", "Yang Maha Penderma", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x628) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x651), names);
        UiHelper.addTextEntry("80", " At Tawwaab", "Yang Maha Penerima Tobat", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x62A) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x648) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x628) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("81", " Al Muntaqim", "Yang Maha Pemberi Balasan", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x646) + String.valueOf((char) 0x652) + String.valueOf((char) 0x62A) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x642) + String.valueOf((char) 0x650) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("82", " Al Afuww", "Yang Maha Pemaaf", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x639) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x641) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x648) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x651), names);
        UiHelper.addTextEntry("83", " Ar Ra`uuf", "Yang Maha Pengasuh", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x624) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x648) + String.valueOf((char) 0x641) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("84", " Al Ahad", "Yang Maha Esa", String.valueOf((char) 0x627) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x644) + String.valueOf((char) 0x627) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x62D) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x64F), names);
        // Entries 85 and 86 have the only names with more than one word after the leading space,
        // two and four words. Their code-point strings, 17 and 27 chars long, are the longest in
        // the list, but they are built the same way as all the others.
        UiHelper.addTextEntry("85", " Malikul Mulk", "Yang Maha Penguasa Kerajaan (Semesta)", String.valueOf((char) 0x645) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x650) + String.valueOf((char) 0x643) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x20) + String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x643) + String.valueOf((char) 0x650), names);
        UiHelper.addTextEntry("86", " Dzul Jalaali Wal Ikraam", "Yang Maha Pemilik Kebesaran dan Kemuliaan", String.valueOf((char) 0x630) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x648) + String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x62C) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x644) + String.valueOf((char) 0x627) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x644) + String.valueOf((char) 0x650) + String.valueOf((char) 0x20) + String.valueOf((char) 0x648) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x625) + String.valueOf((char) 0x643) + String.valueOf((char) 0x652) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x645) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("87", " Al Muqsith", "Yang Maha Pemberi Keadilan", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x642) + String.valueOf((char) 0x652) + String.valueOf((char) 0x633) + String.valueOf((char) 0x650) + String.valueOf((char) 0x637) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("88", " Al Jamii`", "Yang Maha Mengumpulkan", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x62C) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x645) + String.valueOf((char) 0x650) + String.valueOf((char) 0x639) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("89", " Al Ghaniyy", "Yang Maha Kaya", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x63A) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x646) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x651), names);
        UiHelper.addTextEntry("90", " Al Mughnii", "Yang Maha Pemberi Kekayaan", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x63A) + String.valueOf((char) 0x652) + String.valueOf((char) 0x646) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A), names);
        UiHelper.addTextEntry("91", " Al Maani", "Yang Maha Mencegah", String.valueOf((char) 0x627) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x645) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x646) + String.valueOf((char) 0x650) + String.valueOf((char) 0x639) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("92", " Ad Dhaar", "Yang Maha Penimpa Kemudharatan", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x636) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x627) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651), names);
        UiHelper.addTextEntry("93", " An Nafii`", "Yang Maha Memberi Manfaat", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x646) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x627) + String.valueOf((char) 0x641) + String.valueOf((char) 0x650) + String.valueOf((char) 0x639) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("94", " An Nuur", "Yang Maha Bercahaya (Menerangi, Memberi Cahaya)", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x646) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x651) + String.valueOf((char) 0x648) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("95", " Al Haadii", "Yang Maha Pemberi Petunjuk", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x647) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A), names);
        UiHelper.addTextEntry("96", " Al Baadii", "Yang Indah Tidak Mempunyai Banding", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x628) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x639) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("97", " Al Baaqii", "Yang Maha Kekal", String.valueOf((char) 0x627) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x628) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x642) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A), names);
        UiHelper.addTextEntry("98", " Al Waarits", "Yang Maha Pewaris", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x652) + String.valueOf((char) 0x648) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x627) + String.valueOf((char) 0x631) + String.valueOf((char) 0x650) + String.valueOf((char) 0x62B) + String.valueOf((char) 0x64F), names);
        UiHelper.addTextEntry("99", " Ar Rasyiid", "Yang Maha Pandai", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x634) + String.valueOf((char) 0x650) + String.valueOf((char) 0x64A) + String.valueOf((char) 0x62F) + String.valueOf((char) 0x64F), names);
        // The number strings run from "1" to this "100" in call order, with none skipped or
        // repeated, so the number alone identifies an entry and also gives its position in the
        // sequence of calls.
        UiHelper.addTextEntry("100", " As Shabuur", "Yang Maha Sabar", String.valueOf((char) 0x627) + String.valueOf((char) 0x644) + String.valueOf((char) 0x635) + String.valueOf((char) 0x64E) + String.valueOf((char) 0x651) + String.valueOf((char) 0x628) + String.valueOf((char) 0x64F) + String.valueOf((char) 0x648) + String.valueOf((char) 0x631) + String.valueOf((char) 0x64F), names);
        // Called once, after all 100 calls rather than after each one, so the view rebinds a
        // single time for the whole list.
        nameAdapter.notifyDataSetChanged();
        // A player is created up front so that onBackPressed and the home action always have a
        // non-null instance to release.
        mediaPlayer = new MediaPlayer();
    }

    /**
     * Each call opens the store through RealmOpener and reruns the full query, so the chosen style
     * follows whatever the first Schedule row holds at that moment. The result of each call also
     * overwrites settingsResults, which onResume then replaces again.
     */
    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();

        // Loads all stored settings (inlined query on the settings table)
        n_2 realm = RealmOpener.openRealm(getApplicationContext());
        realm.l();
        // No sort or distinct descriptors are ever added to this ordering, so the results keep the
        // table's own row order and get(0) below is the table's first row.
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        // The query is built only when Schedule is assignable to u. In that case it targets the
        // Schedule table and no condition is ever added to it, so it matches every row in the
        // table.
        if (!u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            // nativeWhere starts a native query on this table. Because nothing narrows it
            // afterwards, the results cover all stored Schedule rows.
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        // sharedRealm supplies the native pointer that the results are created against on the next
        // lines.
        OsSharedRealm sharedRealm = realm.e;
        int resultsMode = OsResults.i;
        query.a();
        // The native results are created from the shared realm's pointer, the query and the empty
        // ordering. The Java OsResults and the y<Schedule> built on the next lines both sit on
        // that one native handle.
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults results = new OsResults(sharedRealm, query.a, nativeCreateResults);
        y<Schedule> realmResults = new y<>(realm, results, Schedule.class);
        realmResults.a.l();
        OsResults loadedResults = realmResults.d;
        // Unless the results' e flag is set, the native query is evaluated right now and change
        // listeners are notified with 0, all before any row is read below.
        if (!loadedResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
            loadedResults.notifyChangeListeners(0L);
        }
        settingsResults = realmResults;
        // Codes are compared ignoring case, so "hijau", "HIJAU" and "Hijau" all pick AppTheme_1.
        // For example, a stored code "biru" fails the first two tests and takes AppTheme_2. A code
        // of "Gelap" has no branch here and falls through to AppTheme1, even though onResume gives
        // it header images of its own.
        if(settingsResults.get(0).getCode().equalsIgnoreCase("Hijau")){

            // applyStyle with force set to true lets the chosen style's attributes overwrite any
            // values the theme already holds.
            theme.applyStyle(R.style.AppTheme_1, true);
        }else if(settingsResults.get(0).getCode().equalsIgnoreCase("Kuning")){
            // The mapping does not follow the names: Kuning takes AppTheme_3 while Biru, below,
            // takes AppTheme_2.
            theme.applyStyle(R.style.AppTheme_3, true);
        }
        else if(settingsResults.get(0).getCode().equalsIgnoreCase("Biru")){
            theme.applyStyle(R.style.AppTheme_2, true);
        }
        else {
            // Every code not matched above ends up here, including "Gelap" and any misspelt value.
            theme.applyStyle(R.style.AppTheme1, true);
        }
        // The same Theme object obtained from super.getTheme() is returned, now with the chosen
        // style applied on top of it.
        return theme;
    }

    /**
     * finish() is called directly here instead of the superclass back handling, with the player
     * released first.
     */
    @Override
    public void onBackPressed() {
        // The player is released before finishing, so audio does not keep playing, or start once
        // prepared, after the screen closes.
        mediaPlayer.release();
        finish();
    }

    /**
     * Returning true makes the menu show. Keeping the Menu in a field lets the playback code swap
     * item 0's icon later, including from inside the prepared callback, without a fresh lookup.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_asmaulhusna, menu);
        this.menu = menu;
        return true;
    }
    /**
     * Declared here but assigned in onCreate before any use. onResume depends on it for
     * keep-screen-on and fullscreen, which holds because onResume always runs after onCreate.
     */
    public QuranHelper themeHelper;

    /**
     * Two ids are handled: action_settings toggles the remote track, and android.R.id.home closes
     * the screen. Every path, whether handled or not, ends in the superclass call, and that call's
     * result is what gets returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Tapping this item starts the track when the player reports that nothing is playing,
            // and stops it otherwise.
            case R.id.action_settings:
                try {
                    // isPlaying() is false after stop() and also while prepareAsync is still
                    // pending, so both cases take this branch. A second tap during buffering
                    // therefore releases the pending player and starts preparing a new one. After
                    // a stop, the next tap builds a fresh player.
                    if(!mediaPlayer.isPlaying()){
                        // A fresh player is made for each start, because a stopped MediaPlayer
                        // cannot be started again without being prepared anew; the old one is
                        // released.
                        mediaPlayer.release();
                        // A newly created player starts in the idle state, which is the state
                        // setDataSource requires.
                        mediaPlayer = new MediaPlayer();
                        // Any exception thrown by setDataSource or prepareAsync lands in the catch
                        // below. The new player then stays unprepared and the icon keeps its
                        // current state.
                        mediaPlayer.setDataSource("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/asmaulhusna.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                        // prepareAsync() buffers the remote stream in the background, and start()
                        // runs once it is ready.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // start() is called on mp, the instance that finished preparing,
                                // rather than on the field, which a later tap may already have
                                // replaced.
                                mp.start();
                                // The icon switches to pause only after start. If the stream
                                // fails, the icon stays as it was.
                                menu.getItem(0).setIcon(ContextCompat.getDrawable(AsmaulHusnaActivity.this, R.drawable.pause));
                            }
                        });
                        mediaPlayer.prepareAsync();
                    }else {
                        // In the stop branch the icon goes back to play first, and then the player
                        // is stopped but not released. The next tap finds isPlaying() false and
                        // builds a fresh player.
                        menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.play));
                        mediaPlayer.stop();
                    }
                } catch (Exception e){
                    // Errors are only printed. The user sees no message, and the menu icon keeps
                    // whatever state it had before the tap.
                    e.printStackTrace();
                }
                // break does not return here. Control goes on to the superclass call at the end of
                // the method.
                break;
            case (android.R.id.home):
                // On the home action the activity finishes and then releases the player. Both run,
                // because finish() does not return early.
                finish();
                mediaPlayer.release();
                break;
        }
        // The superclass result is returned even for the two ids handled above, rather than a
        // fixed true.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after onCreate and again each time the activity comes back to the foreground, so
     * screen-on, fullscreen and header settings changed in the meantime are applied again. This
     * method does not reapply the theme, which only getTheme sets.
     */
    @Override
    public void onResume() {
        // super.onResume() runs first, as the framework requires of every onResume override.
        super.onResume();

        // Loads all stored settings (inlined query on the settings table)
        n_2 realm = RealmOpener.openRealm(getApplicationContext());
        realm.l();
        // This is the same query as in getTheme: no conditions and no ordering, so get(0) is the
        // first stored row in table order.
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
        int resultsMode = OsResults.i;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults results = new OsResults(sharedRealm, query.a, nativeCreateResults);
        y<Schedule> realmResults = new y<>(realm, results, Schedule.class);
        realmResults.a.l();
        OsResults loadedResults = realmResults.d;
        if (!loadedResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
            loadedResults.notifyChangeListeners(0L);
        }
        // settingsResults now points at this fresh result set instead of the one made in getTheme.
        settingsResults = realmResults;

        // The first row's isRead flag is passed as the keep-screen-on setting, and its isFavorite
        // flag chooses between entering and leaving fullscreen. Both calls run on every resume, so
        // a flag that has been turned off takes effect too.
        themeHelper.setKeepScreenOn(settingsResults.get(0).isRead(), this);
        if(settingsResults.get(0).isFavorite()) {
            themeHelper.enterFullscreen(this);
       } else {
            themeHelper.exitFullscreen(this);
       }
        // window is assigned in every branch below and is used only for the status bar call.
        Window window;
        // bg receives a header image through Picasso and bgab a background drawable. Both ids must
        // exist in the activity_kalender layout set in onCreate.
        ImageView bg = (ImageView)findViewById(R.id.bgactionbar);
        RelativeLayout bgab = (RelativeLayout)findViewById(R.id.bgab);
        // There are five branches, matched ignoring case: Hijau, Kuning, Biru, Gelap and
        // everything else. All five make the same setStatusBar call with the same arguments, so
        // only the header image (bgactionbar11, 12, 13, 14 or 1) and the background (bgab1, bgab2,
        // bgab3, bgab4 or bgab) differ. For example, a code of "KUNING" fails the Hijau test and
        // takes bgactionbar12 with bgab2.
        if(settingsResults.get(0).getCode().equalsIgnoreCase("Hijau")) {
            window = this.getWindow();
            // setStatusBar runs only on API 21 (Lollipop) and newer. Below that, the branch sets
            // only the two images.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 0x03, 0x89, 0x46);
            }
            // Picasso loads the drawable into bg asynchronously. The null callback means nothing
            // is told when the load succeeds or fails.
            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar11)
                    .into(bg, null);
            // getDrawableCompat returns the drawable directly, so unlike the Picasso load above,
            // bgab's background is set before this method returns.
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));
        }else if(settingsResults.get(0).getCode().equalsIgnoreCase("Kuning")) {
            window = this.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 0x03, 0x89, 0x46);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar12)
                    .into(bg, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));

        } else if(settingsResults.get(0).getCode().equalsIgnoreCase("Biru")){
            window = this.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 0x03, 0x89, 0x46);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar13)
                    .into(bg, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));
        } else if(settingsResults.get(0).getCode().equalsIgnoreCase("Gelap")){
            window = this.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 0x03, 0x89, 0x46);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar14)
                    .into(bg, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));
        }
        else{
            // Any code not matched above, including a misspelt one, lands here and uses the plain
            // bgactionbar1 and bgab resources.
            window = this.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, Integer.MIN_VALUE, 0x03, 0x89, 0x46);
            }
            Picasso.with(getApplicationContext())
                    .load(R.drawable.bgactionbar1)
                    .into(bg, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));

        }
    }
}
