/*
 * Stores menu option 7 on the main activity, then calls showAdThenOpenMenu, so the option is
 * already set when that method runs.
 */
package app.core;

import android.view.View;

import com.dravitix.qurotayun.MainActivity;

public class MainOptionClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainOptionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedMenuOption = 7;
        activity.showAdThenOpenMenu();
    }

}
