/*
 * Binds a list of LiveEffectItem entries into rows with an icon, a title and a check mark, and
 * routes row clicks to the owning EffectContainerView. onBindViewHolder stores each row's position
 * as the click area's tag, and onClick reads it back to pick the item. Light, picture particle and
 * Newton cradle items open a settings screen seeded with the currently applied item of the same
 * kind. Other items are applied at once and become the checked row. selectedName is the one piece
 * of state that decides which row shows the check mark.
 */
package com.tortadex.edit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tortadex.LiveEffectItem;
import com.tortadex.PictureEffectSettingActivity;
import com.tortadex.R;
import com.tortadex.newtoncradle.NewtonCradleItem;
import com.tortadex.particle.PictureParticleItem;
import com.tortadex.rgbLight.BreathLightItem;
import com.tortadex.rgbLight.BreathLightSettingActivity;
import com.tortadex.rgbLight.RGBLightItem;
import com.tortadex.rgbLight.RGBLightSettingActivity;

import java.util.ArrayList;

public final class EffectAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Parent view whose listener is cast to EffectContainerView in onClick, so any attached
     * listener must be of that type.
     */
    public final LiveEffectContainerView containerView;
    /**
     * Slot index this list edits; it is copied into the container's currentIndex on each click and
     * passed to setEffectItem.
     */
    public final int containerIndex;
    /**
     * Name of the row shown as checked; it is compared with TextUtils.equals, so a null here
     * matches only an item whose name is also null.
     */
    public String selectedName;
    public final ArrayList items;

    public EffectAdapter(LiveEffectContainerView liveEffectContainerView, ArrayList arrayList, int i) {
        containerView = liveEffectContainerView;
        items = arrayList;
        containerIndex = i;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EffectViewHolder effectViewHolder = (EffectViewHolder) viewHolder;
        effectViewHolder.iconView.setImageResource(((LiveEffectItem) items.get(i)).iconRes);
        // A titleRes of -1 means the item has no title, so the text is cleared rather than left
        // over from a recycled row.
        if (((LiveEffectItem) items.get(i)).titleRes != -1) {
            effectViewHolder.titleView.setText(((LiveEffectItem) items.get(i)).titleRes);
        } else {
            effectViewHolder.titleView.setText("");
        }
        boolean equals = TextUtils.equals(selectedName, ((LiveEffectItem) items.get(i)).getName());
        effectViewHolder.checkView.setVisibility(equals ? View.VISIBLE : View.GONE);
        // onClick looks the item up again through this position tag; it is reset on every bind so
        // a recycled row points at its new item.
        effectViewHolder.clickArea.setTag(Integer.valueOf(i));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.click_area) {
            int intValue = ((Integer) view.getTag()).intValue();
            LiveEffectItem liveEffectItem = (LiveEffectItem) items.get(intValue);
            // Clicks are ignored entirely while no listener is attached.
            if (containerView.listener != null) {
                EffectContainerView effectContainerView = (EffectContainerView) containerView.listener;
                // Set before any settings screen opens, because the change broadcast handled by
                // EffectEventReceiver mode 0 applies its item at currentIndex.
                effectContainerView.currentIndex = containerIndex;
                // the item currently applied for this effect type, handed to the settings screen
                LiveEffectItem currentItem = null;
                Intent intent;
                Context context;
                String str;
                // RGB and breath lights take the first applied item of the same class, whatever
                // its name, and fall through to the shared launch below; if none is found, the
                // extra carries null.
                if (liveEffectItem instanceof RGBLightItem) {
                    for (LiveEffectItem liveEffectItem2 : (ArrayList<LiveEffectItem>) effectContainerView.effectItems) {
                        if (liveEffectItem2 instanceof RGBLightItem) {
                            currentItem = liveEffectItem2;
                            break;
                        }
                    }
                    context = effectContainerView.getContext();
                    int requestCode = RGBLightSettingActivity.requestCode;
                    intent = new Intent(context, RGBLightSettingActivity.class);
                } else if (liveEffectItem instanceof BreathLightItem) {
                    for (LiveEffectItem liveEffectItem3 : (ArrayList<LiveEffectItem>) effectContainerView.effectItems) {
                        if (liveEffectItem3 instanceof BreathLightItem) {
                            currentItem = liveEffectItem3;
                            break;
                        }
                    }
                    context = effectContainerView.getContext();
                    int requestCode = BreathLightSettingActivity.requestCode;
                    intent = new Intent(context, BreathLightSettingActivity.class);
                } else if (liveEffectItem instanceof PictureParticleItem) {
                    // Picture particle and Newton cradle items match by class and by equal name,
                    // so each named picture effect is seeded with its own applied settings; these
                    // branches start PictureEffectSettingActivity themselves and return.
                    for (LiveEffectItem liveEffectItem4 : (ArrayList<LiveEffectItem>) effectContainerView.effectItems) {
                        if ((liveEffectItem4 instanceof PictureParticleItem) && TextUtils.equals(liveEffectItem.name, liveEffectItem4.name)) {
                            currentItem = liveEffectItem4;
                            break;
                        }
                    }
                    context = effectContainerView.getContext();
                    str = liveEffectItem.name;
                    ArrayList effectList = PictureEffectSettingActivity.effectList;
                    intent = new Intent(context, PictureEffectSettingActivity.class);
                    intent.putExtra("extra_picture_effect_name", str);
                    intent.putExtra("extra_rgb_light_item", currentItem);
                    context.startActivity(intent);
                    return;
                } else if (liveEffectItem instanceof NewtonCradleItem) {
                    for (LiveEffectItem liveEffectItem5 : (ArrayList<LiveEffectItem>) effectContainerView.effectItems) {
                        if ((liveEffectItem5 instanceof NewtonCradleItem) && TextUtils.equals(liveEffectItem.name, liveEffectItem5.name)) {
                            currentItem = liveEffectItem5;
                            break;
                        }
                    }
                    context = effectContainerView.getContext();
                    str = liveEffectItem.name;
                    ArrayList effectList = PictureEffectSettingActivity.effectList;
                    intent = new Intent(context, PictureEffectSettingActivity.class);
                    intent.putExtra("extra_picture_effect_name", str);
                    intent.putExtra("extra_rgb_light_item", currentItem);
                    context.startActivity(intent);
                    return;
                } else {
                    // Items without a settings screen are applied straight away;
                    // notifyDataSetChanged rebinds every row so the old check mark disappears and
                    // the new one shows.
                    effectContainerView.setEffectItem(liveEffectItem, containerIndex);
                    selectedName = liveEffectItem.getName();
                    notifyDataSetChanged();
                    return;
                }
                // Only reached from the RGB and breath light branches, which leave intent and
                // context set.
                intent.putExtra("extra_rgb_light_item", currentItem);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each new holder registers this adapter as the click listener of its click area.
        return new EffectViewHolder(this, androidx.exifinterface.media.a_2.j(viewGroup, R.layout.item_live_effect_item, viewGroup, false));
    }
}
