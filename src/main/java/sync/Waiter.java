package sync;

/** A waiter for a shared lock: the lock object keeps its holder, each waiter whether it is finished. */
public final class Waiter {
    public Waiter holder;
    public boolean finished;
}
