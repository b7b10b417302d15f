/*
 * Click handler that sets the main activity's selectedMenuOption to 3 before calling
 * showAdThenOpenMenu, so the option is already stored when that call runs.
 */
package app.core;

import android.view.View;

import com.dravitix.qurotayun.MainActivity;

public final class MainStateThreeListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainStateThreeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.selectedMenuOption = 3;
        activity.showAdThenOpenMenu();
    }
}
