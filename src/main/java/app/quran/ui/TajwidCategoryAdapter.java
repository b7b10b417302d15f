/*
 * Lists tajwid categories from TypedPair items, showing second as the number and first as the
 * title. Tapping a row starts the activity class carried in the item's type, through
 * TajwidCategoryClickListener. Every row uses the same recycle_item_tajwid layout, with no theme
 * check.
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

public class TajwidCategoryAdapter extends RecyclerView.Adapter<TajwidCategoryAdapter.TajwidCategoryViewHolder> {
    public Context context;
    public Activity activity;
    /**
     * The row count and each bind read this list by position; it is kept as given and not copied.
     */
    public List<TypedPair> items;

    public TajwidCategoryAdapter(List<TypedPair> items, Context context, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TajwidCategoryViewHolder holder, int position) {
        TypedPair item = items.get(position);

        holder.number.setText(item.second);
        holder.title.setText(item.first);
        // The listener captures the item itself, so a tap launches the type of the row as it was
        // bound.
        holder.rowLayout.setOnClickListener(new TajwidCategoryClickListener(this, item));
    }

    @Override
    public TajwidCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = UiHelper.inflateView(viewGroup, R.layout.recycle_item_tajwid, viewGroup, false);
        return new TajwidCategoryViewHolder(view);
    }

    public class TajwidCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView number;
        public TextView title;
        public RelativeLayout rowLayout;

        public TajwidCategoryViewHolder(View view) {
            super(view);
            // The layout must provide num, title and lay, and lay must be a RelativeLayout.
            number =  view.findViewById(R.id.num);
            title = view.findViewById(R.id.title);
            rowLayout =  view.findViewById(R.id.lay);
        }
    }
}
