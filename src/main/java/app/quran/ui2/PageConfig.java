/*
 * Base page fragment that shows one surah's verses and plays its recitation one ayat file at a
 * time. onCreateView queries Realm for the surah, wires the player controls and a broadcast
 * receiver, then runs the subclass-supplied load task, which fills the list and restores a player
 * left running for this surah. play and selectAyat ask QuranHelper whether the surah's audio is
 * downloaded, then go either to startPlayback or to a download dialog whose listener fetches each
 * ayat file in turn and then starts playback. Global state in AppConfig (isFirstRun, selectedTab,
 * session) and the first Counter row in Realm record which surah and ayat is playing, so other
 * pages and rebuilt views can stop or resume it. The notification's buttons send broadcasts back
 * to the receiver on an action built from the surah number.
 */
package app.quran.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.UiHelper;
import app.quran.ui.VerseAdapter;
import app.config.AppConfig;
import app.core.view.AyatItem;
import app.model.Calendar2;
import app.model.Counter;
import app.model.ReadingProgress;
import app.model.RealmOpener;
import app.model.Schedule;
import app.util.QuranHelper;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.dravitix.qurotayun.SuratActivity;
import com.squareup.picasso.Picasso;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public abstract class PageConfig extends Fragment {


    /**
     * Shared by every page: the reciter folder, in the form '/name/', last computed by
     * downloadAudio or startPlayback. It is resolved against the app's files directory.
     */
    public static String audioFolder;
    public CountDownTimer timerTick;
    public int timerCount;
    public RealmResults<Calendar2> ayatResults;
    public RealmResults<Schedule> reciterResults;
    public RealmResults<Counter> playbackStates;

    public ArrayAdapter<String> surahNameAdapter;
    public ArrayAdapter<String> reciterNameAdapter;
    public ArrayAdapter<String> ayatNumberAdapter;
    public ArrayAdapter<String> juzAdapter;
    public ArrayAdapter<String> pageAdapter;
    public ArrayAdapter<String> hizbAdapter;

    public RecyclerView recyclerView;
    public VerseAdapter ayatAdapter;
    public Activity activity;
    public List<AyatItem> ayatItems = new ArrayList<>();
    /**
     * Built during construction through the subclass factory, so it exists before any download is
     * queued; every DownloadRequest gets this same listener.
     */
    public final DownloadListener downloadListener = createDownloadListener();
    public ThinDownloadManager downloader;
    /**
     * Starts from the subclass value. onCreateView, play, selectAyat and the jump dialog replace
     * it with the number of Realm rows for this surah.
     */
    public int ayatCount = getAyatCount();
    public LinearLayout playerLayout;
    public ImageView playButton;
    /**
     * Picks the notification layout in showMediaNotification. It is copied from
     * AppConfig.isNotificationOn when the view is built and set to false by both stop methods.
     */
    public Boolean isStarted;
    public int currentPosition;
    public MediaPlayer mediaPlayer;
    public Dialog dialog;
    public ImageView nextButton;
    public ImageView stopButton;
    public ImageView prevButton;
    /**
     * One-based number of the next ayat file to fetch; the download listener advances it until it
     * reaches ayatCount.
     */
    public int downloadIndex = 1;
    /**
     * Ayat being played: 0 stands for the bismillah clip and n for ayat n, whose list item sits at
     * index n-1.
     */
    public int currentAyat = 0;
    public Context appContext;
    public ImageView settingButton;
    private int startAyat = getStartAyat();
    /**
     * Read once from the subclass at construction. It is one-based, since surah names are read at
     * suraNumber - 1.
     */
    public final int suraNumber = getSuraNumber();
    public int downloadId;
    public int downloadProgress = 0;
    public ProgressBar progressBar;
    public TextView progressText;
    /**
     * -1 means no restored playback. LoadAyatTask sets it from the stored state, and while it is
     * set, stopAndReset sends a stop broadcast instead of stopping locally.
     */
    public int savedPosition = -1;
    public Boolean isLoading = false;
    public Boolean isRepeating = false;
    public Boolean isShuffling = false;
    public ImageView replayButton;
    public BroadcastReceiver commandReceiver;
    /**
     * Set whenever a play is asked for, whether playback starts at once or waits for a download;
     * both stop methods clear it.
     */
    public Boolean isPlayRequested = false;
    public final List<String> suraNames = new ArrayList<>();
    public int restoreFlag = 1;
    public int resumeFlag = 1;
    public int lastCount = 0;
    public int savedAyatCount = ayatCount;
    public boolean hasSavedState = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment would not receive onOptionsItemSelected for the menu items it
        // handles.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ayat, container, false);
        // Fills the list that the notification title and the download message index by suraNumber
        // - 1.
        new QuranHelper().fillSurahNames(suraNames);
        // A fresh list for each new view; the adapter built below is bound to it, and LoadAyatTask
        // appends to it.
        ayatItems = new ArrayList<>();
        activity = getActivity();
        appContext = activity.getApplicationContext();
        appContext.getPackageName();
        Realm realm = RealmOpener.openRealm(appContext);

        // The sura column is matched as text, so the number goes through String.valueOf; ayatCount
        // becomes the row count, e.g. 7 for a surah with 7 rows.
        RealmResults<Calendar2> results = realm.where(Calendar2.class)
                .equalTo("sura", String.valueOf(suraNumber))
                .findAll();
        ayatResults = results;
        ayatCount = results.size();

        // Setup Receiver and Media Player, once: a page the pager removes and adds again keeps
        // them, and its player may still be playing.
        if (commandReceiver == null) {
            commandReceiver = new PlaybackReceiver(this);
            // The action ends in the surah number, so notification buttons and stop broadcasts
            // built with the same string reach only this surah's receiver.
            appContext.registerReceiver(commandReceiver, new IntentFilter("com.alquran.ojelhtcmandiri.fragment.setup" + this.suraNumber));
            mediaPlayer = new MediaPlayer();
        }
        // Setup Play Layout
        playerLayout = view.findViewById(R.id.lay);
        playButton = view.findViewById(R.id.play);
        stopButton = view.findViewById(R.id.stop);
        settingButton = view.findViewById(R.id.setting);
        prevButton = view.findViewById(R.id.prev);
        nextButton = view.findViewById(R.id.next);
        replayButton = view.findViewById(R.id.replay);
        // Hidden until playback starts or LoadAyatTask finds a stored playing state for this
        // surah.
        playerLayout.setVisibility(View.GONE);
        isStarted = AppConfig.isNotificationOn;
        currentPosition = 0;



        Picasso.with(appContext).load(R.drawable.pause).into(playButton);

        settingButton.setOnClickListener(new PlayClickListener(this));
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));
        prevButton.setOnClickListener(new PrevClickListener(this));
        replayButton.setOnClickListener(new ReplayClickListener(this));
        stopButton.setOnClickListener(new IntroClickListener(this));

        // Set again on every view creation, including when the player was kept from an earlier
        // view of this instance.
        mediaPlayer.setOnPreparedListener(new IntroPreparedListener(this));
        mediaPlayer.setOnCompletionListener(new AyatCompletionListener(this));

        recyclerView = view.findViewById(R.id.recycler_view);
        // Starts empty; the adapter gets its rows when LoadAyatTask posts them on the main thread.
        ayatAdapter = new VerseAdapter(this.ayatItems, appContext, activity, this);
        ayatAdapter.notifyDataSetChanged();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(appContext);
        recyclerView.setLayoutManager(layoutManager);
        UiHelper.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(ayatAdapter);

        // doInBackground does not read its argument. Loading runs off the main thread, and the
        // results reach the list in onPostExecute.
        LoadAyatTask task = createLoadTask();
        task.execute("");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the next view's load decides anew whether to restore a stored playback
        // position.
        savedPosition = -1;
    }

    /**
     * A page that is not the one playing lets its receiver and player go; the playing page keeps
     * them for the notification's buttons, and a page added again makes new ones.
     */
    @Override
    public void onDestroy() {
        // Releasing the player also drops its listeners. A later onCreateView on this instance
        // sees commandReceiver null and builds a new receiver and player.
        if (commandReceiver != null && AppConfig.session != this) {
            appContext.unregisterReceiver(commandReceiver);
            commandReceiver = null;
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The menu item always passes restart false, so tapping it while this surah is already
        // playing only shows a toast.
        if (id == R.id.play) {
            this.play(false);
        } else if (id == R.id.lompat) {
            this.dialog = new Dialog(activity);
            this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.dialog.setCancelable(false);

            Realm realm1 = RealmOpener.openRealm(appContext);
            reciterResults = realm1.where(Schedule.class).findAll();

            // The first Schedule row chooses between two dialog layouts; get(0) throws if that
            // table is empty.
            if (reciterResults.get(0).getCode().equalsIgnoreCase("Gelap")) {
                this.dialog.setContentView(R.layout.dialog_loncath);
            } else {
                this.dialog.setContentView(R.layout.dialog_loncat);
            }

            final EditText ayatNo = this.dialog.findViewById(R.id.editText);
            TextView dialogText = this.dialog.findViewById(R.id.text);

            // Queried again so the prompt and hint show the current count, e.g. 'Masukan Nomor
            // Ayat Antara 1-7' and '1-7' for 7 rows.
            Realm realm = RealmOpener.openRealm(appContext);
            RealmResults<Calendar2> results = realm.where(Calendar2.class)
                    .equalTo("sura", String.valueOf(this.suraNumber))
                    .findAll();
            ayatResults = results;
            ayatCount = ayatResults.size();
            dialogText.setText("Masukan Nomor Ayat Antara 1-" + this.ayatCount);
            ayatNo.setHint("1-" + this.ayatCount);
            Button ok = this.dialog.findViewById(R.id.ok);
            Button cancel = this.dialog.findViewById(R.id.cancel);

            // The listener gets the text field so it can read the number typed when OK is tapped.
            ok.setOnClickListener(new VerseJumpListener(this, ayatNo));
            cancel.setOnClickListener(new DismissDialogListener(this));
            this.dialog.show();
        }
        // Returning false leaves the item unconsumed for the hosting activity.
        return false;
    }

    public void play(boolean restart) {
        // isFirstRun together with selectedTab equal to this surah means this surah is the one
        // playing. restart true skips the guard and starts over.
        if (AppConfig.isFirstRun && AppConfig.selectedTab == this.suraNumber && !restart) {
            Toast.makeText(this.activity, "Murotal masih berjalan.", Toast.LENGTH_SHORT).show();
        } else {
            if (AppConfig.isFirstRun && AppConfig.session != null) {
                // Only one page plays at a time: the previous session resets its player, its list
                // and the stored Counter row before this one starts.
                AppConfig.session.stopPlayback();
            }
            Realm realm1 = RealmOpener.openRealm(appContext);
            reciterResults = realm1.where(Schedule.class).findAll();

            Realm realm = RealmOpener.openRealm(appContext);
            RealmResults<Calendar2> results = realm.where(Calendar2.class)
                    .equalTo("sura", String.valueOf(this.suraNumber))
                    .findAll();
            ayatResults = results;
            ayatCount = ayatResults.size();
            // The surah number is passed as text. isPlayRequested is set in both branches, so a
            // play request survives a download.
            if (QuranHelper.isAudioDownloaded(UiHelper.newBuilder("").append(this.suraNumber).toString(), appContext)) {
                this.isPlayRequested = true;
                startPlayback();
            } else {
                this.isPlayRequested = true;
                showDownloadDialog();
            }
        }
    }

    public void selectAyat(int ayatNumber) {
        // Does nothing while this same surah is playing; choosing an ayat on another page stops
        // that page first.
        if(!AppConfig.isFirstRun || AppConfig.selectedTab != this.suraNumber ) {
            if(AppConfig.isFirstRun && AppConfig.session != null) AppConfig.session.stopPlayback();

            currentAyat = ayatNumber;
            // 0 selects the bismillah clip and marks no row. Ayat n marks the item at index n-1,
            // so n must not exceed the loaded item count.
            if(currentAyat > 0) {
                ayatItems.get(currentAyat-1).setStatus("Aktif");
                ayatAdapter.notifyItemChanged(currentAyat-1);
            }
            ayatAdapter.notifyDataSetChanged();
            Realm realm1 = RealmOpener.openRealm(appContext);
            reciterResults = realm1.where(Schedule.class).findAll();

            Realm realm = RealmOpener.openRealm(appContext);
            RealmResults<Calendar2> results = realm.where(Calendar2.class)
                    .equalTo("sura", String.valueOf(this.suraNumber))
                    .findAll();
            ayatResults = results;
            ayatCount = ayatResults.size();

            if (QuranHelper.isAudioDownloaded(UiHelper.newBuilder("").append(this.suraNumber).toString(), appContext)) {
                this.isPlayRequested = true;
                startPlayback();
            } else {
                this.isPlayRequested = true;
                showDownloadDialog();
            }
        }
    }

    /**
     * Asks before fetching a surah's missing audio: OK hands over to DownloadClickListener, and
     * cancel to DismissClickListener.
     */
    public void showDownloadDialog() {
        this.dialog = new Dialog(activity);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setCancelable(false);

        Realm realm1 = RealmOpener.openRealm(appContext);
        reciterResults = realm1.where(Schedule.class).findAll();

        if (reciterResults.get(0).getCode().equalsIgnoreCase("Gelap")) {
            this.dialog.setContentView(R.layout.dialog_unduhh);
        } else {
            this.dialog.setContentView(R.layout.dialog_unduh);
        }
        final TextView text = this.dialog.findViewById(R.id.editText);

        Realm realm2 = RealmOpener.openRealm(appContext);
        reciterResults = realm2.where(Schedule.class).findAll();

        // The message names the reciter from the first Schedule row and the surah from suraNames
        // at suraNumber - 1.
        text.setText("Audio Murrotal " + reciterResults.get(0).getTitle() + " QS." + this.suraNames.get(this.suraNumber - 1) +" belum di download, download terlebih dahulu.");

        Button ok = this.dialog.findViewById(R.id.ok);
        Button cancel = this.dialog.findViewById(R.id.cancel);

        ok.setOnClickListener(new DownloadClickListener(this));
        cancel.setOnClickListener(new DismissClickListener(this));
        // If showing the dialog throws, a long toast reports the surah as not downloaded instead.
        try {
            this.dialog.show();
        } catch (Exception e) {
            Toast.makeText(this.appContext, "Surah belum terdownload", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Queues one ayat file, number downloadIndex. The listener calls this again for each next
     * index, so the files arrive one after another.
     */
    public void downloadAudio() {

        Realm realm = RealmOpener.openRealm(appContext);
        reciterResults = realm.where(Schedule.class)
                .findAll();

        // A new manager for each file; the listener releases the previous one before calling back
        // here.
        this.downloader = new ThinDownloadManager(4);
        String qariPath;
        // Maps the first Schedule row's title, compared without regard to case, to a folder name.
        // An unknown title gives an empty name, so the folder becomes '//'.
        if(reciterResults.get(0).getTitle().equalsIgnoreCase("Hani Ar-Rifai")) {
            qariPath = "hani";
        } else if(reciterResults.get(0).getTitle().equalsIgnoreCase("Mishary Rashid")) {
            qariPath = "mishary";
        }  else if(reciterResults.get(0).getTitle().equalsIgnoreCase("Fares Abbad")) {
            qariPath = "fares";
        }  else if(reciterResults.get(0).getTitle().equalsIgnoreCase("Mahmud Khalil Al-Husary")) {
            qariPath = "mahmud";
        }  else if(reciterResults.get(0).getTitle().equalsIgnoreCase("Maher Al-Muaqily")) {
            qariPath = "maher";
        }  else if(reciterResults.get(0).getTitle().equalsIgnoreCase("Saad Al-Ghamdi")) {
            qariPath = "saad";
        }  else if(reciterResults.get(0).getTitle().equalsIgnoreCase("Muhammad Jebril")) {
            qariPath = "muhammad";
        }  else if(reciterResults.get(0).getTitle().equalsIgnoreCase("Abdul Rahman Al-Sudais")) {
            qariPath = "abdul";
        } else {
            qariPath = "";
        }

        // Here ayatnumber holds the surah number and suranumber the download index, so the file
        // name puts the surah first and the ayat second.
        int suranumber = this.downloadIndex;
        int ayatnumber = this.suraNumber;
        // Each branch supplies the prefix '00', '0' or none, padding to three digits. Surah 2,
        // ayat 15 gives '002015.mp3' under the reciter folder on the audio host.
        String suradigit = ayatnumber > 99 ? UiHelper.concatInt("", ayatnumber) : (ayatnumber > 9 ? UiHelper.concatInt("0", ayatnumber) : UiHelper.concatInt("00", ayatnumber));
        String ayatdigit = suranumber > 99 ? UiHelper.concatInt("", suranumber) : (suranumber > 9 ? UiHelper.concatInt("0", suranumber) : UiHelper.concatInt("00", suranumber));

        Uri source = Uri.parse(AppConfig.audioHostBase + qariPath + "/" + suradigit + ayatdigit + ".mp3");

        Log.d("progress", AppConfig.audioHostBase + qariPath + "/" + suradigit + ayatdigit + ".mp3");

        audioFolder = '/' + qariPath + '/';

        File direct;
        // Uses external app storage when it is mounted and internal files otherwise. startPlayback
        // makes the same choice, so it finds the file later.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            direct = new File(appContext.getExternalFilesDir(null), audioFolder);
        } else {
            direct = new File(appContext.getFilesDir(), audioFolder);
        }
        // Make sure the path directory exists.
        if (!direct.exists()) {
            direct.mkdirs();
            try {
                direct.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String fileName = suradigit + ayatdigit + ".mp3";
        Log.d("DraviTix", "path: " + direct + "/" + fileName);
        // Created empty before the download writes into it.
        File destinationFile = new File(direct + "/" + fileName);
        try {
            destinationFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri destination = Uri.fromFile(destinationFile);
        DownloadRequest request = new DownloadRequest(source)
                .setDestinationURI(destination)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setStatusListener(downloadListener);

        // The request is queued only when the fresh manager's query for the stored downloadId
        // returns 64. add returns the id that is kept for the next check.
        if (downloader.query(downloadId) == 64)
            downloadId = downloader.add(request);
    }

    /**
     * Called with suraNumber + 47329, the same id that buildNotification posts under.
     */
    public void cancelNotification(int id) {
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
    }

    public void showMediaNotification() {
        // isStarted selects between the two notification layouts.
        if(isStarted) {
            buildNotification(R.layout.media_music1);
        } else {
            buildNotification(R.layout.media_music);
        }
    }

    /**
     * Clears the mark on every row, so no ayat stays highlighted after a stop.
     */
    public void resetAyatStatus() {
        for(int i=0; i<ayatItems.size(); i++) {
            ayatItems.get(i).setStatus("");
            ayatAdapter.notifyItemChanged(i);
        }
        ayatAdapter.notifyDataSetChanged();
    }

    public final void buildNotification(int layoutId) {
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The title is the surah name. The three buttons below all broadcast to this surah's
        // receiver action and differ only in the command extra.
        RemoteViews remoteView = new RemoteViews(AppConfig.packageName, layoutId);
        remoteView.setTextViewText(R.id.title, UiHelper.newBuilder("").append(this.suraNames.get(this.suraNumber - 1)).toString());
        Intent previous = new Intent("com.alquran.ojelhtcmandiri.fragment.setup" + this.suraNumber);
        previous.putExtra("command", "prev1");
        // Intents that differ only in extras count as the same PendingIntent, so the distinct
        // request codes 100, 259 and 299 keep the three buttons apart.
        PendingIntent pPrevious = PendingIntent.getBroadcast(this.activity, 100, previous, 0);
        Intent pause = new Intent("com.alquran.ojelhtcmandiri.fragment.setup" + this.suraNumber);
        pause.putExtra("command", "pause");
        PendingIntent pPause = PendingIntent.getBroadcast(this.activity, 259, pause, 0);
        Intent next = new Intent("com.alquran.ojelhtcmandiri.fragment.setup" + this.suraNumber);
        next.putExtra("command", "next1");
        PendingIntent pNext = PendingIntent.getBroadcast(this.activity, 299, next, 0);
        remoteView.setOnClickPendingIntent(R.id.previous_button, pPrevious);
        remoteView.setOnClickPendingIntent(R.id.pause_button, pPause);
        remoteView.setOnClickPendingIntent(R.id.next_button, pNext);
        // The custom RemoteViews replaces the content view of the built notification.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this.activity, (String) null)
                .setSmallIcon(R.mipmap.ic_launcher);
        Notification notification = mBuilder.build();
        notification.contentView = remoteView;
        // The activity opened from the notification gets 114 minus the surah number in both
        // extras; e.g. surah 2 gives '112'.
        int complement = 114 - this.getSuraNumber();
        Intent notificationIntent = new Intent(this.activity, SuratActivity.class);
        notificationIntent.putExtra("isian", String.valueOf(complement));
        notificationIntent.putExtra("index", String.valueOf(complement));
        PendingIntent contentIntent = PendingIntent.getActivity(this.activity, 473, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;
        // FLAG_NO_CLEAR keeps the notification from being swiped away; stopPlayback and
        // stopAndReset cancel it by the same id.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notificationManager.notify(this.suraNumber + 47329, notification);
        // Picasso loads the icon into the thumbnail and posts the notification again under the
        // same id when done.
        Picasso.with(this.activity).load(R.mipmap.ic_launcher)
                .into(remoteView, R.id.thumbnail, this.suraNumber + 47329, notification);
    }

    /**
     * Plays currentAyat. It stops the current clip, claims the global session, records the
     * position in Realm and prepares the audio asynchronously, so the prepared and completion
     * listeners set in onCreateView take over.
     */
    public void startPlayback() {

        System.out.println(UiHelper.newBuilder("StartMp3 nomorbaca : ").append(this.currentAyat).toString());

        if(mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        // Ayat 0 is the bismillah; when shouldPlayBismillah returns false, playback starts at ayat
        // 1 instead.
        if(this.currentAyat == 0) {
            if (!this.shouldPlayBismillah()) {
                currentAyat++;
            }
        }

        showMediaNotification();

        // Marks this page as the one playing, which play, selectAyat and onDestroy on any page
        // read.
        AppConfig.isFirstRun = true;
        AppConfig.selectedTab = suraNumber;
        AppConfig.session = this;
        playerLayout.setVisibility(View.VISIBLE);

        // Only ayat 1 is marked here; selectAyat marks any other starting row itself.
        if(this.currentAyat == 1) {
            ayatItems.get(0).setStatus("Aktif");
            ayatAdapter.notifyItemChanged(0);
            ayatAdapter.notifyDataSetChanged();
        }

        Realm realm1 = RealmOpener.openRealm(appContext);
        reciterResults = realm1.where(Schedule.class).findAll();

        int ayatnumber = this.currentAyat;
        int suranumber = this.suraNumber;
        String suradigit = suranumber > 99 ? UiHelper.concatInt("", suranumber) : (suranumber > 9 ? UiHelper.concatInt("0", suranumber) : UiHelper.concatInt("00", suranumber));
        String ayatdigit = ayatnumber > 99 ? UiHelper.concatInt("", ayatnumber) : (ayatnumber > 9 ? UiHelper.concatInt("0", ayatnumber) : UiHelper.concatInt("00", ayatnumber));

        Realm realm = RealmOpener.openRealm(appContext);
        // The first Counter row stores the playing ayat and surah, and LoadAyatTask reads it to
        // restore the player after the view is rebuilt. The row must exist.
        RealmResults<Counter> states = realm.where(Counter.class)
                .findAll();

        Realm realm2 = RealmOpener.openRealm(appContext);
        realm2.beginTransaction();
        states.get(0).setCount(this.currentAyat);
        states.get(0).setTotal(this.suraNumber);
        states.get(0).setPlaying(true);
        realm2.commitTransaction();

        try {
            mediaPlayer.reset();
            // The bismillah comes from the app assets, as a file in 'bismillah/' named after the
            // reciter title. Ayat files come from the folder downloadAudio writes to.
            if(this.currentAyat == 0 && this.shouldPlayBismillah()) {
                System.out.println("StartMP3 Qori Bismillah : " + reciterResults.get(0).getTitle());
                AssetFileDescriptor afd;
                afd = this.activity.getResources().getAssets().openFd("bismillah/" + reciterResults.get(0).getTitle() + ".mp3");
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } else {
                String qariPath;
                if(reciterResults.get(0).getTitle().equalsIgnoreCase("Hani Ar-Rifai")) {
                    qariPath = "hani";
                } else if(reciterResults.get(0).getTitle().equalsIgnoreCase("Mishary Rashid")) {
                    qariPath = "mishary";
                }  else if(reciterResults.get(0).getTitle().equalsIgnoreCase("Fares Abbad")) {
                    qariPath = "fares";
                }  else if(reciterResults.get(0).getTitle().equalsIgnoreCase("Mahmud Khalil Al-Husary")) {
                    qariPath = "mahmud";
                }  else if(reciterResults.get(0).getTitle().equalsIgnoreCase("Maher Al-Muaqily")) {
                    qariPath = "maher";
                }  else if(reciterResults.get(0).getTitle().equalsIgnoreCase("Saad Al-Ghamdi")) {
                    qariPath = "saad";
                }  else if(reciterResults.get(0).getTitle().equalsIgnoreCase("Muhammad Jebril")) {
                    qariPath = "muhammad";
                }  else if(reciterResults.get(0).getTitle().equalsIgnoreCase("Abdul Rahman Al-Sudais")) {
                    qariPath = "abdul";
                } else {
                    qariPath = "";
                }
                audioFolder = '/' + qariPath + '/';

                File direct;
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    direct = new File(appContext.getExternalFilesDir(null), audioFolder);
                } else {
                    direct = new File(appContext.getFilesDir(), audioFolder);
                }
                // Make sure the path directory exists.
                if (!direct.exists()) {
                    direct.mkdirs();
                    try {
                        direct.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Same naming as downloadAudio: surah 2, ayat 15 is '002015.mp3'.
                String fileName = suradigit + ayatdigit + ".mp3";
                Log.d("DraviTix", "path: " + direct + "/" + fileName);
                Uri destination = Uri.fromFile(new File(direct + "/" + fileName));
                mediaPlayer.setDataSource(this.activity, destination);
            }
            // Returns at once; the prepared listener receives the player when it is ready.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
        }
    }

    /**
     * Called through AppConfig.session by play and selectAyat on the page about to start. It
     * clears this page's state and the stored Counter row, but leaves AppConfig.isFirstRun for the
     * new player to set.
     */
    public void stopPlayback() {
        Log.d("jalankan", "stop");
        isPlayRequested = false;
        resumeFlag = 1;
        mediaPlayer.stop();

        if(this.currentAyat > 0) {
            ayatItems.get(this.currentAyat-1).setStatus("");
            ayatAdapter.notifyItemChanged(this.currentAyat-1);
        }
        this.resetAyatStatus();
        // Set back to 0, so a later start begins with the bismillah and the list scrolls to the
        // top.
        this.currentAyat = 0;
        ayatAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(this.currentAyat);
        Picasso.with(appContext).load(R.drawable.pause).into(playButton);
        isStarted = false;
        AppConfig.isNotificationOn = false;
        playerLayout.setVisibility(View.GONE);
        currentPosition = 0;

        Realm realm = RealmOpener.openRealm(appContext);
        playbackStates = realm.where(Counter.class)
                .findAll();
        Realm realm2 = RealmOpener.openRealm(appContext);
        realm2.beginTransaction();
        // count -1 and total 0 mean nothing is playing; LoadAyatTask restores only when count is
        // above -1.
        playbackStates.get(0).setCount(-1);
        playbackStates.get(0).setTotal(0);
        playbackStates.get(0).setPlaying(false);
        realm2.commitTransaction();

        this.cancelNotification(this.suraNumber + 47329);
    }

    public void stopAndReset() {
        // A page that restored a stored playback sends 'stop' on this surah's action, so whichever
        // receiver is registered for this surah handles it. Otherwise the local player is stopped
        // here.
        if (savedPosition != -1) {
            Intent intent2 = new Intent ("com.alquran.ojelhtcmandiri.fragment.setup" + this.suraNumber);
            intent2.putExtra("command", "stop");
            activity.sendBroadcast(intent2);
        } else {
            isPlayRequested = false;

            if(mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            if(this.currentAyat > 0) {
                ayatItems.get(this.currentAyat-1).setStatus("");
                ayatAdapter.notifyItemChanged(this.currentAyat-1);
            }
            this.resetAyatStatus();
            this.currentAyat = 0;
            ayatAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(this.currentAyat);
            Picasso.with(appContext).load(R.drawable.pause).into(playButton);
            isStarted = false;
            AppConfig.isNotificationOn = false;
            playerLayout.setVisibility(View.GONE);
            currentPosition = 0;

            // Unlike stopPlayback, this clears the global playing flag, since no other page is
            // taking over.
            AppConfig.isFirstRun = false;

            Realm realm = RealmOpener.openRealm(appContext);
            RealmResults<Counter> results = realm.where(Counter.class)
                    .findAll();
            Realm realm2 = RealmOpener.openRealm(appContext);
            realm2.beginTransaction();
            results.get(0).setCount(-1);
            results.get(0).setTotal(0);
            results.get(0).setPlaying(false);
            realm2.commitTransaction();

            this.cancelNotification(this.suraNumber + 47329);

        }
        // In both branches the first ReadingProgress row, if there is one, is marked inactive and
        // the restore bookkeeping is reset.
        Realm realm = RealmOpener.openRealm(appContext);
        ReadingProgress progress = realm.where(ReadingProgress.class)
                .findFirst();
        if (progress != null) {
            Realm realm2 = RealmOpener.openRealm(appContext);
            realm2.beginTransaction();
            progress.setActive(false);
            realm2.commitTransaction();
            savedAyatCount = ayatCount;
            restoreFlag = 1;
            hasSavedState = false;
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    }

    /**
     * Builds the verse rows off the main thread into its own list. Then, on the main thread, it
     * appends them, scrolls, and restores or resumes playback as the intent and the stored state
     * ask.
     */
    public class LoadAyatTask extends AsyncTask<String, Integer, String > {
        /**
         * Kept private to the task, so the adapter's list is touched only in onPostExecute on the
         * main thread.
         */
        private final List<AyatItem> loadedItems = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strings) {


            Realm realm = RealmOpener.openRealm(appContext);
            RealmResults<Calendar2> results = realm.where(Calendar2.class)
                    .equalTo("sura", String.valueOf(suraNumber))
                    .findAll();
            ayatResults = results;

            Realm realm1 = RealmOpener.openRealm(appContext);
            reciterResults = realm1.where(Schedule.class).findAll();

            // Adds one row per Realm result through QuranHelper, which also receives the reciter
            // rows.
            for (int i = 0; i < ayatResults.size(); i++) {
                new QuranHelper().addAyahItem(loadedItems, ayatResults, i, reciterResults);
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer[] values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            ayatItems.addAll(loadedItems);
            ayatAdapter.notifyDataSetChanged();
            // The launching intent must carry extras; 'ayat' is a list index to scroll to.
            if(activity.getIntent().getExtras().getString("ayat") != null) recyclerView.scrollToPosition(Integer.parseInt(activity.getIntent().getStringExtra("ayat")));
            if(activity.getIntent().getExtras().getString("download") != null) {
                Log.d("cekdownload", UiHelper.newBuilder("").append(activity.getIntent().getStringExtra("download")).toString());
                // A 'download' extra equal to this surah, while AppConfig.isDarkMode is set,
                // starts playback; the flag is cleared first, so this happens only once.
                if (activity.getIntent().getStringExtra("download").equalsIgnoreCase(UiHelper.newBuilder("").append(suraNumber).toString()) && AppConfig.isDarkMode) {
                    AppConfig.isDarkMode = false;
                    play(false);
                }
            }

            Realm realm = RealmOpener.openRealm(appContext);
            playbackStates = realm.where(Counter.class)
                    .findAll();

            Log.d("posisisurat", UiHelper.newBuilder("").append(playbackStates.get(0).getTotal()).toString());

            // count above -1 with total equal to this surah means this surah was playing when the
            // view went away, so the stored ayat becomes savedPosition.
            if(playbackStates.get(0).getCount() > -1 && playbackStates.get(0).getTotal() == suraNumber) {
                playerLayout.setVisibility(View.VISIBLE);
                savedPosition = playbackStates.get(0).getCount();
            }

            // The notification's content intent carries 'isian'. It overrides the stored position
            // when the Counter row still names this surah.
            if(activity.getIntent().getExtras().getString("isian") != null && playbackStates.get(0).getTotal() == suraNumber) {
                playerLayout.setVisibility(View.VISIBLE);
                savedPosition = Integer.parseInt(activity.getIntent().getStringExtra("isian"));
            }

            if(AppConfig.isNotificationOn) {
                Picasso.with(appContext).load(R.drawable.play).into(playButton);
            } else {
                Picasso.with(appContext).load(R.drawable.pause).into(playButton);
            }

            Realm realm1 = RealmOpener.openRealm(appContext);
            playbackStates = realm1.where(Counter.class)
                    .findAll();

            // A stored ayat above 0 resets timerCount and starts a timer that is given this page
            // and 300, 300.
            if (playbackStates.get(0).getCount() > 0) {
                timerCount = 0;
                timerTick = new AyatCountdownTimer(PageConfig.this, 300, 300);
                timerTick.start();
            }
        }

    }

    /**
     * Fetches a surah file by file. Each completion queues the next index until ayatCount is
     * reached and then plays; a failure ends the chain.
     */
    public class DownloadListener implements DownloadStatusListenerV1 {

        @Override
        public void onDownloadComplete(DownloadRequest request) {
            Log.d("progress", "finish");
            // Example with ayatCount 7: files 1 to 6 each lead to the next, and completing file 7
            // dismisses the dialog, starts playback and sets the bar to 100%.
            if (downloadIndex < ayatCount) {
                downloader.release();
                // Mulai download berikutnya
                downloadIndex++;
                downloadAudio();
            } else {
                downloader.release();
                dialog.dismiss();
                startPlayback();
            }

            // Progress is counted in finished files: after file 1 of 7, downloadIndex is 2, so 200
            // / 7 gives 28%.
            downloadProgress = downloadIndex * 100;
            int percent = downloadProgress / ayatCount;
            if (percent > 100) {
                percent = 100;
            }

            // The bar only moves forward, so a lower estimate never pulls it back.
            if (percent >= progressBar.getProgress()) {
                progressBar.setProgress(percent);
                progressText.setText(percent + "%");
            }

        }

        @Override
        public void onDownloadFailed(DownloadRequest request, int error, String text) {
            Log.d("progress", "failed");
            // The chain stops here, and downloadIndex keeps its value.
            downloader.release();
            if (dialog != null) {
                dialog.dismiss();
            }
            Toast.makeText(appContext, "Download gagal, periksa koneksi internet.", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onProgress(DownloadRequest request, long totalBytes, long downloadedBytes, int progress) {
            // Each progress callback adds one unit, so between files the percent rises by 1 for
            // every ayatCount callbacks; for a 7-ayat surah, 7 callbacks add 1%.
            ++downloadProgress;
            int percent = downloadProgress / ayatCount;

            if (percent > 100) {
                percent = 100;
            }
            if (percent >= progressBar.getProgress()) {
                progressBar.setProgress(percent);
                progressText.setText(percent + "%");
            }
            Log.d("progress", "" + progress);
        }

    }


    /**
     * Returns true here, so every playback from ayat 0 plays the reciter's bismillah asset first;
     * a subclass that returns false makes startPlayback begin at ayat 1.
     */
    public boolean shouldPlayBismillah() {
        return true;
    }

    /**
     * Supplies the first ayatCount at construction; onCreateView and the play paths replace it
     * with the Realm count for the surah.
     */
    public abstract int getAyatCount();
    /**
     * One-based surah number, read once into suraNumber. It keys the Realm query, the broadcast
     * action, the notification id and the audio file names.
     */
    public abstract int getSuraNumber();

    /**
     * Read once into startAyat at construction.
     */
    public abstract int getStartAyat();

    /**
     * Called from a field initializer, so the listener exists before any download is queued.
     */
    public abstract DownloadListener createDownloadListener();

    /**
     * Supplies the task that onCreateView runs each time a view is created.
     */
    public abstract LoadAyatTask createLoadTask();
}
