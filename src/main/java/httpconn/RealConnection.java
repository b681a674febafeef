package httpconn;

import http.Route;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Address;

/**
 * One open socket to a route, with the allocations that use it; an HTTP/2 connection can carry
 * several.
 */
public final class RealConnection {
    public final Route route;
    public final Socket socket;
    public final List<Reference<StreamAllocation>> allocations = new ArrayList<>();
    public Object http2Connection;
    public int allocationLimit = 1;
    public boolean noNewStreams;

    public RealConnection(Route route, Socket socket) {
        this.route = route;
        this.socket = socket;
    }

    /** True when this connection can take one more stream to address, over route if one is given. */
    public boolean isEligible(Address address, Route route) {
        if (allocations.size() >= allocationLimit || noNewStreams || !this.route.address.equals(address)) {
            return false;
        }
        return route == null || http2Connection != null || route.equals(this.route);
    }
}
