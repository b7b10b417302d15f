/*
 * Cancel action for the font-size dialog built by FontDialogListener: it closes the dialog without
 * writing anything, so the stored setting stays as it was.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.dravitix.qurotayun.SettingActivity;

public class FontDialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public FontDialogCancelListener(SettingActivity settingActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
