package app.core;

import android.view.View;

import com.dravitix.qurotayun.JadwalPrayerHandler;

/**
 * Opens the alarm dialog for the dawn prayer using the key "Subuh".
 */
public final class FajrToggleListener implements View.OnClickListener
{
	private final JadwalPrayerHandler owner;

	@Override
	public void onClick(final View view)
	{

		owner.activity.showAlarmDialog("Subuh");


	}

	FajrToggleListener(JadwalPrayerHandler owner)
	{
		this.owner = owner;
	}
}
