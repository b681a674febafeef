package com.android.customization.model.color;

import app.clicks.AnimatorHolder;
import app.iconback.IconBackPresenter;

/** Posts a section's apply result (mode 0: color section, 1: icon back section) to its live data. */
public final class ColorUpdateRunnable implements Runnable {
    public final AnimatorHolder holder;
    public final boolean value;
    public final int mode;

    public ColorUpdateRunnable(AnimatorHolder holder, boolean value, int mode) {
        this.holder = holder;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            ((ThemeTabController) ((PetalParticle) holder.target).target).applyState.getLiveData().setValue(value);
        } else {
            ((IconBackPresenter) holder.target).provider.getLiveData().setValue(value);
        }
    }
}
