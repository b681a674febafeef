/*
 * Receives the colour picked in a colour picker, makes it the stroke colour of the icon-shape
 * section reached through the click listener's adapter, and saves the stroke option.
 */
package app.iconshape;

import android.preference.Preference;

public final class ColorChangeListener implements Preference.OnPreferenceChangeListener
{
    public final StrokeOptionClickListener owner;
    
    public ColorChangeListener(final StrokeOptionClickListener owner) {
        this.owner = owner;
    }
    
    public boolean onPreferenceChange(final Preference preference, final Object o) {
        final StrokeOptionAdapter adapter = owner.adapter;
        adapter.model.strokeOption.strokeColor = (int)o;
        IconShapeSection.saveStrokeOption(adapter.model);
        // Returning false keeps the preference itself from recording the value, so it is kept only
        // through saveStrokeOption.
        return false;
    }
}
