/*
 * Click handler that dismisses the single dialog given at construction, so whichever view it is
 * attached to closes that dialog when tapped.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.dravitix.qurotayun.HadistTabActivity;

public class HadistDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public HadistDialogDismissListener(HadistTabActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
