package search;

/** Receives the search hot words fetched for the search screen. */
public interface HotWordCallback {
    void back(String hotWords);
}
