/*
 * On every click, checks the second of its three stored radio buttons and unchecks the other two.
 * The activity argument is not kept.
 */
package app.core;

import android.view.View;
import android.widget.RadioButton;

import com.dravitix.qurotayun.SettingActivity;

public class RadioOptionClickListener implements View.OnClickListener {
	public final RadioButton firstRadio;
	public final RadioButton secondRadio;
	public final RadioButton thirdRadio;

/**
 * Constructor argument order decides which button gets checked. For example,
 * SettingDialogClickListener passes r2, r1, r3 for lay1, so a click there checks r1.
 */
public RadioOptionClickListener(SettingActivity settingActivity, RadioButton radiomutasi1,
		RadioButton radiomutasi2, RadioButton radiomutasi3) {
		this.firstRadio = radiomutasi1;
		this.secondRadio = radiomutasi2;
		this.thirdRadio = radiomutasi3;		
	}

	@Override
	public void onClick(View v) {
		 firstRadio.setChecked(false);
		 secondRadio.setChecked(true);
		 thirdRadio.setChecked(false);	}

}
