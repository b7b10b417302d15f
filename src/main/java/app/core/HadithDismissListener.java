/*
 * Click handler that dismisses the dialog passed in at construction, whichever view in it was
 * tapped.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

public final class HadithDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public HadithDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
