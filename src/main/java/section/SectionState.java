package section;

/**
 * The state a customization section reports when it changes.
 */
public interface SectionState {
}
