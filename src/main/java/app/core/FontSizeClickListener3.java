/*
 * Builds and shows a font-size dialog for the settings activity each time the attached view is
 * clicked. It loads every Schedule row from Realm into the activity's settings field and then
 * reads the first row twice. That row's code picks a dark or light layout, and its translation
 * value picks which of eight radio buttons starts checked, r1 to r8 for 12 px up to 26 px. Each
 * row layout and radio button then gets a listener built from the activity and the buttons. OK
 * gets a FontSizeClickListener holding all eight buttons and the dialog, cancel gets a
 * DialogDismissListener, and only then is the dialog shown.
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

public class FontSizeClickListener3 implements View.OnClickListener {
    /**
     * Activity that hosts the dialog; its settings field is replaced with fresh results on every
     * click.
     */
    public final SettingActivity activity;

    public FontSizeClickListener3(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingActivity a = this.activity;
        // A new dialog is built on each click, so no checked state carries over from an earlier
        // opening.
        final Dialog dialog = new Dialog(a);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so neither the back key nor a touch outside closes it; it stays open
        // until code dismisses it.
        dialog.setCancelable(false);
        h.a.n_2 realm = RealmOpener.openRealm(a.getApplicationContext());
        realm.l();
        // query every Schedule row and load the results
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        // The query is built only when Schedule is an h.a.u type; the null branch leaves nothing
        // for query.a() below, so that assignability is a precondition here.
        if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        int i = OsResults.i;
        query.a();
        // The ordering is a fresh DescriptorOrdering with nothing added to it, so the results
        // carry no sort descriptors.
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, nativeCreateResults);
        h.a.y results = new h.a.y<>(realm, osResults, Schedule.class);
        results.a.l();
        OsResults loaded = results.d;
        // Unless e is already set on the results, the query is evaluated here and listeners are
        // notified with 0, so the rows are in place before get(0) reads them.
        if (!loaded.e) {
            OsResults.nativeEvaluateQueryIfNeeded(loaded.a_4, false);
            loaded.notifyChangeListeners(0L);
        }
        a.settings = results;
        // Settings live in the first Schedule row, so at least one row must exist; on an empty
        // table get(0) has no row to return.
        String cek = a.settings.get(0).getCode();
        // A code equal to Gelap in any letter case selects dialog_fonth, anything else
        // dialog_font; both layouts must define lay1 to lay8, r1 to r8, ok and cancel, because
        // those ids are looked up and cast below.
        if (cek.equalsIgnoreCase("Gelap")){
            dialog.setContentView(R.layout.dialog_fonth);
        }else{
            dialog.setContentView(R.layout.dialog_font);
        }

        RelativeLayout lay1 = (RelativeLayout) dialog.findViewById(R.id.lay1);
        RelativeLayout lay2 = (RelativeLayout) dialog.findViewById(R.id.lay2);
        RelativeLayout lay3 = (RelativeLayout) dialog.findViewById(R.id.lay3);
        RelativeLayout lay4 = (RelativeLayout) dialog.findViewById(R.id.lay4);
        RelativeLayout lay5 = (RelativeLayout) dialog.findViewById(R.id.lay5);
        RelativeLayout lay6 = (RelativeLayout) dialog.findViewById(R.id.lay6);
        RelativeLayout lay7 = (RelativeLayout) dialog.findViewById(R.id.lay7);
        RelativeLayout lay8 = (RelativeLayout) dialog.findViewById(R.id.lay8);

        final RadioButton r1 = (RadioButton) dialog.findViewById(R.id.r1);
        final RadioButton r2 = (RadioButton) dialog.findViewById(R.id.r2);
        final RadioButton r3 = (RadioButton) dialog.findViewById(R.id.r3);
        final RadioButton r4 = (RadioButton) dialog.findViewById(R.id.r4);
        final RadioButton r5 = (RadioButton) dialog.findViewById(R.id.r5);
        final RadioButton r6 = (RadioButton) dialog.findViewById(R.id.r6);
        final RadioButton r7 = (RadioButton) dialog.findViewById(R.id.r7);
        final RadioButton r8 = (RadioButton) dialog.findViewById(R.id.r8);
        // The stored size maps to button rk by size = 12 + 2 × (k − 1): for example 20 px checks
        // r5 and clears the other seven. A value matching none of the eight strings leaves every
        // button as the layout declared it.
        if (a.settings.get(0).getTranslation().equalsIgnoreCase("12 px")) {
            r1.setChecked(true);
            r2.setChecked(false);
            r3.setChecked(false);
            r4.setChecked(false);
            r5.setChecked(false);
            r6.setChecked(false);
            r7.setChecked(false);
            r8.setChecked(false);
        } else if (a.settings.get(0).getTranslation().equalsIgnoreCase("14 px")) {
            r2.setChecked(true);
            r1.setChecked(false);
            r3.setChecked(false);
            r4.setChecked(false);
            r5.setChecked(false);
            r6.setChecked(false);
            r7.setChecked(false);
            r8.setChecked(false);
        } else if (a.settings.get(0).getTranslation().equalsIgnoreCase("16 px")) {
            r3.setChecked(true);
            r1.setChecked(false);
            r2.setChecked(false);
            r4.setChecked(false);
            r5.setChecked(false);
            r6.setChecked(false);
            r7.setChecked(false);
            r8.setChecked(false);
        } else if (a.settings.get(0).getTranslation().equalsIgnoreCase("18 px")) {
            r4.setChecked(true);
            r2.setChecked(false);
            r3.setChecked(false);
            r1.setChecked(false);
            r5.setChecked(false);
            r6.setChecked(false);
            r7.setChecked(false);
            r8.setChecked(false);
        } else if (a.settings.get(0).getTranslation().equalsIgnoreCase("20 px")) {
            r5.setChecked(true);
            r2.setChecked(false);
            r3.setChecked(false);
            r4.setChecked(false);
            r1.setChecked(false);
            r6.setChecked(false);
            r7.setChecked(false);
            r8.setChecked(false);
        } else if (a.settings.get(0).getTranslation().equalsIgnoreCase("22 px")) {
            r6.setChecked(true);
            r2.setChecked(false);
            r3.setChecked(false);
            r4.setChecked(false);
            r5.setChecked(false);
            r1.setChecked(false);
            r7.setChecked(false);
            r8.setChecked(false);
        } else if (a.settings.get(0).getTranslation().equalsIgnoreCase("24 px")) {
            r7.setChecked(true);
            r2.setChecked(false);
            r3.setChecked(false);
            r4.setChecked(false);
            r5.setChecked(false);
            r6.setChecked(false);
            r1.setChecked(false);
            r8.setChecked(false);
        } else if (a.settings.get(0).getTranslation().equalsIgnoreCase("26 px")) {
            r8.setChecked(true);
            r2.setChecked(false);
            r3.setChecked(false);
            r4.setChecked(false);
            r5.setChecked(false);
            r6.setChecked(false);
            r7.setChecked(false);
            r1.setChecked(false);
        }


        // Each row listener receives the activity, that row's own radio button first, and then the
        // other seven in ascending order.
        lay1.setOnClickListener(new RadioRowClickListener(a, r1, r2, r3, r4, r5, r6, r7, r8));
        lay2.setOnClickListener(new RadioRowClickListener(a, r2, r1, r3, r4, r5, r6, r7, r8));
        lay3.setOnClickListener(new RadioRowClickListener(a, r3, r1, r2, r4, r5, r6, r7, r8));
        lay4.setOnClickListener(new RadioRowClickListener(a, r4, r1, r2, r3, r5, r6, r7, r8));
        lay5.setOnClickListener(new RadioRowClickListener(a, r5, r1, r2, r3, r4, r6, r7, r8));
        lay6.setOnClickListener(new RadioRowClickListener(a, r6, r1, r2, r3, r4, r5, r7, r8));
        lay7.setOnClickListener(new RadioRowClickListener(a, r7, r1, r2, r3, r4, r5, r6, r8));
        lay8.setOnClickListener(new RadioRowClickListener(a, r8, r1, r2, r3, r4, r5, r6, r7));

        // These change listeners are attached only after the initial check above, so restoring the
        // stored size does not fire them; each one is handed the seven buttons other than its own.
        r1.setOnCheckedChangeListener(new RadioOthersUncheckListener(a, r2, r3, r4, r5, r6, r7, r8));
        r2.setOnCheckedChangeListener(new RadioOthersUncheckListener(a, r1, r3, r4, r5, r6, r7, r8));
        r3.setOnCheckedChangeListener(new RadioOthersUncheckListener(a, r1, r2, r4, r5, r6, r7, r8));
        r4.setOnCheckedChangeListener(new RadioOthersUncheckListener(a, r1, r2, r3, r5, r6, r7, r8));
        r5.setOnCheckedChangeListener(new RadioOthersUncheckListener(a, r1, r2, r3, r4, r6, r7, r8));
        r6.setOnCheckedChangeListener(new RadioOthersUncheckListener(a, r1, r2, r3, r4, r5, r7, r8));
        r7.setOnCheckedChangeListener(new RadioOthersUncheckListener(a, r1, r2, r3, r4, r5, r6, r8));
        r8.setOnCheckedChangeListener(new RadioOthersUncheckListener(a, r1, r2, r3, r4, r5, r6, r7));


        Button ok = (Button) dialog.findViewById(R.id.ok);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);

        // OK receives all eight buttons in size order r1 to r8 together with the dialog; cancel
        // receives only the activity and the dialog.
        ok.setOnClickListener(new FontSizeClickListener(a, r1, r2, r3, r4, r5, r6, r7, r8, dialog));

        cancel.setOnClickListener(new DialogDismissListener(a, dialog));
        // Shown last, once every listener is in place.
        dialog.show();
    }
}
