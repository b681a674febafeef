package provider;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

/**
 * Handle of the launcher's customization settings provider (the grid_control authority): its
 * provider info (null when it is not installed) and the URI of each setting.
 */
public final class CustomizationProvider {
    public final String authority;
    public final ProviderInfo providerInfo;

    public CustomizationProvider(Context context) {
        this.authority = context.getPackageName() + ".grid_control";
        this.providerInfo = context.getPackageManager().resolveContentProvider(authority, 0);
    }

    public Uri buildUri(String key) {
        return new Uri.Builder().scheme("content").authority(authority).appendPath(key).build();
    }
}
