/*
 * Builds Parcelable objects of one of ten types, chosen by an integer fixed at construction, so
 * one creator class can serve many Parcelable types. createFromParcel and newArray switch on that
 * same integer, so for any given instance the object it reads and the array it allocates are of
 * the same type. Values 0 to 8 pick listed types; any other value falls through to the default
 * branch.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.grid.GridOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.wallpaper.model.ImageWallpaperInfo;
import com.gallery.imageselector.CropBitmapItem;
import com.liblauncher.clean.model.ControlGroup;
import com.liblauncher.clean.model.AndroidAppProcess;
import com.liblauncher.clean.model.Stat;
import com.tortadex.newtoncradle.NewtonCradleItem;
import com.tortadex.wallpaper.WallpaperItem;

import pl.droidsonroids.gif.GifAnimationMetaData;

public final class ParcelCreatorA implements Parcelable.Creator {
    /**
     * Selector for both switches; final, so an instance always produces one type.
     */
    public final int type;

    public ParcelCreatorA(int i) {
        type = i;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (type) {
            case 0:
                return new AndroidAppProcess(source);
            case 1:
                return new Stat(source);
            case 2:
                return new NewtonCradleItem(source);
            case 3:
                return new ControlGroup(source);
            case 4:
                return new CropBitmapItem(source);
            case 5:
                return new GridOption(source);
            case 6:
                // Unlike the other branches, this defers to the type's own CREATOR instead of a
                // constructor taking the Parcel.
                return GifAnimationMetaData.CREATOR.createFromParcel(source);
            case 7:
                return new ImageWallpaperInfo(source);
            case 8:
                return new WallpaperItem(source);
            default:
                // Reached for 9 and for any out-of-range value, including negatives, so a wrong
                // index silently yields this type.
                return new IconStrokeOption(source);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new AndroidAppProcess[size];
            case 1:
                return new Stat[size];
            case 2:
                return new NewtonCradleItem[size];
            case 3:
                return new ControlGroup[size];
            case 4:
                return new CropBitmapItem[size];
            case 5:
                return new GridOption[size];
            case 6:
                return new GifAnimationMetaData[size];
            case 7:
                return new ImageWallpaperInfo[size];
            case 8:
                return new WallpaperItem[size];
            default:
                return new IconStrokeOption[size];
        }
    }
}
