/*
 * Lists tajwid entries with the same row layout as the category list, showing second as the number
 * and first as the title. Unlike that list, a tap sends the row's position rather than the item to
 * TajwidListActivity, through TajwidItemClickListener.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import app.core.view.TypedPair;
import app.ui.util.UiHelper;

import java.util.List;

public class TajwidListAdapter extends RecyclerView.Adapter<TajwidListAdapter.TajwidListViewHolder> {
    public Context context;
    public Activity activity;
    public List<TypedPair> items;


    public TajwidListAdapter(List<TypedPair> items, Context context, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TajwidListViewHolder holder, int position) {
        // Items are read by position, and that same position is what the click listener passes on,
        // so the pos extra depends on the list order.
        TypedPair item = items.get(position);
        holder.number.setText(item.second);
        holder.title.setText(item.first);
        // A new listener on each bind keeps the captured position in step with the row.
        holder.rowLayout.setOnClickListener(new TajwidItemClickListener(this, position));
    }

    @Override
    public TajwidListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = UiHelper.inflateView(viewGroup, R.layout.recycle_item_tajwid, viewGroup, false);
        return new TajwidListViewHolder(view);
    }

    public class TajwidListViewHolder extends RecyclerView.ViewHolder {
        public TextView number;
        public TextView title;
        public RelativeLayout rowLayout;

        public TajwidListViewHolder(View view) {
            super(view);
            // recycle_item_tajwid must provide num, title and the RelativeLayout lay.
            number =  view.findViewById(R.id.num);
            title = view.findViewById(R.id.title);
            rowLayout =  view.findViewById(R.id.lay);
        }
    }
}
