/*
 * Records the tapped hadith book index in AppConfig.userToken and in the owner's selectedNumber,
 * both as text, then calls selectBook on the owner with it.
 */
package app.quran.ui;

import android.view.View;

import app.config.AppConfig;
import app.ui.util.UiHelper;

public final class ChapterClick implements View.OnClickListener {

    public final HadithListAdapter owner;
    public final int position;

    public ChapterClick(HadithListAdapter hadithListAdapter, int i) {
        this.owner = hadithListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        HadithListAdapter hadithListAdapter = this.owner;
        final int position = this.position;
        // Both fields are set before selectBook runs, so anything that call triggers sees the new
        // index.
        AppConfig.userToken = position + "";
        hadithListAdapter.selectedNumber = UiHelper.concatInt("", position);
        hadithListAdapter.selectBook(position);
    }
}
