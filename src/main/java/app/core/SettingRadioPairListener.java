/*
 * Check-change listener that unchecks both held RadioButtons once the watched button turns
 * checked. An unchecked event returns at once, which keeps those setChecked(false) calls from
 * cascading through listeners of this kind.
 */
package app.core;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.dravitix.qurotayun.SettingActivity;

public class SettingRadioPairListener implements CompoundButton.OnCheckedChangeListener {

    public final RadioButton firstRadio;
    public final RadioButton secondRadio;

    @Override
    public void onCheckedChanged(CompoundButton _button, boolean isChecked) {
        if(!isChecked){ return; }
        firstRadio.setChecked(false);
        secondRadio.setChecked(false);
    }

    public SettingRadioPairListener(SettingActivity activity, RadioButton firstRadio, RadioButton secondRadio) {
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }
}
