/*
 * Switch handler that writes the switch state into the downloaded flag of the first settings
 * record. It calls UiHelper.refreshSettings before the write and updateSettings after it.
 */
package app.core;

import android.widget.CompoundButton;

import com.dravitix.qurotayun.SettingActivity;

import app.ui.util.UiHelper;

public class SettingFlagTwoListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public SettingFlagTwoListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            UiHelper.refreshSettings(activity);
            // settings must hold at least one record, because get(0) is read without a check.
            activity.settings.get(0).setDownloaded(true);
            UiHelper.updateSettings(activity);
        }else{
            UiHelper.refreshSettings(activity);
            activity.settings.get(0).setDownloaded(false);
            UiHelper.updateSettings(activity);
        }
    }
}
