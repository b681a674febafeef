package httpconn;

import java.lang.ref.WeakReference;

/**
 * A connection's weak hold on an allocation, with the call stack of the call that made it.
 */
public final class StreamAllocationReference extends WeakReference<StreamAllocation> {
    public final Object callStackTrace;

    public StreamAllocationReference(StreamAllocation referent, Object callStackTrace) {
        super(referent);
        this.callStackTrace = callStackTrace;
    }
}
