/*
 * Switch handler that turns fullscreen on or off through activity.qc and saves the new state as
 * the favorite flag of the first settings record. It then calls applyStateOption.
 */
package app.core;

import android.widget.CompoundButton;

import com.dravitix.qurotayun.SettingActivity;

import app.ui.util.UiHelper;

public class SettingFlagFourListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public SettingFlagFourListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            activity.qc.enterFullscreen(activity);
            // UiHelper.refreshSettings runs before the write and updateSettings after it. The
            // write goes to settings.get(0), so the list must hold a record.
            UiHelper.refreshSettings(activity);
            activity.settings.get(0).setFavorite(true);
            UiHelper.updateSettings(activity);
        }else{
            activity.qc.exitFullscreen(activity);
            UiHelper.refreshSettings(activity);
            activity.settings.get(0).setFavorite(false);
            UiHelper.updateSettings(activity);
        }
        // Runs for both switch states, after the flag has been written.
        activity.applyStateOption();
    }
}
