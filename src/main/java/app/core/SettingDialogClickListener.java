/*
 * Opens a modal dialog for choosing among three radio options and wires up its controls. Each
 * click reloads activity.settings from the Realm Schedule table. The first record's code picks a
 * dark or light layout, and its name picks which radio starts checked. Row layouts, radios and the
 * OK and Cancel buttons each get their own listener. The OK listener receives all three radios and
 * the dialog.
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

public class SettingDialogClickListener implements android.view.View.OnClickListener {
    public final SettingActivity activity;

    public SettingDialogClickListener(SettingActivity activity) {
          this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	final Dialog dialog;
    	final RadioButton firstRadio;
    	final RadioButton secondRadio;
    	final RadioButton thirdRadio;
    	dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable, so the back key and touches outside the dialog do not dismiss it.
		dialog.setCancelable(false);
		
		// Re-read on every click and assigned to the activity field, replacing the earlier list.
		// The settings.get(0) calls below need the table to have at least one row.
		activity.settings = (RealmOpener.openRealm(activity.getApplicationContext())
				.where(Schedule.class).findAll());
		
		// The code "Gelap" selects dialog_arabh and any other code selects dialog_arab. Both
		// layouts therefore need the same view ids.
		if (activity.settings.get(0).getCode().equalsIgnoreCase("Gelap")) {
			dialog.setContentView(R.layout.dialog_arabh);
		}else {
			dialog.setContentView(R.layout.dialog_arab);
		}
		
		RelativeLayout lay1 = (RelativeLayout)dialog.findViewById(R.id.lay1);
		RelativeLayout lay2 = (RelativeLayout)dialog.findViewById(R.id.lay2);
		RelativeLayout lay3 = (RelativeLayout)dialog.findViewById(R.id.lay3);
		firstRadio = (RadioButton)dialog.findViewById(R.id.r1);
		secondRadio = (RadioButton)dialog.findViewById(R.id.r2);
		thirdRadio = (RadioButton)dialog.findViewById(R.id.r3);
		
		// Names are compared case-insensitively; a name that matches none of the three falls back
		// to checking r1.
		if (activity.settings.get(0).getName().equalsIgnoreCase("IndoPak (Asia)")) {
			firstRadio.setChecked(true);
			secondRadio.setChecked(false);
			thirdRadio.setChecked(false);
		}else if (activity.settings.get(0).getName().equalsIgnoreCase("Utsmani (Madinah)")) {
			firstRadio.setChecked(false);
			secondRadio.setChecked(true);
			thirdRadio.setChecked(false);
		}else if (activity.settings.get(0).getName().equalsIgnoreCase("Mushaf")) {
			firstRadio.setChecked(false);
			secondRadio.setChecked(false);
			thirdRadio.setChecked(true);
		}else {
			firstRadio.setChecked(true);
			secondRadio.setChecked(false);
			thirdRadio.setChecked(false);
		}
		
		
		

		// lay1 and lay2 use the same listener class, which always checks its second argument.
		// Passing r2 first for lay1 makes it check r1, while lay2 checks r2.
		lay1.setOnClickListener(new RadioOptionClickListener(activity, secondRadio, firstRadio, thirdRadio));

		lay2.setOnClickListener(new RadioOptionClickListener(activity, firstRadio, secondRadio, thirdRadio));

		lay3.setOnClickListener(new RadioSelectListener(activity, firstRadio, secondRadio, thirdRadio));
		
		firstRadio.setOnCheckedChangeListener(new SettingRadioPairListener(activity, secondRadio, thirdRadio));

		secondRadio.setOnCheckedChangeListener(new SettingRadioPairAltListener(activity, firstRadio, thirdRadio));

		thirdRadio.setOnCheckedChangeListener(new RadioExclusiveListener(activity, secondRadio, firstRadio));

		Button button1 = (Button)dialog.findViewById(R.id.ok);

		Button button2 = (Button)dialog.findViewById(R.id.cancel);
		
		button1.setOnClickListener(new TranslationClickListener(activity, firstRadio, secondRadio, thirdRadio, dialog));

		button2.setOnClickListener(new CancelDialogClickListener(activity, dialog));
		
		dialog.show();
	                  
	}
}
