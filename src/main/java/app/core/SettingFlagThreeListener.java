/*
 * Switch handler that writes the switch state into the read flag of the first settings record. It
 * surrounds the write with refreshSettings and updateSettings, then applies the flag to keeping
 * the screen on.
 */
package app.core;

import android.widget.CompoundButton;

import com.dravitix.qurotayun.SettingActivity;

import app.ui.util.UiHelper;

public class SettingFlagThreeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public SettingFlagThreeListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            UiHelper.refreshSettings(activity);
            activity.settings.get(0).setRead(true);
            UiHelper.updateSettings(activity);
        }else{
            UiHelper.refreshSettings(activity);
            activity.settings.get(0).setRead(false);
            UiHelper.updateSettings(activity);
        }
        // Reads the flag back from the record instead of using isChecked, so the screen-on state
        // follows whatever the record holds after the update.
        activity.qc.setKeepScreenOn(activity.settings.get(0).isRead(), activity);
    }
}
