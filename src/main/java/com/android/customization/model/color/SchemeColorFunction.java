/*
 * Maps one input to one output, with the mapping chosen by the integer given at construction. Kind
 * 0 returns a Map.Entry key as a String, the counterpart of ColorSchemeFunction kind 0, which
 * returns the value. Every other kind passes a DynamicScheme to one of the MaterialDynamicColors
 * static methods and returns its result. The two classes call different methods, so the same kind
 * number yields different results in each. andThen and compose keep the default Function behaviour
 * for every kind.
 */
package com.android.customization.model.color;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

import java.util.Map;

public final class SchemeColorFunction implements Function {
    /**
     * Picks the branch apply takes and is fixed at construction.
     */
    public final int kind;

    public SchemeColorFunction(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        switch (this.kind) {
        }
        return Function.super.andThen(function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The key must be a String or null, or the cast throws ClassCastException.
                return (String) ((Map.Entry) obj).getKey();
            case 1:
                // Cases 1 to 21 and the default all cast the argument to DynamicScheme, so any
                // other input type throws ClassCastException.
                return MaterialDynamicColors.b2((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.b0((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.V((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.Y((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.I1((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.q((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.l1((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.U0((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.W((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.k0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.b1((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.x1((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.s1((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.G1((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.t((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.M((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.U((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.j0((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.b((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.v0((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.K((DynamicScheme) obj);
            // Kind 22 and every value outside 0 to 21, negatives included, end here and call h0.
            default:
                return MaterialDynamicColors.h0((DynamicScheme) obj);
        }
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        switch (this.kind) {
        }
        return Function.super.compose(function);
    }
}
