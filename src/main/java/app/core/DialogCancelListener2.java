/*
 * Dialog button handler that cancels the dialog that sent the click. The activity passed to the
 * constructor is not kept.
 */
package app.core;

import android.content.DialogInterface;

import com.dravitix.qurotayun.CompassActivity;

public class DialogCancelListener2 implements DialogInterface.OnClickListener {


	public DialogCancelListener2(CompassActivity activity) {

	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.cancel();
	}
}
