/*
 * Dismisses the dialog it was given on any click; the HadithAdapter argument is not stored.
 */
package app.quran.ui;

import android.app.Dialog;
import android.view.View;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(HadithAdapter adapter, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
