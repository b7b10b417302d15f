/*
 * Opens the hadith page for the book chosen in the owning HadithListAdapter. It closes the
 * adapter's dialog, copies selectedNumber into AppConfig.searchQuery, and starts
 * HadistPageActivity with the same text under the "hadist" extra.
 */
package app.quran.ui;

import android.content.Intent;
import android.view.View;

import app.config.AppConfig;
import com.dravitix.qurotayun.HadistPageActivity;

public final class HadithClick implements View.OnClickListener {

    public final HadithListAdapter owner;

    public HadithClick(HadithListAdapter hadithListAdapter) {
        this.owner = hadithListAdapter;
    }

    @Override
    public final void onClick(View view) {
        HadithListAdapter listAdapter = this.owner;
        listAdapter.dialog.dismiss();
        // Appending "" passes the text "null" rather than null when nothing was selected.
        AppConfig.searchQuery = listAdapter.selectedNumber + "";
        Intent intent = new Intent(listAdapter.context, HadistPageActivity.class);
        intent.putExtra("hadist", listAdapter.selectedNumber + "");
        listAdapter.context.startActivity(intent);
    }

}
