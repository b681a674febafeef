package app.settings.icon;

import java.util.function.Consumer;

import wallpaper.picker.SectionController;

/** Mode 0: the picker was opened from the system settings, so each section refreshes what it shows. */
public final class BaseThemeBinding implements Consumer<Object> {
    public final int mode;

    public BaseThemeBinding(int mode) {
        this.mode = mode;
    }

    @Override
    public void accept(Object controller) {
        ((SectionController) controller).refresh();
    }
}
