package app.core;

import android.view.View;

import com.dravitix.qurotayun.JadwalPrayerHandler;

/**
 * Opens the alarm dialog for the sunset prayer using the key "Magrib".
 */
public final class MaghribToggleListener implements View.OnClickListener
{
	private final JadwalPrayerHandler owner;

	@Override
	public void onClick(final View view)
	{

		owner.activity.showAlarmDialog("Magrib");


	}

	MaghribToggleListener(JadwalPrayerHandler owner)
	{
		this.owner = owner;
	}
}
