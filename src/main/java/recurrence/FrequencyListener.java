package recurrence;

/** Decides whether an instance time is kept by a recurrence rule part. */
public interface FrequencyListener {
    boolean canLoadAt(long time);
}
