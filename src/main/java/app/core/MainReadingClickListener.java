/*
 * Sets the main activity's selected menu option to 6 before calling showSettingsDialog, so the
 * value is in place when that call runs.
 */
package app.core;

import android.view.View;

import com.dravitix.qurotayun.MainActivity;

public class MainReadingClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainReadingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedMenuOption = 6;
        activity.showSettingsDialog();
    }

}
