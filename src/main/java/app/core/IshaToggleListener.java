package app.core;

import android.view.View;

import com.dravitix.qurotayun.JadwalPrayerHandler;

/**
 * Opens the alarm dialog for the night prayer using the key "Isya".
 */
public final class IshaToggleListener implements View.OnClickListener
{
	private final JadwalPrayerHandler owner;

	@Override
	public void onClick(final View view)
	{

		owner.activity.showAlarmDialog("Isya");


	}

	IshaToggleListener(JadwalPrayerHandler owner)
	{
		this.owner = owner;
	}
}
