package app.graphics;

import callbacks.SaveResultCallback;

/** Hears that applied icon shapes were saved; the launcher picks them up from the provider, so nothing more is done. */
public final class SettingsChangeListener implements SaveResultCallback {
    @Override
    public void onSuccess() {
    }
}
