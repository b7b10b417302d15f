/*
 * Makes a radio button act as part of a three-way choice: when the button it watches turns on, the
 * two buttons given here are turned off.
 */
package app.core;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.dravitix.qurotayun.SettingActivity;

public class RadioExclusiveListener implements CompoundButton.OnCheckedChangeListener {

    public final RadioButton firstRadio;
    public final RadioButton secondRadio;

    public RadioExclusiveListener(SettingActivity activity, RadioButton firstRadio, RadioButton secondRadio) {
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checked case acts, so the unchecks it causes do not set off further clearing.
        if (isChecked) {
            firstRadio.setChecked(false);
            secondRadio.setChecked(false);
        }
    }

}
