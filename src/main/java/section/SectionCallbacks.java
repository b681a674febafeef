package section;

/**
 * Told when a customization section changes its state.
 */
public interface SectionCallbacks {
    void k(SectionState state);
}
