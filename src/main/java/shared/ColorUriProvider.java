package shared;

import android.net.Uri;

/** Builds the content URIs of the launcher's customization provider: content://authority/key. */
public final class ColorUriProvider {
    public final String authority;

    public ColorUriProvider(String authority) {
        this.authority = authority;
    }

    public Uri uriFor(String key) {
        return new Uri.Builder().scheme("content").authority(authority).appendPath(key).build();
    }
}
