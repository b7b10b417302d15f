/*
 * Opens NewsDetailActivity for a tapped news item, passing its image, title and description as
 * string extras "img", "judul" and "desk". Appending "" turns any null field into the text "null",
 * so each extra is a non-null String.
 */
package app.quran.ui;

import android.content.Intent;
import android.view.View;

import app.core.view.NewsItem;
import com.dravitix.qurotayun.NewsDetailActivity;

public final class NewsClick implements View.OnClickListener {
    public final NewsAdapter adapter;
    public final NewsItem news;

    public NewsClick(NewsAdapter newsAdapter, NewsItem newsItem) {
        this.adapter = newsAdapter;
        this.news = newsItem;
    }

    @Override
    public final void onClick(View view) {
        NewsAdapter newsAdapter = this.adapter;
        NewsItem newsItem = this.news;
        Intent intent = new Intent(newsAdapter.context, NewsDetailActivity.class);
        intent.putExtra("img", "" + newsItem.image);
        intent.putExtra("judul", newsItem.title + "");
        intent.putExtra("desk", newsItem.description + "");
        newsAdapter.context.startActivity(intent);
    }
}
