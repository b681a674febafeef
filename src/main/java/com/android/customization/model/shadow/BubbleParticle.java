package com.android.customization.model.shadow;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable.Creator of IconShadowOption.ShadowConfig. */
public final class BubbleParticle implements Parcelable.Creator<IconShadowOption.ShadowConfig> {
    @Override
    public IconShadowOption.ShadowConfig createFromParcel(Parcel source) {
        return new IconShadowOption.ShadowConfig(source);
    }

    @Override
    public IconShadowOption.ShadowConfig[] newArray(int size) {
        return new IconShadowOption.ShadowConfig[size];
    }
}
