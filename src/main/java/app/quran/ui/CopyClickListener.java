/*
 * Copies a share text for a verse to the clipboard, confirms with a short toast and closes the
 * dialog it was built with.
 */
package app.quran.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.config.AppConfig;
import app.ui.util.UiHelper;

public class CopyClickListener implements View.OnClickListener {
    public final HadithAdapter owner;
    public final String verseText;
    public final String translationText;
    public final Dialog dialog;

    public CopyClickListener(HadithAdapter owner, String verseText, String translationText, Dialog dialog) {
        this.owner = owner;
        this.verseText = verseText;
        this.translationText = translationText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager mg = (ClipboardManager) owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is Allah SWT berfirman, a blank line, the verse, a blank line, the translation,
        // then AppConfig.lastAyah in parentheses and a via line. The reference is read from that
        // static field at click time, not taken from the constructor.
        ClipData md = ClipData.newPlainText("text", UiHelper.newBuilder("Allah SWT berfirman \n\n").append(this.verseText).append("\n\n").append(this.translationText).append("\n (").append(AppConfig.lastAyah).append(") \n\n via Al Quran Indonesia").toString());
        mg.setPrimaryClip(md);
        Toast.makeText(owner.context, "Berhasil dicopy", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
