/*
 * Shows news items as rows of a title, a description, a remote image and a button. Each new holder
 * queries the stored Schedule rows and picks recycle_newsh or recycle_news by whether the first
 * row's code is "Gelap", ignoring case. Binding then fills the texts, loads the image through
 * Picasso and attaches a NewsClick holding this adapter and the item.
 */
package app.quran.ui;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alqurandanterjemahanindonesia.guruandroid.R;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.List;

import app.config.AppConfig;
import app.core.view.NewsItem;
import app.model.RealmOpener;
import app.model.Schedule;
import app.ui.util.UiHelper;

public class NewsAdapter extends RecyclerView.Adapter {
    public final List<NewsItem> items;
    public final Context context;
    /**
     * Schedule results from the latest onCreateViewHolder call, replaced on each such call.
     */
    public h.a.y<Schedule> settings;
    public NewsAdapter(List<NewsItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The query runs again for every holder created, using the ordering from
        // UiHelper.createOrdering.
        h.a.n_2 realm = RealmOpener.openRealm(context);
        DescriptorOrdering ordering = UiHelper.createOrdering(realm);
        TableQuery query;
        if (!h.a.u.class.isAssignableFrom(Schedule.class)) {
            query = null;
        } else {
            Table table = realm.j.b(Schedule.class).c_3;
            long nativeWhere = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, nativeWhere);
        }
        realm.l();
        OsSharedRealm sharedRealm = realm.e;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults results = new OsResults(sharedRealm, query.a, nativeCreateResults);
        h.a.y<Schedule> result = new h.a.y<>(realm, results, Schedule.class);
        result.a.l();
        OsResults osResults = result.d;
        // Unless osResults.e is set, the query is evaluated and change listeners are notified
        // before settings.get(0) reads the first row.
        if (!osResults.e) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.a_4, false);
            osResults.notifyChangeListeners(0L);
        }
        settings = result;
        // Assumes at least one Schedule row exists; the comparison ignores case, so "gelap" also
        // selects recycle_newsh.
        if(settings.get(0).getCode().equalsIgnoreCase("Gelap")) {
            view = UiHelper.inflateView(parent,R.layout.recycle_newsh,parent,false);
        }else{
            view = UiHelper.inflateView(parent,R.layout.recycle_news,parent,false);
        }
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder realHolder = (NewsViewHolder) holder;
        NewsItem item = items.get(position);
        realHolder.descView.setText(item.description);
        realHolder.titleView.setText(item.title);
        // The image URL is AppConfig.newsImagesBase, then the fixed pengelolaan/img/ path, then
        // item.image; e.g. an image value of a.jpg makes the URL end in pengelolaan/img/a.jpg.
        String url = UiHelper.newBuilder(AppConfig.newsImagesBase + "pengelolaan/img/").append(item.image).toString();
        // Loading into a recycled holder's ImageView replaces the request made for that view's
        // previous item; no callback is given.
        Picasso.with(context).load(url).into(realHolder.imageView,null);
        // A new listener is set on every bind, so a recycled button always refers to the item it
        // now shows.
        realHolder.buttonView.setOnClickListener(new NewsClick(this, item));
    }



    @Override
    public int getItemCount() {
        return items.size();
    }


    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public ImageView imageView;
        public TextView buttonView;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.judul);
            descView = (TextView) itemView.findViewById(R.id.desk);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            buttonView = (TextView) itemView.findViewById(R.id.btn);
        }
    }
}
