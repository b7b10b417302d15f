/*
 * Receives player commands by the "command" extra (case-insensitive) and applies them to the
 * PageConfig passed in, whose player, UI and flag fields it reads and writes directly. The first
 * Counter row in Realm holds the persisted current ayat; prev, prev1, next and next1 reload it
 * before moving. Each state change sets isStarted and mirrors it into AppConfig.isNotificationOn.
 * "stop" resets both the in-memory state and the stored row.
 */
package app.quran.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.squareup.picasso.Picasso;

import app.config.AppConfig;
import app.model.Counter;
import app.model.ReadingProgress;
import app.model.RealmOpener;
import app.ui.util.UiHelper;
import io.realm.Realm;

public class PlaybackReceiver extends BroadcastReceiver {

    /**
     * Shared player page; all state changes below act on its fields, not on copies held here.
     */
    public final PageConfig playerBase;

    public PlaybackReceiver(PageConfig pageConfig) {
        this.playerBase = pageConfig;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getExtras() is called without a null check, so each broadcast must carry extras; an
        // absent "command" is ignored.
        if (intent.getExtras().getString("command") != null) {
            // Toggle: when isStarted is false the player is paused and isStarted becomes true,
            // showing the play icon; otherwise playback resumes and isStarted becomes false.
            if (intent.getStringExtra("command").equalsIgnoreCase("pause")) {
                if (!this.playerBase.isStarted.booleanValue()) {
                    Picasso.with(this.playerBase.appContext).load(Integer.valueOf(R.drawable.play)).into(this.playerBase.playButton, null);
                    PageConfig surahPlayer1 = this.playerBase;
                    surahPlayer1.isStarted = true;
                    AppConfig.isNotificationOn = Boolean.valueOf(surahPlayer1.isStarted.booleanValue());
                    this.playerBase.mediaPlayer.pause();
                    PageConfig surahPlayer2 = this.playerBase;
                    // The pause position is kept so the resume branch can seekTo it before start.
                    surahPlayer2.currentPosition = surahPlayer2.mediaPlayer.getCurrentPosition();
                    this.playerBase.showMediaNotification();
                    Log.d("jalankan", "pause");
                } else {
                    Picasso.with(this.playerBase.appContext).load(Integer.valueOf(R.drawable.pause)).into(this.playerBase.playButton, null);
                    PageConfig surahPlayer3 = this.playerBase;
                    surahPlayer3.isStarted = false;
                    AppConfig.isNotificationOn = Boolean.valueOf(surahPlayer3.isStarted.booleanValue());
                    Log.d("jalankan", "pause1");
                    this.playerBase.mediaPlayer.seekTo(this.playerBase.currentPosition);
                    this.playerBase.mediaPlayer.start();
                    this.playerBase.showMediaNotification();
                }
            } else if (intent.getStringExtra("command").equalsIgnoreCase("pause_only")) {
                if (!this.playerBase.isStarted.booleanValue()) {
                    Picasso.with(this.playerBase.appContext).load(Integer.valueOf(R.drawable.play)).into(this.playerBase.playButton, null);
                    PageConfig surahPlayer4 = this.playerBase;
                    surahPlayer4.isStarted = true;
                    AppConfig.isNotificationOn = Boolean.valueOf(surahPlayer4.isStarted.booleanValue());
                    this.playerBase.mediaPlayer.pause();
                    PageConfig surahPlayer5 = this.playerBase;
                    surahPlayer5.currentPosition = surahPlayer5.mediaPlayer.getCurrentPosition();
                    this.playerBase.showMediaNotification();
                    Log.d("jalankan", "pause");
                }
            } else if (intent.getStringExtra("command").equalsIgnoreCase("prev")) {
                Log.d("jalankan", "prev");
                PageConfig surahPlayer6 = this.playerBase;
                surahPlayer6.resumeFlag = 1;
                // Acts only when isRepeating is set; it is cleared after one step, so a second
                // "prev" without the flag being set again stops the player instead.
                if (surahPlayer6.isRepeating) {
                    this.playerBase.playbackStates = RealmOpener.openRealm(this.playerBase.appContext).where(Counter.class).findAll();
                    // The stored count is decremented but not below zero: 0 stays 0, 5 becomes 4.
                    this.playerBase.currentAyat = this.playerBase.playbackStates.get(0).getCount();
                    if (this.playerBase.currentAyat > 0) {
                        this.playerBase.currentAyat--;
                        Log.d("urutan", UiHelper.newBuilder("").append(this.playerBase.currentAyat).toString());
                    }
                    Picasso.with(this.playerBase.appContext).load(Integer.valueOf(R.drawable.pause)).into(this.playerBase.playButton, null);
                    PageConfig surahPlayer7 = this.playerBase;
                    surahPlayer7.isStarted = false;
                    AppConfig.isNotificationOn = Boolean.valueOf(surahPlayer7.isStarted.booleanValue());
                    this.playerBase.startPlayback();
                    this.playerBase.isRepeating = false;
                    return;
                }
                this.playerBase.mediaPlayer.stop();
            } else if (intent.getStringExtra("command").equalsIgnoreCase("prev1")) {
                Log.d("jalankan", "prev12");
                PageConfig surahPlayer8 = this.playerBase;
                surahPlayer8.resumeFlag = 1;
                // Moves the highlight back one row. With a stored count of 5, row 4 loses its
                // status, row 3 gets "Aktif", currentAyat becomes 4, and the list scrolls to 4. A
                // count of 0 changes nothing.
                surahPlayer8.playbackStates = RealmOpener.openRealm(surahPlayer8.appContext).where(Counter.class).findAll();
                this.playerBase.currentAyat = this.playerBase.playbackStates.get(0).getCount();
                if (this.playerBase.currentAyat > 0) {
                    this.playerBase.ayatItems.get(this.playerBase.currentAyat - 1).status = "";
                    this.playerBase.ayatAdapter.notifyItemChanged(this.playerBase.currentAyat - 1);
                    if (this.playerBase.currentAyat > 1) {
                        this.playerBase.ayatItems.get(this.playerBase.currentAyat - 2).status = "Aktif";
                        this.playerBase.ayatAdapter.notifyItemChanged(this.playerBase.currentAyat - 2);
                    }
                    PageConfig surahPlayer9 = this.playerBase;
                    surahPlayer9.currentAyat--;
                    this.playerBase.recyclerView.scrollToPosition(this.playerBase.currentAyat);
                    this.playerBase.ayatAdapter.notifyDataSetChanged();
                }
                Picasso.with(this.playerBase.appContext).load(Integer.valueOf(R.drawable.pause)).into(this.playerBase.playButton, null);
                PageConfig surahPlayer10 = this.playerBase;
                surahPlayer10.isStarted = false;
                AppConfig.isNotificationOn = Boolean.valueOf(surahPlayer10.isStarted.booleanValue());
                this.playerBase.startPlayback();
            } else if (intent.getStringExtra("command").equalsIgnoreCase("next")) {
                Log.d("jalankan", "next");
                PageConfig surahPlayer11 = this.playerBase;
                surahPlayer11.resumeFlag = 1;
                // Mirror of "prev", gated by isLoading and cleared after one step; the count rises
                // by one only while below ayatCount.
                if (surahPlayer11.isLoading) {
                    this.playerBase.playbackStates = RealmOpener.openRealm(this.playerBase.appContext).where(Counter.class).findAll();
                    this.playerBase.currentAyat = this.playerBase.playbackStates.get(0).getCount();
                    if (this.playerBase.currentAyat < this.playerBase.ayatCount) {
                        this.playerBase.currentAyat++;
                        Log.d("urutan", UiHelper.newBuilder("").append(this.playerBase.currentAyat).toString());
                    }
                    Picasso.with(this.playerBase.appContext).load(Integer.valueOf(R.drawable.pause)).into(this.playerBase.playButton, null);
                    PageConfig surahPlayer12 = this.playerBase;
                    surahPlayer12.isStarted = false;
                    AppConfig.isNotificationOn = Boolean.valueOf(surahPlayer12.isStarted.booleanValue());
                    this.playerBase.startPlayback();
                    this.playerBase.isLoading = false;
                    return;
                }
                this.playerBase.mediaPlayer.stop();
            } else if (intent.getStringExtra("command").equalsIgnoreCase("next1")) {
                Log.d("jalankan", "next12");
                PageConfig surahPlayer13 = this.playerBase;
                surahPlayer13.resumeFlag = 1;
                surahPlayer13.playbackStates = RealmOpener.openRealm(surahPlayer13.appContext).where(Counter.class).findAll();
                this.playerBase.currentAyat = this.playerBase.playbackStates.get(0).getCount();
                // With a count of 5 and ayatCount 29, currentAyat becomes 6, the list scrolls to
                // 7, row 4 is cleared and row 5 gets "Aktif". The highlighted row is at index
                // currentAyat - 1.
                if (this.playerBase.currentAyat < this.playerBase.ayatCount) {
                    PageConfig surahPlayer14 = this.playerBase;
                    surahPlayer14.currentAyat++;
                    this.playerBase.recyclerView.scrollToPosition(this.playerBase.currentAyat + 1);
                    if (this.playerBase.currentAyat > 1) {
                        this.playerBase.ayatItems.get(this.playerBase.currentAyat - 2).status = "";
                        this.playerBase.ayatAdapter.notifyItemChanged(this.playerBase.currentAyat - 2);
                    }
                    if (this.playerBase.currentAyat > 0) {
                        this.playerBase.ayatItems.get(this.playerBase.currentAyat - 1).status = "Aktif";
                        this.playerBase.ayatAdapter.notifyItemChanged(this.playerBase.currentAyat - 1);
                        this.playerBase.ayatAdapter.notifyDataSetChanged();
                    }
                }
                Picasso.with(this.playerBase.appContext).load(Integer.valueOf(R.drawable.pause)).into(this.playerBase.playButton, null);
                PageConfig surahPlayer15 = this.playerBase;
                surahPlayer15.isStarted = false;
                AppConfig.isNotificationOn = Boolean.valueOf(surahPlayer15.isStarted.booleanValue());
                this.playerBase.startPlayback();
            } else if (intent.getStringExtra("command").equalsIgnoreCase("replay")) {
                Log.d("jalankan", "replay");
                PageConfig surahPlayer16 = this.playerBase;
                surahPlayer16.resumeFlag = 1;
                // Restarts from ayat 0 only when isShuffling is set, then clears it; otherwise the
                // player is just stopped.
                if (surahPlayer16.isShuffling) {
                    this.playerBase.currentAyat = 0;
                    this.playerBase.startPlayback();
                    this.playerBase.isShuffling = false;
                    return;
                }
                this.playerBase.mediaPlayer.stop();
            } else if (intent.getStringExtra("command").equalsIgnoreCase("stop")) {
                Log.d("jalankan", "stop");
                PageConfig surahPlayer17 = this.playerBase;
                surahPlayer17.resumeFlag = 1;
                surahPlayer17.isPlayRequested = false;
                this.playerBase.mediaPlayer.stop();
                // Clears the highlighted row before resetAyatStatus and the reset of currentAyat
                // to 0, while currentAyat still points at it.
                if (this.playerBase.currentAyat > 0) {
                    this.playerBase.ayatItems.get(this.playerBase.currentAyat - 1).status = "";
                    this.playerBase.ayatAdapter.notifyItemChanged(this.playerBase.currentAyat - 1);
                }
                this.playerBase.resetAyatStatus();
                this.playerBase.currentAyat = 0;
                this.playerBase.ayatAdapter.notifyDataSetChanged();
                this.playerBase.recyclerView.scrollToPosition(this.playerBase.currentAyat);
                Picasso.with(this.playerBase.appContext).load(Integer.valueOf(R.drawable.pause)).into(this.playerBase.playButton, null);
                PageConfig surahPlayer18 = this.playerBase;
                surahPlayer18.isStarted = false;
                AppConfig.isNotificationOn = Boolean.valueOf(surahPlayer18.isStarted.booleanValue());
                // Value 8 is View.GONE, so the player controls are removed from the layout.
                this.playerBase.playerLayout.setVisibility(8);
                PageConfig surahPlayer19 = this.playerBase;
                surahPlayer19.currentPosition = 0;
                AppConfig.isFirstRun = false;
                // Persists the reset: count -1, total 0 and placeholder false, written between
                // beginTransaction and commitTransaction as Realm requires for writes.
                surahPlayer19.playbackStates = RealmOpener.openRealm(surahPlayer19.appContext).where(Counter.class).findAll();
                RealmOpener.openRealm(this.playerBase.appContext).beginTransaction();
                this.playerBase.playbackStates.get(0).setCount(-1);
                this.playerBase.playbackStates.get(0).setTotal(0);
                this.playerBase.playbackStates.get(0).setPlaceholder(false);
                RealmOpener.openRealm(this.playerBase.appContext).commitTransaction();
                // The id to cancel is the surah number plus a fixed offset.
                this.playerBase.cancelNotification(this.playerBase.suraNumber + 47329);
                Realm realm = RealmOpener.openRealm(this.playerBase.appContext);
                ReadingProgress readingProgress = realm.where(ReadingProgress.class).findFirst();
                // When a ReadingProgress row exists, its favorite flag is cleared, the current
                // ayatCount is copied into savedAyatCount, and restoreFlag and hasSavedState are
                // set for the page to read later.
                if (readingProgress != null) {
                    RealmOpener.openRealm(this.playerBase.appContext).beginTransaction();
                    readingProgress.setFavorite(false);
                    RealmOpener.openRealm(this.playerBase.appContext).commitTransaction();
                    this.playerBase.savedAyatCount = this.playerBase.ayatCount;
                    this.playerBase.restoreFlag = 1;
                    this.playerBase.hasSavedState = false;
                }
            }
        }
    }
}
