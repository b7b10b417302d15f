/*
 * Enforces a single choice among five radio buttons on the settings screen: when the button
 * carrying this listener becomes checked, each of the four stored buttons is unchecked.
 */
package app.core;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.dravitix.qurotayun.SettingActivity;

public class SettingRadioListener implements RadioButton.OnCheckedChangeListener {
    public final RadioButton rb1;
    public final RadioButton rb2;
    public final RadioButton rb3;
    public final RadioButton rb4;


    public SettingRadioListener(SettingActivity settingActivity, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4) {
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rb4 = rb4;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reacting only to isChecked true means the unchecks below, which may trigger the other
        // buttons' listeners with false, end there instead of looping back.
        if (isChecked) {
            rb1.setChecked(false);
            rb2.setChecked(false);
            rb3.setChecked(false);
            rb4.setChecked(false);
        }
    }
}
