/*
 * Lists color-mode options and marks the one whose value equals selectedValue. A click on a row
 * reads the position stored as its tag and makes that option's value the selection. It then passes
 * the value to the settings activity reached through the listener, whose preview renderer takes
 * the new color mode with the current speed, and redraws all rows.
 */
package app.rgblight;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.k0_2;
import com.tortadex.rgbLight.RGBLightSettingActivity;

import java.util.ArrayList;

public final class ColorAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public k0_2 listener;
    public int selectedValue;
    public final ArrayList items;

    public ColorAdapter(int selectedValue, ArrayList items) {
        this.selectedValue = selectedValue;
        this.items = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        // onClick reads this position tag back, so it is refreshed on every bind as views are
        // recycled.
        colorViewHolder.container.setTag(Integer.valueOf(position));
        ArrayList options = this.items;
        colorViewHolder.icon.setImageResource(((ColorOption) options.get(position)).iconRes);
        // Visibility 0 is VISIBLE and 8 is GONE, so only the selected option shows its mark.
        colorViewHolder.selectedMark.setVisibility(this.selectedValue == ((ColorOption) options.get(position)).value ? 0 : 8);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the container's id is handled, since the container is the view each holder
        // registers this adapter on.
        if (view.getId() == 2131362688) {
            int position = ((Integer) view.getTag()).intValue();
            int value = ((ColorOption) this.items.get(position)).value;
            this.selectedValue = value;
            k0_2 callback = this.listener;
            if (callback != null) {
                RGBLightSettingActivity activity = (RGBLightSettingActivity) callback.b;
                activity.colorMode = value;
                activity.effectView.getRenderer().setSpeedAndColorMode(activity.speed, activity.colorMode);
            }
            // Every row is rebound so the mark moves from the old selection to the new one.
            notifyDataSetChanged();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ColorViewHolder(this, androidx.exifinterface.media.a_2.j(viewGroup, 2131558871, null, false));
    }
}
