// Stand-in for Umeng's SDK set-up (UMConfigure): initialises nothing and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
