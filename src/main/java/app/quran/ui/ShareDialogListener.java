/*
 * Swaps the hadith action dialog for a share dialog with two choices: lay1 goes to
 * HadistImageShareListener and lay2 to HadistTextShareListener.
 */
package app.quran.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.alqurandanterjemahanindonesia.guruandroid.R;

public class ShareDialogListener implements View.OnClickListener {

    public final Dialog dialog;
    public final HadithAdapter holder;
    public final String arabicText;
    public final String translation;

    public ShareDialogListener(HadithAdapter holder, String arabicText, String translation, Dialog dialog) {
        this.holder = holder;
        this.arabicText = arabicText;
        this.translation = translation;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialogU = new Dialog(holder.context);
        dialogU.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogU.setCancelable(true);
        dialogU.setContentView(R.layout.dialog_share);
        // Both handlers get dialogU rather than the original dialog, so each one closes the share
        // dialog after it acts.
        dialogU.findViewById(R.id.lay1).setOnClickListener(new HadistImageShareListener(holder, arabicText, translation, dialogU));
        dialogU.findViewById(R.id.lay2).setOnClickListener(new HadistTextShareListener(holder, arabicText, translation, dialogU));

        dialogU.show();
        // The caller's dialog is dismissed only after the new one is shown.
        dialog.dismiss();
    }
}
