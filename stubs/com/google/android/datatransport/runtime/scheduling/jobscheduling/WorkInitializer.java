// Stand-in for Google's datatransport work initializer: there is no pending work.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class WorkInitializer {
    public static Object a(WorkInitializer initializer) {
        return null;
    }
}
