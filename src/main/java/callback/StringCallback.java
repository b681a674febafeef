package callback;

/** Receives a text result, such as the weather text loaded for a clock. */
public interface StringCallback {
    void back(String text);
}
