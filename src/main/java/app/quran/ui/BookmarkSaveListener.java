/*
 * Saves a bookmark from a hadith row as two Realm objects, each written in its own transaction.
 * First comes an Article whose name is index plus one and whose code is the label the user typed.
 * Then comes a Verse with that same number as code, the global search query as name, and the first
 * piece of the Arabic text as value. A toast then confirms the save and the dialog closes.
 */
package app.quran.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.model.Article;
import app.model.RealmOpener;
import app.model.Verse;
import app.config.AppConfig;

public class BookmarkSaveListener implements View.OnClickListener {
    public final String arabic;
    public final EditText input;
    public final Dialog dialog;
    public final int index;
    public final HadithAdapter adapter;

    public BookmarkSaveListener(HadithAdapter adapter, int index, EditText input, String arabic, Dialog dialog) {
        this.adapter = adapter;
        this.index = index;
        this.input = input;
        this.arabic = arabic;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Stored one-based, so index 0 is saved as "1"; the Article and the Verse share this
        // number.
        int newIndex = this.index + 1;
        RealmOpener.openRealm(this.adapter.context).beginTransaction();
        Article article = RealmOpener.openRealm(this.adapter.context).createObject(Article.class);
        article.setName(new StringBuilder().append("").append(newIndex).toString());
        article.setCode(this.input.getText().toString());
        RealmOpener.openRealm(this.adapter.context).commitTransaction();
        // Splits the text on ". "; verses[0] keeps what comes before the first match, or the whole
        // string when there is no match.
        String[] verses = this.arabic.split(". ");
        RealmOpener.openRealm(this.adapter.context).beginTransaction();
        Verse verse = RealmOpener.openRealm(this.adapter.context).createObject(Verse.class);
        verse.setCode(new StringBuilder().append("").append(newIndex).toString());
        // AppConfig.searchQuery is read at click time, not when the listener is built.
        verse.setName(new StringBuilder().append("").append(AppConfig.searchQuery).toString());
        verse.setValue(new StringBuilder().append("").append(verses[0]).toString());
        RealmOpener.openRealm(this.adapter.context).commitTransaction();
        Toast.makeText(this.adapter.context, "Berhasil dibookmark", Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
    }
}
