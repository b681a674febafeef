/*
 * Orders ShortcutInfo items by row-major grid index, cellY * mNumCols + cellX, using the column
 * count given at construction.
 */
package com.welrovan.os14.launcher;

import java.util.Comparator;

public final class Folder$GridComparator implements Comparator {
    final int mNumCols;
    


    @Override
    public final int compare(Object o1, Object o2) {

        ShortcutInfo s1 = (ShortcutInfo) o1;
        ShortcutInfo s2 = (ShortcutInfo) o2;
        // With 4 columns, cell (x=1, y=2) gives 9 and (x=3, y=1) gives 7, so the second item sorts
        // first.
        int result =  (s1.cellY * mNumCols + s1.cellX)
                - (s2.cellY * mNumCols + s2.cellX);
        return result;
    }
    
    public Folder$GridComparator(int numCols) {
        mNumCols = numCols;
    }
}
