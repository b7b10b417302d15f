/*
 * Sleeps three seconds on whatever thread runs it; an interruption is only logged and the wait
 * ends early. Then, unless the splash's hideSplash flag is already set, it sets the flag, starts
 * MainActivity and finishes the splash. Setting the flag first stops a second run of this path
 * from launching MainActivity again.
 */
package app.core;

import android.content.Intent;
import android.util.Log;

import com.dravitix.qurotayun.MainActivity;
import com.dravitix.qurotayun.SplashActivity;

public final class SplashDelayTask implements Runnable
{
	private final SplashActivity owner;

	@Override
	public void run()
	{
		showActivity();
	}

	public SplashDelayTask(SplashActivity owner)
	{
		this.owner = owner;
	}

	private void showActivity() {

		try {
			Thread.sleep(3000);
		} catch (Exception e) {
			Log.d(owner.tag, "error!");
		}


			if (!owner.hideSplash) {
				owner.hideSplash = true;


				Intent intent = new Intent(owner.getApplicationContext(),
						MainActivity.class);
				owner.startActivity(intent);

				owner.finish();
			}

	}

}
