/*
 * Callbacks that report a confirm or cancel outcome, or a chosen integer.
 */
package app.settings.icon;

public interface DialogListener {
    void onConfirmed(boolean confirmed);

    void onValueSelected(int value);
}
