package picker;

import java.util.concurrent.atomic.AtomicInteger;

/** One pending job of its owner: the owner stays busy until the last pending job ends. */
public class CounterHolder {
    public final Owner owner;

    public CounterHolder(Owner owner) {
        this.owner = owner;
    }

    public abstract static class Owner {
        public final AtomicInteger pendingCount = new AtomicInteger();

        public abstract void setBusy(boolean busy);
    }
}
