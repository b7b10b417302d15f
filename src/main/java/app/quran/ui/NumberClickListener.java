/*
 * Records the clicked position as the selected book, both in static AppConfig.userToken and in the
 * owner's selectedNumber, then asks the owner to select that book.
 */
package app.quran.ui;

import android.view.View;

import app.config.AppConfig;
import app.ui.util.UiHelper;

public final class NumberClickListener implements View.OnClickListener {
    public final HadithListAdapter owner;
    public final int position;

    @Override
    public final void onClick(View v) {
        NumberClickListener self = this;
        HadithListAdapter o = self.owner;
        int p = self.position;
        // The position as decimal text, so position 4 gives 4.
        AppConfig.userToken = "" + p;
        o.selectedNumber = UiHelper.concatInt("", p);
        o.selectBook(p);
    }

    public NumberClickListener(HadithListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
