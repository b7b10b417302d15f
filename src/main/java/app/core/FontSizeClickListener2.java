/*
 * Applies the font size picked in a dialog of eight radio buttons to the activity's first settings
 * record, shows the result and closes the dialog. onClick tests the buttons in order from 12 to 26
 * and acts on the first checked one. For that button it calls UiHelper.refreshSettings, writes a
 * label such as "18 px" into settings.get(0) through setLatin, and then calls
 * UiHelper.updateSettings. The label held by the record is then copied into the activity's
 * txtfont1 text view.
 */
package app.core;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.dravitix.qurotayun.SettingActivity;

import app.ui.util.UiHelper;

public class FontSizeClickListener2 implements View.OnClickListener {
	public final RadioButton size12Radio;
	public final RadioButton size14Radio;
	public final RadioButton size16Radio;
	public final RadioButton size18Radio;
	public final RadioButton size20Radio;
	public final RadioButton size22Radio;
	public final RadioButton size24Radio;
	public final RadioButton size26Radio;
	public final SettingActivity settingActivity;
	public final Dialog dialog;

	public FontSizeClickListener2(SettingActivity settingActivity, RadioButton size12Radio,
			RadioButton size14Radio, RadioButton size16Radio, RadioButton size18Radio,
			RadioButton size20Radio, RadioButton size22Radio, RadioButton size24Radio,
			RadioButton size26Radio, Dialog dialog) {
this.settingActivity = settingActivity;
		this.size12Radio = size12Radio;
		this.size14Radio = size14Radio;
		this.size16Radio = size16Radio;		
		this.size18Radio = size18Radio;		
		this.size20Radio = size20Radio;		
		this.size22Radio = size22Radio;		
		this.size24Radio = size24Radio;		
		this.size26Radio = size26Radio;	
		this.dialog = dialog;
	}


	@Override
	public void onClick(View v) {
		         
		// Only the first checked button in this chain is applied. If none is checked, nothing is
		// written and the label already stored is shown again.
		if (size12Radio.isChecked()) {	
			// Every branch keeps the same three-step order: refreshSettings, then setLatin on
			// settings.get(0), then updateSettings. Only the label text differs between branches.
			UiHelper.refreshSettings(settingActivity);
			settingActivity.settings.get(0).setLatin("12 px");
			UiHelper.updateSettings(settingActivity);
		} else if (size14Radio.isChecked()) {	
			UiHelper.refreshSettings(settingActivity);
			settingActivity.settings.get(0).setLatin("14 px");
			UiHelper.updateSettings(settingActivity);
		} else if (size16Radio.isChecked()) {	
			UiHelper.refreshSettings(settingActivity);
			settingActivity.settings.get(0).setLatin("16 px");
			UiHelper.updateSettings(settingActivity);
		} else if (size18Radio.isChecked()) {	
			UiHelper.refreshSettings(settingActivity);
			settingActivity.settings.get(0).setLatin("18 px");
			UiHelper.updateSettings(settingActivity);

		} else if (size20Radio.isChecked()) {	
			UiHelper.refreshSettings(settingActivity);
			settingActivity.settings.get(0).setLatin("20 px");
			UiHelper.updateSettings(settingActivity);

		} else if (size22Radio.isChecked()) {	
			UiHelper.refreshSettings(settingActivity);
			settingActivity.settings.get(0).setLatin("22 px");
			UiHelper.updateSettings(settingActivity);

		} else if (size24Radio.isChecked()) {	
			UiHelper.refreshSettings(settingActivity);
			settingActivity.settings.get(0).setLatin("24 px");
			UiHelper.updateSettings(settingActivity);

		} else if (size26Radio.isChecked()) {	
			UiHelper.refreshSettings(settingActivity);
			settingActivity.settings.get(0).setLatin("26 px");
			UiHelper.updateSettings(settingActivity);
		}
		
		// Reads the label back from the record rather than from the buttons, so with size22Radio
		// checked the view shows "22 px".
		settingActivity.txtfont1.setText(settingActivity.settings.get(0).getLatin());
	// The dialog closes on every click, whether or not a size was checked.
	dialog.dismiss();

	}

}
