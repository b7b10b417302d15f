/*
 * On click, records menu option 5 in the main activity and then opens its last-read dialog, so the
 * choice is stored before that call runs.
 */
package app.core;

import android.view.View;

import com.dravitix.qurotayun.MainActivity;

public class MainModeClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainModeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedMenuOption = 5;
        activity.showLastReadDialog();
    }

}
