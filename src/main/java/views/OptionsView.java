package views;

/** A view that options are presented on. */
public interface OptionsView {
}
