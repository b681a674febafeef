// Stand-in for an IronSource internal pair of ad-unit settings, as the code names it.
package com.ironsource;

public final class j8_2 {
    public final int a;
    public final int b;

    public j8_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
