/*
 * Click handler that checks the first of two radio buttons and unchecks the second, so a tap makes
 * the first button the selected one of the pair.
 */
package app.core;

import android.view.View;
import android.widget.RadioButton;

import com.dravitix.qurotayun.SettingActivity;

public class RadioPairClickListenerAlt implements View.OnClickListener {
    public final RadioButton firstButton;
    public final RadioButton secondButton;

    public RadioPairClickListenerAlt(SettingActivity activity, RadioButton firstButton, RadioButton secondButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public void onClick(View v) {
        // The first button is checked before the second is cleared, so any change listener on the
        // first button fires first.
        firstButton.setChecked(true);
        secondButton.setChecked(false);
    }
}
