/*
 * Maps an integer chosen at construction to one of ten Parcelable types and reads or allocates
 * that type on demand, acting as a shared Parcelable.Creator. Both methods switch on the same
 * field, so case numbers must stay aligned between them: editing one switch without the other
 * makes newArray hand back arrays of a different type than createFromParcel returns.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.wallpaper.model.LegacyPartnerWallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.gallery.imageselector.entry.Image;
import com.liblauncher.clean.model.ProcFile;
import com.liblauncher.clean.model.AndroidProcess;
import com.liblauncher.clean.model.Statm;
import com.liblauncher.freestyle.util.FreeStyleAppInfo;

public final class ParcelCreatorB implements Parcelable.Creator {
    /**
     * Fixed per instance; it alone decides which of the ten types this creator handles.
     */
    public final int type;

    public ParcelCreatorB(int i) {
        type = i;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (type) {
            case 0:
                return new AndroidProcess(source);
            case 1:
                return new Statm(source);
            case 2:
                return new ProcFile(source);
            case 3:
                return new FreeStyleAppInfo(source);
            case 4:
                return new WrappedParcelable(source);
            case 5:
                return new Image(source);
            case 6:
                return new IconBackOption(source);
            case 7:
                return new IconShadowOption(source);
            case 8:
                return new LegacyPartnerWallpaperInfo(source);
            default:
                // Covers 9 and every value outside 0 to 8; the switch itself never rejects a
                // selector.
                return new WallpaperColorWrap(source);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Case numbering mirrors createFromParcel, so an array from here can hold what that method
        // returns for the same selector.
        switch (type) {
            case 0:
                return new AndroidProcess[size];
            case 1:
                return new Statm[size];
            case 2:
                return new ProcFile[size];
            case 3:
                return new FreeStyleAppInfo[size];
            case 4:
                return new WrappedParcelable[size];
            case 5:
                return new Image[size];
            case 6:
                return new IconBackOption[size];
            case 7:
                return new IconShadowOption[size];
            case 8:
                return new LegacyPartnerWallpaperInfo[size];
            default:
                return new WallpaperColorWrap[size];
        }
    }
}
