/*
 * Caches the delegate's result on the first get using double-checked locking on a volatile field,
 * so concurrent callers all see one stored value.
 */
package app.util;

import com.bumptech.glide.util.Preconditions;

public final class LazySupplier implements ObjectSupplier {
    public final ObjectSupplier delegate;
    public volatile Object value;

    public LazySupplier(ObjectSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (this.value == null) {
            synchronized (this) {
                // The check is repeated under the lock so only one thread calls the delegate. A
                // null result throws and leaves the value unset, so a later get tries again.
                if (this.value == null) {
                    Object object = this.delegate.get();
                    Preconditions.checkNotNull(object, "Argument must not be null");
                    this.value = object;
                }
            }
        }
        return this.value;
    }
}
