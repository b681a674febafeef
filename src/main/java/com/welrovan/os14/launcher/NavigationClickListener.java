/*
 * Routes a view click by the type fixed at construction: type 0 hands the stored callback to
 * OSAppLibraryLayout.handleClick, and any other type finishes it as a PrimeSubsectionActivity.
 */
package com.welrovan.os14.launcher;

import android.view.KeyEvent;
import android.view.View;

/**
 * Click listener shared by two views:
 *
 * <ul>
 *   <li>{@code type=0} — {@code OSAppLibraryLayout}</li>
 *   <li>otherwise — {@code PrimeSubsectionActivity}, finishes the activity.</li>
 * </ul>
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Must be an OSAppLibraryLayout when type is 0 and a PrimeSubsectionActivity otherwise, or the
     * cast in onClick throws ClassCastException.
     */
    public final KeyEvent.Callback mCallbackNew;

    public NavigationClickListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.mCallbackNew = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                OSAppLibraryLayout.handleClick((OSAppLibraryLayout) mCallbackNew) ;
                break;
            default:
                int activityTAG = PrimeSubsectionActivity.state;

                ((PrimeSubsectionActivity) mCallbackNew).finish();
                break;
        }
    }
}
