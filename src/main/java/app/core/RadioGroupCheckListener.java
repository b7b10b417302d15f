/*
 * Unchecks four other radio buttons whenever the button it listens to becomes checked, so that
 * button stays the only one selected among them.
 */
package app.core;

import android.widget.CompoundButton;
import android.widget.RadioButton;

public final class RadioGroupCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final RadioButton firstRadio;
	public final RadioButton secondRadio;
	public final RadioButton thirdRadio;
	public final RadioButton fourthRadio;

	@Override
	public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		// Acts only when flag is true. A change to unchecked leaves the four stored buttons as
		// they are.
		if (flag) {
			firstRadio.setChecked(false);
			secondRadio.setChecked(false);
			thirdRadio.setChecked(false);
			fourthRadio.setChecked(false);
		}
	}

	public RadioGroupCheckListener(RadioButton radiobutton, RadioButton radiobutton1, RadioButton radiobutton2,
			RadioButton radiobutton3) {
		firstRadio = radiobutton;
		secondRadio = radiobutton1;
		thirdRadio = radiobutton2;
		fourthRadio = radiobutton3;
	}
}
