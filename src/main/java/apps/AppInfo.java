package apps;

import android.content.Intent;

/** An app a search result row stands for: its package and launch intent. */
public class AppInfo {
    public String packageName;
    public Intent intent;
}
