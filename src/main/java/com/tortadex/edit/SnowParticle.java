package com.tortadex.edit;

import android.text.Editable;
import android.text.TextWatcher;

import com.tortadex.gif.GifItem;

/** Text watcher of the GIF panel; kind 0 stores the typed outro duration in the GIF layer (anything not a number is left out). */
public final class SnowParticle implements TextWatcher {
    public final GifItem item;
    public final int kind;

    public SnowParticle(GifItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (kind == 0) {
            try {
                item.outroDuration = Integer.parseInt(s.toString().trim());
            } catch (NumberFormatException ignored) {
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
    }
}
