/*
 * Immutable holder pairing a preview drawable with its label and description text, all set once in
 * the constructor.
 */
package app.wallpaper.util;

import android.graphics.drawable.Drawable;

public final class PreviewItem
{
    public final Drawable icon;
    public final String label;
    public final String description;

    public PreviewItem(final Drawable icon, final String label, final String description) {
        this.icon = icon;
        this.label = label;
        this.description = description;
    }
}
