package http;

import httpconn.RealConnection;

import java.util.ArrayDeque;

/**
 * Open connections kept for reuse by later calls to the same address.
 */
public final class ConnectionPool {
    public final ArrayDeque<RealConnection> connections = new ArrayDeque<>();
}
