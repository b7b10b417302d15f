/*
 * Copies a formatted verse (a fixed heading, the Arabic text, the translation, the comment and a
 * surah/verse reference) to the clipboard, shows a short toast and dismisses the dialog it was
 * given.
 */
package app.quran.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.ui.util.UiHelper;

public class CopyVerseListener implements View.OnClickListener {

    public final String verseText;
    public final String translationText;
    public final String commentText;
    public final String surahNumber;
    public final String verseNumber;
    public final Dialog dialog;
    public final VerseAdapter host;

    public CopyVerseListener(VerseAdapter host, String verseText, String translationText, String commentText, String surahNumber, String verseNumber, Dialog dialog) {
        this.host = host;
        this.verseText = verseText;
        this.translationText = translationText;
        this.commentText = commentText;
        this.surahNumber = surahNumber;
        this.verseNumber = verseNumber;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // surahNumber is one-based, while host.keywords is indexed from zero. For example,
        // surahNumber "2" and verseNumber "7" read index 1 and produce "(QS.<name> 2: Ayat 7)". A
        // non-numeric surahNumber throws NumberFormatException.
        ClipData clip = ClipData.newPlainText("text", UiHelper.newBuilder("Allah SWT berfirman \n\n").append(verseText).append("\n").append(translationText).append("\n\n").append(commentText).append("\n (QS.").append(host.keywords.get(Integer.parseInt(surahNumber) - 1)).append(" ").append(surahNumber).append(": Ayat ").append(verseNumber).append(") \n\n via Al Quran Indonesia").toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(host.context, "Berhasil dicopy", Toast.LENGTH_SHORT).show();
        // The dialog is dismissed only after the clip is set and the toast shown.
        dialog.dismiss();
    }
}
