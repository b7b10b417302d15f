/*
 * Check-change listener that clears all four held RadioButtons each time the button it watches
 * becomes checked.
 */
package app.core;

import android.widget.CompoundButton;
import android.widget.RadioButton;

public final class ExclusiveRadioListener
    implements CompoundButton.OnCheckedChangeListener {

    public final RadioButton firstRadior;
    public final RadioButton secondRadior;
    public final RadioButton thirdRadior;
    public final RadioButton fourthRadior;

    @Override
    public final void onCheckedChanged(CompoundButton _radio, boolean isChecked) {
        // Uncheck events return at once, so when setChecked(false) reaches a listener like this
        // one, it ends there and does not cascade.
        if (!isChecked) {
            return;
        }
        firstRadior.setChecked(false);
        secondRadior.setChecked(false);
        thirdRadior.setChecked(false);
        fourthRadior.setChecked(false);
    }

    public ExclusiveRadioListener(
        RadioButton _firstRadior,
        RadioButton _secondRadior,
        RadioButton _thirdRadior,
        RadioButton _fourthRadior) {

        this.firstRadior = _firstRadior;
        this.secondRadior = _secondRadior;
        this.thirdRadior = _thirdRadior;
        this.fourthRadior = _fourthRadior;
    }
}
