/*
 * Receives size, spacing and weight values as floats, through one callback each.
 */
package app.settings.icon;

public interface ScaleHolder {
    void onSizeChanged(float value);

    void onSpacingChanged(float value);

    void onWeightChanged(float value);
}
