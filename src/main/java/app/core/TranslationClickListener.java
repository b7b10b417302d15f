/*
 * Stores the option picked among three radio buttons as the name of the first settings row,
 * refreshes the txtTitle label from that row and closes the dialog.
 */
package app.core;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.dravitix.qurotayun.SettingActivity;

import app.ui.util.UiHelper;

public class TranslationClickListener implements View.OnClickListener {

    public final SettingActivity activity;
    public final RadioButton indoPakRadio;
    public final RadioButton utsmaniRadio;
    public final RadioButton mushafRadio;
    public final Dialog dialog;

    public TranslationClickListener(SettingActivity activity, RadioButton indoPakRadio, RadioButton utsmaniRadio, RadioButton mushafRadio, Dialog dialog) {
        this.activity = activity;
        this.indoPakRadio = indoPakRadio;
        this.utsmaniRadio = utsmaniRadio;
        this.mushafRadio = mushafRadio;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The buttons are tested in the order IndoPak, Utsmani, Mushaf, and the first checked one
        // decides the stored string.
        if (this.indoPakRadio.isChecked()) {
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setName("IndoPak (Asia)");
            UiHelper.updateSettings(this.activity);
        } else if (this.utsmaniRadio.isChecked()) {
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setName("Utsmani (Madinah)");
            UiHelper.updateSettings(this.activity);
        } else if (this.mushafRadio.isChecked()) {
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setName("Mushaf");
            UiHelper.updateSettings(this.activity);
        } else {
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setName("IndoPak (Asia)");
            UiHelper.updateSettings(this.activity);
        }
        activity.txtTitle.setText(this.activity.settings.get(0).getName());
        dialog.dismiss();
    }
}
