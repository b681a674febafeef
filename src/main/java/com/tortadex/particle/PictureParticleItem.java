package com.tortadex.particle;

import android.content.Context;
import android.os.Parcel;

import com.tortadex.LiveEffectItem;

/** A particle effect drawn from pictures: bundled ones by effect name, or the user's own photos. */
public final class PictureParticleItem extends LiveEffectItem {
    public String effectName;
    public int particleCount;
    public boolean isCustom;
    public float scale = 1f;
    public boolean pictureDisabled;
    public String[] imagePaths;
    public int effectStyle;

    public PictureParticleItem(String name) {
        super(name);
        effectName = name;
    }

    public PictureParticleItem(Parcel in) {
        super(in);
        effectName = in.readString();
        particleCount = in.readInt();
        isCustom = in.readInt() != 0;
        scale = in.readFloat();
        pictureDisabled = in.readInt() != 0;
        imagePaths = in.createStringArray();
        effectStyle = in.readInt();
    }

    /** The style the pictures are drawn in: the item's own for custom photos, else the one saved for the effect. */
    public int getEffectStyle(Context context) {
        if (isCustom) {
            return effectStyle;
        }
        return com.bumptech.glide.f.l(context).getInt("pref_picture_effect_style_" + effectName, effectStyle);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(effectName);
        dest.writeInt(particleCount);
        dest.writeInt(isCustom ? 1 : 0);
        dest.writeFloat(scale);
        dest.writeInt(pictureDisabled ? 1 : 0);
        dest.writeStringArray(imagePaths);
        dest.writeInt(effectStyle);
    }
}
