/*
 * Hands a click on the Ashar control to the schedule activity given at construction, which opens
 * its alarm dialog for "Ashar"; that owner reference is the only state kept.
 */
package app.core;

import android.view.View;
import android.widget.ToggleButton;

import com.dravitix.qurotayun.JadwalActivity;

public final class AsharClickListener implements View.OnClickListener {

    public final JadwalActivity owner;

    public AsharClickListener(JadwalActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        JadwalActivity handler = this.owner;
        JadwalActivity activity = handler;
        int code = JadwalActivity.DEFAULT_CODE;
        ToggleButton asharToggle = owner.chk3;

        owner.showAlarmDialog("Ashar");
    }
}
