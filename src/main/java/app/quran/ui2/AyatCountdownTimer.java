/*
 * Syncs the ayat list with stored playback state each time the countdown finishes. It loads the
 * Counter rows, and if the first row's total equals the owner's suraNumber, its count becomes the
 * current ayat. The "Aktif" highlight and scroll position then follow that ayat and
 * owner.timerTick is started again. When the stored ayat is 0 or beyond ayatCount, it clears the
 * highlight, resets the player UI and the Counter row, and cancels the sura's notification. All
 * state is shared with the PageConfig owner, and onTick does nothing.
 */
package app.quran.ui2;

import com.squareup.picasso.Picasso;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.config.AppConfig;
import app.model.Counter;
import app.model.RealmOpener;
import app.ui.util.UiHelper;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

public class AyatCountdownTimer extends CountDownTimer {
    public final PageConfig owner;

    public AyatCountdownTimer(PageConfig page, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = page;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Reload the playback state (inlined query on the Counter table)
        h.a.n_2 r = RealmOpener.openRealm(owner.appContext);
        DescriptorOrdering ordering = UiHelper.createOrdering(r);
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
        h.a.y<Counter> states = new h.a.y<>(r, results, Counter.class);
        states.a.l();
        OsResults loaded = states.d;
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        // The loaded list is kept on the owner as playbackStates. When the first row's total
        // differs from suraNumber, for example after a reset to total 0, nothing happens and
        // timerTick is not restarted.
        owner.playbackStates = states;
        if (owner.playbackStates.get(0).getTotal() == owner.suraNumber) {
            owner.currentAyat = owner.playbackStates.get(0).getCount();

            // A stored count from 1 to ayatCount keeps the sura active. A count of 0, or one above
            // ayatCount, goes to the stop branch.
            if (owner.currentAyat <= owner.ayatCount && owner.currentAyat != 0) {
                // Forward or same ayat: item currentAyat-2 is cleared, item currentAyat-1 is
                // marked and the list scrolls to currentAyat+1. Example: count 6 after timerCount
                // 5 clears item 4, marks item 5 and scrolls to 7.
                if (owner.currentAyat >= owner.timerCount) {
                    if (owner.currentAyat > 1) {
                        owner.ayatItems.get(owner.currentAyat - 2).status = "";
                        owner.ayatAdapter.notifyItemChanged(owner.currentAyat - 2);
                    }
                    if (owner.currentAyat > 0) {
                        owner.ayatItems.get(owner.currentAyat - 1).status = "Aktif";
                        owner.ayatAdapter.notifyItemChanged(owner.currentAyat - 1);
                        owner.ayatAdapter.notifyDataSetChanged();
                        owner.recyclerView.scrollToPosition(owner.currentAyat + 1);
                    }

                    // timerCount keeps the last shown ayat, which lets the next finish tell
                    // forward from backward movement.
                    owner.timerCount = owner.currentAyat;
                } else {
                    // Backward movement: item currentAyat-1 is marked and item currentAyat, the
                    // ayat after it, is cleared, then the list scrolls to currentAyat-1. Example:
                    // count 3 after timerCount 5 marks item 2, clears item 3 and scrolls to 2.
                    Log.d("urutan2", UiHelper.newBuilder("").append(owner.currentAyat).append(" ")
                            .append(owner.timerCount).toString());
                    if (owner.currentAyat > 0) {
                        owner.ayatItems.get(owner.currentAyat - 1).status = "Aktif";
                        owner.ayatAdapter.notifyItemChanged(owner.currentAyat - 1);
                        owner.ayatItems.get(owner.currentAyat).status = "";
                        owner.ayatAdapter.notifyItemChanged(owner.currentAyat);
                        owner.ayatAdapter.notifyDataSetChanged();
                        owner.recyclerView.scrollToPosition(owner.currentAyat - 1);
                    }

                    owner.timerCount = owner.currentAyat;
                }

                // timerTick starts again only in this active branch; the stop branch below cancels
                // it instead.
                owner.timerTick.start();
            } else {
                // The stop branch assumes the last row, at index ayatCount-1, held the highlight.
                // With ayatCount 42 that is item 41.
                owner.ayatItems.get(owner.ayatCount - 1).status = "";
                owner.ayatAdapter.notifyItemChanged(owner.ayatCount - 1);
                owner.ayatAdapter.notifyDataSetChanged();

                owner.currentAyat = 0;
                Picasso.with(owner.appContext).load(R.drawable.pause)
                        .into(owner.playButton, null);

                owner.isStarted = false;
                AppConfig.isNotificationOn = false;
                owner.playerLayout.setVisibility(View.GONE);
                owner.currentPosition = 0;
                AppConfig.isFirstRun = false;
                h.a.n_2 r2 = RealmOpener.openRealm(owner.appContext);
                DescriptorOrdering ordering2 = UiHelper.createOrdering(r2);
                TableQuery query2 = null;
                if (h.a.u.class.isAssignableFrom(Counter.class)) {
                    Table table = r2.j.b(Counter.class).c_3;
                    long nativeWhere = table.nativeWhere(table.a_4);
                    query2 = new TableQuery(table.b, table, nativeWhere);
                }
                r2.l();
                OsSharedRealm sharedRealm2 = r2.e;
                query2.a();
                long nativeResults2 = OsResults.nativeCreateResults(sharedRealm2.getNativePtr(), query2.b, ordering2.a);
                OsResults results2 = new OsResults(sharedRealm2, query2.a, nativeResults2);
                h.a.y<Counter> list = new h.a.y<>(r2, results2, Counter.class);
                list.a.l();
                OsResults loaded2 = list.d;
                if (!loaded2.e) {
                    OsResults.nativeEvaluateQueryIfNeeded(loaded2.a_4, false);
                    loaded2.notifyChangeListeners(0L);
                }
                // This is the same Counter reset as at playback completion. Count -1, total 0 and
                // placeholder false are set between h() and w(), and then the notification with id
                // suraNumber + 47329 is cancelled.
                RealmOpener.openRealm(owner.appContext).h();
                list.get(0).setCount(-1);
                list.get(0).setTotal(0);
                list.get(0).setPlaceholder(false);
                RealmOpener.openRealm(owner.appContext).w();
                owner.cancelNotification(owner.suraNumber + 47329);
                // savedPosition goes back to -1 and timerTick is cancelled, so no further onFinish
                // follows from it.
                owner.savedPosition = -1;
                owner.timerTick.cancel();
            }
        }
    }
}
