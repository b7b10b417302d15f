/*
 * Dismisses the stored dialog on each click of the view it listens to; the settings activity
 * argument is not retained.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.dravitix.qurotayun.SettingActivity;

public class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(SettingActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
