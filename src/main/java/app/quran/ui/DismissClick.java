/*
 * Closes the owner's dialog when tapped. The field is read at click time, so whichever dialog the
 * adapter holds then is the one dismissed.
 */
package app.quran.ui;

import android.view.View;

public final class DismissClick implements View.OnClickListener {

    public final HadithListAdapter owner;

    public DismissClick(HadithListAdapter hadithListAdapter) {
        this.owner = hadithListAdapter;
    }

    @Override
    public final void onClick(View view) {
        HadithListAdapter listAdapter = this.owner;
        listAdapter.dialog.dismiss();
    }
}
