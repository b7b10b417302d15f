/*
 * Saves the Arabic font size chosen in the font dialog. On click it finds the first checked button
 * among r1 to r8 and writes the matching label, "12 px" through "26 px", into the first settings
 * row, between UiHelper.refreshSettings and UiHelper.updateSettings. It then shows the row's value
 * in txtfont2 and closes the dialog.
 */
package app.core;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.dravitix.qurotayun.SettingActivity;

import app.ui.util.UiHelper;

public class FontSizeConfirmListener implements View.OnClickListener {
    public final SettingActivity settingActivity;
    public final RadioButton r1;
    public final RadioButton r2;
    public final RadioButton r3;
    public final RadioButton r4;
    public final RadioButton r5;
    public final RadioButton r6;
    public final RadioButton r7;
    public final RadioButton r8;
    public final Dialog dialog;


    /**
     * Buttons must be passed in size order, r1 for 12 px through r8 for 26 px, because onClick
     * maps each button's position to its label.
     */
    public FontSizeConfirmListener(SettingActivity settingActivity, RadioButton r1,RadioButton r2,RadioButton r3,RadioButton r4,RadioButton r5,RadioButton r6,RadioButton r7,RadioButton r8, Dialog dialog) {
        this.settingActivity = settingActivity;
        this.r1 = r1;
        this.r2 = r2;
        this.r3 = r3;
        this.r4 = r4;
        this.r5 = r5;
        this.r6 = r6;
        this.r7 = r7;
        this.r8 = r8;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Buttons are tested from r1 upward and only the first checked one counts; for example, a
        // checked r5 writes "20 px". If none is checked, nothing is written and neither UiHelper
        // call runs.
        if(r1.isChecked()) {
            UiHelper.refreshSettings(settingActivity);
            settingActivity.settings.get(0).setArabic("12 px");
            UiHelper.updateSettings(settingActivity);
        }else
        if(r2.isChecked()) {
            UiHelper.refreshSettings(settingActivity);
            settingActivity.settings.get(0).setArabic("14 px");
            UiHelper.updateSettings(settingActivity);
        }else
        if(r3.isChecked()) {
            UiHelper.refreshSettings(settingActivity);
            settingActivity.settings.get(0).setArabic("16 px");
            UiHelper.updateSettings(settingActivity);
        }else
        if(r4.isChecked()) {
            UiHelper.refreshSettings(settingActivity);
            settingActivity.settings.get(0).setArabic("18 px");
            UiHelper.updateSettings(settingActivity);
        }else
        if(r5.isChecked()) {
            UiHelper.refreshSettings(settingActivity);
            settingActivity.settings.get(0).setArabic("20 px");
            UiHelper.updateSettings(settingActivity);
        }else
        if(r6.isChecked()) {
            UiHelper.refreshSettings(settingActivity);
            settingActivity.settings.get(0).setArabic("22 px");
            UiHelper.updateSettings(settingActivity);
        }else
        if(r7.isChecked()) {
            UiHelper.refreshSettings(settingActivity);
            settingActivity.settings.get(0).setArabic("24 px");
            UiHelper.updateSettings(settingActivity);
        }else
        if(r8.isChecked()) {
            UiHelper.refreshSettings(settingActivity);
            settingActivity.settings.get(0).setArabic("26 px");
            UiHelper.updateSettings(settingActivity);
        }
        // This line runs whether or not a size was saved, so the label shows the row's current
        // value, which is unchanged when nothing was checked.
        settingActivity.txtfont2.setText(settingActivity.settings.get(0).getArabic());
        dialog.dismiss();
    }
}
