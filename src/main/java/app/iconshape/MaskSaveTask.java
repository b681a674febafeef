package app.iconshape;

import android.content.Context;

import app.options.SaveCallback;

import com.android.billingclient.api.v_2;

import java.util.ArrayList;

/**
 * Saves the first chosen icon mask to the icon_mask_name setting (app.blur.DispatchRunnable kind
 * 11 does the write); the callback hears when it is stored.
 */
public final class MaskSaveTask {
    public final ArrayList options;
    public final Repository repository;
    public final SaveCallback callback;

    public MaskSaveTask(Context context, ArrayList options, SaveCallback callback) {
        this.options = options;
        this.repository = new Repository(new v_2(context.getApplicationContext(), 8));
        this.callback = callback;
    }

    /** Where the setting is written: the provider pairs a context (b) with the settings uris (c). */
    public static final class Repository {
        public final v_2 provider;

        Repository(v_2 provider) {
            this.provider = provider;
        }
    }
}
