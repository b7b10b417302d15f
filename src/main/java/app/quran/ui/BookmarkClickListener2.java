/*
 * Saves a bookmark for one verse when the dialog's confirm view is tapped. The verse number comes
 * from the adapter position and is written to two Realm rows. A Keyword row holds the note typed
 * into the input field. A Token row holds the translation and surah name. After both commits it
 * shows a toast, calls index() on the Tagged callback and closes the dialog.
 */
package app.quran.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.model.Keyword;
import app.model.RealmOpener;
import app.model.Token;
import app.model.contract.Tagged;

public class BookmarkClickListener2 implements View.OnClickListener {

    public final EditText input;
    public final String translation;
    public final String surahName;
    public final Tagged callback;
    public final Dialog dialog;
    public final int position;
    public final VerseAdapter holder;

    public BookmarkClickListener2(VerseAdapter holder, int position, EditText input, String translation, String surahName, Tagged callback, Dialog dialog) {
        this.holder = holder;
        this.position = position;
        this.input = input;
        this.translation = translation;
        this.surahName = surahName;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // Adapter positions start at 0 and verse numbers start at 1, so position 0 is stored as
        // "1".
        int ayahNumber = position + 1;

        RealmOpener.openRealm(holder.context).beginTransaction();
        Keyword model = RealmOpener.openRealm(holder.context).createObject(Keyword.class);
        model.setNumber("" + ayahNumber);
        model.setText(input.getText().toString());
        RealmOpener.openRealm(holder.context).commitTransaction();


        // The second transaction stores the verse details; "" + turns a null translation or surah
        // name into the string "null" instead of throwing.
        RealmOpener.openRealm(holder.context).beginTransaction();
        Token model2 = RealmOpener.openRealm(holder.context).createObject(Token.class);
        model2.setNumber("" + ayahNumber);
        model2.setTranslation("" + translation);
        model2.setSurahName("" + surahName);
        RealmOpener.openRealm(holder.context).commitTransaction();

        Toast.makeText(holder.context, "Berhasil dibookmark", Toast.LENGTH_SHORT).show();
        callback.index();
        dialog.dismiss();
    }
}
