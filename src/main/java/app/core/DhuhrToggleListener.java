package app.core;

import android.view.View;

import com.dravitix.qurotayun.JadwalPrayerHandler;

/**
 * Opens the alarm dialog for the midday prayer. The key string passed is spelled as shown here.
 */
public final class DhuhrToggleListener implements View.OnClickListener
{
	private final JadwalPrayerHandler owner;

	@Override
	public void onClick(final View view)
	{

		owner.activity.showAlarmDialog("Dhuzhur");
	}

	DhuhrToggleListener(JadwalPrayerHandler owner)
	{
		this.owner = owner;
	}
}
