/*
 * Records one last-read mark as a Juz row whose code is the surah name and whose name is the
 * verse. When no Juz exists, one is created; otherwise the first result is overwritten. A click
 * therefore adds a row only when none exists yet. The query result is left in the adapter's realm2
 * field. A toast then confirms the mark and the dialog is dismissed.
 */
package app.quran.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.model.Juz;
import app.model.RealmOpener;
import app.ui.util.UiHelper;

public class MarkListener implements View.OnClickListener {
    public final String surahName;
    public final Dialog dialog;
    public final String verse;
    public final VerseAdapter adapter;

    public MarkListener(VerseAdapter adapter, String surahName, String verse, Dialog dialog) {
        this.adapter = adapter;
        this.surahName = surahName;
        this.verse = verse;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.adapter.realm2 = RealmOpener.openRealm(this.adapter.context).where(Juz.class).findAll();
        if (this.adapter.realm2.size() <= 0) {
            RealmOpener.openRealm(this.adapter.context).beginTransaction();
            Juz juz = RealmOpener.openRealm(this.adapter.context).createObject(Juz.class);
            juz.setCode(UiHelper.newBuilder("").append(this.surahName).toString());
            juz.setName(new StringBuilder().append("").append(this.verse).toString());
            RealmOpener.openRealm(this.adapter.context).commitTransaction();
        } else {
            // Both setters run inside the transaction because Realm objects can be changed only
            // within a write transaction.
            RealmOpener.openRealm(this.adapter.context).beginTransaction();
            ((Juz) this.adapter.realm2.get(0)).setName(UiHelper.newBuilder("").append(this.verse).toString());
            ((Juz) this.adapter.realm2.get(0)).setCode(UiHelper.newBuilder("").append(this.surahName).toString());
            RealmOpener.openRealm(this.adapter.context).commitTransaction();
        }
        Toast.makeText(this.adapter.context, "Berhasil ditandai", Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
    }
}
