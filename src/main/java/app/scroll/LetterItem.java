/*
 * Builds alphabet index entries, each a one-letter ItemLabel plus a list position, and pulls their
 * labels back out in list order.
 */
package app.scroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class LetterItem
{
    public final ItemLabel item;
    public int index;
    public int originalIndex;
    
    public LetterItem(final String letter, final int index) {
        this.item = new ItemLabel(letter);
        this.index = index;
        // originalIndex keeps the construction value, while the public index can be reassigned
        // later.
        this.originalIndex = index;
    }
    
    public static void buildItems(final ReversibleList list,final HashMap hashMap) {
        // Keys are letter numbers 0 to 25 and values are Integer positions. Letters are added in A
        // to Z order and absent keys are skipped, so {0: 0, 2: 5} yields A at 0 and C at 5.
        for (int i = 0; i < 26; ++i) {
            final boolean contains = hashMap.containsKey(i);
            int position;
            if (contains) {
                position = (int)hashMap.get(i);
            }
            else {
                position = -1;
            }
            if (contains) {
                list.add(new LetterItem("ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(i, i + 1), position));
            }
        }
    }
    
    public static ArrayList extractLabels(final ReversibleList list) {
        if (list == null) {
            return null;
        }
        final ArrayList<ItemLabel> labels = new ArrayList<ItemLabel>(list.size());
        // Every element must be a LetterItem, or next() throws ClassCastException.
        final Iterator<LetterItem> iterator = (Iterator<LetterItem>)list.iterator();
        while (iterator.hasNext()) {
            labels.add(iterator.next().item);
        }
        return labels;
    }
}
