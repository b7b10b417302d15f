/*
 * Menu click handler that stores 1 in MainActivity.selectedMenuOption and then calls
 * showAdThenOpenMenu, setting the field before the call.
 */
package app.core;

import android.view.View;

import com.dravitix.qurotayun.MainActivity;

public class ModeOneClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ModeOneClickListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.selectedMenuOption = 1;
        activity.showAdThenOpenMenu();
    }
}
