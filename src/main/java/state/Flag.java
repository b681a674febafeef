package state;

/** A flag another thread raises (TaskRunnable 5) and its owner checks. */
public class Flag {
    public volatile boolean raised;
}
