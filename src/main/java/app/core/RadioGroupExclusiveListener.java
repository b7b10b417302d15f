/*
 * Turns off the four radio buttons passed to its constructor whenever the button it is attached to
 * becomes checked. If each of the five buttons gets such a listener naming the other four, at most
 * one of them stays on.
 */
package app.core;

import android.widget.CompoundButton;
import android.widget.RadioButton;

public final class RadioGroupExclusiveListener implements CompoundButton.OnCheckedChangeListener {
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioButton thirdRadio;
    public final RadioButton fourthRadio;

    public RadioGroupExclusiveListener(RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio, RadioButton fourthRadio) {
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.fourthRadio = fourthRadio;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RadioButton firstRadio = this.firstRadio;
        RadioButton secondRadio = this.secondRadio;
        RadioButton thirdRadio = this.thirdRadio;
        RadioButton fourthRadio = this.fourthRadio;
        // Unchecking fires these listeners again with isChecked false, and this guard stops that
        // from clearing anything further.
        if (isChecked) {
            firstRadio.setChecked(false);
            secondRadio.setChecked(false);
            thirdRadio.setChecked(false);
            fourthRadio.setChecked(false);
        }
    }
}
