/*
 * Closes the dialog given at construction when tapped; BookmarkDialogClick uses it for the cancel
 * button of its naming dialog.
 */
package app.quran.ui;

import android.app.Dialog;
import android.view.View;

public class DialogDismissClick implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClick(HadithAdapter hadithAdapter, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
