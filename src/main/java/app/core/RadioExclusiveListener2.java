/*
 * When the button this listener is set on becomes checked, the four buttons passed to the
 * constructor are unchecked, so at most one of the five stays on; turning it off changes nothing.
 */
package app.core;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.dravitix.qurotayun.SettingActivity;

public class RadioExclusiveListener2 implements CompoundButton.OnCheckedChangeListener {

    public final RadioButton firstButton;
    public final RadioButton secondButton;
    public final RadioButton thirdButton;
    public final RadioButton fourthButton;

    public RadioExclusiveListener2(SettingActivity activity, RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton, RadioButton fourthButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking this option clears the other four
        if (isChecked) {
            // Clearing a button fires its own change listener with isChecked false; a listener of
            // this class ignores that case, so the clearing does not cascade back.
            firstButton.setChecked(false);
            secondButton.setChecked(false);
            thirdButton.setChecked(false);
            fourthButton.setChecked(false);
        }
    }
}
