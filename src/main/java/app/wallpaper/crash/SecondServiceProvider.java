/*
 * Coroutine exception handler that, on API levels 26 and 27 only, passes each uncaught coroutine
 * exception to whatever pre-handler Thread's getUncaughtExceptionPreHandler returns, on the
 * current thread. The getter is found by reflection on the first call, cached in _preHandler and
 * reused afterwards. On other API levels the exception is not handled here.
 */
package app.wallpaper.crash;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SecondServiceProvider extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Holds this object until the first lookup, then the found Method or null, so comparing it
     * against this tells whether the lookup has run.
     */
    private volatile Object _preHandler;
    public void handleException(CoroutineContext context, Throwable throwable) {
        int sdk = Build.VERSION.SDK_INT;
        // The range is half-open: 26 and 27 pass, 28 does not.
        if(26 <= sdk && sdk < 28) {
            Object obj = this._preHandler;
            Thread.UncaughtExceptionHandler hdl = null;
            Method method;
            if(obj != this) {
                method = (Method)obj;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // A getter that is not both public and static is dropped, because invoke below
                    // passes a null receiver.
                    if(!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch(Throwable unused) {
                    method = null;
                }
                // A failed lookup also caches null, so later calls skip reflection and forward
                // nothing.
                this._preHandler = method;
            }

            Object obj2;
            try {
                obj2 = method != null ? method.invoke(null, null) : null;
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
            if(obj2 instanceof Thread.UncaughtExceptionHandler) {
                hdl = (Thread.UncaughtExceptionHandler)obj2;
            }

            if(hdl != null) {
                hdl.uncaughtException(Thread.currentThread(), throwable);
            }
        }

    }

    public SecondServiceProvider() {
        super(CoroutineExceptionHandler.Key);
        // Marks the getter as not yet looked up.
        this._preHandler = this;
    }
}
