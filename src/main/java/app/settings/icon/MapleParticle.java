package app.settings.icon;

import android.os.Bundle;

import java.util.function.Consumer;

import wallpaper.picker.SectionController;

/** Saves each section's state into the bundle. */
public final class MapleParticle implements Consumer<Object> {
    public final Bundle bundle;

    public MapleParticle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void accept(Object controller) {
        ((SectionController) controller).onSaveInstanceState(bundle);
    }
}
