/*
 * Orders ResolveInfo entries by their loaded labels using a Collator for the default locale, so
 * sorting follows language rules rather than raw character codes. Every mode compares labels in
 * the same way.
 */
package wallpaper.picker;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.text.Collator;
import java.util.Comparator;

public final class ResolveInfoComparator implements Comparator {
    public final int mode;
    public final PackageManager packageManager;
    public final Collator collator;

    public ResolveInfoComparator(PackageManager pm, int mode) {
        this.mode = mode;
        this.packageManager = pm;
        // The Collator is captured once, so a later locale change does not affect this comparator.
        this.collator = Collator.getInstance();
    }

    @Override
    public final int compare(Object _a, Object _b) {
        ResolveInfo a = ((ResolveInfo) _a);
        ResolveInfo b = ((ResolveInfo) _b);
        switch (mode) {
            case 0: {
                // Both labels are loaded again on each comparison, and nothing is cached between
                // calls.
                CharSequence labelA = a.loadLabel(packageManager);
                CharSequence labelB = b.loadLabel(packageManager);
                return this.collator.compare(labelA, labelB);
            }
            default: {
                CharSequence labelA = a.loadLabel(packageManager);
                CharSequence labelB = b.loadLabel(packageManager);
                return this.collator.compare(labelA, labelB);
            }
        }
    }

}
