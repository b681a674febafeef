package picker;

/** Menu item click listener of a swipe list; it belongs to the list in recyclerView. */
public final class ColorStepFragment {
    public final Object recyclerView;

    public ColorStepFragment(Object recyclerView) {
        this.recyclerView = recyclerView;
    }
}
