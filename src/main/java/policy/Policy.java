package policy;

/** A loading policy handed out by a PolicyProvider. */
public interface Policy {
}
