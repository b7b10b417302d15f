/*
 * Click handler that puts a three-button group into one fixed state on every click: the third held
 * RadioButton is checked and the first two are cleared. The result is the same whichever view was
 * clicked.
 */
package app.core;

import android.view.View;
import android.widget.RadioButton;

import com.dravitix.qurotayun.SettingActivity;

public class RadioSelectListener implements View.OnClickListener {

    public final RadioButton firstRadior;
    public final RadioButton secondRadior;
    public final RadioButton thirdRadior;

    @Override
    public void onClick(View view) {
        firstRadior.setChecked(false);
        secondRadior.setChecked(false);
        thirdRadior.setChecked(true);
    }

    public RadioSelectListener(SettingActivity act, RadioButton firstRadior, RadioButton secondRadior, RadioButton thirdRadior) {
        this.firstRadior = firstRadior;
        this.secondRadior = secondRadior;
        this.thirdRadior = thirdRadior;
    }
}
