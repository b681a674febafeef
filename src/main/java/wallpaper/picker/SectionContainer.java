package wallpaper.picker;

import app.settings.icon.ActionSectionHolder;

/** The screen holding the picker sections; a section opens a further page through it. */
public interface SectionContainer {
    void navigateTo(ActionSectionHolder fragment);
}
