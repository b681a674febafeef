package rules;

/** Decides whether a packed grid position may be used. */
public interface PositionFilter {
    boolean accepts(long position);
}
