/*
 * Starts the activity whose class is carried in the tapped item's type field, using the adapter's
 * context to build the intent and its activity to launch it.
 */
package app.quran.ui;

import android.content.Intent;
import android.view.View;

import app.core.view.TypedPair;

public class TajwidCategoryClickListener implements View.OnClickListener {
    public final TajwidCategoryAdapter adapter;
    public final TypedPair item;

    public TajwidCategoryClickListener(TajwidCategoryAdapter adapter, TypedPair item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, item.type);
        adapter.activity.startActivity(intent);
    }
}
