package feedback;

/** One message of the feedback screen; selected once the user has seen it. */
public class FeedbackItem {
    public String content;
    public long time;
    public boolean selected;

    @Override
    public String toString() {
        return content;
    }
}
