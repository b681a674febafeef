package com.tortadex.edit;

import android.view.View;
import android.widget.CompoundButton;

import com.tortadex.gif.GifItem;

/**
 * Switches of the edit sheet. Made with the fragment: the parallax switch, which stores the choice in the selected
 * layer and enables its three bars. Made with a GIF layer: the auto-FPS switch, which disables the FPS field while on.
 */
public final class CosmosParticle implements CompoundButton.OnCheckedChangeListener {
    public final EditDialogFragment fragment;
    public final GifItem gifItem;
    public final View first;
    public final View second;
    public final View third;

    public CosmosParticle(EditDialogFragment fragment, View first, View second, View third) {
        this.fragment = fragment;
        this.gifItem = null;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public CosmosParticle(GifItem gifItem, View fpsText, View introText, View outroText) {
        this.fragment = null;
        this.gifItem = gifItem;
        this.first = fpsText;
        this.second = introText;
        this.third = outroText;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (gifItem != null) {
            gifItem.autoFps = checked;
            first.setEnabled(!checked);
            ((View) first.getParent()).setEnabled(!checked);
            return;
        }
        if (fragment.selectedItem != null) {
            fragment.selectedItem.parallaxEnabled = checked;
        }
        first.setEnabled(checked);
        second.setEnabled(checked);
        third.setEnabled(checked);
    }
}
