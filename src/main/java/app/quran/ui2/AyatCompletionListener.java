/*
 * Drives ayat-by-ayat audio playback. Each time the MediaPlayer finishes a clip, this listener
 * either repeats the same ayat, advances to the next one, or ends the session. All state it reads
 * and changes belongs to its PageConfig owner: the current ayat, the repeat counter and its limit,
 * the list items, the adapter and the player views. The handler is synchronized on the listener.
 * When the session ends, it resets the stored Counter row and cancels the sura's notification. If
 * the stored ReadingProgress is favorite, it then asks SuratActivity to go to another surah or to
 * check repeat.
 */
package app.quran.ui2;

import com.squareup.picasso.Picasso;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.dravitix.qurotayun.SuratActivity;

import app.config.AppConfig;
import app.model.Counter;
import app.model.ReadingProgress;
import app.model.RealmOpener;

import io.realm.RealmQuery;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

public class AyatCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PageConfig owner;

    public AyatCompletionListener(PageConfig page) {
        this.owner = page;
    }

    @Override
    public synchronized void onCompletion(MediaPlayer mp) {
        System.out.println("Batas              : " + owner.ayatCount);
        System.out.println("Berhenti           : " + owner.savedAyatCount);
        System.out.println("Nomorbaca          : " + owner.currentAyat);
        System.out.println("Ulang ayat counter : " + owner.resumeFlag);
        System.out.println("Ulang ayat batas   : " + owner.restoreFlag);
        System.out.println("Ke next surah      : " + owner.hasSavedState);

        PageConfig p = owner;
        // Playback continues while currentAyat is below both ayatCount and savedAyatCount, or
        // while resumeFlag is below restoreFlag. Example: with ayatCount 7, savedAyatCount 5,
        // currentAyat 5, resumeFlag 1 and restoreFlag 1, every test fails and the else branch ends
        // playback.
        if ((p.currentAyat < p.ayatCount && p.currentAyat < p.savedAyatCount) || p.resumeFlag < p.restoreFlag) {
            PageConfig o = owner;
            // The same ayat repeats until resumeFlag reaches restoreFlag, and only then does
            // resumeFlag go back to 1 and currentAyat step on. With restoreFlag 3, resumeFlag goes
            // 1 to 2 to 3, so the ayat plays three times before advancing.
            if (o.resumeFlag < o.restoreFlag) {
                o.resumeFlag++;
            } else {
                o.resumeFlag = 1;
                o.currentAyat++;
            }
            o.recyclerView.scrollToPosition(o.currentAyat + 1);

            // currentAyat is 1-based while ayatItems is 0-based. Index currentAyat-2 is the
            // previous ayat, which loses its status, and index currentAyat-1 is the current one,
            // which gets "Aktif". Example: currentAyat 4 clears item 2 and marks item 3.
            if (owner.currentAyat > 1) {
                owner.ayatItems.get(owner.currentAyat - 2).status = "";
                owner.ayatAdapter.notifyItemChanged(owner.currentAyat - 2);
            }
            if (owner.currentAyat > 0) {
                owner.ayatItems.get(owner.currentAyat - 1).status = "Aktif";
                owner.ayatAdapter.notifyItemChanged(owner.currentAyat - 1);
            }

            owner.ayatAdapter.notifyDataSetChanged();
            // If playback is no longer requested, no next clip starts; the position drops to 0 and
            // resetAyatStatus runs instead.
            if (owner.isPlayRequested) {
                owner.startPlayback();
            } else {
                owner.currentAyat = 0;
                owner.resetAyatStatus();
            }
        } else {
            // Session end: the last played ayat loses its highlight, then position, repeat
            // counter, saved position and player UI are all reset so a later start begins from
            // ayat 0.
            if (p.currentAyat > 0) {
                p.ayatItems.get(p.currentAyat - 1).status = "";
                p.ayatAdapter.notifyItemChanged(p.currentAyat - 1);
            }
            owner.ayatAdapter.notifyDataSetChanged();
            owner.currentAyat = 0;
            owner.resumeFlag = 1;
            AppConfig.isFirstRun = false;
            owner.savedPosition = -1;
            owner.currentPosition = 0;
            owner.playerLayout.setVisibility(View.GONE);
            Picasso.with(owner.appContext).load(R.drawable.pause)
                    .into(owner.playButton, null);
            owner.isStarted = false;
            AppConfig.isNotificationOn = false;

            // Load all playback states (inlined query on the Counter table)
            h.a.n_2 r = RealmOpener.openRealm(owner.appContext);
            r.l();
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery query = null;
            if (h.a.u.class.isAssignableFrom(Counter.class)) {
                Table table = r.j.b(Counter.class).c_3;
                long nativeWhere = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, nativeWhere);
            }
            r.l();
            OsSharedRealm sharedRealm = r.e;
            query.a();
            long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
            OsResults results = new OsResults(sharedRealm, query.a, nativeResults);
            h.a.y<Counter> list = new h.a.y<>(r, results, Counter.class);
            list.a.l();
            OsResults loaded = list.d;
            if (!loaded.e) {
                OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
                loaded.notifyChangeListeners(0L);
            }
            // The three Counter setters run between h() and w() on the opened realm. Total 0 no
            // longer matches the owner's nonzero suraNumber, so the countdown timer's onFinish
            // skips its update afterwards.
            RealmOpener.openRealm(owner.appContext).h();
            list.get(0).setCount(-1);
            list.get(0).setTotal(0);
            list.get(0).setPlaceholder(false);
            RealmOpener.openRealm(owner.appContext).w();
            // The notification id is the sura number plus a fixed offset, the same id the
            // countdown timer cancels.
            owner.cancelNotification(owner.suraNumber + 47329);

            h.a.n_2 progressRealm = RealmOpener.openRealm(owner.appContext);
            progressRealm.l();
            // Completion stops here when no ReadingProgress comes back or it is not favorite.
            ReadingProgress progress = new RealmQuery<>(progressRealm, ReadingProgress.class).d();
            if (progress != null && progress.isFavorite()) {
                System.out.println("KE NEXT SURAH ; " + owner.hasSavedState);
                if (owner.hasSavedState) {
                    // With a live activity SuratActivity is called directly; otherwise a broadcast
                    // carries the same request. The target index is 114 - suraNumber - 1, so sura
                    // 113 gives 0 and sura 33 gives 80.
                    if (owner.getActivity() != null) {
                        ((SuratActivity) owner.activity).gotoSurah(114 - owner.suraNumber - 1);
                    } else {
                        Intent i = new Intent("com.alquran.ojelhtcmandiri.activity.surat");
                        i.putExtra("command", "goto_play_surah");
                        i.putExtra("surah", 114 - owner.suraNumber - 1);
                        owner.activity.sendBroadcast(i);
                    }
                } else {
                    // Without a saved state, the activity is asked to check repeat, either
                    // directly or through a "check_repeat_player" broadcast.
                    if (owner.getActivity() != null) {
                        ((SuratActivity) owner.activity).checkRepeat();
                    } else {
                        Intent i = new Intent("com.alquran.ojelhtcmandiri.activity.surat");
                        i.putExtra("command", "check_repeat_player");
                        owner.activity.sendBroadcast(i);
                    }
                }
            }
        }
    }
}
