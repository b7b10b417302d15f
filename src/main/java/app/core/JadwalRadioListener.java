/*
 * Check-change listener that clears four other radio buttons whenever the button it watches
 * becomes checked, so at most one button of the five stays checked.
 */
package app.core;

import android.widget.CompoundButton;
import android.widget.RadioButton;

public final class JadwalRadioListener implements CompoundButton.OnCheckedChangeListener {
    public final RadioButton rb1;
    public final RadioButton rb2;
    public final RadioButton rb3;
    public final RadioButton rb4;

    public JadwalRadioListener(RadioButton r1, RadioButton r2, RadioButton r3, RadioButton r4) {
        this.rb1 = r1;
        this.rb2 = r2;
        this.rb3 = r3;
        this.rb4 = r4;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events are ignored, so the setChecked(false) calls below, which may fire
        // listeners of this kind on the other buttons with isChecked false, cannot cascade.
        if (isChecked) {
            this.rb1.setChecked(false);
            this.rb2.setChecked(false);
            this.rb3.setChecked(false);
            this.rb4.setChecked(false);
        }

    }
}
