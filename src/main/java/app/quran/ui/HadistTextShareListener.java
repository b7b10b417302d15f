/*
 * Shares a hadith as plain text through the system chooser, then closes the dialog it was opened
 * from.
 */
package app.quran.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.config.AppConfig;

public class HadistTextShareListener implements View.OnClickListener {

    public final Dialog dialog;
    public final HadithAdapter holder;
    public final String arabicText;
    public final String translation;

    public HadistTextShareListener(HadithAdapter holder, String arabicText, String translation, Dialog dialog) {
        this.holder = holder;
        this.arabicText = arabicText;
        this.translation = translation;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The body is a fixed opening line, the Arabic text, the translation, AppConfig.lastAyah
        // in parentheses and a closing attribution line, separated by blank lines.
        String shareBody = "Allah SWT berfirman \n\n" + arabicText + "\n\n" + translation + "\n (" + AppConfig.lastAyah + ") \n\n via Al Quran Indonesia";
        share.putExtra(Intent.EXTRA_SUBJECT, "");
        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser lets the user pick the receiving app each time.
        holder.context.startActivity(Intent.createChooser(share, "Share via"));
        dialog.dismiss();
    }
}
