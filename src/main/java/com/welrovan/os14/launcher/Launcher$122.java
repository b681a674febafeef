/*
 * Comparator with three orderings chosen by `mode`: shortcuts by database id, folders by trimmed
 * title, and items by first install time with the oldest first.
 */
package com.welrovan.os14.launcher;

import java.text.Collator;
import java.util.Comparator;

final class Launcher$122 implements Comparator {
    public final int mode;
    public Launcher$122(int mode){
        this.mode=mode;
    }

    @Override
    public final int compare(Object obj, Object obj2){

        switch (mode){
            case 0:
                ShortcutInfo shortcutInfo1 = (ShortcutInfo) obj;
                ShortcutInfo shortcutInfo2 = (ShortcutInfo) obj2;
                // Subtracts ids; for example, 7 - 3 = 4, so id 3 sorts before id 7. The long
                // difference is cast to int.
                return (int)(shortcutInfo1.id - shortcutInfo2.id);
            case 1:
                FolderInfo folderInfo = (FolderInfo) obj;
                FolderInfo folderInfo2 = (FolderInfo) obj2;
                // Collator.getInstance uses the default locale, so titles follow that locale's
                // rules, not raw character codes. Surrounding spaces are trimmed first.
                return Collator.getInstance().compare(folderInfo.title.toString().trim(),
                        folderInfo2.title.toString().trim());
            default:
                ItemInfo itemInfo1=(ItemInfo) obj;
                ItemInfo itemInfo2=(ItemInfo) obj2;
                // Explicit comparisons: an install time of 100 against 200 returns -1, and equal
                // times return 0.
                return itemInfo1.firstInstallTime > itemInfo2.firstInstallTime ? 1 : (
                        itemInfo1.firstInstallTime < itemInfo2.firstInstallTime ? -1 : 0);
        }
    }
}
