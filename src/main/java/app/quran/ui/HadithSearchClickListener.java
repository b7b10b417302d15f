/*
 * Opens HadistPageActivity for a search hit, passing the computed page as index and the key itself
 * as index1.
 */
package app.quran.ui;

import android.content.Intent;
import android.view.View;

import com.dravitix.qurotayun.HadistPageActivity;

import app.core.view.KeyValuePair;

public class HadithSearchClickListener implements View.OnClickListener {
    public final SearchAdapter adapter;
    public final KeyValuePair item;

    public HadithSearchClickListener(SearchAdapter adapter, KeyValuePair item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The page is the key divided by 250 and rounded up, so key 251 gives 2 and key 250 gives
        // 1. A key that is not a number makes parseDouble throw.
        double sh = Double.parseDouble(item.key) / 250;
        sh = Math.ceil(sh);
        int y = (int) sh;
        Intent in = new Intent(adapter.context, HadistPageActivity.class);
        in.putExtra("index", y+"");
        in.putExtra("index1", item.key+"");
        adapter.activity.startActivity(in);
    }
}
