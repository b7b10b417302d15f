/*
 * Click handler that opens DownloadManageActivity. It builds the explicit intent from the
 * SettingActivity's application context and starts it through the activity itself.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.dravitix.qurotayun.DownloadManageActivity;
import com.dravitix.qurotayun.SettingActivity;

public class OpenDownloadListener implements View.OnClickListener
{
	private final SettingActivity activity;

	public OpenDownloadListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent(
				activity.getApplicationContext(),
				DownloadManageActivity.class);
		activity.startActivity(intent);
	}

}
