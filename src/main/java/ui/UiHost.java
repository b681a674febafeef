package ui;

/** A screen made of pages; a finished tab ripple asks it to show one. */
public interface UiHost {
    void showPage(int page);
}
