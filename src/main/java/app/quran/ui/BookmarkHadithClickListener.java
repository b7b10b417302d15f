package app.quran.ui;

import android.content.Intent;
import android.view.View;

import com.dravitix.qurotayun.HadistPageActivity;

import app.config.AppConfig;
import app.core.view.BookmarkItem;

/**
 * Opens a bookmarked hadith on its page of its own book; the ayat field of the bookmark holds the hadith number.
 */
public class BookmarkHadithClickListener implements View.OnClickListener {
    public final BookmarkAdapter5 adapter;
    public final BookmarkItem item;

    public BookmarkHadithClickListener(BookmarkAdapter5 adapter, BookmarkItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, HadistPageActivity.class);
        // Same paging as the search: 250 hadiths per page, rounded up, so 500 is page 2 and 501 is
        // page 3.
        double sh = Double.parseDouble(item.ayat) / 250;
        sh = Math.ceil(sh);
        int y = (int) sh;
        intent.putExtra("index", y+"");
        intent.putExtra("index1", item.ayat+"");
        AppConfig.searchQuery = item.bookIndex;
        adapter.activity.startActivity(intent);
    }
}
