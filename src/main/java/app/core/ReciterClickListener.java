/*
 * Saves the reciter chosen in a settings dialog. The first checked of eight radio buttons decides
 * which reciter name is written to the first settings row, between UiHelper.refreshSettings and
 * UiHelper.updateSettings, after which the txtqorin label is refreshed and the dialog closed.
 */
package app.core;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.dravitix.qurotayun.SettingActivity;

import app.ui.util.UiHelper;

public class ReciterClickListener implements View.OnClickListener {

    public final SettingActivity activity;
    public final RadioButton haniRadio;
    public final RadioButton mishariRadio;
    public final RadioButton faresRadio;
    public final RadioButton mahmudRadio;
    public final RadioButton maherRadio;
    public final RadioButton saadRadio;
    public final RadioButton jebrilRadio;
    public final RadioButton sudaisRadio;
    /**
     * The dialog holding the radio buttons; it is dismissed after the label update whatever was
     * chosen.
     */
    public final Dialog dialog;

    public ReciterClickListener(SettingActivity activity, RadioButton haniRadio, RadioButton mishariRadio, RadioButton faresRadio, RadioButton mahmudRadio, RadioButton maherRadio, RadioButton saadRadio, RadioButton jebrilRadio, RadioButton sudaisRadio, Dialog dialog) {
        this.activity = activity;
        this.haniRadio = haniRadio;
        this.mishariRadio = mishariRadio;
        this.faresRadio = faresRadio;
        this.mahmudRadio = mahmudRadio;
        this.maherRadio = maherRadio;
        this.saadRadio = saadRadio;
        this.jebrilRadio = jebrilRadio;
        this.sudaisRadio = sudaisRadio;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Order matters only if several buttons are checked at once: haniRadio is tested first,
        // sudaisRadio last, and the first match stops the chain. For example, with jebrilRadio
        // checked the name "Muhammad Jebril" is stored.
        if (this.haniRadio.isChecked()) {
            // Each branch repeats the same refresh, set, update sequence; a new reciter needs a
            // new field, a constructor parameter and a branch of this shape.
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setReciter("Hani Ar-Rifai");
            UiHelper.updateSettings(this.activity);
        } else if (this.mishariRadio.isChecked()) {
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setReciter("Mishary Rashid");
            UiHelper.updateSettings(this.activity);
        } else if (this.faresRadio.isChecked()) {
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setReciter("Fares Abbad");
            UiHelper.updateSettings(this.activity);
        } else if (this.mahmudRadio.isChecked()) {
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setReciter("Mahmud Khalil Al-Husary");
            UiHelper.updateSettings(this.activity);
        } else if (this.maherRadio.isChecked()) {
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setReciter("Maher Al-Muaqily");
            UiHelper.updateSettings(this.activity);
        } else if (this.saadRadio.isChecked()) {
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setReciter("Saad Al-Ghamdi");
            UiHelper.updateSettings(this.activity);
        } else if (this.jebrilRadio.isChecked()) {
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setReciter("Muhammad Jebril");
            UiHelper.updateSettings(this.activity);
        } else if (this.sudaisRadio.isChecked()) {
            UiHelper.refreshSettings(this.activity);
            this.activity.settings.get(0).setReciter("Abdul Rahman Al-Sudais");
            UiHelper.updateSettings(this.activity);
        }
        // With no button checked, no branch runs and the label simply shows the reciter already
        // stored; the dialog closes either way.
        this.activity.txtqorin.setText(this.activity.settings.get(0).getReciter());
        dialog.dismiss();
    }

}
