// Stand-in for Google's datatransport TransportContext (no transport is ever created).
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
}
