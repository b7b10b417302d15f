/*
 * Replaces the current dialog with a list dialog of saved articles, so the hadith can be filed
 * under one of them. Every Article row is read from Realm into holder.articles. Each row is copied
 * into holder.bookmarks as an id/name TextPair. The list is shown through a BookmarkAdapter2 that
 * also gets the hadith's Arabic text and translation. The OK view passes the article count and the
 * new dialog to BookmarkDialogClick, and the cancel view closes the dialog through
 * DialogDismissClick.
 */
package app.quran.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import io.realm.RealmResults;

import app.core.view.TextPair;
import app.model.Article;
import app.model.RealmOpener;
import app.ui.util.UiHelper;

public class BookmarkListListener implements View.OnClickListener {

    public final Dialog dialog;
    public final HadithAdapter holder;
    public final String arabicText;
    public final String translation;

    public BookmarkListListener(HadithAdapter holder, Dialog dialog, String arabicText, String translation) {
        this.holder = holder;
        this.dialog = dialog;
        this.arabicText = arabicText;
        this.translation = translation;
    }

    @Override
    public void onClick(View view2) {
        dialog.dismiss();
        String arabic2 = arabicText;
        String artiakhir = translation;
        RealmResults<Article> fontSettingss = RealmOpener.openRealm(holder.context).where(Article.class).findAll();
        holder.articles = fontSettingss;
        // This local dialog shadows the field, which was already dismissed above; everything below
        // works on the new list dialog.
        final Dialog dialog = new Dialog(holder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_list_bookmark);

        holder.recView = dialog.findViewById(R.id.recycler_view);
        // The adapter wraps holder.bookmarks, so rows added below appear after
        // notifyDataSetChanged.
        holder.bookmarkadapter = new BookmarkAdapter2(holder.bookmarks, holder.context, dialog, arabic2, artiakhir);

        LinearLayoutManager manager = new LinearLayoutManager(holder.context);
        holder.recView.setLayoutManager(manager);
        UiHelper.applyItemAnimator(holder.recView);
        holder.recView.setAdapter(holder.bookmarkadapter);

        int count = holder.articles.size();
        // holder.bookmarks lives on the adapter across clicks, so clearing it first stops rows
        // from piling up each time the list is opened.
        holder.bookmarks.clear();
        for (int i = 0; i < count; i++) {
            holder.bookmarks.add(new TextPair(holder.articles.get(i).getId(), holder.articles.get(i).getName()));
        }
        holder.bookmarkadapter.notifyDataSetChanged();

        dialog.findViewById(R.id.ok).setOnClickListener(new BookmarkDialogClick(holder, arabicText, translation, count, dialog));
        dialog.findViewById(R.id.cancel).setOnClickListener(new DialogDismissClick(holder, dialog));
        dialog.show();
    }
}
