package b2;

/** The two colours a preset colour tile shows: a on the odd swatches, b on the even ones. */
public final class b_2 {
    public final int a;
    public final int b;

    public b_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
