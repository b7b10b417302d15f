package app.core;

import android.view.View;
import android.widget.RadioButton;

import com.dravitix.qurotayun.SettingActivity;

/**
 * Row click for a theme option: the caller passes the row's own radio first. It forces r1 on and
 * the rest off.
 */
public class ThemeLayoutClickListener1 implements View.OnClickListener {
	private final RadioButton r1;
	private final RadioButton r2;
	private final RadioButton r3;
	private final RadioButton r4;
	private final RadioButton r5;

	public ThemeLayoutClickListener1(SettingActivity activity, RadioButton r1, RadioButton r2, RadioButton r3, RadioButton r4, RadioButton r5) {
		this.r1 = r1;
		this.r2 = r2;
		this.r3 = r3;
		this.r4 = r4;
		this.r5 = r5;
	}

	@Override
	public void onClick(View view)
	{
		r1.setChecked(true);
		// The radios are not in a RadioGroup, so the others must be cleared by hand.
		r2.setChecked(false);
		r3.setChecked(false);
		r4.setChecked(false);
		r5.setChecked(false);

	}
}
