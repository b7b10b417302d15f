/*
 * Checks the ayah number typed into a jump dialog against the current sura's ayah count. If it
 * passes, the dialog closes and SuratActivity opens with the typed ayah and a sura index as string
 * extras. Otherwise a short toast is shown and the dialog stays open.
 */
package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dravitix.qurotayun.QuranActivity;
import com.dravitix.qurotayun.SuratActivity;

import app.ui.util.UiHelper;

public class AyatJumpListener implements View.OnClickListener
{
	private final QuranActivity activity;

	private final EditText      ayatInput;

	private final Dialog        dialog;

	public AyatJumpListener(QuranActivity activity, EditText ayatInput, Dialog dialog) {
		this.activity = activity;
		this.ayatInput = ayatInput;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		// An empty field is refused like a number beyond the sura. Zero passes the upper-bound check.
		String typed = ayatInput.getText().toString();
		// Input that is not a number makes Integer.parseInt throw NumberFormatException before the
		// bound is checked. A value equal to maxAyahNumber is accepted.
		if (!typed.isEmpty() && Integer.parseInt(typed) <= activity.maxAyahNumber)
		{
			dialog.dismiss();
			// For tabs up to 114 this gives 114 - currentTab. Tab 1 gives -113, which is flipped
			// to 113, and tab 114 gives 0.
			int pos = (activity.currentTab - 1) - 113;
			if (pos < 0) {
				pos = pos * -1;
			}

			Intent intent = new Intent(activity.getApplicationContext(),
					SuratActivity.class);
			intent.putExtra("ayat", UiHelper.newBuilder("")
					.append(ayatInput.getText().toString())
					.toString());
			intent.putExtra("index", "" + pos);
			activity.startActivity(intent);

		}
		else
		{
			Toast.makeText(this.activity.getApplicationContext(), "Nomor ayat melebihi batas", Toast.LENGTH_SHORT).show();
		}
	}

}
