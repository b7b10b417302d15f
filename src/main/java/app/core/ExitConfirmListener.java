/*
 * Click handler that confirms leaving the app by finishing the exit screen and then the main
 * screen.
 */
package app.core;

import android.view.View;

import com.dravitix.qurotayun.ExitActivity;
import com.dravitix.qurotayun.MainActivity;

public final class ExitConfirmListener implements View.OnClickListener {
    public final ExitActivity exitActivity;

    public ExitConfirmListener(ExitActivity exitActivity) {
        this.exitActivity = exitActivity;
    }

    @Override
    public final void onClick(View v) {
        exitActivity.finish();
        // Requires MainActivity.currentActivity to be set, because the static reference is how
        // this listener reaches the main screen without holding it itself.
        MainActivity.currentActivity.finish();
    }
}
