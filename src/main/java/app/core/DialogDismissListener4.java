/*
 * Closes the stored dialog whenever the view it is attached to is clicked; the activity argument
 * is accepted but not stored.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.dravitix.qurotayun.JuzActivity;

public class DialogDismissListener4 implements android.view.View.OnClickListener {
	public final Dialog dialog;

	public DialogDismissListener4(JuzActivity activity, Dialog dialog) {
this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
