// Stand-in for Taboola's TBLClassicPage.
package com.taboola.android;

import com.taboola.android.listeners.TBLClassicListener;

public final class TBLClassicPage {
    public void addUnitToPage(TBLClassicUnit unit, String placement, String mode, int placementType, TBLClassicListener listener) {
        unit.listener = listener;
    }
}
