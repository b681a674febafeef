// Stand-in for Google's datatransport EventInternal (no event is ever sent).
package com.google.android.datatransport.runtime;

public abstract class EventInternal {
}
