/*
 * Swaps a verse's action dialog for a share dialog with two option views, lay1 and lay2. They get
 * ShareImageListener and ShareTextListener, and each listener receives every verse field passed in
 * here together with the new dialog.
 */
package app.quran.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.alqurandanterjemahanindonesia.guruandroid.R;

public class ShareOptionsListener implements View.OnClickListener {

    public final Dialog dialog;
    public final VerseAdapter holder;
    public final String arabicText;
    public final String translation;
    public final String surahName;
    public final String ayahNumber;
    public final String extra;

    public ShareOptionsListener(VerseAdapter holder, String arabicText, String translation, String surahName, String ayahNumber, String extra, Dialog dialog) {
        this.holder = holder;
        this.arabicText = arabicText;
        this.translation = translation;
        this.surahName = surahName;
        this.ayahNumber = ayahNumber;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // This local dialog shadows the field and is built on holder.activity; the field still
        // holds the caller's dialog, which is closed through this.dialog below.
        final Dialog dialog = new Dialog(holder.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_share);
        dialog.findViewById(R.id.lay1).setOnClickListener(new ShareImageListener(holder, arabicText, translation, surahName, ayahNumber, extra, dialog));
        dialog.findViewById(R.id.lay2).setOnClickListener(new ShareTextListener(holder, arabicText, translation, surahName, ayahNumber, extra, dialog));
        dialog.show();
        // The caller's dialog is dismissed after the share dialog is shown, so one dialog stays on
        // screen throughout.
        this.dialog.dismiss();
    }
}
