/*
 * Hosts a full-height bottom sheet for editing the layers of a live wallpaper: a horizontal list
 * of layers plus controls that show and change the selected layer's settings. The fragment owns
 * the state that ItemAdapter, SelectItemListener, ItemActionListener and the two move buttons read
 * and write: the index-aligned groups and displayEntries lists, the entries list and the current
 * selection. Each change of selection or removal calls bindControls again so the controls follow
 * the new selectedItem. onCreateView must set root before the first call.
 */
package com.tortadex.edit;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import effect.EffectEntry;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tortadex.BaseConfigItem;
import com.tortadex.R;
import com.tortadex.gif.GifItem;

import java.util.ArrayList;

public class EditDialogFragment extends BottomSheetDialogFragment {
    /**
     * Holds the layers' EffectGroup objects in its own order; the move buttons reorder it by
     * lookup, and removal from it is synchronized on the list itself.
     */
    public ArrayList entries;
    /**
     * Same length and order as groups, so one index addresses a row's entry and its group.
     */
    public ArrayList displayEntries;
    public ArrayList groups;
    /**
     * The config object the controls edit; ItemAdapter marks a row selected when its entry's
     * configItem is this same instance.
     */
    public BaseConfigItem selectedItem;
    public View root;
    public ArrayList selectedEntries;
    public BottomSheetBehavior behavior;
    public EffectEntry selectedEntry;//selectedItem对应的entry

    public final DandelionParticle adapterCallback = new DandelionParticle(this);

    public final void bindControls() {
        AppCompatSeekBar scaleSeekbar = root.findViewById(R.id.scale_seekBar);
        // Each listener is detached before setProgress so the value loaded from selectedItem is
        // not reported back as an edit.
        scaleSeekbar.setOnSeekBarChangeListener(null);
        scaleSeekbar.setMax(100);
        TextView scaleSeekbarText = root.findViewById(R.id.scale_tips_text);

        // Scale is stored as a fraction and shown in hundredths: 0.75 gives progress 75, and the
        // text shows the progress after it is clamped to 0 to 100.
        scaleSeekbar.setProgress((int) (this.selectedItem.scale * 100.0F));
        scaleSeekbarText.setText("" + scaleSeekbar.getProgress());
        scaleSeekbar.setOnSeekBarChangeListener(new FlowerBehavior(0, this, scaleSeekbarText));

        AppCompatSeekBar rotationSeekBar = root.findViewById(R.id.rotate_seekBar);
        rotationSeekBar.setMax(360);
        rotationSeekBar.setOnSeekBarChangeListener(null);
        // Rotation maps one degree to one step on a 0 to 360 bar, dropping fractions: 45.9 shows
        // as 45.
        rotationSeekBar.setProgress((int) this.selectedItem.rotation);
        TextView rotationTipsText = root.findViewById(R.id.rotate_tips_text);
        rotationTipsText.setText("" + (int) this.selectedItem.rotation);
        rotationSeekBar.setOnSeekBarChangeListener(new RotationChangeListener(this, rotationTipsText));

        SwitchCompat isParallaxSwitch = root.findViewById(R.id.parallax_enable);
        AppCompatSeekBar lightenedBySeekbar = root.findViewById(R.id.lightened_by_seekBar);
        AppCompatSeekBar angleSeekBar = root.findViewById(R.id.parallax_angle_seekBar);
        AppCompatSeekBar sensitivitySeekBar = root.findViewById(R.id.parallax_sensitivity_seekBar);
        lightenedBySeekbar.setOnSeekBarChangeListener(null);
        angleSeekBar.setOnSeekBarChangeListener(null);
        sensitivitySeekBar.setOnSeekBarChangeListener(null);
        TextView parallaxLightenedBySeekbarText = root.findViewById(R.id.parallax_lightened_by_tips_text);
        TextView parallaxAngleSeekbarText = root.findViewById(R.id.parallax_angle_tips_text);
        TextView parallaxSensitivitySeekbarText = root.findViewById(R.id.parallax_sensitivity_tips_text);
        // This switch listener is attached before setChecked below, so loading parallaxEnabled can
        // reach it when the state changes.
        isParallaxSwitch.setOnCheckedChangeListener(new CosmosParticle(this, lightenedBySeekbar, angleSeekBar, sensitivitySeekBar));

        if (this.selectedItem != null) {
            isParallaxSwitch.setChecked(this.selectedItem.parallaxEnabled);
        }

        // Unlike scale and rotation, these three listeners are attached before their setProgress
        // calls, so the loaded values can pass through them.
        lightenedBySeekbar.setOnSeekBarChangeListener(new RoseParticle(this, parallaxLightenedBySeekbarText));
        angleSeekBar.setOnSeekBarChangeListener(new RainParticle(this, parallaxAngleSeekbarText));
        sensitivitySeekBar.setOnSeekBarChangeListener(new FlowerBehavior(1, this, parallaxSensitivitySeekbarText));

        // Each parallax value maps to progress as value × 10 + 10, so -1.0 gives 0, 0 gives 10 and
        // 0.5 gives 15.
        lightenedBySeekbar.setProgress((int) (this.selectedItem.lightenedBy * 10.0F + 10.0F));
        angleSeekBar.setProgress((int) (this.selectedItem.parallaxAngle * 10.0F + 10.0F));
        sensitivitySeekBar.setProgress((int) (this.selectedItem.parallaxSensitivity * 10.0F + 10.0F));

        ViewGroup gifPanel = root.findViewById(R.id.gif_panel);
        // GIF layers get extra fields inflated into gif_panel and wired to the GifItem; the early
        // return keeps the live-title view for them.
        if (this.selectedItem instanceof GifItem) {
            GifItem gifItem = (GifItem) this.selectedItem;
            LayoutInflater.from(this.getContext()).inflate(2131558529, gifPanel, true);
            SwitchCompat autoFpsSwitch = gifPanel.findViewById(R.id.auto_fps);
            EditText fpsEditText = gifPanel.findViewById(R.id.fps_text);
            EditText introDurationEditText = gifPanel.findViewById(R.id.intro_duration_text);
            EditText outroDurationEditText = gifPanel.findViewById(R.id.outro_duration_text);

            fpsEditText.addTextChangedListener(new CloverParticle(gifItem, 0));

            if (gifItem.autoFps) {
                fpsEditText.setEnabled(false);
                ((ViewGroup) fpsEditText.getParent()).setEnabled(false);
            }

            autoFpsSwitch.setOnCheckedChangeListener(new CosmosParticle(gifItem, fpsEditText, introDurationEditText, outroDurationEditText));
            CustomBehavior behavior1 = new CustomBehavior(gifItem);
            SnowParticle textWatcher = new SnowParticle(gifItem, 0);

            introDurationEditText.addTextChangedListener(behavior1);
            outroDurationEditText.addTextChangedListener(textWatcher);
            return;
        }

        // For other layers the view with this id is taken out of its parent if it is still there,
        // so repeated calls do nothing more.
        View liveTitleView = root.findViewById(2131362757);
        if (liveTitleView != null) {
            ((ViewGroup) liveTitleView.getParent()).removeView(liveTitleView);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // root must be set before bindControls, which finds every control through it.
        this.root = inflater.inflate(R.layout.edit_live_wallpaper, container, false);
        this.bindControls();
        View root = this.root;
        ItemAdapter adapter = new ItemAdapter(this);
        RecyclerView recyclerView = root.findViewById(R.id.history_list);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
        recyclerView.setAdapter((RecyclerView.Adapter) adapter);
        ImageView imageView1 = root.findViewById(R.id.wallpaper_exit);
        ImageView imageView2 = root.findViewById(R.id.wallpaper_confirm);
        // The wallpaper_exit view moves the selected layer one place later and wallpaper_confirm
        // moves it one place earlier, both through the shared adapter.
        imageView1.setOnClickListener(new EditActionListener(0, this, adapter));
        imageView2.setOnClickListener(new WallpaperActionListener(0, this, adapter));
        return this.root;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A dim amount of 0 leaves what is behind the sheet undimmed.
        dialog.getWindow().setDimAmount(0.0F);
        return dialog;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.getDialog() != null) {
            View bottomSheet = this.getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            // A height of -1 is MATCH_PARENT, so the sheet fills the screen; with hideable off it
            // cannot be dragged away.
            bottomSheet.getLayoutParams().height = -1;
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setHideable(false);
        }

        View view = this.getView();
        if (view != null) {
            // Posting runs the task later on the view's thread rather than inside onStart.
            view.post(new androidx.browser.trusted.d(3, this, view));
        }

    }
}
