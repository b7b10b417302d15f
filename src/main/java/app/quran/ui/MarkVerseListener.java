/*
 * Marks a hadith as the reading position by keeping one Hadith row in Realm. If no row exists, one
 * is created. Otherwise the first row found is overwritten with the new number and the current
 * AppConfig.searchQuery as its token. A toast confirms the mark and the dialog closes.
 */
package app.quran.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.config.AppConfig;
import app.model.Hadith;
import app.model.RealmOpener;

public class MarkVerseListener implements View.OnClickListener {

    public final HadithAdapter holder;
    public final String translation;
    public final Dialog dialog;

    public MarkVerseListener(HadithAdapter holder, String translation, Dialog dialog) {
        this.holder = holder;
        this.translation = translation;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view2) {
        holder.pageSettings = RealmOpener.openRealm(holder.context).where(Hadith.class).findAll();
        int coun2 = holder.pageSettings.size();
        // split takes a regex, so ". " matches any character followed by a space; for "12. Text"
        // the first element is "12", and that becomes the stored number.
        String[] terjemahku = translation.split(". ");
        Log.d("mantab", terjemahku[0] + "  " + AppConfig.userToken);
        if (coun2 <= 0) {
            RealmOpener.openRealm(holder.context).beginTransaction();
            final Hadith model = RealmOpener.openRealm(holder.context).createObject(Hadith.class);
            model.setToken("" + AppConfig.searchQuery);
            model.setNumber(terjemahku[0] + "");
            RealmOpener.openRealm(holder.context).commitTransaction();
        } else {
            RealmOpener.openRealm(holder.context).beginTransaction();
            holder.pageSettings.get(0).setNumber(terjemahku[0]);
            holder.pageSettings.get(0).setToken("" + AppConfig.searchQuery);
            RealmOpener.openRealm(holder.context).commitTransaction();
        }
        Toast.makeText(holder.context, "Berhasil ditandai", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
