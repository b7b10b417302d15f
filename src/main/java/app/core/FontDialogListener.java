/*
 * Builds and shows the Arabic font-size picker when a settings control is clicked. It queries the
 * stored Schedule rows, keeps the result on the SettingActivity, picks the dialog layout from the
 * first row's code, and pre-checks whichever of eight radio buttons matches that row's saved size.
 * Every row layout and radio button then gets a listener given the full set of buttons, and the OK
 * and Cancel buttons hand off to FontSizeConfirmListener and FontDialogCancelListener. Everything
 * after the query reads settings.get(0), so at least one row must exist.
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
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

public class FontDialogListener implements View.OnClickListener {

    /**
     * Activity whose settings field receives the query result, so FontSizeConfirmListener later
     * reads and updates the same rows.
     */
    public final SettingActivity settingActivity;

    public FontDialogListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(settingActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // OK or Cancel buttons, both of which call dismiss.
        dialog.setCancelable(false);
        // Obtained from RealmOpener on every click, using the application context rather than the
        // activity.
        h.a.n_2 realm = RealmOpener.openRealm(settingActivity.getApplicationContext());
        realm.l();
        // query every stored settings row and load the results
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery tableQuery;
        // The table query is built only when Schedule is assignable to h.a.u. It comes from
        // nativeWhere with no conditions added, so no row is filtered out.
        if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
            tableQuery = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            tableQuery = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        tableQuery.a();
        // No sort descriptors are added to the ordering before this call.
        long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, tableQuery.a, resultsPtr);
        h.a.y<Schedule> realmResult = new h.a.y<>(realm, osResults, Schedule.class);
        realmResult.a.l();
        OsResults loadedResults = realmResult.d;
        // When the e flag is false, the native query is evaluated and change listeners are
        // notified before any row is read below.
        if (!loadedResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
            loadedResults.notifyChangeListeners(0L);
        }
        // Shared with FontSizeConfirmListener, which writes the chosen size into settings.get(0)
        // and reads it back for the label.
        settingActivity.settings = realmResult;
        // A code equal to "Gelap" in any letter case selects dialog_fonth, and any other value
        // selects dialog_font. Both layouts must define every view id looked up below.
        if(settingActivity.settings.get(0).getCode().equalsIgnoreCase("Gelap")) {
            dialog.setContentView(R.layout.dialog_fonth);
        }else{
            dialog.setContentView(R.layout.dialog_font);
        }
        // Eight tappable rows, lay1 to lay8, each paired below with the radio button of the same
        // number.
        RelativeLayout layout1=(RelativeLayout) dialog.findViewById(R.id.lay1);
        RelativeLayout layout2=(RelativeLayout) dialog.findViewById(R.id.lay2);
        RelativeLayout layout3=(RelativeLayout) dialog.findViewById(R.id.lay3);
        RelativeLayout layout4=(RelativeLayout) dialog.findViewById(R.id.lay4);
        RelativeLayout layout5=(RelativeLayout) dialog.findViewById(R.id.lay5);
        RelativeLayout layout6=(RelativeLayout) dialog.findViewById(R.id.lay6);
        RelativeLayout layout7=(RelativeLayout) dialog.findViewById(R.id.lay7);
        RelativeLayout layout8=(RelativeLayout) dialog.findViewById(R.id.lay8);
        final RadioButton r1=(RadioButton) dialog.findViewById(R.id.r1);
        final RadioButton r2=(RadioButton) dialog.findViewById(R.id.r2);
        final RadioButton r3=(RadioButton) dialog.findViewById(R.id.r3);
        final RadioButton r4=(RadioButton) dialog.findViewById(R.id.r4);
        final RadioButton r5=(RadioButton) dialog.findViewById(R.id.r5);
        final RadioButton r6=(RadioButton) dialog.findViewById(R.id.r6);
        final RadioButton r7=(RadioButton) dialog.findViewById(R.id.r7);
        final RadioButton r8=(RadioButton) dialog.findViewById(R.id.r8);
        // Pre-check the button matching the saved size: "12 px" maps to r1 and each 2 px step to
        // the next button, up to "26 px" on r8. For example, "18 px" checks r4 and clears the
        // other seven. Any other value leaves every button as the layout defined it.
        if(settingActivity.settings.get(0).getArabic().equalsIgnoreCase("12 px")) {
            r1.setChecked(true);r2.setChecked(false);r3.setChecked(false);
            r4.setChecked(false);r5.setChecked(false);r6.setChecked(false);r7.setChecked(false);r8.setChecked(false);
        }else
        if(settingActivity.settings.get(0).getArabic().equalsIgnoreCase("14 px")) {
            r2.setChecked(true);r1.setChecked(false);r3.setChecked(false);
            r4.setChecked(false);r5.setChecked(false);r6.setChecked(false);r7.setChecked(false);r8.setChecked(false);
        }else
        if(settingActivity.settings.get(0).getArabic().equalsIgnoreCase("16 px")) {
            r3.setChecked(true);r2.setChecked(false);r1.setChecked(false);
            r4.setChecked(false);r5.setChecked(false);r6.setChecked(false);r7.setChecked(false);r8.setChecked(false);
        }else
        if(settingActivity.settings.get(0).getArabic().equalsIgnoreCase("18 px")) {
            r4.setChecked(true);r2.setChecked(false);r3.setChecked(false);
            r1.setChecked(false);r5.setChecked(false);r6.setChecked(false);r7.setChecked(false);r8.setChecked(false);
        }else
        if(settingActivity.settings.get(0).getArabic().equalsIgnoreCase("20 px")) {
            r5.setChecked(true);r2.setChecked(false);r3.setChecked(false);
            r4.setChecked(false);r1.setChecked(false);r6.setChecked(false);r7.setChecked(false);r8.setChecked(false);
        }else
        if(settingActivity.settings.get(0).getArabic().equalsIgnoreCase("22 px")) {
            r6.setChecked(true);r2.setChecked(false);r3.setChecked(false);
            r4.setChecked(false);r5.setChecked(false);r1.setChecked(false);r7.setChecked(false);r8.setChecked(false);
        }else
        if(settingActivity.settings.get(0).getArabic().equalsIgnoreCase("24 px")) {
            r7.setChecked(true);r2.setChecked(false);r3.setChecked(false);
            r4.setChecked(false);r5.setChecked(false);r6.setChecked(false);r1.setChecked(false);r8.setChecked(false);
        }else
        if(settingActivity.settings.get(0).getArabic().equalsIgnoreCase("26 px")) {
            r8.setChecked(true);r2.setChecked(false);r3.setChecked(false);
            r4.setChecked(false);r5.setChecked(false);r6.setChecked(false);r7.setChecked(false);r1.setChecked(false);
        }

        // Each row listener receives its own button first, followed by the other seven in
        // ascending order; row 3, for example, gets r3, then r1, r2 and r4 to r8.
        layout1.setOnClickListener(new RadioRowClickListener(settingActivity,r1,r2,r3,r4,r5,r6,r7,r8));
        layout2.setOnClickListener(new RadioRowClickListener(settingActivity,r2,r1,r3,r4,r5,r6,r7,r8));
        layout3.setOnClickListener(new RadioRowClickListener(settingActivity,r3,r1,r2,r4,r5,r6,r7,r8));
        layout4.setOnClickListener(new RadioRowClickListener(settingActivity,r4,r1,r2,r3,r5,r6,r7,r8));
        layout5.setOnClickListener(new RadioRowClickListener(settingActivity,r5,r1,r2,r3,r4,r6,r7,r8));
        layout6.setOnClickListener(new RadioRowClickListener(settingActivity,r6,r1,r2,r3,r4,r5,r7,r8));
        layout7.setOnClickListener(new RadioRowClickListener(settingActivity,r7,r1,r2,r3,r4,r5,r6,r8));
        layout8.setOnClickListener(new RadioRowClickListener(settingActivity,r8,r1,r2,r3,r4,r5,r6,r7));

        // Each button's check-change listener is given the seven other buttons, leaving out the
        // button itself.
        r1.setOnCheckedChangeListener(new RadioOthersUncheckListener(settingActivity,r2,r3,r4,r5,r6,r7,r8));
        r2.setOnCheckedChangeListener(new RadioOthersUncheckListener(settingActivity,r1,r3,r4,r5,r6,r7,r8));
        r3.setOnCheckedChangeListener(new RadioOthersUncheckListener(settingActivity,r1,r2,r4,r5,r6,r7,r8));
        r4.setOnCheckedChangeListener(new RadioOthersUncheckListener(settingActivity,r1,r2,r3,r5,r6,r7,r8));
        r5.setOnCheckedChangeListener(new RadioOthersUncheckListener(settingActivity,r1,r2,r3,r4,r6,r7,r8));
        r6.setOnCheckedChangeListener(new RadioOthersUncheckListener(settingActivity,r1,r2,r3,r4,r5,r7,r8));
        r7.setOnCheckedChangeListener(new RadioOthersUncheckListener(settingActivity,r1,r2,r3,r4,r5,r6,r8));
        r8.setOnCheckedChangeListener(new RadioOthersUncheckListener(settingActivity,r1,r2,r3,r4,r5,r6,r7));

        Button confirm = (Button) dialog.findViewById(R.id.ok);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        // Confirm gets all eight buttons in size order plus the dialog so it can save and close,
        // while cancel gets only the dialog.
        confirm.setOnClickListener(new FontSizeConfirmListener(settingActivity,r1,r2,r3,r4,r5,r6,r7,r8,dialog));
        cancel.setOnClickListener(new FontDialogCancelListener(settingActivity,dialog));
        dialog.show();
    }

}
