/*
 * Dismisses the dialog and, when the adapter has PageConfig options, selects the ayat whose number
 * the verse string holds. With null options, the click only dismisses the dialog.
 */
package app.quran.ui;

import android.app.Dialog;
import android.view.View;

import app.quran.ui2.PageConfig;

public class SelectListener implements View.OnClickListener {
    public final Dialog dialog;
    public final String verse;
    public final VerseAdapter adapter;

    public SelectListener(VerseAdapter adapter, Dialog dialog, String verse) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.verse = verse;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        PageConfig options = this.adapter.options;
        if (options != null) {
            // parseInt throws NumberFormatException if verse is not a plain integer string.
            options.selectAyat(Integer.parseInt(this.verse));
        }
    }
}
