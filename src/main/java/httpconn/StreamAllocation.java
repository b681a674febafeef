package httpconn;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.Iterator;

/**
 * One call's hold on a pooled connection, and the codec of the stream it has open on it.
 */
public final class StreamAllocation {
    public RealConnection connection;
    public Object codec;
    public boolean reportedAcquired;
    public final Object callStackTrace;

    public StreamAllocation(Object callStackTrace) {
        this.callStackTrace = callStackTrace;
    }

    public RealConnection connection() {
        return connection;
    }

    /**
     * Lets go of the connection once no stream is open on it; returns its socket for closing when
     * nothing else uses it and it takes no new streams.
     */
    public Socket deallocate(boolean noNewStreams, boolean released, boolean streamFinished) {
        if (streamFinished) {
            codec = null;
        }
        RealConnection held = connection;
        if (held == null) {
            return null;
        }
        if (noNewStreams) {
            held.noNewStreams = true;
        }
        if (codec != null || !released && !held.noNewStreams) {
            return null;
        }
        for (Iterator<Reference<StreamAllocation>> it = held.allocations.iterator(); it.hasNext(); ) {
            if (it.next().get() == this) {
                it.remove();
                break;
            }
        }
        connection = null;
        return held.allocations.isEmpty() && held.noNewStreams ? held.socket : null;
    }
}
