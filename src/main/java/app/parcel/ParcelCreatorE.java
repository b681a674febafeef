/*
 * Reads one of nine Parcelable types from a Parcel, chosen by the int fixed at construction.
 * Selectors 0 to 7 pick a type whose constructor takes the Parcel, and any other value builds a
 * HotWordInfo by hand from nine strings. newArray switches on the same field to allocate the typed
 * array for the same selector.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.mask.IconMaskOption;
import com.android.wallpaper.model.DefaultWallpaperInfo;
import com.android.wallpaper.model.PartnerWallpaperInfo;
import com.daasuu.mp4compose.FillModeCustomItem;
import com.example.search.model.HotWordInfo;
import com.liblauncher.clean.model.Cgroup;
import com.liblauncher.clean.model.Status;
import com.liblauncher.clean.model.ProcFile;

public final class ParcelCreatorE implements Parcelable.Creator {
    /**
     * Fixed per instance; picks the branch in both methods.
     */
    public final int type;

    public ParcelCreatorE(int i) {
        type = i;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (type) {
            case 0:
                return new ProcFile(source);
            case 1:
                return new Cgroup(source);
            case 2:
                return new Status(source);
            case 3:
                return new IconMarkBean(source);
            case 4:
                return new FillModeCustomItem(source);
            case 5:
                return new IconMaskOption(source);
            case 6:
                return new DefaultWallpaperInfo(source);
            case 7:
                return new PartnerWallpaperInfo(source);
            // Reached for 8 and any value outside 0 to 7.
            default:
                // HotWordInfo is read field by field in parcel order
                HotWordInfo hotWordInfo = new HotWordInfo();
                // Parcel data carries no field names, so each readString takes the next value in
                // sequence; swapping two of these lines would store each string in the other's
                // field, and dropping one shifts every later field.
                hotWordInfo.word = source.readString();
                hotWordInfo.link = source.readString();
                hotWordInfo.icon = source.readString();
                hotWordInfo.type = source.readString();
                hotWordInfo.label = source.readString();
                hotWordInfo.category = source.readString();
                hotWordInfo.description = source.readString();
                hotWordInfo.source = source.readString();
                hotWordInfo.extra = source.readString();
                return hotWordInfo;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new ProcFile[size];
            case 1:
                return new Cgroup[size];
            case 2:
                return new Status[size];
            case 3:
                return new IconMarkBean[size];
            case 4:
                return new FillModeCustomItem[size];
            case 5:
                return new IconMaskOption[size];
            case 6:
                return new DefaultWallpaperInfo[size];
            case 7:
                return new PartnerWallpaperInfo[size];
            default:
                return null;
        }
    }
}
