/*
 * Replaces an open dialog with a bookmark dialog built from dialog_bookmark. Its OK button gets a
 * BookmarkClickListener2 carrying the adapter, index, the text input, verse, surah name, bookmark
 * and the new dialog. Its cancel button only closes the new dialog.
 */
package app.quran.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.model.contract.Tagged;

import com.alqurandanterjemahanindonesia.guruandroid.R;

public class BookmarkListener implements View.OnClickListener {
    public final String surahName;
    public final String arabicText;
    public final Dialog dialog;
    public final int index;
    public final String verse;
    public final String translation;
    public final String latin;
    public final Tagged bookmark;
    public final VerseAdapter adapter;

    public BookmarkListener(VerseAdapter adapter, String surahName, String verse, String arabicText, String translation, String latin, int index, Tagged bookmark, Dialog dialog) {
        this.adapter = adapter;
        this.surahName = surahName;
        this.verse = verse;
        this.arabicText = arabicText;
        this.translation = translation;
        this.latin = latin;
        this.index = index;
        this.bookmark = bookmark;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        Dialog bookmarkDialog = new Dialog(this.adapter.activity);
        // Feature id 1 is Window.FEATURE_NO_TITLE, so the dialog has no title bar.
        bookmarkDialog.requestWindowFeature(1);
        bookmarkDialog.setCancelable(true);
        bookmarkDialog.setContentView(R.layout.dialog_bookmark);
        EditText input = (EditText) bookmarkDialog.findViewById(R.id.editText);
        bookmarkDialog.findViewById(R.id.ok).setOnClickListener(new BookmarkClickListener2(this.adapter, this.index, input, this.verse, this.surahName, this.bookmark, bookmarkDialog));
        bookmarkDialog.findViewById(R.id.cancel).setOnClickListener(new DialogDismissListener(this.adapter, bookmarkDialog));
        // The new dialog is owned by the adapter's activity, not by the old dialog, so it is shown
        // first and the old one is then dismissed without taking it along.
        bookmarkDialog.show();
        this.dialog.dismiss();
    }
}
