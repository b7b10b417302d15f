/*
 * Click handler that asks the owning JadwalActivity to show its alarm dialog for the label
 * "Subuh".
 */
package app.core;

import android.view.View;

import com.dravitix.qurotayun.JadwalActivity;

public final class FajrToggleListener implements View.OnClickListener
{
	private final JadwalActivity owner;

	@Override
	public void onClick(final View view)
	{

		owner.showAlarmDialog("Subuh");


	}

	public FajrToggleListener(JadwalActivity owner)
	{
		this.owner = owner;
	}
}
