package callback;

import com.welrovan.theme.store.RippleView;

/** Told when a theme-store ripple has finished, so the tab it belongs to can open. */
public interface Callback {
    void onComplete(RippleView rippleView);
}
