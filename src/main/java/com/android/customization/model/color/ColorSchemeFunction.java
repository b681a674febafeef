/*
 * Maps one input to one output, with the mapping chosen by the integer given at construction. Kind
 * 0 takes the String value out of a Map.Entry. Kind 1 turns a WallpaperCollection into a stream of
 * mapped live wallpapers. Every other kind hands a DynamicScheme to one of the
 * MaterialDynamicColors static methods and returns its result. The kind is fixed once set, so each
 * instance stands for one mapping and can go wherever a Function is expected, such as a stream map
 * step. andThen and compose keep the default Function behaviour for every kind.
 */
package com.android.customization.model.color;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import com.android.wallpaper.module.LiveWallpaperFilter;
import com.android.wallpaper.module.WallpaperMapFunction;
import wallpapers.WallpaperCollection;

import java.util.function.Function;

import java.util.Collections;
import java.util.Map;

public final class ColorSchemeFunction implements Function {
    /**
     * Picks the branch apply takes; it is final, so an instance never changes its mapping.
     */
    public final int kind;

    public ColorSchemeFunction(int i) {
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
                // A value that is not a String throws ClassCastException; a null value is returned
                // as null.
                return (String) ((Map.Entry) obj).getValue();
            case 1:
                // Returns a lazy Stream rather than a list. It wraps the collection's wallpapers
                // in an unmodifiable view, keeps those LiveWallpaperFilter accepts and maps each
                // one with WallpaperMapFunction kind 0. Filtering runs only when the caller
                // consumes the stream.
                return (Collections.unmodifiableList(((WallpaperCollection) obj).wallpapers)).stream()
                        .filter(new LiveWallpaperFilter()).map(new WallpaperMapFunction(0));
            case 2:
                // Cases 2 to 24 and the default all cast the argument to DynamicScheme, so any
                // other input type throws ClassCastException.
                return MaterialDynamicColors.N((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.n0((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.e0((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.a2((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.T1((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.W0((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.y1((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.A((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.T((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.r((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.u0((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.f2((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.G0((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.c2((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.r1((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.B1((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.w0((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.c0((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.c((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.H1((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.X((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.L((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.S0((DynamicScheme) obj);
            // Any kind outside 0 to 24, negative numbers included, ends here and calls W1 instead
            // of throwing.
            default:
                return MaterialDynamicColors.W1((DynamicScheme) obj);
        }
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        switch (this.kind) {
        }
        return Function.super.compose(function);
    }
}
