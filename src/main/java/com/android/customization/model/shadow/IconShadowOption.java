/*
 * Holds five independent shadow settings for an icon: inner and outer shadows for the logo and for
 * the background, plus a long logo shadow. Each setting is a ShadowConfig tagged with its matching
 * type constant. The whole option is flattened to a Parcel as five nested parcelables and rebuilt
 * from one, so writeToParcel and the Parcel constructor must keep the same field order. The
 * CustomBehavior methods return fixed values and do not depend on any of the settings.
 */
package com.android.customization.model.shadow;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.parcel.ParcelCreatorB;

import option.CustomBehavior;
import common.IconDecorSaveListener;

@Keep
public class IconShadowOption implements CustomBehavior, Parcelable {

    public static final int LOGO_IN_SHADOW = 1;
    public static final int LOGO_OUT_SHADOW = 2;
    public static final int BG_IN_SHADOW = 3;
    public static final int BG_OUT_SHADOW = 4;
    public static final int LOGO_LONG_SHADOW = 5;

    public ShadowConfig logoInShadow = new ShadowConfig(LOGO_IN_SHADOW);
    public ShadowConfig logoOutShadow = new ShadowConfig(LOGO_OUT_SHADOW);
    public ShadowConfig bgInShadow = new ShadowConfig(BG_IN_SHADOW);
    public ShadowConfig bgOutShadow = new ShadowConfig(BG_OUT_SHADOW);
    public ShadowConfig logoLongShadow = new ShadowConfig(LOGO_LONG_SHADOW);


    /**
     * Only the long shadow gets non-default geometry here: radius 100 and offsets 45 and 255,
     * instead of the ShadowConfig defaults of 20, 0 and 0.
     */
    public IconShadowOption() {
        logoLongShadow.radius = 100;
        logoLongShadow.offsetX = 45;
        logoLongShadow.offsetY = 255;
    }

    @Override
    public boolean isActive(IconDecorSaveListener manager) {
        return true;
    }


    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void bindThumbnailTile(View view) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // This order (logo in, logo out, bg in, bg out, long) is the read order in
        // IconShadowOption(Parcel); swapping two lines would load each config into the wrong
        // field.
        dest.writeParcelable(logoInShadow, flags);
        dest.writeParcelable(logoOutShadow, flags);
        dest.writeParcelable(bgInShadow, flags);
        dest.writeParcelable(bgOutShadow, flags);
        dest.writeParcelable(logoLongShadow, flags);
    }

    public IconShadowOption(Parcel in) {
        // Each config is read with ShadowConfig's own class loader so the nested parcelable class
        // can be found, and its type comes from the parcel rather than the field's initializer.
        logoInShadow = in.readParcelable(ShadowConfig.class.getClassLoader());
        logoOutShadow = in.readParcelable(ShadowConfig.class.getClassLoader());
        bgInShadow = in.readParcelable(ShadowConfig.class.getClassLoader());
        bgOutShadow = in.readParcelable(ShadowConfig.class.getClassLoader());
        logoLongShadow = in.readParcelable(ShadowConfig.class.getClassLoader());
    }

    public static final Creator<IconShadowOption> CREATOR = new ParcelCreatorB(7);

    @Keep
    public static class ShadowConfig implements Parcelable {
        public int type = LOGO_IN_SHADOW;

        public int offsetX = 0;
        public int offsetY = 0;
        public int radius = 20;
        public int color = Color.BLACK;

        public boolean enable = false;


        public ShadowConfig(int t) {
            type = t;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeInt(offsetX);
            dest.writeInt(offsetY);
            dest.writeInt(radius);
            dest.writeInt(color);
            // The flag is stored as a byte 1 or 0, and reading treats any nonzero byte as true.
            dest.writeByte((byte) (enable ? 1 : 0));
        }

        public ShadowConfig(Parcel in) {
            // Fields are read in exactly the order writeToParcel wrote them: type, offsetX,
            // offsetY, radius, color, then the enable byte.
            type = in.readInt();
            offsetX = in.readInt();
            offsetY = in.readInt();
            radius = in.readInt();
            color = in.readInt();
            enable = in.readByte() != 0;
        }

        public static final Creator<ShadowConfig> CREATOR = new BubbleParticle();
    }
}
