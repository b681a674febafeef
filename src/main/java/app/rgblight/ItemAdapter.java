/*
 * Lists light effect items by icon and title and marks the one whose name equals selectedName. A
 * click on a row stores the clicked name and redraws the rows. When a listener is set, it also
 * copies the item's pattern, color mode, speed and interval into the settings activity, then
 * brings its views, preview renderer, bars and color list into line with them.
 */
package app.rgblight;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.tortadex.rgbLight.RGBLightItem;
import com.tortadex.rgbLight.RGBLightSettingActivity;

import app.clicks.DispatchCallbacks;

import java.util.ArrayList;

public final class ItemAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public DispatchCallbacks listener;
    public String selectedName;
    public final ArrayList items;

    public ItemAdapter(String selectedName, ArrayList items) {
        this.items = items;
        this.selectedName = selectedName;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        itemViewHolder.container.setTag(Integer.valueOf(position));
        ArrayList lightItems = this.items;
        // The field named checkIcon shows the item's own icon, while the field named icon is the
        // selection mark shown below.
        itemViewHolder.checkIcon.setImageResource(((RGBLightItem) lightItems.get(position)).iconRes);
        itemViewHolder.titleText.setText(((RGBLightItem) lightItems.get(position)).titleRes);
        // Names are compared with TextUtils.equals, so a null selectedName matches only an item
        // whose name is also null.
        itemViewHolder.icon.setVisibility(TextUtils.equals(this.selectedName, ((RGBLightItem) lightItems.get(position)).name) ? 0 : 8);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (view.getId() == 2131362987) {
            // The position comes from the tag set in onBindViewHolder.
            int position = ((Integer) view.getTag()).intValue();
            this.selectedName = ((RGBLightItem) this.items.get(position)).name;
            notifyDataSetChanged();
            DispatchCallbacks callback = this.listener;
            if (callback != null) {
                RGBLightSettingActivity activity = (RGBLightSettingActivity) callback.target;
                // The activity's list is indexed with the adapter position, so both lists must
                // hold the same items in the same order.
                RGBLightItem lightItem = (RGBLightItem) activity.lightItems.get(position);
                activity.selectedName = lightItem.name;
                activity.pattern = lightItem.pattern;
                activity.colorMode = lightItem.colorMode;
                activity.speed = lightItem.speed;
                activity.interval = lightItem.interval;
                activity.updateViews();
                activity.effectView.getRenderer().setPattern(activity.pattern);
                ProgressBar progressBar = activity.intervalBar;
                int interval = activity.interval;
                // An interval of 0 gives 0, values up to 9000 map to 100 minus interval/100 (3000
                // gives 70, 9000 gives 10), and anything above 9000 gives 50.
                progressBar.setProgress(interval == 0 ? 0 : interval <= 9000 ? 100 - interval / 100 : 50);
                activity.speedBar.setProgress(activity.speed);
                activity.effectView.getRenderer().setSpeedAndColorMode(lightItem.speed, activity.colorMode);
                ColorAdapter colorAdapter = activity.colorAdapter;
                // Keeps the color list's mark in step with the color mode just loaded.
                colorAdapter.selectedValue = activity.colorMode;
                colorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ItemViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(2131558869, null));
    }
}
