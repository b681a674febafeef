package constants;

/** Values shared by the photo-frame ("rahmen") screens and their update broadcast. */
public final class IntentExtraKeys {
    public static int rahmenStyle;
    public static int counter;

    private IntentExtraKeys() {
    }
}
