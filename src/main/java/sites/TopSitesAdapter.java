package sites;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;
import com.tortadex.edit.EditActionListener;

import java.util.ArrayList;

import sitedata.Website;

/** The search screen's top sites; tapping one opens its address (EditActionListener's site branch). */
public final class TopSitesAdapter extends RecyclerView.Adapter<SiteViewHolder> {
    public final SearchActivity.TopSitesLayout host;
    public ArrayList items = new ArrayList();

    public TopSitesAdapter(SearchActivity.TopSitesLayout host) {
        this.host = host;
    }

    @Override
    public SiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        return new SiteViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(SiteViewHolder holder, int position) {
        // The click reads the activity's websites by position, so they are the list shown here.
        host.activity.websites = items;
        holder.titleView.setText(((Website) items.get(position)).title);
        holder.itemView.setOnClickListener(new EditActionListener(5, this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
