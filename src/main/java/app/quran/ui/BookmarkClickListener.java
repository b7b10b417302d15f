/*
 * Opens SuratActivity at a bookmarked ayat, passing on the bookmark item's surah number and ayat.
 */
package app.quran.ui;

import android.content.Intent;
import android.view.View;

import com.dravitix.qurotayun.SuratActivity;

import app.core.view.BookmarkItem;

public class BookmarkClickListener implements View.OnClickListener {

    public final BookmarkAdapter4 adapter;
    public final BookmarkItem item;

    public BookmarkClickListener(BookmarkAdapter4 adapter, BookmarkItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, SuratActivity.class);
        // surahNumber must be a decimal integer. The index extra is |surahNumber − 113| as a
        // String, e.g. "1" gives "112" and "114" gives "1"; the ayat extra is item.ayat as text.
        int index = Integer.parseInt(item.surahNumber) - 113;
        intent.putExtra("index", index >= 0 ? index+"": index*-1+"");
        intent.putExtra("ayat", item.ayat+"");
        adapter.activity.startActivity(intent);
    }

}
