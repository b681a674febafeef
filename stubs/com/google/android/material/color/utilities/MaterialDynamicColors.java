package com.google.android.material.color.utilities;

/** Stand-in for Material Components 1.10's color utilities (the pinned 1.4 lacks them). The tone each Material 3 color role takes in a scheme: the first number for dark schemes, the second for light. */
public final class MaterialDynamicColors {

    private MaterialDynamicColors() {
    }

    private static Double tone(DynamicScheme s, double dark, double light) {
        return s.isDark ? dark : light;
    }

    public static Double A(DynamicScheme s) { return tone(s, 80, 40); }
    public static Double B1(DynamicScheme s) { return tone(s, 20, 100); }
    public static Double G0(DynamicScheme s) { return tone(s, 30, 90); }
    public static Double G1(DynamicScheme s) { return tone(s, 90, 10); }
    public static Double H1(DynamicScheme s) { return tone(s, 80, 40); }
    public static Double I1(DynamicScheme s) { return tone(s, 20, 100); }
    public static Double K(DynamicScheme s) { return tone(s, 30, 90); }
    public static Double L(DynamicScheme s) { return tone(s, 90, 10); }
    public static Double M(DynamicScheme s) { return tone(s, 80, 40); }
    public static Double N(DynamicScheme s) { return tone(s, 20, 100); }
    public static Double S0(DynamicScheme s) { return tone(s, 30, 90); }
    public static Double T(DynamicScheme s) { return tone(s, 90, 10); }
    public static Double T1(DynamicScheme s) { return tone(s, 80, 40); }
    public static Double U(DynamicScheme s) { return tone(s, 20, 100); }
    public static Double U0(DynamicScheme s) { return tone(s, 30, 90); }
    public static Double V(DynamicScheme s) { return tone(s, 90, 10); }
    public static Double W(DynamicScheme s) { return tone(s, 6, 98); }
    public static Double W0(DynamicScheme s) { return tone(s, 90, 10); }
    public static Double W1(DynamicScheme s) { return tone(s, 30, 90); }
    public static Double X(DynamicScheme s) { return tone(s, 80, 30); }
    public static Double Y(DynamicScheme s) { return tone(s, 60, 50); }
    public static Double a2(DynamicScheme s) { return tone(s, 30, 80); }
    public static Double b(DynamicScheme s) { return tone(s, 6, 87); }
    public static Double b0(DynamicScheme s) { return tone(s, 24, 98); }
    public static Double b1(DynamicScheme s) { return tone(s, 4, 100); }
    public static Double b2(DynamicScheme s) { return tone(s, 10, 96); }
    public static Double c(DynamicScheme s) { return tone(s, 12, 94); }
    public static Double c0(DynamicScheme s) { return tone(s, 17, 92); }
    public static Double c2(DynamicScheme s) { return tone(s, 22, 90); }
    public static Double e0(DynamicScheme s) { return tone(s, 90, 20); }
    public static Double f2(DynamicScheme s) { return tone(s, 20, 95); }
    public static Double h0(DynamicScheme s) { return tone(s, 80, 40); }
    public static Double j0(DynamicScheme s) { return tone(s, 0, 0); }
    public static Double k0(DynamicScheme s) { return tone(s, 0, 0); }
    public static Double l1(DynamicScheme s) { return tone(s, 6, 98); }
    public static Double n0(DynamicScheme s) { return tone(s, 6, 98); }
    public static Double q(DynamicScheme s) { return tone(s, 90, 10); }
    public static Double r(DynamicScheme s) { return tone(s, 80, 40); }
    public static Double r1(DynamicScheme s) { return tone(s, 30, 90); }
    public static Double s1(DynamicScheme s) { return tone(s, 20, 100); }
    public static Double t(DynamicScheme s) { return tone(s, 90, 10); }
    public static Double u0(DynamicScheme s) { return tone(s, 80, 40); }
    public static Double v0(DynamicScheme s) { return tone(s, 90, 10); }
    public static Double w0(DynamicScheme s) { return tone(s, 80, 40); }
    public static Double x1(DynamicScheme s) { return tone(s, 30, 90); }
    public static Double y1(DynamicScheme s) { return tone(s, 10, 90); }}
