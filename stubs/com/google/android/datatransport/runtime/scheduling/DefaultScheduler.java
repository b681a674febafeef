// Stand-in for Google's datatransport scheduler: schedules nothing and reports that to the callback.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class DefaultScheduler {
    public static void b(DefaultScheduler scheduler, TransportContext context, TransportScheduleCallback callback, EventInternal event) {
        callback.onSchedule(new IllegalStateException("No transport: events are not sent."));
    }
}
