/*
 * Closes the stored dialog whenever the view it is attached to is clicked; the activity argument
 * is accepted but not stored.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.dravitix.qurotayun.SettingActivity;

public class DialogCancelListener3 implements android.view.View.OnClickListener {
	 public final Dialog dialog;

public DialogCancelListener3(SettingActivity activity, Dialog dialog) {
 this.dialog = dialog;
}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
