/*
 * Holds one icon decoration choice (its title, scale, X/Y offset, mark bean and list index) and
 * passes it on as a Parcel or as Gson JSON. Constructors start scale at 1 and offsets at 0. The
 * Parcel constructor reads fields in the order writeToParcel writes them, so both must change
 * together.
 */
package com.android.customization.model.decorator;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.parcel.ParcelCreatorD;

import com.google.gson.Gson;

import common.IconDecorSaveListener;
import option.CustomBehavior;

@Keep
public class IconDecOption implements CustomBehavior, Parcelable {
    public String decTitle;    //图标装饰
    @Deprecated
    public int[] decIds;
    public float decScale;    //图标装饰缩放
    public float offsetX;   //装饰X轴偏移
    public float offsetY;   //装饰Y轴偏移

    public IconMarkBean iconMarkBean;

    /**
     * Stays -1 until a caller assigns it; it is parcelled, copied and compared in equals.
     */
    public int index = -1;

    public IconDecOption(String title, int[] decIds) {
        decScale = 1.0f;
        offsetX = 0.0f;
        offsetY = 0.0f;
        decTitle = title;
        this.decIds = decIds;
        iconMarkBean = new IconMarkBean();
    }

    /**
     * Stores the caller's bean as is, without copying, and leaves decIds null.
     */
    public IconDecOption(String title, IconMarkBean bean) {
        decScale = 1.0f;
        offsetX = 0.0f;
        offsetY = 0.0f;
        decTitle = title;
        iconMarkBean = bean;
    }

    public IconDecOption(Parcel dest) {
        decScale = 1.0f;
        offsetX = 0.0f;
        offsetY = 0.0f;
        decTitle = dest.readString();
        decIds = dest.createIntArray();
        decScale = dest.readFloat();
        offsetX = dest.readFloat();
        offsetY = dest.readFloat();
        // The IconMarkBean class loader lets the nested bean be rebuilt from the parcel.
        iconMarkBean = dest.readParcelable(IconMarkBean.class.getClassLoader());
        index = dest.readInt();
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
        return decTitle;
    }

    @Override
    public void bindThumbnailTile(View view) {

    }

    public static final Creator<IconDecOption> CREATOR = new ParcelCreatorD(6);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(decTitle);
        dest.writeIntArray(decIds);
        dest.writeFloat(decScale);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
        dest.writeParcelable(iconMarkBean, 0);
        dest.writeInt(index);
    }

    /**
     * Gson serializes every non-static field, so the JSON also carries decIds and the nested bean.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof IconDecOption)) {
            return false;
        }

        IconDecOption optionObj = ((IconDecOption) obj);
        // Scale, offsets and decIds are ignored here: two options with the same title, index and
        // bean but scales 1.0 and 1.5 are equal.
        return TextUtils.equals(decTitle, optionObj.decTitle) && index == optionObj.index && iconMarkBean.equals(optionObj.iconMarkBean);
    }

    /**
     * The copy shares the source's IconMarkBean instance, so edits to that bean show in both;
     * decIds is left null.
     */
    public IconDecOption(IconDecOption optionObj) {
        decTitle = optionObj.decTitle;
        decScale = optionObj.decScale;
        offsetX = optionObj.offsetX;
        offsetY = optionObj.offsetY;
        index = optionObj.index;
        iconMarkBean = optionObj.iconMarkBean;
    }
}
