/*
 * Creates instances of one of nine Parcelable types from a Parcel, with the type fixed by the int
 * passed to the constructor. Unlike the ten-way creators nearby, this switch has explicit cases
 * only for 0 to 7, so selector 8 and every other value fall to ThemeBundledWallpaperInfo.
 * createFromParcel and newArray share the field and must keep matching case numbers.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.theme.ThemeBundledWallpaperInfo;
import com.android.wallpaper.model.CurrentWallpaperInfoVN;
import com.liblauncher.clean.model.AndroidProcess;
import com.liblauncher.clean.model.Statm;
import com.liblauncher.clean.model.ControlGroup;
import com.liblauncher.compat.ComponentKey;
import com.tortadex.particle.PictureParticleItem;
import com.tortadex.rgbLight.RGBLightItem;

public final class ParcelCreatorD implements Parcelable.Creator {
    /**
     * Set once in the constructor; read by both switches on every call.
     */
    public final int type;

    public ParcelCreatorD(int i) {
        type = i;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (type) {
            case 0:
                return new ControlGroup(source);
            case 1:
                return new ComponentKey(source);
            case 2:
                return new AndroidProcess(source);
            case 3:
                return new Statm(source);
            case 4:
                return new PictureParticleItem(source);
            case 5:
                return new RGBLightItem(source);
            case 6:
                return new IconDecOption(source);
            case 7:
                return new CurrentWallpaperInfoVN(source);
            default:
                // Default: taken for 8 and for any value outside 0 to 7.
                return new ThemeBundledWallpaperInfo(source);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Mirrors createFromParcel case for case; an object from there must fit an array from
        // here.
        switch (type) {
            case 0:
                return new ControlGroup[size];
            case 1:
                return new ComponentKey[size];
            case 2:
                return new AndroidProcess[size];
            case 3:
                return new Statm[size];
            case 4:
                return new PictureParticleItem[size];
            case 5:
                return new RGBLightItem[size];
            case 6:
                return new IconDecOption[size];
            case 7:
                return new CurrentWallpaperInfoVN[size];
            default:
                return new ThemeBundledWallpaperInfo[size];
        }
    }
}
