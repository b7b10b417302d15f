/*
 * Shows the list of suras with a downloaded or not-downloaded status for the reader named in the
 * first Schedule row, and downloads the audio files of the chosen suras one at a time. Every Realm
 * read builds a query by hand, first over Schedule for the theme code, title and display flags,
 * then over Calendar2 for the rows that share a sura number. Choosing the download menu item fills
 * downloadQueue with one (code, name) pair per Calendar2 row of each selected sura, resets the
 * counters and calls startNextDownload. DownloadListener then moves queueIndex forward after each
 * finished or failed file, updates the progress dialog, and after the last file checks the disk
 * again and refreshes the list. The queue, the counters, the dialog views, the downloader and
 * fileQori are shared fields, so the menu handler must set them before the first startNextDownload
 * call.
 */
package com.dravitix.qurotayun;

import android.app.Dialog;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import androidx.appcompat.app.AppCompatActivity;

import app.quran.ui.AudioAdapter;
import app.model.Calendar2;
import app.model.RealmOpener;
import app.model.Schedule;
import app.util.QuranHelper;
import app.core.view.FlaggedText;
import app.core.view.NamedPair;
import app.core.DownloadCheckListener;
import app.ui.util.UiHelper;
import app.config.AppConfig;

import com.squareup.picasso.Picasso;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import app.model2.n_2;
import app.model2.u;
import app.model2.x;
import app.model2.y;

import io.realm.RealmFieldType;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DownloadManageActivity extends AppCompatActivity {

    /**
     * One entry per sura in order, so sura i sits at position i-1; flag marks the row as selected
     * for download, and extra holds the status text shown for it.
     */
    public List<FlaggedText> items = new ArrayList<>();

    public RecyclerView recyclerView;
    public AudioAdapter adapter;
    /**
     * Holds 114 names; the code uses only its size, as the bound of every sura loop.
     */
    public List<String> suraNames = new ArrayList<>();

    /**
     * Progress numerator: set to fileCounter*100 when a file finishes and raised by one on each
     * progress callback, then divided by totalFileCount.
     */
    public int progressCount = 0;
    /**
     * 1-based number of the file that is finishing, reset to 1 before each run.
     */
    public int fileCounter = 1;
    public DownloadListener downloadListener = new DownloadListener();
    /**
     * Pairs of (Calendar2 code, Calendar2 name) for every file to fetch; startNextDownload parses
     * both parts as integers, the first as the sura number and the second as the ayah number.
     */
    public List<NamedPair> downloadQueue = new ArrayList<>();
    /**
     * Position in downloadQueue of the file being fetched; only the listener moves it forward.
     */
    public int queueIndex = 0;
    /**
     * Id returned by the last downloader.add call; it is queried before the next request is added.
     */
    public int currentTaskId;
    /**
     * Replaced with a new instance for every file and released when that file is done.
     */
    public ThinDownloadManager downloader;
    /**
     * Reader folder name last set by startNextDownload; the listener reuses it to rebuild paths
     * after the final file.
     */
    public String fileQori;
    public ProgressBar progressBar;
    /**
     * Total number of queued files for the run, used as the progress divisor.
     */
    public int totalFileCount;
    /**
     * Latest Schedule results; only row 0 is read, for the theme code, title and display flags.
     */
    public y<Schedule> readerSettings;

    public Dialog progressDialog;
    public TextView percentText;
    public QuranHelper themeHelper;
    public CheckBox selectAllCheckBox;

    public TextView titleText;

    /**
     * Calendar2 rows for the sura queried most recently.
     */
    public y<Calendar2> suraResults;

    @Override
    public Resources.Theme getTheme() {
        // Apply the style that matches the saved color setting
        Resources.Theme theme = super.getTheme();
        // Reads the settings on every call, so the theme follows the color code that is currently
        // saved.
        n_2 berita = RealmOpener.getRealm(getApplicationContext());
        berita.l();
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        TableQuery query;
        if (!u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            // The query gets no conditions, so its results cover the whole Schedule table, and
            // only the first row is used below.
            Table table = berita.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        berita.l();
        OsSharedRealm sharedRealm = berita.e;
        query.a();
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, descriptorOrdering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeResults);
        // The same sequence appears in every other method: it builds the native results from the
        // query and wraps them for typed access.
        y<Schedule> results = new y<>(berita, osResults, Schedule.class);
        results.a.l();
        OsResults loadedResults = results.d;
        if (!loadedResults.e) {
            // Load the query results right away
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
            loadedResults.notifyChangeListeners(0L);
        }
        readerSettings = results;


        // Assumes at least one Schedule row exists. The match ignores case, so "kuning" also
        // selects AppTheme_3, and any other code, "Gelap" among them, falls through to AppTheme1.
        if(readerSettings.get(0).getCode().equalsIgnoreCase("Hijau")){
            theme.applyStyle(R.style.AppTheme_1, true);
        }else if(readerSettings.get(0).getCode().equalsIgnoreCase("Kuning")){
            theme.applyStyle(R.style.AppTheme_3, true);
        }else if(readerSettings.get(0).getCode().equalsIgnoreCase("Biru")){
            theme.applyStyle(R.style.AppTheme_2, true);
        }else{
            theme.applyStyle(R.style.AppTheme1, true);
        }
        return theme;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The settings are read here before setContentView because the saved code decides which
        // layout file is inflated.
        n_2 berita = RealmOpener.getRealm(getApplicationContext());
        berita.l();
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        boolean isStringList = !u.class.isAssignableFrom(Schedule.class);
        TableQuery query;
        if (isStringList) {
            query = null;
        } else {
            Table table = berita.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        berita.l();
        OsSharedRealm sharedRealm = berita.e;
        query.a();
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, descriptorOrdering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeResults);
        y<Schedule> results = new y<>(berita, osResults, Schedule.class);
        results.a.l();
        OsResults loadedResults = results.d;
        if (!loadedResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
            loadedResults.notifyChangeListeners(0L);
        }
        readerSettings = results;

        // Only the "Gelap" code uses the alternate layout; every other code shares
        // activity_download, and the colors for those codes are applied later in onResume.
        if(readerSettings.get(0).getCode().equalsIgnoreCase("Gelap")){
            setContentView(R.layout.activity_downloadh);

        }else{
            setContentView(R.layout.activity_download);

        }

        // Created here and used again in onResume, which runs after onCreate.
        themeHelper = new QuranHelper();
        themeHelper.setupToolbar(null, true, this);

        // Reads the Schedule rows again in the same way, and the title of the first row becomes
        // the heading.
        n_2 berita1 = RealmOpener.getRealm(getApplicationContext());
        berita1.l();
        DescriptorOrdering descriptorOrdering1 = new DescriptorOrdering();
        TableQuery query1 = null;
        if (u.class.isAssignableFrom(Schedule.class)) {
            Table table = berita1.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query1 = new TableQuery(table.b, table, nativeWhere);
        }
        berita1.l();
        OsSharedRealm sharedRealm1 = berita1.e;
        query1.a();
        long nativeResults1 = OsResults.nativeCreateResults(sharedRealm1.getNativePtr(), query1.b, descriptorOrdering1.a);
        OsResults osResults1 = new OsResults(sharedRealm1, query1.a, nativeResults1);
        y<Schedule> results1 = new y<>(berita1, osResults1, Schedule.class);
        results1.a.l();
        OsResults loadedResults1 = results1.d;
        if (!loadedResults1.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults1.a_4, false);
            loadedResults1.notifyChangeListeners(0L);
        }
        readerSettings = results1;
        titleText = (TextView) findViewById(R.id.qori);
        selectAllCheckBox = (CheckBox) findViewById(R.id.cekbox);
        titleText.setText(readerSettings.get(0).getTitle());

        // These names are added in sura order; only the count matters, because the loop below uses
        // it to run over sura numbers 1 to 114.
        suraNames.add("Al-Fatihah");
        suraNames.add("Al-Baqarah");
        suraNames.add("Ali-Imran");
        suraNames.add("An-Nisaa'");
        suraNames.add("Al-Maa-idah");
        suraNames.add("Al-An'aam");
        suraNames.add("Al-A'raaf");
        suraNames.add("Al-Anfaal");
        suraNames.add("At-Taubah");
        suraNames.add("Yunus");
        suraNames.add("Hud");
        suraNames.add("Yusuf");
        suraNames.add("Ar-Ra'd");
        suraNames.add("Ibrahim");
        suraNames.add("Al-Hijr");
        suraNames.add("An-Nahl");
        suraNames.add("Al-Isra'");
        suraNames.add("Al-Kahfi");
        suraNames.add("Maryam");
        suraNames.add("Thaha");
        suraNames.add("Al-Anbiyaa'");
        suraNames.add("Al-Hajj");
        suraNames.add("Al-Mu'minuun");
        suraNames.add("An-Nuur");
        suraNames.add("Al-Furqaan");
        suraNames.add("Asy-Syu'araa'");
        suraNames.add("An-Naml");
        suraNames.add("Al-Qashash");
        suraNames.add("Al-Ankabut");
        suraNames.add("Ar-Ruum");
        suraNames.add("Luqman");
        suraNames.add("As-Sajadah");
        suraNames.add("Al-Ahzab");
        suraNames.add("Saba'");
        suraNames.add("Faathir");
        suraNames.add("Yaa Siin");
        suraNames.add("Ash-Shaffaat");
        suraNames.add("Shaad");
        suraNames.add("Az-Zumar");
        suraNames.add("Al-Mu'min");
        suraNames.add("Fush Shilat");
        suraNames.add("Asy-Syuura");
        suraNames.add("Az-Zukhruf");
        suraNames.add("Ad-Dukhaan");
        suraNames.add("Al-Jaatsiyah");
        suraNames.add("Al-Ahqaaf");
        suraNames.add("Muhammad");
        suraNames.add("Al-Fath");
        suraNames.add("Al-Hujurat");
        suraNames.add("Qaaf");
        suraNames.add("Adz-Dzaariyaat");
        suraNames.add("Ath-Thuur");
        suraNames.add("An-Najm");
        suraNames.add("Al-Qamar");
        suraNames.add("Ar-Rahmaan");
        suraNames.add("Al-Waaqiah");
        suraNames.add("Al-Hadiid");
        suraNames.add("Al-Mujaadilah");
        suraNames.add("Al-Hasyr");
        suraNames.add("Al-Mumtahanah");
        suraNames.add("Ash-Shaff");
        suraNames.add("Al-Jumu'ah");
        suraNames.add("Al-Munaafiquun");
        suraNames.add("At-Taghaabun");
        suraNames.add("Ath-Thalaaq");
        suraNames.add("At-Tahrim");
        suraNames.add("Al-Mulk");
        suraNames.add("Al-Qalam");
        suraNames.add("Al-Haaqqah");
        suraNames.add("Al-Ma'aarij");
        suraNames.add("Nuh");
        suraNames.add("Al-Jin");
        suraNames.add("Al-Muzzammil");
        suraNames.add("Al-Muddatstsir");
        suraNames.add("Al-Qiyaamah");
        suraNames.add("Al-Insaan");
        suraNames.add("Al-Mursalaat");
        suraNames.add("An-Naba'");
        suraNames.add("An-Naazi'aat");
        suraNames.add("'Abasa");
        suraNames.add("At-Takwir");
        suraNames.add("Al-Infithar");
        suraNames.add("Al-Muthaffifiin");
        suraNames.add("Al-Insyiqaaq");
        suraNames.add("Al-Buruuj");
        suraNames.add("Ath-Thaariq");
        suraNames.add("Al-A'laa");
        suraNames.add("Al-Ghaasyiyah");
        suraNames.add("Al-Fajr");
        suraNames.add("Al-Balad");
        suraNames.add("Asy-Syams");
        suraNames.add("Al-Lail");
        suraNames.add("Ad-Dhuhaa");
        suraNames.add("Alam-Nasyrah");
        suraNames.add("At-Tiin");
        suraNames.add("Al-'Alaq");
        suraNames.add("Al-Qadar");
        suraNames.add("Al-Bayyinah");
        suraNames.add("Al-Zalzalah");
        suraNames.add("Al-'Aadiyaat");
        suraNames.add("Al-Qaari'ah");
        suraNames.add("At-Takaatsur");
        suraNames.add("Al-'Ashr");
        suraNames.add("Al-Humazah");
        suraNames.add("Al-Fiil");
        suraNames.add("Al-Quraisy");
        suraNames.add("Al-Maa'un");
        suraNames.add("Al-Kautsar");
        suraNames.add("Al-Kaafiruun");
        suraNames.add("An-Nashr");
        suraNames.add("Al-Lahab");
        suraNames.add("Al-Ikhlash");
        suraNames.add("Al-Falaq");
        suraNames.add("An-Naas");


        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The adapter gets the items list before it is filled; the notifyDataSetChanged call after
        // the loop tells it to draw the 114 rows.
        adapter = new AudioAdapter(items, getApplicationContext(), this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);

        // i is the 1-based sura number; each pass adds exactly one item, so item positions follow
        // sura order.
        for(int i = 1; i<=suraNames.size(); i++) {
            n_2 berita2 = RealmOpener.getRealm(getApplicationContext());
            berita2.l();
            DescriptorOrdering descriptorOrdering2 = new DescriptorOrdering();
            x realmObjectSchema;
            TableQuery query2;
            if (!u.class.isAssignableFrom(Calendar2.class)) {
                realmObjectSchema = null;
                query2 = null;
            } else {
                // Needs the Calendar2 schema here, as well as the query, to look up the sura
                // column below.
                realmObjectSchema = berita2.j.b(Calendar2.class);
                Table table = realmObjectSchema.c_3;
                long nativeWhere = table.nativeWhere(table.a_4);
                query2 = new TableQuery(table.b, table, nativeWhere);
            }
            // The sura number as text, because the column matched against it is a STRING column.
            String id = "" + i;

            berita2.l();
            // Looks up the STRING column named "sura"; the keys and the copied pointer array then
            // narrow the query to rows whose sura equals id, for example "2".
            h.a.z0.t.c columnInfosura = realmObjectSchema.a("sura", RealmFieldType.STRING);
            long[] columnKeys = columnInfosura.d();
            columnInfosura.b();
            long[] tablePointers = columnInfosura.g;
            long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
            query2.nativeEqual(query2.b, columnKeys, tablePointersCopy, id, true);
            query2.c = false;
            berita2.l();
            OsSharedRealm sharedRealm2 = berita2.e;
            query2.a();
            long nativeResults2 = OsResults.nativeCreateResults(sharedRealm2.getNativePtr(), query2.b, descriptorOrdering2.a);
            OsResults osResults2 = new OsResults(sharedRealm2, query2.a, nativeResults2);
            y<Calendar2> results2 = new y<>(berita2, osResults2, Calendar2.class);
            results2.a.l();
            OsResults loadedResults2 = results2.d;
            if (!loadedResults2.e) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults2.a_4, false);
                loadedResults2.notifyChangeListeners(0L);
            }
            suraResults = results2;
            // The number of Calendar2 rows for this sura becomes the second part of the file name,
            // so the expected file depends on the current row count.
            int total = results2.size();

            Log.d("ukuran", "" + total);
            // The prefix pads the number to three digits: "00" for 1 to 9, "0" for 10 to 99 and
            // none from 100 up, so sura 7 gives "007" and sura 114 gives "114".
            String suraint = i > 99 ? UiHelper.concatInt("", i) :
                    i > 9
                            ? UiHelper.concatInt("0", i) :
                            UiHelper.concatInt("00", i);
            String totalstring = total > 99 ? UiHelper.concatInt("", total) :
                    total > 9
                            ? UiHelper.concatInt("0", total) :
                            UiHelper.concatInt("00", total);
            // Maps the reader title, ignoring case, to its folder name, for example "Mishary
            // Rashid" to "mishary". An unlisted title gives an empty folder name, which leaves two
            // slashes at the start of the path.
            String fileQori = readerSettings.get(0).getTitle().equalsIgnoreCase("Hani Ar-Rifai") ? "hani":
                    (readerSettings.get(0).getTitle().equalsIgnoreCase("Mishary Rashid") ? "mishary" :
                            (readerSettings.get(0).getTitle().equalsIgnoreCase("Fares Abbad") ? "fares" :
                                    (readerSettings.get(0).getTitle().equalsIgnoreCase("Mahmud Khalil Al-Husary") ? "mahmud" :
                                            (readerSettings.get(0).getTitle().equalsIgnoreCase("Maher Al-Muaqily") ? "maher" :
                                                    (readerSettings.get(0).getTitle().equalsIgnoreCase("Saad Al-Ghamdi") ? "saad" :
                                                            (readerSettings.get(0).getTitle().equalsIgnoreCase("Muhammad Jebril") ? "muhammad" :
                                                                    (readerSettings.get(0).getTitle().equalsIgnoreCase("Abdul Rahman Al-Sudais") ? "abdul" : "")))))));
            // For sura 2 with 286 rows and the folder "mishary", the path is
            // "/mishary/002286.mp3".
            String filename = UiHelper.appendTwo(new StringBuilder().append("/").append(fileQori).append("/").append(suraint).append(""), totalstring, ".mp3");

            File file;
            // The same storage choice is made in startNextDownload and in the listener, so all
            // three look in the same directory.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                // Save on SD card if available
                file = new File(getExternalFilesDir(null), filename);
            } else {
                // Save on phone memory
                file = new File(getFilesDir(), filename);
            }
            // Every row starts unselected; only the status text depends on whether the file
            // exists.
            if (file.exists()) {
                items.add(new FlaggedText("" + i, false,"sudah terdownload"));
            } else {
                items.add(new FlaggedText("" + i, false,"belum terdownload"));
            }
        }
        // A single full refresh covers all rows added in the loop.
        adapter.notifyDataSetChanged();

        // The select-all box gets the activity itself, so its listener can reach items and
        // adapter.
        selectAllCheckBox.setOnCheckedChangeListener(new DownloadCheckListener(DownloadManageActivity.this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_download, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes the screen on the toolbar's up button; the break then passes the item to
                // the superclass as well.
                finish();
                break;
            case R.id.download:
                // The dialog cannot be cancelled, so it stays up until the listener dismisses it
                // after the last file, or until the queue turns out to be empty.
                progressDialog = new Dialog(this);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressDialog.setCancelable(false);
                progressDialog.setContentView(R.layout.dialog_download);
                progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar2);
                // The bar runs from 0 to 100, matching the percentages the listener computes.
                progressBar.setMax(100);
                percentText = (TextView) progressDialog.findViewById(R.id.persen);
                progressDialog.show();
                // Clears the counters and queue so a second run does not add to the totals of the
                // first.
                progressCount=0;
                totalFileCount = 0;
                downloadQueue.clear();
                String itemselected = "";
                for(int k=0;k<items.size();k++){
                    // Only rows flagged as selected are queued; list position k stands for sura
                    // k+1, which follows the order in which onCreate added the rows.
                    if (items.get(k).flag) {
                        int l = k+1;
                        n_2 berita = RealmOpener.getRealm(getApplicationContext());
                        berita.l();
                        DescriptorOrdering descriptorOrdering2 = new DescriptorOrdering();
                        x realmObjectSchema;
                        TableQuery query2;
                        if (!u.class.isAssignableFrom(Calendar2.class)) {
                            realmObjectSchema = null;
                            query2 = null;
                        } else {
                            realmObjectSchema = berita.j.b(Calendar2.class);
                            Table table = realmObjectSchema.c_3;
                            long nativeWhere = table.nativeWhere(table.a_4);
                            query2 = new TableQuery(table.b, table, nativeWhere);
                        }
                        // Same Calendar2 query by sura number as in onCreate, but run for the
                        // selected sura l.
                        String id = "" + l;

                        berita.l();
                        h.a.z0.t.c columnInfosura = realmObjectSchema.a("sura", RealmFieldType.STRING);
                        long[] columnKeys = columnInfosura.d();
                        columnInfosura.b();
                        long[] tablePointers = columnInfosura.g;
                        long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
                        query2.nativeEqual(query2.b, columnKeys, tablePointersCopy, id, true);
                        query2.c = false;
                        berita.l();
                        OsSharedRealm sharedRealm = berita.e;
                        query2.a();
                        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query2.b, descriptorOrdering2.a);
                        OsResults osResults = new OsResults(sharedRealm, query2.a, nativeResults);
                        y<Calendar2> results2 = new y<>(berita, osResults, Calendar2.class);
                        results2.a.l();
                        OsResults loadedResults = results2.d;
                        if (!loadedResults.e) {
                            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
                            loadedResults.notifyChangeListeners(0L);
                        }
                        suraResults = results2;
                        int total = results2.size();

                        // Each Calendar2 row of the sura becomes one queue entry, so a sura with 7
                        // rows queues 7 files.
                        for (int i = 0; i < total; i++) {
                                Log.d("totallist", suraResults.get(i).getCode() + " " + suraResults.get(i).getName());
                                downloadQueue.add(new NamedPair(suraResults.get(i).getCode(), suraResults.get(i).getName()));

                        }
                        // Adds this sura's row count to the run total, for example 7 + 286 = 293
                        // when suras 1 and 2 are selected.
                        totalFileCount+=total;
                        // Appends the list index as text for the log line only, so indexes 0 and 1
                        // give "01".
                        itemselected+=k;

                    }
                }
                Log.d("totallist", UiHelper.newBuilderTriple(" ", itemselected, " ").append(downloadQueue.size()).toString());
                // Both values must be reset before the first request, because the listener reads
                // them as soon as the first file finishes.
                fileCounter=1;
                queueIndex=0;
                // With an empty queue totalFileCount stays 0 and no download is started, so no
                // listener callback divides by it.
                if (downloadQueue.isEmpty()) {
                    // Nothing selected, nothing to download
                    progressDialog.dismiss();
                } else {
                    startNextDownload();
                }
                break;
        }
        // The superclass result is returned for every item, the handled ones included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads the settings again so changes saved on another screen take effect when the user
        // returns.
        n_2 berita = RealmOpener.getRealm(getApplicationContext());
        berita.l();
        DescriptorOrdering descriptorOrdering1 = new DescriptorOrdering();
        TableQuery query1;
        if (!u.class.isAssignableFrom(Schedule.class)) {
            query1 = null;
        } else {
            Table table = berita.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query1 = new TableQuery(table.b, table, nativeWhere);
        }
        berita.l();
        OsSharedRealm sharedRealm = berita.e;
        query1.a();
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query1.b, descriptorOrdering1.a);
        OsResults osResults = new OsResults(sharedRealm, query1.a, nativeResults);
        y<Schedule> results1 = new y<>(berita, osResults, Schedule.class);
        results1.a.l();
        OsResults loadedResults = results1.d;
        if (!loadedResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
            loadedResults.notifyChangeListeners(0L);
        }
        readerSettings = results1;
        // isRead controls keep-screen-on and isFavorite controls fullscreen; themeHelper was
        // created in onCreate.
        themeHelper.setKeepScreenOn(readerSettings.get(0).isRead(), this);

        if(readerSettings.get(0).isFavorite()) {
            themeHelper.enterFullscreen(this);
        } else {
            themeHelper.exitFullscreen(this);
        }
        ImageView bgactionbar = (ImageView) findViewById(R.id.bgactionbar);
        RelativeLayout bgab = (RelativeLayout) findViewById(R.id.bgab);

        // Each color code sets its own status bar values and picks a matching header image and
        // background; an unknown code gets the default set in the last branch.
        if(readerSettings.get(0).getCode().equalsIgnoreCase("Hijau")){
            Window window = this.getWindow();
            // The status bar is only colored on Lollipop and newer; the header image and
            // background are set on every version.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, -2147483648, 3, 65, 2);

            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar11)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab1));

        }else if(readerSettings.get(0).getCode().equalsIgnoreCase("Kuning")){
            Window window = this.getWindow();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, -2147483648, 100, 79, 0);

            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar12)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab2));

        }else if(readerSettings.get(0).getCode().equalsIgnoreCase("Biru")){
            Window window = this.getWindow();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, -2147483648, 0, 69, 124);

            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar13)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab3));

        }else if(readerSettings.get(0).getCode().equalsIgnoreCase("Gelap")){
            Window window = this.getWindow();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, -2147483648, 30, 30, 30);

            }

            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar14)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab4));

        }else{
            Window window = this.getWindow();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                UiHelper.setStatusBar(window, -2147483648, 0, 62, 73);

            }
            Picasso.with(getApplicationContext()).load(R.drawable.bgactionbar1)
                    .into(bgactionbar, null);
            bgab.setBackground(QuranHelper.getDrawableCompat(getApplicationContext(), R.drawable.bgab));
        }


    }

    public void startNextDownload() {
        // Precondition: queueIndex is less than downloadQueue.size(); the menu handler and the
        // listener both check this before calling.
        String sura = downloadQueue.get(queueIndex).first;
        String ayat = downloadQueue.get(queueIndex).second;
        // Both parts of the pair must be numeric strings, or parseInt throws before any request is
        // made.
        int surabaru =Integer.parseInt(sura);
        int ayatbaru =Integer.parseInt(ayat);
        Log.d("progress", ""+surabaru+ayatbaru);
        // Reads the settings again so the folder name follows the reader saved at the time of each
        // request.
        n_2 berita = RealmOpener.getRealm(getApplicationContext());
        berita.l();
        DescriptorOrdering descriptorOrdering1 = new DescriptorOrdering();
        TableQuery query1;
        if (!u.class.isAssignableFrom(Schedule.class)) {
            query1 = null;
        } else {
            Table table = berita.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query1 = new TableQuery(table.b, table, nativeWhere);
        }
        berita.l();
        OsSharedRealm sharedRealm = berita.e;
        query1.a();
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query1.b, descriptorOrdering1.a);
        OsResults osResults = new OsResults(sharedRealm, query1.a, nativeResults);
        y<Schedule> results2 = new y<>(berita, osResults, Schedule.class);
        results2.a.l();
        OsResults loadedResults = results2.d;
        if (!loadedResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
            loadedResults.notifyChangeListeners(0L);
        }
        readerSettings = results2;

        // A new downloader for every file, released by the listener once that file finishes or
        // fails; the argument sets the library's thread-pool size.
        downloader = new ThinDownloadManager(4);
        // Stored in the field because the listener uses this value to rebuild the expected paths
        // after the final file.
        fileQori = readerSettings.get(0).getTitle().equalsIgnoreCase("Hani Ar-Rifai") ? "hani":
                (readerSettings.get(0).getTitle().equalsIgnoreCase("Mishary Rashid") ? "mishary" :
                        (readerSettings.get(0).getTitle().equalsIgnoreCase("Fares Abbad") ? "fares" :
                                (readerSettings.get(0).getTitle().equalsIgnoreCase("Mahmud Khalil Al-Husary") ? "mahmud" :
                                        (readerSettings.get(0).getTitle().equalsIgnoreCase("Maher Al-Muaqily") ? "maher" :
                                                (readerSettings.get(0).getTitle().equalsIgnoreCase("Saad Al-Ghamdi") ? "saad" :
                                                        (readerSettings.get(0).getTitle().equalsIgnoreCase("Muhammad Jebril") ? "muhammad" :
                                                                (readerSettings.get(0).getTitle().equalsIgnoreCase("Abdul Rahman Al-Sudais") ? "abdul" : "")))))));
        // Same three-digit padding as in onCreate, applied to the sura number taken from the queue
        // entry.
        String suraint = surabaru > 99 ? UiHelper.concatInt("", surabaru) :
                surabaru > 9
                        ? UiHelper.concatInt("0", surabaru) :
                        UiHelper.concatInt("00", surabaru);

        // The ayah number is padded the same way, so sura 2 and ayah 286 give "002" and "286", and
        // the file name ends in "002286.mp3".
        String totalstring = ayatbaru > 99 ? UiHelper.concatInt("", ayatbaru) :
                ayatbaru > 9
                        ? UiHelper.concatInt("0", ayatbaru) :
                        UiHelper.concatInt("00", ayatbaru);
        // The remote and the local path are both built from the folder name, as in the status check
        // in onCreate and in the reader.
        Uri source = Uri.parse(AppConfig.audioFilesBase+ fileQori +"/" + suraint + ""+totalstring+".mp3");
        // This log line uses the reader title instead of fileQori, so the logged URL can differ
        // from the source actually requested.
        Log.d("progress download", UiHelper.newBuilder(AppConfig.audioFilesBase)
                .append(readerSettings.get(0).getTitle())
                .append("/").append(suraint).append("")
                .append(totalstring).append(".mp3").toString());
        // Files are saved where onCreate looks for them: the files dir (external when mounted) in
        // a subfolder named after the reader's folder name.
        Uri destinationUri = Uri.fromFile(new File(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? getExternalFilesDir(null) : getFilesDir(), "/"+fileQori+"/"  + suraint + ""+totalstring+".mp3"));
        // Logs the final destination path.
        Log.e("foldersave","DownloadMp3: "+destinationUri.toString());

        DownloadRequest request = new DownloadRequest(source)
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                // set listener
                .setStatusListener(downloadListener);
        // check download status; start only if the current task is not known to the downloader
        int downloadStatus = downloader.query(currentTaskId);
        // Queries currentTaskId on the new downloader and adds the request only when the status
        // equals 64; currentTaskId changes only when a request is added.
        if(downloadStatus==64){
            currentTaskId = downloader.add(request);
        }
    }

    /**
     * An inner class, so it reads and changes the activity's queue, counters, dialog views and
     * downloader directly.
     */
    public class DownloadListener implements DownloadStatusListenerV1 {

        @Override
        public void onDownloadComplete(DownloadRequest download) {
            Log.d("progress", "finish");
            // With 7 queued files, finishing the first gives 100/7 = 14 percent, and finishing the
            // seventh gives 700/7 = 100 percent.
            progressCount=fileCounter*100;
            int progress = progressCount / totalFileCount;
            // Both the bar and the text are capped at 100.
            progressBar.setProgress(progress > 100 ? 100 : progress);
            percentText.setText((progress > 100 ? 100 : progress) +"%");
            fileCounter += 1;
            // queueIndex moves forward only here. The failure callback below also passes through
            // this handler, so the queue advances after a download finishes or fails.
            queueIndex++; // download next in queue
            // Ends the run once the last queue entry has been handled.
            if(queueIndex>=(downloadQueue.size())) {
                // Releases the last downloader and closes the dialog before the list is checked
                // again.
                downloader.release();
                progressDialog.dismiss();
                // Checks every sura against the disk again, the same way onCreate does, so the
                // status text shows the files just saved.
                for(int i = 1; i<=suraNames.size(); i++) {
                    n_2 berita = RealmOpener.getRealm(getApplicationContext());
                    berita.l();
                    DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
                    x realmObjectSchema;
                    TableQuery query;
                    if (!u.class.isAssignableFrom(Calendar2.class)) {
                        realmObjectSchema = null;
                        query = null;
                    } else {
                        realmObjectSchema = berita.j.b(Calendar2.class);
                        Table table = realmObjectSchema.c_3;
                        long nativeWhere = table.nativeWhere(table.a_4);
                        query = new TableQuery(table.b, table, nativeWhere);
                    }
                    String id = "" + i;
                    berita.l();
                    h.a.z0.t.c columnInfosura = realmObjectSchema.a("sura", RealmFieldType.STRING);
                    long[] columnKeys = columnInfosura.d();
                    columnInfosura.b();
                    long[] tablePointers = columnInfosura.g;
                    long[] tablePointersCopy = Arrays.copyOf(tablePointers, tablePointers.length);
                    query.nativeEqual(query.b, columnKeys, tablePointersCopy, id, true);
                    query.c = false;
                    berita.l();
                    OsSharedRealm sharedRealm = berita.e;
                    query.a();
                    long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, descriptorOrdering.a);
                    OsResults osResults = new OsResults(sharedRealm, query.a, nativeResults);
                    y<Calendar2> results = new y<>(berita, osResults, Calendar2.class);
                    results.a.l();
                    OsResults loadedResults = results.d;
                    if (!loadedResults.e) {
                        OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
                        loadedResults.notifyChangeListeners(0L);
                    }
                    suraResults = results;
                    // The current row count of the sura feeds the file name, just as in onCreate.
                    int total = results.size();

                    Log.d("ukuran", "" + total);
                    String suraint = i > 99 ? UiHelper.concatInt("", i) :
                            i > 9
                                    ? UiHelper.concatInt("0", i) :
                                    UiHelper.concatInt("00", i);
                    String totalstring = total > 99 ? UiHelper.concatInt("", total) :
                            total > 9
                                    ? UiHelper.concatInt("0", total) :
                                    UiHelper.concatInt("00", total);
                    // This path must match destinationUri in startNextDownload (files dir / folder
                    // name / sura + count .mp3). Otherwise a finished sura would still be shown
                    // as not downloaded.
                    String filename = UiHelper.appendTwo(new StringBuilder().append("/").append(fileQori).append("/").append(suraint).append(""), totalstring, ".mp3");
                    File file = new File(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? getExternalFilesDir(null) : getFilesDir(), filename);
                    // Sura i sits at list position i-1, the order set up in onCreate.
                    int indeks = i-1;
                    if (file.exists()) {
                        // Both branches clear the selection flag, so every row starts unselected
                        // for the next run.
                        items.get(indeks).flag=false;
                        items.get(indeks).extra="sudah terdownload";
                        adapter.notifyItemChanged(indeks);
                    } else {
                        items.get(indeks).flag=false;
                        items.get(indeks).extra="belum terdownload";
                        adapter.notifyItemChanged(indeks);
                    }
                }
                // Refreshes the whole list after the per-row updates.
                adapter.notifyDataSetChanged();

                    }else{
                // The previous downloader is released before the next file creates a new one.
                downloader.release();
            // Fetches the entry that queueIndex now points to, which the check above keeps within
            // the queue.
            startNextDownload();
            }
        }

        /**
         * A failure is logged and then handled like a finish, so the queue moves on to the next
         * file or ends the run.
         */
        @Override
        public void onDownloadFailed(DownloadRequest download, int errorCode, String errorMsg) {
            // Routing the failure through onDownloadComplete also moves fileCounter and the
            // progress bar forward as if the file had finished.
            Log.d("progress", "failed");
            onDownloadComplete(download);
        }
        @Override
        public void onProgress(DownloadRequest download, long finishedSize, long totalSize, int progress) {
            // One more point per callback. With 7 files, 14 callbacks move the numerator up by 14,
            // and 14/7 adds 2 percent.
            progressCount++;
            // Integer division. totalFileCount is above zero here, because a download only starts
            // when the queue is not empty.
            int percent = progressCount / totalFileCount;
            progressBar.setProgress(percent);
            // The text is capped at 100, but the bar receives the raw value.
            percentText.setText((percent > 100 ? 100 : percent) +"%");
            Log.d("progress", ""+progress);
        }
    }
}
