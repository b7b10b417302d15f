/*
 * Click handler that dismisses the dialog captured at construction, whichever view triggered it,
 * so it can be attached to any button in that dialog.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.dravitix.qurotayun.SettingActivity;

public class DialogDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener2(SettingActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
