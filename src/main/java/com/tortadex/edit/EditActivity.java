package com.tortadex.edit;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortadex.BaseConfigItem;
import com.tortadex.LiveEffectItem;
import com.tortadex.newtoncradle.NewtonCradleItem;
import com.tortadex.particle.ParticleItem;
import com.tortadex.particle.PictureParticleItem;
import com.tortadex.rgbLight.BreathLightItem;
import com.tortadex.rgbLight.RGBLightItem;

import java.util.ArrayList;

import effect.EffectEntry;
import effect.EffectGroup;

/** The live-wallpaper editor; mode says what is edited (set by the screen that opens it). */
public class EditActivity extends AppCompatActivity {
    public static int mode;
    /** Effect slots of the live wallpaper, each with its own page of choices. */
    public static final int SLOT_COUNT = 2;
    /** Particle effects applied as they are, by the names the renderer draws. */
    public static final String[] PARTICLES = {"snow", "petal", "maple", "blow_bubbles", "sakura", "star"};
    public EffectContainerView effectContainerView;
    public View revealView;
    public EffectEventReceiver receiver;
    /** The wallpaper's picture layers in drawing order, the wallpaper's own picture first; Pictures edits them. */
    public final ArrayList<BaseConfigItem> layers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(this);
        root.addView(tabs);
        effectContainerView = new EffectContainerView(this, null);
        root.addView(effectContainerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        revealView = root;
        ArrayList<View> pages = new ArrayList<>();
        for (int slot = 0; slot < SLOT_COUNT; slot++) {
            LiveEffectContainerView page = new LiveEffectContainerView(this, null);
            page.setTag(slot);
            page.listener = effectContainerView;
            page.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            page.adapter = new EffectAdapter(page, choices(), slot);
            ((EffectAdapter) page.adapter).selectedName = "none";
            page.setAdapter(page.adapter);
            page.setVisibility(slot == 0 ? View.VISIBLE : View.GONE);
            effectContainerView.containerViews.add(page);
            pages.add(page);
            Button tab = new Button(this);
            tab.setText(String.valueOf(slot + 1));
            final int index = slot;
            tab.setOnClickListener(v -> showSlot(index));
            tabs.addView(tab);
        }
        layers.add(new BaseConfigItem());
        Button pictures = new Button(this);
        pictures.setText("Pictures");
        pictures.setOnClickListener(v -> showLayerEditor());
        tabs.addView(pictures);
        onItemsLoaded(pages);
        setContentView(root);
        receiver = new EffectEventReceiver(this, 0);
        ContextCompat.registerReceiver(this, receiver, new IntentFilter("action_change_live_effect_item"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private static ArrayList<LiveEffectItem> choices() {
        ArrayList<LiveEffectItem> items = new ArrayList<>();
        items.add(new LiveEffectItem("none"));
        items.add(new RGBLightItem("rgb_light"));
        items.add(new BreathLightItem("breath_light"));
        for (String name : PARTICLES) {
            ParticleItem item = new ParticleItem(name);
            item.useResources = true;
            items.add(item);
        }
        items.add(new PictureParticleItem("picture_bubbles"));
        items.add(new NewtonCradleItem("newton_cradle"));
        return items;
    }

    /** Opens the edit sheet over the layers: order, remove, scale, rotation, parallax, GIF speed. */
    public void showLayerEditor() {
        if (layers.isEmpty()) {
            return;
        }
        EditDialogFragment sheet = new EditDialogFragment();
        sheet.entries = new ArrayList();
        sheet.groups = new ArrayList();
        sheet.displayEntries = new ArrayList();
        sheet.selectedEntries = layers;
        for (BaseConfigItem layer : layers) {
            EffectGroup group = new EffectGroup();
            sheet.entries.add(group);
            sheet.groups.add(group);
            sheet.displayEntries.add(new EffectEntry(layer));
        }
        sheet.selectedEntry = (EffectEntry) sheet.displayEntries.get(0);
        sheet.selectedEntry.selected = true;
        sheet.selectedItem = layers.get(0);
        sheet.show(getSupportFragmentManager(), "edit_layers");
    }

    public void showSlot(int index) {
        effectContainerView.currentIndex = index;
        for (View page : effectContainerView.containerViews) {
            page.setVisibility(((Integer) page.getTag()) == index ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** Puts the effect views loaded off the main thread into the effect container. */
    public void onItemsLoaded(java.util.ArrayList<View> items) {
        for (View item : items) {
            effectContainerView.addView(item);
        }
    }
}
