/*
 * Holds one icon mask choice (a title, drawable id and mask name plus a scale and X/Y offset) and
 * passes it on as a Parcel. Field initializers give scale 1 and offsets 0, and the Parcel
 * constructor reads fields in the order writeToParcel writes them. equals is not overridden, so
 * two options compare equal only when they are the same object.
 */
package com.android.customization.model.mask;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.parcel.ParcelCreatorE;

import common.IconDecorSaveListener;
import option.CustomBehavior;

@Keep
public class IconMaskOption implements CustomBehavior, Parcelable {
    public String title;
    public int drawableId = 0;
    public String iconMaskName;
    public float scale = 1.0f;//缩放比例
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;//偏移位置

    /**
     * Scale and offsets keep their defaults of 1 and 0 until a caller changes the public fields.
     */
    public IconMaskOption(String title, int drawableId, String maskName) {
        this.title = title;
        this.drawableId = drawableId;
        this.iconMaskName = maskName;
    }

    /**
     * Scale and offsets come from the parcel, replacing the initializer defaults.
     */
    public IconMaskOption(Parcel dest) {
        this.title = dest.readString();
        this.drawableId = dest.readInt();
        this.iconMaskName = dest.readString();
        this.scale = dest.readFloat();
        this.offsetX = dest.readFloat();
        this.offsetY = dest.readFloat();
    }

    @Override
    public boolean isActive(IconDecorSaveListener manager) {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void bindThumbnailTile(View view) {

    }

    public static final Creator<IconMaskOption> CREATOR = new ParcelCreatorE(5);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(drawableId);
        dest.writeString(iconMaskName);
        dest.writeFloat(scale);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
    }
}
