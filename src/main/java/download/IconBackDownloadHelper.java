package download;

import com.android.billingclient.api.i0_2;

/** The one shared helper that fetches icon backs through its download source. */
public final class IconBackDownloadHelper {
    public static IconBackDownloadHelper instance;
    public final i0_2 source;

    public IconBackDownloadHelper(i0_2 source) {
        this.source = source;
    }
}
