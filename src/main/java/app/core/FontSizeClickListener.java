/*
 * Applies the font size picked in a settings dialog. On click it finds the checked radio button
 * among eight sizes, writes the matching size string to the first row of the activity's settings,
 * updates the on-screen label and closes the dialog. Each write sits between
 * UiHelper.refreshSettings before it and UiHelper.updateSettings after it, the same pattern the
 * reciter and translation listeners use.
 */
package app.core;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.dravitix.qurotayun.SettingActivity;

import app.ui.util.UiHelper;

public class FontSizeClickListener implements View.OnClickListener {

    public final SettingActivity activity;
    /**
     * The eight buttons map one to one to the strings "12 px" through "26 px" in steps of two.
     */
    public final RadioButton size12Radio;
    public final RadioButton size14Radio;
    public final RadioButton size16Radio;
    public final RadioButton size18Radio;
    public final RadioButton size20Radio;
    public final RadioButton size22Radio;
    public final RadioButton size24Radio;
    public final RadioButton size26Radio;
    public final Dialog dialog;

    public FontSizeClickListener(SettingActivity activity, RadioButton size12Radio, RadioButton size14Radio, RadioButton size16Radio, RadioButton size18Radio, RadioButton size20Radio, RadioButton size22Radio, RadioButton size24Radio, RadioButton size26Radio, Dialog dialog) {
        this.activity = activity;
        this.size12Radio = size12Radio;
        this.size14Radio = size14Radio;
        this.size16Radio = size16Radio;
        this.size18Radio = size18Radio;
        this.size20Radio = size20Radio;
        this.size22Radio = size22Radio;
        this.size24Radio = size24Radio;
        this.size26Radio = size26Radio;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Buttons are tested from 12 up to 26 and the first checked one wins; for example, with
        // size18Radio checked the string "18 px" is stored and no later branch runs.
        if (this.size12Radio.isChecked()) {
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setFontSize("12 px");
            UiHelper.updateSettings(this.activity);
        } else if (this.size14Radio.isChecked()) {
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setFontSize("14 px");
            UiHelper.updateSettings(this.activity);
        } else if (this.size16Radio.isChecked()) {
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setFontSize("16 px");
            UiHelper.updateSettings(this.activity);
        } else if (this.size18Radio.isChecked()) {
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setFontSize("18 px");
            UiHelper.updateSettings(this.activity);
        } else if (this.size20Radio.isChecked()) {
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setFontSize("20 px");
            UiHelper.updateSettings(this.activity);
        } else if (this.size22Radio.isChecked()) {
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setFontSize("22 px");
            UiHelper.updateSettings(this.activity);
        } else if (this.size24Radio.isChecked()) {
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setFontSize("24 px");
            UiHelper.updateSettings(this.activity);
        } else if (this.size26Radio.isChecked()) {
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setFontSize("26 px");
            UiHelper.updateSettings(this.activity);
        }
        // The label is filled from the settings row, not from the button, so if no button was
        // checked nothing is written and it shows whatever size was already stored; the dialog is
        // then closed in every case.
        activity.txtfont3.setText(this.activity.settings.get(0).getFontSize());
        dialog.dismiss();
    }
}
