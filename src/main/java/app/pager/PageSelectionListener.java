package app.pager;

/** Told which page became the current one. */
public interface PageSelectionListener {
    void onPageSelected(int position);
}
