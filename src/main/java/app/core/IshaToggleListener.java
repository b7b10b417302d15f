/*
 * Click handler that asks the owning JadwalActivity to show its alarm dialog for the label "Isya".
 */
package app.core;

import android.view.View;

import com.dravitix.qurotayun.JadwalActivity;

public final class IshaToggleListener implements View.OnClickListener
{
	private final JadwalActivity owner;

	@Override
	public void onClick(final View view)
	{

		owner.showAlarmDialog("Isya");


	}

	public IshaToggleListener(JadwalActivity owner)
	{
		this.owner = owner;
	}
}
