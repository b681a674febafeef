package results;

/** Receives a text result (a page address, a chosen setting value) and hands out the value it serves. */
public interface ResultListener {
    void back(String result);

    boolean onSettingSelected(String value);

    Object get();
}
