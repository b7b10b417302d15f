/*
 * Dialog button handler that opens the system location source settings screen through the given
 * CompassActivity, whichever button was pressed. It does not dismiss the dialog itself.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.dravitix.qurotayun.CompassActivity;

public class LocationSettingsListener implements DialogInterface.OnClickListener
{
	private final CompassActivity activity;

	public LocationSettingsListener(CompassActivity activity) {this.activity= activity;}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.startActivity(new Intent(
				Settings.ACTION_LOCATION_SOURCE_SETTINGS));

	}

}
