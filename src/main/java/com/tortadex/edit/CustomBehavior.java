package com.tortadex.edit;

import android.text.Editable;
import android.text.TextWatcher;

import com.tortadex.gif.GifItem;

/** Text watcher of the GIF panel: stores the typed intro duration in the GIF layer (anything not a number is left out). */
public final class CustomBehavior implements TextWatcher {
    public final GifItem item;

    public CustomBehavior(GifItem item) {
        this.item = item;
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            item.introDuration = Integer.parseInt(s.toString().trim());
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
    }
}
