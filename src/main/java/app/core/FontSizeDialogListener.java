/*
 * Opens a modal dialog for choosing one of eight text sizes, 12 px to 26 px in steps of 2. On each
 * click it queries the Schedule records through RealmOpener and stores them in activity.settings.
 * It then picks a dark or light layout from the first record's code and pre-checks the radio
 * button that matches that record's latin value. Each row and each button gets a listener that is
 * built from the eight buttons. The OK button receives all eight buttons plus the dialog through
 * FontSizeClickListener2, and Cancel goes to DialogCancelListener3.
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
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class FontSizeDialogListener implements View.OnClickListener {
    public final SettingActivity activity;

    public FontSizeDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog=new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close this dialog, so closing depends on the OK
        // and Cancel handlers wired below.
        dialog.setCancelable(false);
        // The query runs again each time the dialog opens, so activity.settings reflects the
        // stored records at that moment rather than an older list.
        Realm realm = RealmOpener.openRealm(activity.getApplicationContext());
        RealmQuery<Schedule> query = realm.where(Schedule.class);
        RealmResults<Schedule> results = query.findAll();
        // Makes sure the results are available before get(0) reads them. At least one Schedule
        // record must exist, because get(0) is called with no size check.
        results.load();
        activity.settings=results;
        // A case-insensitive match on Gelap selects the dark dialog_fonth layout. Any other code
        // falls back to dialog_font, and a null code throws here.
        if (activity.settings.get(0).getCode().equalsIgnoreCase("Gelap")){
            dialog.setContentView(R.layout.dialog_fonth);
        }else{
            dialog.setContentView(R.layout.dialog_font);
        }
        // Both layouts must define lay1 to lay8, r1 to r8, ok and cancel with these types;
        // otherwise the casts fail or the later listener calls hit null.
        final RelativeLayout lay1 = (RelativeLayout) dialog.findViewById(R.id.lay1);
        final RelativeLayout lay2 = (RelativeLayout) dialog.findViewById(R.id.lay2);
        final RelativeLayout lay3 = (RelativeLayout) dialog.findViewById(R.id.lay3);
        final RelativeLayout lay4 = (RelativeLayout) dialog.findViewById(R.id.lay4);
        final RelativeLayout lay5 = (RelativeLayout) dialog.findViewById(R.id.lay5);
        final RelativeLayout lay6 = (RelativeLayout) dialog.findViewById(R.id.lay6);
        final RelativeLayout lay7 = (RelativeLayout) dialog.findViewById(R.id.lay7);
        final RelativeLayout lay8 = (RelativeLayout) dialog.findViewById(R.id.lay8);

        final RadioButton r1 = (RadioButton) dialog.findViewById(R.id.r1);
        final RadioButton r2 = (RadioButton) dialog.findViewById(R.id.r2);
        final RadioButton r3 = (RadioButton) dialog.findViewById(R.id.r3);
        final RadioButton r4 = (RadioButton) dialog.findViewById(R.id.r4);
        final RadioButton r5 = (RadioButton) dialog.findViewById(R.id.r5);
        final RadioButton r6 = (RadioButton) dialog.findViewById(R.id.r6);
        final RadioButton r7 = (RadioButton) dialog.findViewById(R.id.r7);
        final RadioButton r8 = (RadioButton) dialog.findViewById(R.id.r8);

        // Matches the stored size text case-insensitively against 12, 14, 16, 18, 20, 22, 24 and
        // 26 px, mapped to r1 through r8. For example, "20 px" checks r5 and clears the other
        // seven. A value outside these eight leaves every button at its layout default, because
        // there is no final else.
        if (activity.settings.get(0).getLatin().equalsIgnoreCase("12 px")) {
            r1.setChecked(true);
            r2.setChecked(false);
            r3.setChecked(false);
            r4.setChecked(false);
            r5.setChecked(false);
            r6.setChecked(false);
            r7.setChecked(false);
            r8.setChecked(false);
        }else if (activity.settings.get(0).getLatin().equalsIgnoreCase("14 px")) {
            r1.setChecked(false);
            r2.setChecked(true);
            r3.setChecked(false);
            r4.setChecked(false);
            r5.setChecked(false);
            r6.setChecked(false);
            r7.setChecked(false);
            r8.setChecked(false);
        }else if (activity.settings.get(0).getLatin().equalsIgnoreCase("16 px")) {
            r1.setChecked(false);
            r2.setChecked(false);
            r3.setChecked(true);
            r4.setChecked(false);
            r5.setChecked(false);
            r6.setChecked(false);
            r7.setChecked(false);
            r8.setChecked(false);
        }
        else if (activity.settings.get(0).getLatin().equalsIgnoreCase("18 px")) {
            r1.setChecked(false);
            r2.setChecked(false);
            r3.setChecked(false);
            r4.setChecked(true);
            r5.setChecked(false);
            r6.setChecked(false);
            r7.setChecked(false);
            r8.setChecked(false);
        }
        else if (activity.settings.get(0).getLatin().equalsIgnoreCase("20 px")) {
            r1.setChecked(false);
            r2.setChecked(false);
            r3.setChecked(false);
            r4.setChecked(false);
            r5.setChecked(true);
            r6.setChecked(false);
            r7.setChecked(false);
            r8.setChecked(false);
        }
        else if (activity.settings.get(0).getLatin().equalsIgnoreCase("22 px")) {
            r1.setChecked(false);
            r2.setChecked(false);
            r3.setChecked(false);
            r4.setChecked(false);
            r5.setChecked(false);
            r6.setChecked(true);
            r7.setChecked(false);
            r8.setChecked(false);
        }
        else if (activity.settings.get(0).getLatin().equalsIgnoreCase("24 px")) {
            r1.setChecked(false);
            r2.setChecked(false);
            r3.setChecked(false);
            r4.setChecked(false);
            r5.setChecked(false);
            r6.setChecked(false);
            r7.setChecked(true);
            r8.setChecked(false);
        }
        else if (activity.settings.get(0).getLatin().equalsIgnoreCase("26 px")) {
            r1.setChecked(false);
            r2.setChecked(false);
            r3.setChecked(false);
            r4.setChecked(false);
            r5.setChecked(false);
            r6.setChecked(false);
            r7.setChecked(false);
            r8.setChecked(true);
        }

        // Each row's listener gets that row's own button first and the other seven in ascending
        // order, so a tap anywhere on lay3 is paired with r3.
        lay1.setOnClickListener(new RadioRowClickListener(
                activity, r1, r2, r3, r4, r5, r6, r7, r8));
        lay2.setOnClickListener(new RadioRowClickListener(
                activity, r2, r1, r3, r4, r5, r6, r7, r8));
        lay3.setOnClickListener(new RadioRowClickListener(
                activity, r3, r1, r2, r4, r5, r6, r7, r8));
        lay4.setOnClickListener(new RadioRowClickListener(
                activity, r4, r1, r2, r3, r5, r6, r7, r8));
        lay5.setOnClickListener(new RadioRowClickListener(
                activity, r5, r1, r2, r3, r4, r6, r7, r8));
        lay6.setOnClickListener(new RadioRowClickListener(
                activity, r6, r1, r2, r3, r4, r5, r7, r8));
        lay7.setOnClickListener(new RadioRowClickListener(
                activity, r7, r1, r2, r3, r4, r5, r6, r8));
        lay8.setOnClickListener(new RadioRowClickListener(
                activity, r8, r1, r2, r3, r4, r5, r6, r7));

        // Each button's change listener receives the other seven buttons in ascending order, never
        // the button itself.
        r1.setOnCheckedChangeListener(new RadioOthersUncheckListener(
                activity, r2, r3, r4, r5, r6, r7, r8));
        r2.setOnCheckedChangeListener(new RadioOthersUncheckListener(
                activity, r1, r3, r4, r5, r6, r7, r8));
        r3.setOnCheckedChangeListener(new RadioOthersUncheckListener(
                activity, r1, r2, r4, r5, r6, r7, r8));
        r4.setOnCheckedChangeListener(new RadioOthersUncheckListener(
                activity, r1, r2, r3, r5, r6, r7, r8));
        r5.setOnCheckedChangeListener(new RadioOthersUncheckListener(
                activity, r1, r2, r3, r4, r6, r7, r8));
        r6.setOnCheckedChangeListener(new RadioOthersUncheckListener(
                activity, r1, r2, r3, r4, r5, r7, r8));
        r7.setOnCheckedChangeListener(new RadioOthersUncheckListener(
                activity, r1, r2, r3, r4, r5, r6, r8));
        r8.setOnCheckedChangeListener(new RadioOthersUncheckListener(
                activity, r1, r2, r3, r4, r5, r6, r7));

        Button dialog_ok=(Button) dialog.findViewById(R.id.ok);
        Button dialog_cancel=(Button) dialog.findViewById(R.id.cancel);

        // Receives the buttons in fixed order r1 to r8, so position is what ties a button to a
        // size. Reordering them here changes which button the handler sees at each position.
        dialog_ok.setOnClickListener(new FontSizeClickListener2(
                activity, r1, r2, r3, r4, r5, r6, r7, r8, dialog));

        dialog_cancel.setOnClickListener(new DialogCancelListener3(
                activity, dialog));

        // Shown only after every listener is attached, so no control can be tapped before it is
        // wired.
        dialog.show();
    }
}
