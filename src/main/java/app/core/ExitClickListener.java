/*
 * Closes the exit screen by finishing the ExitActivity it was built with whenever the attached
 * view is clicked.
 */
package app.core;

import android.view.View;

import com.dravitix.qurotayun.ExitActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitClickListener(final ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
