/*
 * Applies the translation choice from a settings dialog. The first settings row is set to
 * "Kemenag-RI" when the translation radio is checked, and to "Tafsir Al-Jalalain" otherwise. The
 * label then shows the stored value and the dialog closes.
 */
package app.core;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.dravitix.qurotayun.SettingActivity;

import app.ui.util.UiHelper;

public class TafsirChoiceListener implements View.OnClickListener
{
	private final   SettingActivity settingActivity;

	private final RadioButton translationButton;

	private final Dialog        dialog;

	public TafsirChoiceListener(SettingActivity settingActivity, RadioButton translationButton, Dialog dialog) {
		this.settingActivity = settingActivity;
		this.translationButton = translationButton;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{

		if (translationButton.isChecked()) {
			// Both branches call UiHelper.refreshSettings before changing row 0 and
			// UiHelper.updateSettings after, so the write always sits between those two calls.
			UiHelper.refreshSettings(settingActivity);
			settingActivity.settings.get(0).setValue("Kemenag-RI");
			UiHelper.updateSettings(settingActivity);
		} else {
			UiHelper.refreshSettings(settingActivity);
			settingActivity.settings.get(0).setValue("Tafsir Al-Jalalain");
			UiHelper.updateSettings(settingActivity);
		}
		settingActivity.txtTerjamahan.setText(settingActivity.settings.get(0).getValue());

		dialog.dismiss();
	}

}
