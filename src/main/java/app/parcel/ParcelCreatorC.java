/*
 * Serves as a Parcelable.Creator for ten types at once: the int given to the constructor picks
 * which type createFromParcel builds from a Parcel and which element type newArray allocates.
 * Selectors 0 through 8 map to explicit cases and anything else to IconShapeOption. Some types
 * also appear in other creators here under different numbers (AndroidAppProcess is 2 here but 0 in
 * ParcelCreatorA), so a selector is only meaningful together with its creator class.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.shape.IconShapeOption;
import com.android.wallpaper.model.AppResourceWallpaperInfo;
import com.android.wallpaper.model.LiveWallpaperInfo;
import com.android.wallpaper.model.SystemStaticWallpaperInfo;
import com.liblauncher.clean.model.AndroidAppProcess;
import com.liblauncher.clean.model.Stat;
import com.liblauncher.clean.model.Cgroup;
import com.liblauncher.clean.model.Status;
import com.tortadex.LiveEffectItem;
import com.tortadex.rgbLight.BreathLightItem;

public final class ParcelCreatorC implements Parcelable.Creator {
    /**
     * Never changes after construction, so repeated calls on one instance yield one type.
     */
    public final int type;

    public ParcelCreatorC(int i) {
        type = i;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (type) {
            case 0:
                return new Cgroup(source);
            case 1:
                return new Status(source);
            case 2:
                return new AndroidAppProcess(source);
            case 3:
                return new Stat(source);
            case 4:
                return new BreathLightItem(source);
            case 5:
                return new LiveEffectItem(source);
            case 6:
                return new AppResourceWallpaperInfo(source);
            case 7:
                return new LiveWallpaperInfo(source);
            case 8:
                return new SystemStaticWallpaperInfo(source);
            default:
                // Default branch: any selector except 0 to 8, negatives included, lands here.
                return new IconShapeOption(source);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Keep case numbers in step with createFromParcel; a mismatch gives arrays whose element
        // type differs from the objects read.
        switch (type) {
            case 0:
                return new Cgroup[size];
            case 1:
                return new Status[size];
            case 2:
                return new AndroidAppProcess[size];
            case 3:
                return new Stat[size];
            case 4:
                return new BreathLightItem[size];
            case 5:
                return new LiveEffectItem[size];
            case 6:
                return new AppResourceWallpaperInfo[size];
            case 7:
                return new LiveWallpaperInfo[size];
            case 8:
                return new SystemStaticWallpaperInfo[size];
            default:
                return new IconShapeOption[size];
        }
    }
}
