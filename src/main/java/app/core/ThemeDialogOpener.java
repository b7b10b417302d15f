/*
 * Builds and shows the theme picker dialog. Each click reloads every Schedule row from Realm into
 * the activity's shared settings field, which TafsirChoiceListener also reads. The first row's
 * code picks the dark or normal layout and preselects one of five radios. Row taps, radio changes
 * and the OK and cancel buttons are then wired to separate listeners before the dialog is shown.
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

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class ThemeDialogOpener implements View.OnClickListener
{
	private final SettingActivity activity;

	public ThemeDialogOpener(SettingActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view)
	{

		SettingActivity activity = this.activity;

		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable, so the back key and taps outside do not close it. Only the button
		// handlers can.
		dialog.setCancelable(false);
        // Every branch below calls get(0), so at least one Schedule row must exist.
        Realm realm = RealmOpener.openRealm(activity.getApplicationContext());
        RealmQuery<Schedule> query = realm.where(Schedule.class);
        RealmResults<Schedule> result1 = query.findAll();
	activity.settings = result1;
		// A code of "Gelap", compared ignoring case, selects dialog_warnah, and any other code
		// selects dialog_warna. Both layouts need lay1 to lay5, r1 to r5, ok and cancel, because
		// the lookups below are used without checks.
		if(activity.settings.get(0).getCode().equalsIgnoreCase("Gelap")) {
			dialog.setContentView(R.layout.dialog_warnah);
		} else {
			dialog.setContentView(R.layout.dialog_warna);
		}


		RelativeLayout lay1 = (RelativeLayout) dialog.findViewById(R.id.lay1);
		RelativeLayout lay2 = (RelativeLayout) dialog.findViewById(R.id.lay2);
		RelativeLayout lay3 = (RelativeLayout) dialog.findViewById(R.id.lay3);
		RelativeLayout lay4 = (RelativeLayout) dialog.findViewById(R.id.lay4);
		RelativeLayout lay5 = (RelativeLayout) dialog.findViewById(R.id.lay5);

		RadioButton r1 = (RadioButton) dialog.findViewById(R.id.r1);
		RadioButton r2 = (RadioButton) dialog.findViewById(R.id.r2);
		RadioButton r3 = (RadioButton) dialog.findViewById(R.id.r3);
		RadioButton r4 = (RadioButton) dialog.findViewById(R.id.r4);
		RadioButton r5 = (RadioButton) dialog.findViewById(R.id.r5);

		// Checks the radio that matches the stored code: Default r1, Hijau r2, Kuning r3, Biru r4,
		// Gelap r5. An unmatched code leaves every radio as the layout set it.
		if (activity.settings.get(0).getCode().equalsIgnoreCase("Default")) {
			r1.setChecked(true);
			r2.setChecked(false);
			r3.setChecked(false);
			r4.setChecked(false);
			r5.setChecked(false);
		}else if (activity.settings.get(0).getCode().equalsIgnoreCase("Hijau")) {
			r2.setChecked(true);
			r1.setChecked(false);
			r3.setChecked(false);
			r4.setChecked(false);
			r5.setChecked(false);
		}else if (activity.settings.get(0).getCode().equalsIgnoreCase("Kuning")) {
			r3.setChecked(true);
			r1.setChecked(false);
			r2.setChecked(false);
			r4.setChecked(false);
			r5.setChecked(false);
		}else if (activity.settings.get(0).getCode().equalsIgnoreCase("Biru")) {
			r4.setChecked(true);
			r1.setChecked(false);
			r3.setChecked(false);
			r2.setChecked(false);
			r5.setChecked(false);
		}else if (activity.settings.get(0).getCode().equalsIgnoreCase("Gelap")) {
			r5.setChecked(true);
			r1.setChecked(false);
			r3.setChecked(false);
			r2.setChecked(false);
			r4.setChecked(false);
		}

		// Each row listener receives its own radio first, turns it on and turns the other four
		// off. Tapping lay3, for example, checks r3.
		lay1.setOnClickListener(new ThemeLayoutClickListener1(activity, r1, r2, r3, r4, r5));

		lay2.setOnClickListener(new ThemeLayoutClickListener1(activity, r2, r1, r3, r4, r5));

		lay3.setOnClickListener(new ThemeLayoutClickListener1(activity, r3, r2, r1, r4, r5));

		lay4.setOnClickListener(new ThemeLayoutClickListener1(activity, r4, r2, r3, r1, r5));
		lay5.setOnClickListener(new ThemeLayoutClickListener1(activity, r5, r2, r3, r1, r4));

		// Each radio's change listener receives the other four radios.
		r1.setOnCheckedChangeListener(new RadioExclusiveListener2(activity, r2, r3, r4, r5));

		r2.setOnCheckedChangeListener(new RadioExclusiveListener22(activity, r1, r3, r4, r5));

		r3.setOnCheckedChangeListener(new SettingRadioListener(activity, r2, r1, r4, r5));

		r4.setOnCheckedChangeListener(new SettingRadioListenerB(activity, r2, r3, r1, r5));
		r5.setOnCheckedChangeListener(new SettingRadioListenerC(activity, r2, r3, r1, r4));


        Button dialogButton = (Button) dialog.findViewById(R.id.ok);

        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        // OK receives all five radios and the dialog, while cancel receives only the dialog.
        dialogButton.setOnClickListener(new ThemeDialogClickListener(activity, r1, dialog, r2, r3, r4, r5));

        cancel.setOnClickListener(new SettingDialogDismissListener(activity, dialog));
		dialog.show();
	}
}
