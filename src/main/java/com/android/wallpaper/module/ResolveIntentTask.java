/*
 * Resolves a URI into a VIEW intent off the main thread and fills in an action link with it.
 * doInBackground builds the intent and drops it when no activity can handle it. It then records
 * the result, null included, in the shared cache map keyed by URI. onPostExecute runs on the main
 * thread, sets the link's label and intent, and then runs the optional completion callback.
 */
package com.android.wallpaper.module;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.util.HashMap;

import pickerui.ActionLink;

public final class ResolveIntentTask extends AsyncTask {
    public final Uri uri;
    public final android.content.Context context;
    public final com.android.billingclient.api.v_2 cache;
    public final com.google.android.datatransport.runtime.scheduling.jobscheduling.f request;

    @Override
    public final Object doInBackground(Object[] objectArr) {
        Void[] voidArr = (Void[]) objectArr;
        Intent intent = new Intent("android.intent.action.VIEW", this.uri);
        // Keep the intent only if some activity can handle it
        if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            intent = null;
        }
        ((HashMap) this.cache.c).put(uri, intent);
        return intent;
    }

    @Override
    public final void onPostExecute(Object obj) {
        com.google.android.datatransport.runtime.scheduling.jobscheduling.f request = this.request;
        // The request's b field holds a parent object whose b is the target ActionLink and whose c
        // is the completion callback; the label comes from the request's own c.
        com.google.android.datatransport.runtime.scheduling.jobscheduling.f parent =
                (com.google.android.datatransport.runtime.scheduling.jobscheduling.f) request.b;
        ActionLink link = (ActionLink) parent.b;
        link.label = (CharSequence) request.c;
        // May be null when nothing could handle the URI.
        link.intent = (Intent) obj;
        Runnable callback = (Runnable) parent.c;
        // The callback is optional and runs only after both link fields are set.
        if (callback != null) {
            callback.run();
        }
    }

    public ResolveIntentTask(com.android.billingclient.api.v_2 cache, android.content.Context context, Uri uri,
            com.google.android.datatransport.runtime.scheduling.jobscheduling.f request) {
        super();
        this.cache = cache;
        this.context = context;
        this.uri = uri;
        this.request = request;
    }
}
