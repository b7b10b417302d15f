/*
 * Opens the translation-choice dialog from the settings screen. It loads the Schedule records into
 * the activity's settings field, uses the first record's code to choose between two layouts, and
 * uses its value to set which of the two radio buttons starts checked. It then attaches a click
 * listener to each row, a check-change listener to each radio button and one to each action
 * button, each built with the activity and the views it needs.
 */
package app.core;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.alqurandanterjemahanindonesia.guruandroid.R;
import com.dravitix.qurotayun.SettingActivity;

import app.model.RealmOpener;
import app.model.Schedule;

public class SettingTranslationListener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    public SettingTranslationListener(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingActivity activity = settingActivity;
        Dialog dialogTerjemahan = new Dialog(activity);
        dialogTerjemahan.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled, so back presses and outside touches do not close it and
        // only the button listeners can act on it.
        dialogTerjemahan.setCancelable(false);

        // This writes to the activity's own settings field, which the activity shares with any
        // code that reads it. get(0) below needs at least one Schedule record to exist.
        activity.settings = RealmOpener.openRealm(activity.getApplicationContext())
                .where(Schedule.class)
                .findAll();
        Schedule schedule = (Schedule) activity.settings.get(0);
        // The code "Gelap" (in any letter case) selects dialog_terjemahanh; every other code uses
        // dialog_terjemahan.
        if (schedule.getCode().equalsIgnoreCase("Gelap")) {
            dialogTerjemahan.setContentView(R.layout.dialog_terjemahanh);
        } else {
            dialogTerjemahan.setContentView(R.layout.dialog_terjemahan);
        }

        RelativeLayout rlKemenagRI = dialogTerjemahan.findViewById(R.id.lay1);
        RelativeLayout rlRFQ = dialogTerjemahan.findViewById(R.id.lay2);
        RadioButton radioButtonRI = dialogTerjemahan.findViewById(R.id.r1);
        RadioButton radioButtonRFQ = dialogTerjemahan.findViewById(R.id.r2);

        // A stored value of "Kemenag-RI" checks the first button; any other value checks the
        // second one, so exactly one button starts checked.
        if (activity.settings.get(0).getValue().equalsIgnoreCase("Kemenag-RI")) {
            radioButtonRI.setChecked(true);
            radioButtonRFQ.setChecked(false);
        } else {
            radioButtonRFQ.setChecked(true);
            radioButtonRI.setChecked(false);
        }

        // Each row and each radio button gets its own button plus the opposite one, and the two
        // pairs use separate listener classes.
        rlKemenagRI.setOnClickListener(new RadioPairClickListener(activity, radioButtonRI, radioButtonRFQ));
        rlRFQ.setOnClickListener(new RadioPairClickListenerAlt(activity, radioButtonRFQ, radioButtonRI));
        radioButtonRI.setOnCheckedChangeListener(new RadioUncheckListener(activity, radioButtonRFQ));
        radioButtonRFQ.setOnCheckedChangeListener(new RadioUncheckListenerAlt(activity, radioButtonRI));

        Button buttonOk = dialogTerjemahan.findViewById(R.id.ok);
        Button buttonCancel = dialogTerjemahan.findViewById(R.id.cancel);

        // The OK listener receives only radioButtonRI, so the choice it acts on is read from that
        // one button's state.
        buttonOk.setOnClickListener(new TafsirChoiceListener(activity, radioButtonRI, dialogTerjemahan));
        buttonCancel.setOnClickListener(new DismissClickListener(activity, dialogTerjemahan));

        dialogTerjemahan.show();
    }
}
