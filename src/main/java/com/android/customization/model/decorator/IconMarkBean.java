package com.android.customization.model.decorator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Objects;

/**
 * The images of one icon decoration or icon back: its kind ("dec" or "back"), the image addresses,
 * a preview picture and the mask image of a back. Read from and written to JSON with Gson.
 */
@Keep
public class IconMarkBean implements Parcelable {
    public String tag;
    public String[] data = new String[0];
    public String previewUrl;
    public String mask;

    public IconMarkBean() {
    }

    public IconMarkBean(Parcel source) {
        tag = source.readString();
        data = source.createStringArray();
        previewUrl = source.readString();
        mask = source.readString();
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IconMarkBean)) return false;
        IconMarkBean other = (IconMarkBean) o;
        return Objects.equals(tag, other.tag) && Arrays.equals(data, other.data)
                && Objects.equals(previewUrl, other.previewUrl) && Objects.equals(mask, other.mask);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tag, Arrays.hashCode(data), previewUrl, mask);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeStringArray(data);
        dest.writeString(previewUrl);
        dest.writeString(mask);
    }
}
