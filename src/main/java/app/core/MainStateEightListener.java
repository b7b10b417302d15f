/*
 * Click handler that sets the main activity's selectedMenuOption to 8 before calling
 * showAdThenOpenMenu, so the option is already stored when that call runs.
 */
package app.core;

import android.view.View;

import com.dravitix.qurotayun.MainActivity;

public class MainStateEightListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainStateEightListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedMenuOption = 8;
        activity.showAdThenOpenMenu();
    }
}
