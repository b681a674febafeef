package k;

/** What a load hands to its LoadCallback. */
public interface LoadResult {
}
