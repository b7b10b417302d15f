/*
 * Handles a click on a verse-jump control by reading a number from the EditText and checking it
 * against the PageConfig's ayatCount. A valid number dismisses the config's dialog and scrolls its
 * RecyclerView. The appContext, dialog, recyclerView and ayatAdapter on the config must already be
 * set before any click.
 */
package app.quran.ui2;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.ui.util.UiHelper;

public final class VerseJumpListener implements View.OnClickListener {
    public final PageConfig pageConfig;
    public final EditText editText;

    public VerseJumpListener(PageConfig verseJump, EditText editText) {
        this.pageConfig = verseJump;
        this.editText = editText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PageConfig verseJump = this.pageConfig;
        EditText editText = this.editText;
        // Each branch reparses the text, so empty or non-numeric input is
        // rejected here before the first branch parse.
        try {
            Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(verseJump.appContext, "Nomor ayat tidak valid", Toast.LENGTH_SHORT).show();
            return;
        }
        // A number above ayatCount only shows a toast and leaves the dialog open; with ayatCount
        // 5, an input of 7 lands here.
        if (Integer.parseInt(editText.getText().toString()) > verseJump.ayatCount) {
            Toast.makeText(verseJump.appContext, "Nomor ayat melebihi batas", Toast.LENGTH_SHORT).show();
        } else if (Integer.parseInt(editText.getText().toString()) == verseJump.ayatCount) {
            Log.d("ukuran", UiHelper.newBuilder("").append(verseJump.recyclerView.getHeight()).toString());
            Log.d("ukuran", "" + verseJump.recyclerView.getScrollBarSize());
            Log.d("ukuran", "" + verseJump.recyclerView.getScrollX());
            Log.d("ukuran", "" + verseJump.recyclerView.getScrollY());
            // An input equal to ayatCount, such as 5 of 5, scrolls to the adapter's end rather
            // than to position 5.
            verseJump.dialog.dismiss();
            // the last verse is the adapter's last position
            verseJump.recyclerView.scrollToPosition(verseJump.ayatAdapter.getItemCount() - 1);
        } else {
            verseJump.dialog.dismiss();
            // A number below ayatCount is used directly as a zero-based position, so 0 shows the
            // first item and 3 shows the item at index 3.
            verseJump.recyclerView.scrollToPosition(Integer.parseInt(editText.getText().toString()));
        }
    }
}
