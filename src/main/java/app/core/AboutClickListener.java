/*
 * Click handler for the settings screen that opens AboutActivity, building the intent on the
 * application context and starting it through the held SettingActivity.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.dravitix.qurotayun.AboutActivity;
import com.dravitix.qurotayun.SettingActivity;

public class AboutClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public AboutClickListener(SettingActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), AboutActivity.class);

        activity.startActivity(intent);
    }
}
