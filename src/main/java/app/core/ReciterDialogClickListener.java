/*
 * Builds and shows a reciter-choice dialog each time its view is clicked. It loads the Schedule
 * records into activity.settings, picks a dark or light layout from the first record's code, and
 * pre-checks the radio button whose reciter name matches the first record's title. Each of the
 * eight rows and eight radio buttons then gets a helper listener built from the buttons in one
 * fixed order, and the OK and cancel buttons are wired to this dialog before it is shown.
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
import app.model2.Realm;

public class ReciterDialogClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ReciterDialogClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on every click, so the views and listeners below belong only to
        // this instance. Because setCancelable(false) is set, back presses and outside touches do
        // not close it, which leaves the dialog's own buttons as the way out.
        final Dialog dialog = new Dialog(activity);
        // Must run before setContentView below, because Android fixes a window's features once its
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        // Overwrites activity.settings with a fresh query. Every read below uses index 0, so at
        // least one Schedule record must exist.
        Realm realm = RealmOpener.openRealm(activity.getApplicationContext());
        activity.settings = realm.where(Schedule.class).findAll();

        // A code equal to "Gelap", ignoring case, selects dialog_qorih, and any other code selects
        // dialog_qori. Both layouts must define every id looked up below, because each found view
        // is cast and used without a check.
        if(activity.settings.get(0).getCode().equalsIgnoreCase("Gelap")) {
            dialog.setContentView(R.layout.dialog_qorih);
        } else {
            dialog.setContentView(R.layout.dialog_qori);
        }

        // Rows lay1 to lay8 pair with buttons r1 to r8 by number, in the same order as the eight
        // reciter names tested below.
        RelativeLayout haniRL = (RelativeLayout) dialog.findViewById(R.id.lay1);
        RelativeLayout mashariRL = (RelativeLayout) dialog.findViewById(R.id.lay2);
        RelativeLayout faresRL = (RelativeLayout) dialog.findViewById(R.id.lay3);
        RelativeLayout mahmudRL = (RelativeLayout) dialog.findViewById(R.id.lay4);
        RelativeLayout maherRL = (RelativeLayout) dialog.findViewById(R.id.lay5);
        RelativeLayout saadRL = (RelativeLayout) dialog.findViewById(R.id.lay6);
        RelativeLayout jebrilRL = (RelativeLayout) dialog.findViewById(R.id.lay7);
        RelativeLayout sudaisRL = (RelativeLayout) dialog.findViewById(R.id.lay8);

        final RadioButton haniRB = (RadioButton) dialog.findViewById(R.id.r1);
        final RadioButton mashariRB = (RadioButton) dialog.findViewById(R.id.r2);
        final RadioButton faresRB = (RadioButton) dialog.findViewById(R.id.r3);
        final RadioButton mahmudRB = (RadioButton) dialog.findViewById(R.id.r4);
        final RadioButton maherRB = (RadioButton) dialog.findViewById(R.id.r5);
        final RadioButton saadRB = (RadioButton) dialog.findViewById(R.id.r6);
        final RadioButton jebrilRB = (RadioButton) dialog.findViewById(R.id.r7);
        final RadioButton sudaisRB = (RadioButton) dialog.findViewById(R.id.r8);

        // The title must equal one of the eight names exactly, ignoring case. If none matches,
        // every button keeps the checked state the layout gives it. Each branch sets all eight
        // states explicitly, so after a match exactly one button is checked.
        if(activity.settings.get(0).getTitle().equalsIgnoreCase("Hani Ar-Rifai")) {
            haniRB.setChecked(true);
            mashariRB.setChecked(false);
            faresRB.setChecked(false);
            mahmudRB.setChecked(false);
            maherRB.setChecked(false);
            saadRB.setChecked(false);
            jebrilRB.setChecked(false);
            sudaisRB.setChecked(false);
        } else if(activity.settings.get(0).getTitle().equalsIgnoreCase("Mishary Rashid")) {
            haniRB.setChecked(false);
            mashariRB.setChecked(true);
            faresRB.setChecked(false);
            mahmudRB.setChecked(false);
            maherRB.setChecked(false);
            saadRB.setChecked(false);
            jebrilRB.setChecked(false);
            sudaisRB.setChecked(false);
        } else if(activity.settings.get(0).getTitle().equalsIgnoreCase("Fares Abbad")) {
            haniRB.setChecked(false);
            mashariRB.setChecked(false);
            faresRB.setChecked(true);
            mahmudRB.setChecked(false);
            maherRB.setChecked(false);
            saadRB.setChecked(false);
            jebrilRB.setChecked(false);
            sudaisRB.setChecked(false);
        } else if(activity.settings.get(0).getTitle().equalsIgnoreCase("Mahmud Khalil Al-Husary")) {
            haniRB.setChecked(false);
            mashariRB.setChecked(false);
            faresRB.setChecked(false);
            mahmudRB.setChecked(true);
            maherRB.setChecked(false);
            saadRB.setChecked(false);
            jebrilRB.setChecked(false);
            sudaisRB.setChecked(false);
        } else if(activity.settings.get(0).getTitle().equalsIgnoreCase("Maher Al-Muaqily")) {
            haniRB.setChecked(false);
            mashariRB.setChecked(false);
            faresRB.setChecked(false);
            mahmudRB.setChecked(false);
            maherRB.setChecked(true);
            saadRB.setChecked(false);
            jebrilRB.setChecked(false);
            sudaisRB.setChecked(false);
        } else if(activity.settings.get(0).getTitle().equalsIgnoreCase("Saad Al-Ghamdi")) {
            haniRB.setChecked(false);
            mashariRB.setChecked(false);
            faresRB.setChecked(false);
            mahmudRB.setChecked(false);
            maherRB.setChecked(false);
            saadRB.setChecked(true);
            jebrilRB.setChecked(false);
            sudaisRB.setChecked(false);
        } else if(activity.settings.get(0).getTitle().equalsIgnoreCase("Muhammad Jebril")) {
            haniRB.setChecked(false);
            mashariRB.setChecked(false);
            faresRB.setChecked(false);
            mahmudRB.setChecked(false);
            maherRB.setChecked(false);
            saadRB.setChecked(false);
            jebrilRB.setChecked(true);
            sudaisRB.setChecked(false);
        } else if(activity.settings.get(0).getTitle().equalsIgnoreCase("Abdul Rahman Al-Sudais")) {
            haniRB.setChecked(false);
            mashariRB.setChecked(false);
            faresRB.setChecked(false);
            mahmudRB.setChecked(false);
            maherRB.setChecked(false);
            saadRB.setChecked(false);
            jebrilRB.setChecked(false);
            sudaisRB.setChecked(true);
        }

        // Each row listener gets the row's own button first, then the other seven in the fixed
        // hani-to-sudais order with the row's own button left out. For example, the mashari row
        // passes mashariRB, then haniRB, faresRB, mahmudRB, maherRB, saadRB, jebrilRB and
        // sudaisRB.
        haniRL.setOnClickListener(new RadioRowClickListener(activity, haniRB, mashariRB, faresRB, mahmudRB, maherRB, saadRB, jebrilRB, sudaisRB));

        mashariRL.setOnClickListener(new RadioRowClickListener(activity, mashariRB, haniRB, faresRB, mahmudRB, maherRB, saadRB, jebrilRB, sudaisRB));

        faresRL.setOnClickListener(new RadioRowClickListener(activity, faresRB, haniRB, mashariRB, mahmudRB, maherRB, saadRB, jebrilRB, sudaisRB));

        mahmudRL.setOnClickListener(new RadioRowClickListener(activity, mahmudRB, haniRB, mashariRB, faresRB, maherRB, saadRB, jebrilRB, sudaisRB));

        maherRL.setOnClickListener(new RadioRowClickListener(activity, maherRB, haniRB, mashariRB, faresRB, mahmudRB, saadRB, jebrilRB, sudaisRB));

        saadRL.setOnClickListener(new RadioRowClickListener(activity, saadRB, haniRB, mashariRB, faresRB, mahmudRB, maherRB, jebrilRB, sudaisRB));

        jebrilRL.setOnClickListener(new RadioRowClickListener(activity, jebrilRB, haniRB, mashariRB, faresRB, mahmudRB, maherRB, saadRB, sudaisRB));

        sudaisRL.setOnClickListener(new RadioRowClickListener(activity, sudaisRB, haniRB, mashariRB, faresRB, mahmudRB, maherRB, saadRB, jebrilRB));

        // These change listeners are attached only after the initial setChecked calls above, so
        // those calls cannot reach them. Each listener gets the seven buttons other than the one
        // it is set on, in the same fixed order.
        haniRB.setOnCheckedChangeListener(new RadioOthersUncheckListener(activity, mashariRB, faresRB, mahmudRB, maherRB, saadRB, jebrilRB, sudaisRB));

        mashariRB.setOnCheckedChangeListener(new RadioOthersUncheckListener(activity, haniRB, faresRB, mahmudRB, maherRB, saadRB, jebrilRB, sudaisRB));

        faresRB.setOnCheckedChangeListener(new RadioOthersUncheckListener(activity, haniRB, mashariRB, mahmudRB, maherRB, saadRB, jebrilRB, sudaisRB));

        mahmudRB.setOnCheckedChangeListener(new RadioOthersUncheckListener(activity, haniRB, mashariRB, faresRB, maherRB, saadRB, jebrilRB, sudaisRB));

        maherRB.setOnCheckedChangeListener(new RadioOthersUncheckListener(activity, haniRB, mashariRB, faresRB, mahmudRB, saadRB, jebrilRB, sudaisRB));

        saadRB.setOnCheckedChangeListener(new RadioOthersUncheckListener(activity, haniRB, mashariRB, faresRB, mahmudRB, maherRB, jebrilRB, sudaisRB));

        jebrilRB.setOnCheckedChangeListener(new RadioOthersUncheckListener(activity, haniRB, mashariRB, faresRB, mahmudRB, maherRB, saadRB, sudaisRB));

        sudaisRB.setOnCheckedChangeListener(new RadioOthersUncheckListener(activity, haniRB, mashariRB, faresRB, mahmudRB, maherRB, saadRB, jebrilRB));

        // Both buttons are looked up in whichever layout was chosen above, so both layouts must
        // contain the ok and cancel ids.
        Button btok = (Button) dialog.findViewById(R.id.ok);
        Button btcancel = (Button) dialog.findViewById(R.id.cancel);

        // The OK listener gets all eight buttons in the fixed hani-to-sudais order plus this
        // dialog instance. Outside the listeners built here, the dialog is held only by this
        // method's local variable.
        btok.setOnClickListener(new ReciterClickListener(activity, haniRB, mashariRB, faresRB, mahmudRB, maherRB, saadRB, jebrilRB, sudaisRB, dialog));

        btcancel.setOnClickListener(new DialogDismissListener2(activity, dialog));

        // The dialog is shown last, after every listener is attached, so no tap can reach a row or
        // button before it is wired.
        dialog.show();
    }
}
