// Stand-in for Google's datatransport uploader: uploads nothing.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public final class Uploader {
    public static Object a(Uploader uploader, TransportContext context) {
        return null;
    }

    public static Object e(Uploader uploader, Iterable events) {
        return null;
    }
}
