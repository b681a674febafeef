package action;

/** A source of shown data that can drop what it cached and run an action picked by id. */
public interface DataSource {
    void clearCache();

    void handleAction(int actionId);
}
