/*
 * Fills a RecyclerView with one row per TextTriple, showing its title, description and ayat text,
 * with the row's position as its number. Each holder applies a typeface loaded from the
 * fontcoba.ttf asset to the ayat text. It reads that asset through the activity field, so that
 * field must be set before the first holder is created. Row 0 hides its number badge.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import java.util.List;

import app.core.view.TextTriple;
import app.ui.util.UiHelper;

public class AsmaulHusnaAdapter extends  RecyclerView.Adapter{
    /**
     * Backing list read by position in onBindViewHolder; getItemCount returns its size, so after
     * changing it the adapter must be notified for the list to update.
     */
    public List<TextTriple> items;
    public Activity activity;

    public AsmaulHusnaAdapter(List<TextTriple> items, Context context, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    public class AsmaulHusnaViewHolder extends RecyclerView.ViewHolder{
        public TextView numView;
        public TextView titleView;
        public TextView descView;
        public TextView ayatView;
        public LinearLayout numBackground;

        public AsmaulHusnaViewHolder(@NonNull View itemView) {
            super(itemView);
            numView = itemView.findViewById(R.id.num);
            titleView = itemView.findViewById(R.id.title);
            descView = itemView.findViewById(R.id.desc);
            ImageView play = itemView.findViewById(R.id.play);
            RelativeLayout lay = itemView.findViewById(R.id.lay);
            ayatView = itemView.findViewById(R.id.ayat);
            numBackground = itemView.findViewById(R.id.bgnum);

            // A Typeface is created from the asset for every new holder; the asset must be present
            // or createFromAsset throws.
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fontcoba.ttf");
            ayatView.setTypeface(typeface);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = UiHelper.inflateView(parent,R.layout.recycle_item_asmaulhusna,parent,false);
        return new AsmaulHusnaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AsmaulHusnaViewHolder realHolder = (AsmaulHusnaViewHolder) holder;
        TextTriple item = items.get(position);

        // Holders are recycled, so both branches must set visibility: without the else, a holder
        // reused from row 0 would keep its number hidden. The badge becomes INVISIBLE rather than
        // GONE, so it still takes up its space.
        if (position == 0) {
            realHolder.numView.setVisibility(View.GONE);
            realHolder.numBackground.setVisibility(View.INVISIBLE);
        } else {
            realHolder.numView.setVisibility(View.VISIBLE);
            realHolder.numBackground.setVisibility(View.VISIBLE);
        }
        // The number shown is the adapter position itself, e.g. the third row (position 2) shows
        // "2"; it is set even on row 0, where it is hidden.
        realHolder.numView.setText(position + "");
        realHolder.descView.setText(item.description);
        realHolder.titleView.setText(item.title);
        realHolder.ayatView.setText((item.ayat));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
