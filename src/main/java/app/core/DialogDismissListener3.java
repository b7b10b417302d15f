/*
 * Click handler that closes the dialog it was constructed with, so attaching it to a button inside
 * that dialog makes a tap on the button dismiss it.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.dravitix.qurotayun.HadistPageActivity;

public class DialogDismissListener3 implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener3(HadistPageActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
