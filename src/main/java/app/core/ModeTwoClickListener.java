/*
 * Menu click handler that stores 2 in MainActivity.selectedMenuOption and then starts
 * QuranActivity directly, with an intent built on the application context, unlike the dialog and
 * ad paths of options 4 and 1.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.dravitix.qurotayun.MainActivity;
import com.dravitix.qurotayun.QuranActivity;

public class ModeTwoClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ModeTwoClickListener(MainActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.selectedMenuOption = 2;
        Intent sect = new Intent(activity.getApplicationContext(), QuranActivity.class);
        activity.startActivity(sect);
    }
}
