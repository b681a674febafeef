package com.android.customization.model.color;

import java.util.List;

/** Told when the colour options have been loaded, or why they could not be. */
public interface ColorOptionsListener {
    void onOptionsLoaded(List options);

    void onError(Throwable error);
}
