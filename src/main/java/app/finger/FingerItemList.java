/*
 * Holds one shared, lazily filled list of finger effect entries. The first call to getItems fills
 * the static list in a fixed order, starting with a "none" entry that has no frame array, then one
 * entry per named effect. Most entries are added through ResourceHelpers.addFingerItem and a few
 * are built directly. Every later call returns the same list object, so positions in the list
 * follow the insertion order below.
 */
package app.finger;

import app.effect.ResourceHelpers;
import com.tortadex.finger.FingerItem;

import java.util.ArrayList;

/**
 * Abstract with only static members, so it is never instantiated and serves only as a holder for
 * the list.
 */
public abstract class FingerItemList {
    /**
     * Raw-typed public list shared by every caller; final fixes the reference but not the
     * contents, so a change made by any caller is seen by all.
     */
    public final static ArrayList items = new ArrayList<>();

    // Builds the finger effect list once and returns the cached list afterwards.
    public static ArrayList getItems() {
        // Emptiness is the only cache test: if the list already holds any entry, whether from an
        // earlier call or from outside code, the build is skipped and the list is returned as it
        // is.
        if (items.size() > 0) {
            return items;
        }
        // The "none" entry is added first so it sits at index 0, and it carries a null frame array
        // rather than an empty one.
        FingerItem fi = new FingerItem(2131231977, "none", null);
        items.add(fi);
        // Each helper call passes a main id, a name, an array of ids, a number that differs
        // between entries, and the shared list itself as the last argument.
        ResourceHelpers.addFingerItem(2131232606, "cute3", new int[]{2131232606}, 6, items);
        ResourceHelpers.addFingerItem(2131232605, "cute2", new int[]{2131232605}, 6, items);
        ResourceHelpers.addFingerItem(2131232604, "cute1", new int[]{2131232604}, 2, items);
        ResourceHelpers.addFingerItem(2131232601, "panda", new int[]{2131232601, 2131232602, 2131232603}, 6, items);
        ResourceHelpers.addFingerItem(2131232598, "footprint2", new int[]{2131232598, 2131232599, 2131232600}, 6, items);
        ResourceHelpers.addFingerItem(2131232595, "dog", new int[]{2131232595, 2131232596, 2131232597}, 2, items);
        ResourceHelpers.addFingerItem(2131232586, "footprint", new int[]{2131232586, 2131232587, 2131232588}, 6, items);
        // cat uses the three-argument constructor, as love, love2 and love3 do, so no fourth
        // numeric value is given for it.
        items.add(new FingerItem(2131232589, "cat", new int[]{2131232589, 2131232590, 2131232591}));


        // Here the main id is not among the array's ids; the two are passed separately and need
        // not match.
        ResourceHelpers.addFingerItem(2131232547, "pig", new int[]{2131232546, 2131232548, 2131232549}, 2, items);
        ResourceHelpers.addFingerItem(2131232592, "tongue", new int[]{2131232592, 2131232594}, 2, items);
        ResourceHelpers.addFingerItem(2131232607, "lightning", new int[]{2131232608, 2131232607}, 2, items);
        ResourceHelpers.addFingerItem(2131232610, "sweet tube", new int[]{2131232611, 2131232610}, 5, items);
        ResourceHelpers.addFingerItem(2131232613, "emoji", new int[]{2131232613, 2131232615}, 2, items);
        ResourceHelpers.addFingerItem(2131232616, "fireworks", new int[]{2131232616, 2131232618, 2131232619}, 2, items);
        items.add(new FingerItem(2131232620, "love", new int[]{2131232620, 2131232622, 2131232623, 2131232624}));
        ResourceHelpers.addFingerItem(2131232625, "tree", new int[]{2131232626, 2131232625}, 6, items);
        ResourceHelpers.addFingerItem(2131232628, "sugar",
                new int[]{2131232628, 2131232630, 2131232631, 2131232632}, 2, items);

        ResourceHelpers.addFingerItem(2131232500, "butterfly",
                new int[]{2131232500, 2131232502, 2131232503, 2131232504, 2131232505},
                6, items);
        items.add(new FingerItem(2131232506, "love2",
                new int[]{2131232506, 2131232508, 2131232509, 2131232510}));
        ResourceHelpers.addFingerItem(2131232511, "cactus",
                new int[]{2131232511, 2131232513, 2131232514}, 2, items);
        ResourceHelpers.addFingerItem(2131232515, "pineapple", new int[]{2131232516, 2131232515}, 3, items);
        ResourceHelpers.addFingerItem(2131232518, "gold",
                new int[]{2131232520}, 4, items);
        ResourceHelpers.addFingerItem(2131232521, "money", new int[]{2131232522, 2131232523, 2131232524, 2131232525, 2131232521, 2131232527}, 6, items);
        ResourceHelpers.addFingerItem(2131232528, "shell", new int[]{2131232528, 2131232530, 2131232531}, 5, items);
        ResourceHelpers.addFingerItem(2131232532, "feather",
                new int[]{2131232532, 2131232534, 2131232535, 2131232536, 2131232537}, 6, items);
        ResourceHelpers.addFingerItem(2131232538, "smiley face", new int[]{2131232539, 2131232538}, 8, items);
        items.add(new FingerItem(2131232541, "love3",
                new int[]{2131232542, 2131232543, 2131232544, 2131232545}));
        ResourceHelpers.addFingerItem(2131232550, "lips", new int[]{2131232551, 2131232552, 2131232553, 2131232554}, 2, items);
        ResourceHelpers.addFingerItem(2131232555, "star", new int[]{2131232555, 2131232557, 2131232558}, 6, items);
        ResourceHelpers.addFingerItem(2131232559, "horse", new int[]{2131232559, 2131232561}, 7, items);
        ResourceHelpers.addFingerItem(2131232562, "watermelon", new int[]{2131232563, 2131232562}, 7, items);
        ResourceHelpers.addFingerItem(2131232565, "fireworks2", new int[]{2131232566, 2131232567, 2131232568, 2131232569, 2131232570, 2131232565, 2131232572, 2131232573}, 2, items);
        ResourceHelpers.addFingerItem(2131232574, "glasses", new int[]{2131232574, 2131232576}, 2, items);
        ResourceHelpers.addFingerItem(2131232577, "2019", new int[]{2131232577, 2131232579, 2131232580, 2131232581, 2131232582}, 5, items);
        ResourceHelpers.addFingerItem(2131232583, "summer", new int[]{2131232583, 2131232585}, 2, items);
        return items;
    }
}
