/*
 * Copies a stroke on/off switch into the section's strokeOption.strokeShape and saves the stroke
 * option on every change, leaving the colour and mode untouched.
 */
package app.iconshape;

import android.widget.CompoundButton;

public final class StrokeToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final IconShapeSection owner;
    
    public StrokeToggleListener(final IconShapeSection owner) {
        this.owner = owner;
    }
    
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean enableStrokeShape) {
        owner.strokeOption.strokeShape = enableStrokeShape;
        IconShapeSection.saveStrokeOption(owner);
    }
}
