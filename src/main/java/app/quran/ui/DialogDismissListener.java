/*
 * Closes the dialog it was built with when its view is tapped; the VerseAdapter argument is not
 * stored.
 */
package app.quran.ui;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(VerseAdapter holder, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
