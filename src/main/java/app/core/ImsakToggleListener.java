/*
 * Click handler that asks the owning JadwalActivity to show its alarm dialog for the label
 * "Imsya".
 */
package app.core;

import android.view.View;

import com.dravitix.qurotayun.JadwalActivity;

public final class ImsakToggleListener implements View.OnClickListener
{
	private final JadwalActivity owner;

	@Override
	public void onClick(final View view)
	{

		owner.showAlarmDialog("Imsya");


	}

	public ImsakToggleListener(JadwalActivity owner)
	{
		this.owner = owner;
	}
}
