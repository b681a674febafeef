package android.support.v4.media;

import android.content.Context;

import java.util.List;

/** Small string and arithmetic helpers shared by many classes. */
public final class a_2 {

    private a_2() {
    }

    /** (a * b) / c + d */
    public static float A(float a, float b, float c, float d) {
        return a * b / c + d;
    }

    /** (a - b) / c + d, e.g. the start that centers b inside a. */
    public static float C(float a, float b, float c, float d) {
        return (a - b) / c + d;
    }

    /** The n-th element from the end of the list (1 is the last). */
    public static Object e(int n, List list) {
        return list.get(list.size() - n);
    }

    /** The package name of the context followed by suffix, appended to sb. */
    public static String i(Context context, StringBuilder sb, String suffix) {
        sb.append(context.getPackageName());
        sb.append(suffix);
        return sb.toString();
    }

    public static String l(String prefix, int value) {
        return prefix + value;
    }

    public static String m(String a, String b) {
        return a + b;
    }

    public static String q(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder v(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }

    /** (a - b) * c + d */
    public static float x(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    public static String y(String a, String b, String c) {
        return a + b + c;
    }

    /** d - (a * b) / c */
    public static float z(float a, float b, float c, float d) {
        return -a * b / c + d;
    }
}
