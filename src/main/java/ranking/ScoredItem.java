package ranking;

/** An item ranked by its score; ItemComparator kind 1 puts higher scores first. */
public class ScoredItem {
    public int score;
}
