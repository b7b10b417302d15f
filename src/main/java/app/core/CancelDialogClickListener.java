/*
 * Closes the dialog handed to its constructor whenever the view it is attached to is clicked; only
 * the dialog is stored.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.dravitix.qurotayun.SettingActivity;

public class CancelDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public CancelDialogClickListener(SettingActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
