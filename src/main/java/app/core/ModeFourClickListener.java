/*
 * Menu click handler that stores 4 in MainActivity.selectedMenuOption and then calls
 * showSearchDialog, setting the field before the call.
 */
package app.core;

import android.view.View;

import com.dravitix.qurotayun.MainActivity;

public class ModeFourClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ModeFourClickListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.selectedMenuOption = 4;
        activity.showSearchDialog();
    }
}
