package app.quran.ui2;

import android.view.View;

/**
 * Closes the dialog of the given PageConfig when the view is clicked. Its dialog field must not be null
 * at that time.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final PageConfig dialog;

    public DismissClickListener(PageConfig dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
