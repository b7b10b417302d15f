/*
 * Click handler that dismisses the dialog given at construction. The SettingActivity argument is
 * accepted but not stored.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.dravitix.qurotayun.SettingActivity;

public class DismissClickListener implements View.OnClickListener
{

	private final Dialog dialog;

	public DismissClickListener(SettingActivity settingsActivity, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{

		dialog.dismiss();
	}

}
