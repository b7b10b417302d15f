/*
 * Routes broadcast commands to a SuratActivity: the "command" extra, compared without regard to
 * case, picks a repeat check, a jump to a surah, or a reset of the activity's repeatIndex to 1,
 * and any other command is ignored.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravitix.qurotayun.SuratActivity;

public class CommandReceiver
        extends BroadcastReceiver {
    public final SuratActivity activity;

    public CommandReceiver(SuratActivity paramSurahActivity) {
        this.activity = paramSurahActivity;
    }

    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        // Returns early when there are no extras or no "command" string, so the getStringExtra
        // calls below never see null.
        if ((paramIntent.getExtras() == null) || (paramIntent.getExtras().getString("command") == null)) {
            return;
        }
        if (paramIntent.getStringExtra("command").equalsIgnoreCase("check_repeat_player")) {
            this.activity.checkRepeat();
        } else if (paramIntent.getStringExtra("command").equalsIgnoreCase("goto_play_surah")) {
            // A missing "surah" extra defaults to 0.
            int i = paramIntent.getIntExtra("surah", 0);
            this.activity.gotoSurah(i);
        } else if (paramIntent.getStringExtra("command").equalsIgnoreCase("reset_surah_counter")) {
            this.activity.repeatIndex = 1;
        }
    }
}
