/*
 * Opens TajwidListActivity for a tapped row and sends the row's position as a string extra named
 * pos.
 */
package app.quran.ui;

import android.content.Intent;
import android.view.View;

import app.ui.util.UiHelper;

import com.dravitix.qurotayun.TajwidListActivity;

public class TajwidItemClickListener implements View.OnClickListener {
    public final TajwidListAdapter adapter;
    /**
     * This is the position at bind time; the listener is replaced whenever the row is bound again.
     */
    public final int position;

    public TajwidItemClickListener(TajwidListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, TajwidListActivity.class);
        intent.putExtra("pos", UiHelper.newBuilder("").append(position).toString());
        adapter.activity.startActivity(intent);
    }
}
