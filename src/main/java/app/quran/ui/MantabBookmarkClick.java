/*
 * Saves the tapped BookmarkAdapter2 row as a new Verse in one Realm transaction. The pair's first
 * value becomes the code, AppConfig.searchQuery the name, and the part of the adapter's chapter
 * before the first ". " match the value. It then logs the values, closes the adapter's dialog and
 * shows a short toast.
 */
package app.quran.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.model2.Realm;

import app.core.view.TextPair;
import app.config.AppConfig;
import app.model.RealmOpener;
import app.model.Verse;
import app.ui.util.UiHelper;

public class MantabBookmarkClick implements View.OnClickListener {

    public final BookmarkAdapter2 adapter;
    public final TextPair item;

    public MantabBookmarkClick(BookmarkAdapter2 bookmarkAdapter, TextPair textPair) {
        this.adapter = bookmarkAdapter;
        this.item = textPair;
    }

    @Override
    public void onClick(View view) {
        Realm openRealm = RealmOpener.openRealm(this.adapter.context);

        // The transaction begun here is used by the later openRealm calls that create and commit,
        // so they must reach this same Realm.
        openRealm.beginTransaction();
        Verse verse = RealmOpener.openRealm(this.adapter.context).createObject(Verse.class);
        verse.setCode(UiHelper.newBuilder("").append(item.first).toString());
        // Records the book of the page open, which every opener of the pages sets.
        verse.setName(AppConfig.searchQuery + "");
        // split reads ". " as a regex, meaning any character followed by a space. So "12. Title"
        // yields "12", "Ab Cd" yields "A", and with no match split[0] is the whole chapter.
        String[] split = this.adapter.chapter.split(". ");
        verse.setValue(UiHelper.newBuilder("").append(split[0]).toString());

        // Debug log of the saved code, the current AppConfig.userToken and the chapter prefix.
        Log.d("mantab", item.first + " " + AppConfig.userToken + " " + split[0]);
        RealmOpener.openRealm(this.adapter.context).commitTransaction();
        // The dialog closes only after the commit.
        this.adapter.dialog.dismiss();
        Toast.makeText(this.adapter.context, "Berhasil dibookmark", Toast.LENGTH_SHORT).show();
    }
}
