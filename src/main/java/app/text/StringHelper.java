package app.text;

/** Small string helpers. */
public final class StringHelper {
    private StringHelper() {
    }

    /** Every search in text replaced; a null or empty text or search gives text back as it is. */
    public static String replace(String text, String search, String replacement) {
        if (text == null || text.isEmpty() || search == null || search.isEmpty()) {
            return text;
        }
        return text.replace(search, replacement == null ? "" : replacement);
    }
}
