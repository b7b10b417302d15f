/*
 * Lets a tap anywhere on a dialog row select that row's radio, reaching the same end state as
 * RadioOthersUncheckListener.
 */
package app.core;

import android.view.View;
import android.widget.RadioButton;

import com.dravitix.qurotayun.SettingActivity;

/**
 * Row click in the eight-option setting dialogs (reciter, font sizes): checks the row's own radio
 * and clears the others, since the radios share no RadioGroup. The activity argument is not kept.
 */
public class RadioRowClickListener implements View.OnClickListener {
    private final RadioButton chosen;
    private final RadioButton[] others;

    public RadioRowClickListener(SettingActivity activity, RadioButton chosen, RadioButton... others) {
        this.chosen = chosen;
        this.others = others;
    }

    @Override
    public void onClick(View view) {
        // Checking before clearing leaves chosen as the one checked radio, even when it was
        // already checked and no change event fires.
        chosen.setChecked(true);
        for (RadioButton other : others) {
            other.setChecked(false);
        }
    }
}
