/*
 * Starts naming a new bookmark when tapped. It builds a fresh dialog from dialog_bookmark, sends
 * the ok button to BookmarkSaveListener with the adapter, position, text field and note, and sends
 * cancel to DialogDismissClick. It shows the new dialog, then closes the dialog it was given.
 */
package app.quran.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.alqurandanterjemahanindonesia.guruandroid.R;

public class BookmarkDialogClick implements View.OnClickListener {

    public final HadithAdapter adapter;
    public final String name;
    public final String note;
    public final int position;
    public final Dialog dialog;

    public BookmarkDialogClick(HadithAdapter hadithAdapter, String name, String note, int position, Dialog dialog) {
        this.adapter = hadithAdapter;
        this.name = name;
        this.note = note;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // opens the dialog for naming the new bookmark
        Dialog bookmarkDialog = new Dialog(this.adapter.context);
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView or
        // the call throws.
        bookmarkDialog.requestWindowFeature(1);
        bookmarkDialog.setCancelable(true);
        bookmarkDialog.setContentView(R.layout.dialog_bookmark);
        EditText editText = (EditText) bookmarkDialog.findViewById(R.id.editText);
        // The save listener gets the EditText itself, so it reads whatever text is typed at the
        // moment ok is pressed.
        bookmarkDialog.findViewById(R.id.ok).setOnClickListener(new BookmarkSaveListener(this.adapter, this.position, editText, this.note, bookmarkDialog));
        bookmarkDialog.findViewById(R.id.cancel).setOnClickListener(new DialogDismissClick(this.adapter, bookmarkDialog));
        bookmarkDialog.show();
        // The option dialog is closed only after the naming dialog is shown.
        this.dialog.dismiss();
    }
}
