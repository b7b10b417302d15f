/*
 * Gives radios that share no RadioGroup one-choice behaviour: each radio's listener lists the rest
 * of its group, so checking one clears the rest.
 */
package app.core;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.dravitix.qurotayun.SettingActivity;

/**
 * When the radio it is attached to becomes checked, unchecks the other radios of its eight-option
 * setting dialog. The activity argument is not kept.
 */
public class RadioOthersUncheckListener implements CompoundButton.OnCheckedChangeListener {
    private final RadioButton[] others;

    public RadioOthersUncheckListener(SettingActivity activity, RadioButton... others) {
        // The radio this listener is attached to must not be among others, or it would be
        // unchecked right after being checked.
        this.others = others;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking does nothing, so clearing the others cannot loop back here.
        if (isChecked) {
            for (RadioButton other : others) {
                other.setChecked(false);
            }
        }
    }
}
