/*
 * Check-change listener that clears both held RadioButtons each time the button it watches becomes
 * checked. Uncheck events return early, so setChecked(false) calls that reach a listener like this
 * one stop there.
 */
package app.core;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.dravitix.qurotayun.SettingActivity;

public class SettingRadioPairAltListener implements CompoundButton.OnCheckedChangeListener {

    public final RadioButton firstRadio;
    public final RadioButton secondRadio;

    @Override
    public void onCheckedChanged(CompoundButton _button, boolean isChecked) {
        if(!isChecked){
            return;
        }

        firstRadio.setChecked(false);
        secondRadio.setChecked(false);
    }

    public SettingRadioPairAltListener(SettingActivity activity, RadioButton firstRadio, RadioButton secondRadio) {
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }
}
