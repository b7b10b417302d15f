/*
 * Change listener that clears the partner button held here whenever the watched button becomes
 * checked. Turning the watched button off leaves the partner as it is.
 */
package app.core;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.dravitix.qurotayun.SettingActivity;

public class RadioUncheckListenerAlt implements CompoundButton.OnCheckedChangeListener {
    public final RadioButton button;

    public RadioUncheckListenerAlt(SettingActivity activity, RadioButton button) {
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Acting only on a check means that unchecking the partner here, which fires the partner's
        // own listener with false, does not echo back.
        if (isChecked){
            button.setChecked(false);
        }
    }
}
