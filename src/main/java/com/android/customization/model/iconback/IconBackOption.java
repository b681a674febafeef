/*
 * Holds one icon background choice (its title, scale, X/Y offset, mask scale, mark bean and list
 * index) and passes it on as a Parcel. Constructors first set scale and mask scale to 1 and
 * offsets to 0. writeToParcel and the Parcel constructor must keep the same field order. The
 * deprecated backIds and iconMaskId are not written, so after a round trip they are null and 0.
 */
package com.android.customization.model.iconback;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.parcel.ParcelCreatorB;

import com.android.customization.model.decorator.IconMarkBean;

import common.IconDecorSaveListener;
import option.CustomBehavior;

@Keep
public class IconBackOption implements CustomBehavior, Parcelable {
    public String backTitle;   //图标背景
    public float scale;    //图标背景缩放
    public float offsetX;   //背景X轴方向偏移
    public float offsetY;   //背景Y轴方向偏移
    public float maskScale; //遮罩缩放
    public IconMarkBean iconMarkBean;
    @Deprecated
    public int[] backIds;
    @Deprecated
    public int iconMaskId;

    /**
     * Defaults to -1; parcelled, copied and part of equality.
     */
    public int index = -1;

    /**
     * Starts with its own new IconMarkBean, unlike the constructor that takes a bean.
     */
    public IconBackOption(String title) {
        scale = 1.0f;
        offsetX = 0.0f;
        offsetY = 0.0f;
        maskScale = 1.0f;
        backTitle = title;
        iconMarkBean = new IconMarkBean();
    }

    public IconBackOption(Parcel dest) {
        scale = 1.0f;
        offsetX = 0.0f;
        offsetY = 0.0f;
        maskScale = 1.0f;
        // Reads title, scale, offsetX, offsetY, mask scale, bean, then index, matching
        // writeToParcel; the defaults set above are all overwritten.
        backTitle = dest.readString();
        scale = dest.readFloat();
        offsetX = dest.readFloat();
        offsetY = dest.readFloat();
        maskScale = dest.readFloat();
        iconMarkBean = dest.readParcelable(IconMarkBean.class.getClassLoader());
        index = dest.readInt();
    }

    public IconBackOption(String title, IconMarkBean bean) {
        scale = 1.0f;
        offsetX = 0.0f;
        offsetY = 0.0f;
        maskScale = 1.0f;
        backTitle = title;
        iconMarkBean = bean;
    }

    /**
     * Copies every non-deprecated field, but the bean reference is shared, not duplicated.
     */
    public IconBackOption(IconBackOption optionObj) {
        scale = 1.0f;
        offsetX = 0.0f;
        offsetY = 0.0f;
        maskScale = 1.0f;
        backTitle = optionObj.backTitle;
        iconMarkBean = optionObj.iconMarkBean;
        scale = optionObj.scale;
        offsetX = optionObj.offsetX;
        offsetY = optionObj.offsetY;
        maskScale = optionObj.maskScale;
        index = optionObj.index;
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
        return backTitle;
    }

    @Override
    public void bindThumbnailTile(View view) {

    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so it
     * must keep this name.
     */
    public static final Creator<IconBackOption> CREATOR = new ParcelCreatorB(6);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(backTitle);
        dest.writeFloat(scale);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
        dest.writeFloat(maskScale);
        dest.writeParcelable(iconMarkBean, 0);
        dest.writeInt(index);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof IconBackOption)) {
            return false;
        }

        IconBackOption optionObj = ((IconBackOption) obj);
        // Scale, offsets and mask scale do not take part, so options that differ only in sizing
        // compare equal.
        return TextUtils.equals(backTitle, optionObj.backTitle) && iconMarkBean.equals(optionObj.iconMarkBean) && index == optionObj.index;
    }
}
