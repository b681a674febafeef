package com.google.android.material.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

/** Sends a pending intent with activity options. */
public final class e_2 {
    private e_2() {
    }

    public static void l(PendingIntent intent, Context context, Bundle options) throws PendingIntent.CanceledException {
        intent.send(context, 0, null, null, null, null, options);
    }
}
