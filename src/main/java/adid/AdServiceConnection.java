package adid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Connection to the advertising-id service; awaitBinder blocks (up to 10 s) until it is bound. */
public final class AdServiceConnection implements ServiceConnection {
    private final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
    private boolean used;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binders.offer(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    public IBinder awaitBinder() throws InterruptedException {
        if (used) {
            throw new IllegalStateException("Cannot call get on this connection more than once");
        }
        used = true;
        IBinder binder = binders.poll(10, TimeUnit.SECONDS);
        if (binder == null) {
            throw new IllegalStateException("Timed out waiting for the service connection");
        }
        return binder;
    }
}
