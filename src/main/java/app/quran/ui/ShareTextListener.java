/*
 * Shares a verse as plain text. The text holds a fixed opening line, the Arabic text, the Latin
 * text and the translation. A reference follows, built from the surah name looked up in
 * adapter.keywords, the surah number and the verse, and it ends with an attribution line. The text
 * is sent with ACTION_SEND through a chooser, and the dialog is then dismissed.
 */
package app.quran.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.ui.util.UiHelper;

public class ShareTextListener implements View.OnClickListener {
    public final String verse;
    public final String arabicText;
    public final Dialog dialog;
    public final String latin;
    public final String surahName;
    public final String translation;
    public final VerseAdapter adapter;

    public ShareTextListener(VerseAdapter adapter, String verse, String surahName, String arabicText, String translation, String latin, Dialog dialog) {
        this.adapter = adapter;
        this.verse = verse;
        this.surahName = surahName;
        this.arabicText = arabicText;
        this.translation = translation;
        this.latin = latin;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        Intent i = new Intent("android.intent.action.SEND");
        i.setType("text/plain");
        StringBuilder sb = new StringBuilder();
        sb.append("Allah SWT berfirman \n\n");
        sb.append(this.arabicText);
        sb.append("\n");
        sb.append(this.latin);
        sb.append("\n\n");
        sb.append(this.translation);
        sb.append("\n (QS.");
        // surahName is used twice: as a one-based index into keywords, so "2" reads
        // keywords.get(1), and as the printed surah number.
        UiHelper.appendAll(sb, (String) this.adapter.keywords.get(Integer.parseInt(this.surahName) - 1), " ", this.surahName, ": Ayat ");
        // The returned string is the whole message put in EXTRA_TEXT, so nothing may be appended
        // to sb after this call.
        String content = UiHelper.appendTwo(sb, this.verse, ") \n\n via AL-QURAN & TERJEMAHAN INDONESIA ");
        i.putExtra("android.intent.extra.SUBJECT", "");
        i.putExtra("android.intent.extra.TEXT", content);
        this.adapter.activity.startActivity(Intent.createChooser(i, "Share via"));
        this.dialog.dismiss();
    }
}
