package app.settings.icon;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.function.Consumer;

import wallpaper.picker.SectionController;

/** Builds each section's view into the sections container and shows the header card. */
public final class MusicParticle implements Consumer<Object> {
    public final Fragment fragment;
    public final View card;
    public final View root;
    public final ViewGroup container;

    public MusicParticle(Fragment fragment, View card, View root, ViewGroup container) {
        this.fragment = fragment;
        this.card = card;
        this.root = root;
        this.container = container;
    }

    @Override
    public void accept(Object controller) {
        container.addView(((SectionController) controller).createView(fragment.getContext()));
        if (card != null) {
            card.setVisibility(View.VISIBLE);
        }
    }
}
