package dropdown;

/** Told when a sort toggle's animation has finished. */
public interface SortToggleCompleteListener {
    void onComplete();
}
