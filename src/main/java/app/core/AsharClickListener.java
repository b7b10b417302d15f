package app.core;

import android.view.View;
import android.widget.ToggleButton;

import com.dravitix.qurotayun.JadwalActivity;
import com.dravitix.qurotayun.JadwalActivity.JadwalPrayerHandler;

/**
 * Click handler for the Ashar prayer entry on the schedule screen; the only effect is opening the
 * alarm dialog.
 */
public final class AsharClickListener implements View.OnClickListener {

    public final JadwalPrayerHandler owner;

    public AsharClickListener(JadwalPrayerHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        JadwalActivity.JadwalPrayerHandler handler = this.owner;
        JadwalActivity activity = handler.activity;
        int code = JadwalActivity.DEFAULT_CODE;
        ToggleButton asharToggle = owner.activity.asharToggle;

        // The locals above are read but unused; the dialog call is the whole effect of the click.
        owner.activity.showAlarmDialog("Ashar");
    }
}
