/*
 * Opens SuratActivity at a search hit. It passes a surah index derived from the stored position,
 * and the hit's second value as the ayat.
 */
package app.quran.ui;

import android.content.Intent;
import android.view.View;

import com.dravitix.qurotayun.SuratActivity;

import app.core.view.LabeledTriple;

public class SearchClickListener implements View.OnClickListener {
    public final SearchResultAdapter adapter;
    public final int position;
    public final LabeledTriple item;

    public SearchClickListener(SearchResultAdapter adapter, int position, LabeledTriple item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, SuratActivity.class);
        // position comes from SearchResultAdapter as item.third − 1, so the index extra is
        // |position − 113|; e.g. third "1" → position 0 → "113", and third "114" → position 113 →
        // "0".
        int index = position - 113;
        intent.putExtra("index", index >= 0 ? index+"": index*-1+"");
        intent.putExtra("ayat", item.second+"");
        adapter.activity.startActivity(intent);
    }
}
