/*
 * When the button carrying this listener turns checked, it unchecks the four constructor buttons
 * so that only it stays selected among them; becoming unchecked leaves the others alone.
 */
package app.core;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.dravitix.qurotayun.SettingActivity;

public class RadioExclusiveListener22 implements CompoundButton.OnCheckedChangeListener {

    public final RadioButton firstButton;
    public final RadioButton secondButton;
    public final RadioButton thirdButton;
    public final RadioButton fourthButton;

    public RadioExclusiveListener22(SettingActivity activity, RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton, RadioButton fourthButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking this option clears the other four
        if (isChecked) {
            // Each setChecked(false) triggers that button's own listener with isChecked false,
            // which this class skips, so no chain of further clears follows.
            firstButton.setChecked(false);
            secondButton.setChecked(false);
            thirdButton.setChecked(false);
            fourthButton.setChecked(false);
        }
    }
}
