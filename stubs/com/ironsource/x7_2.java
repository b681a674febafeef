// Stand-in for IronSource's managers thread, as the code names it: a looper thread with a handler.
package com.ironsource;

import android.os.Handler;
import android.os.HandlerThread;

public class x7_2 extends HandlerThread {
    public Handler handler;

    public x7_2(String name) {
        super(name);
    }

    /** Waits for the looper and makes the thread's handler; call after start(). */
    public void a() {
        handler = new Handler(getLooper());
    }
}
