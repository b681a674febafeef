package provider;

import android.content.Context;
import android.net.Uri;

/** Content URIs of this launcher's customization provider: content://<package>.grid_control/<key>. */
public final class UriProvider {
    public final String authority;
    public final int kind;

    public UriProvider(Context context, int kind) {
        this.authority = context.getPackageName() + ".grid_control";
        this.kind = kind;
    }

    public Uri getUri(String key) {
        return new Uri.Builder().scheme("content").authority(authority).appendPath(key).build();
    }
}
