package app.core;

import android.view.View;

import com.dravitix.qurotayun.JadwalPrayerHandler;

/**
 * Opens the alarm dialog for the pre-dawn time using the key "Imsya".
 */
public final class ImsakToggleListener implements View.OnClickListener
{
	private final JadwalPrayerHandler owner;

	@Override
	public void onClick(final View view)
	{

		owner.activity.showAlarmDialog("Imsya");


	}

	ImsakToggleListener(JadwalPrayerHandler owner)
	{
		this.owner = owner;
	}
}
