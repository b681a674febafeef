// Stand-in for Google's datatransport schedule callback.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
