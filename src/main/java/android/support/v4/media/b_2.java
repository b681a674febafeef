package android.support.v4.media;

/** String helpers shared by several classes. */
public final class b_2 {

    private b_2() {
    }

    public static String b(String a, String b) {
        return a + b;
    }

    public static String c(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
