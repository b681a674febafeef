/*
 * Holds icon stroke settings: whether to stroke, two auto-fit flags and a stroke color. The
 * settings are parcelled as four ints in a fixed order that the Parcel constructor repeats. The
 * CustomBehavior methods return constant values.
 */
package com.android.customization.model.stroke;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.parcel.ParcelCreatorA;

import option.CustomBehavior;
import common.IconDecorSaveListener;

@Keep
public class IconStrokeOption implements CustomBehavior, Parcelable {

    //stroke
    public boolean strokeShape = false;
    public boolean autoFitColor = false;
    public boolean autoFitColorOption = false;
    public int strokeColor = Color.WHITE;

    public IconStrokeOption() {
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
    public void bindThumbnailTile(View view) {

    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NonNull Parcel out, int flags) {
        // Each boolean is written as int 1 or 0, and reading maps any nonzero int back to true.
        out.writeInt(strokeShape ? 1:0);
        out.writeInt(autoFitColor ? 1:0);
        out.writeInt(strokeColor);
        // autoFitColorOption is written after strokeColor, not beside the other flags, so both
        // sides must keep this position.
        out.writeInt(autoFitColorOption ? 1:0);
    }

    public IconStrokeOption(Parcel in) {
        strokeShape = in.readInt() != 0;
        autoFitColor = in.readInt() != 0;
        strokeColor = in.readInt();
        autoFitColorOption = in.readInt() != 0;
    }


    public static final Parcelable.Creator<IconStrokeOption> CREATOR = new ParcelCreatorA(9);
}
