/*
 * Click handler that asks the owning JadwalActivity to show its alarm dialog for the label
 * "Magrib".
 */
package app.core;

import android.view.View;

import com.dravitix.qurotayun.JadwalActivity;

public final class MaghribToggleListener implements View.OnClickListener
{
	private final JadwalActivity owner;

	@Override
	public void onClick(final View view)
	{

		owner.showAlarmDialog("Magrib");


	}

	public MaghribToggleListener(JadwalActivity owner)
	{
		this.owner = owner;
	}
}
