/*
 * Describes one selectable icon shape by a title, a drawable resource id and a shape string, and
 * carries stroke settings alongside. Only title, drawableId and shapeString go through the Parcel,
 * in that order. A copy rebuilt from a Parcel therefore has the stroke fields at their declared
 * defaults: no stroke, no auto-fit, white.
 */
package com.android.customization.model.shape;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.parcel.ParcelCreatorC;

import option.CustomBehavior;
import common.IconDecorSaveListener;

@Keep
public class IconShapeOption implements CustomBehavior, Parcelable {
    public String shapeString;
    public String title;
    public int drawableId = 0;

    //stroke
    public boolean strokeShape = false;
    /**
     * These stroke fields are set only by their initializers or by direct assignment, since
     * neither constructor touches them.
     */
    public boolean autoFitColor = false;
    public int strokeColor = Color.WHITE;

    public IconShapeOption(String title, int resId, String shapeString) {
        this.title = title;
        this.drawableId = resId;
        this.shapeString = shapeString;
    }

    @Override
    public boolean isActive(IconDecorSaveListener manager) {
        return true;
    }


    @Override
    public String getTitle() {
        return this.title;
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
        // The order title, drawableId, shapeString must match the reads in
        // IconShapeOption(Parcel).
        out.writeString(this.title);
        out.writeInt(this.drawableId);
        out.writeString(this.shapeString);
    }

    public IconShapeOption(Parcel in) {
        this.title = in.readString();
        this.drawableId = in.readInt();
        this.shapeString = in.readString();
    }


    public static final Parcelable.Creator<IconShapeOption> CREATOR = new ParcelCreatorC(9);
}
