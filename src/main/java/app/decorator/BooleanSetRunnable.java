/*
 * Runnable that writes a stored boolean into one of two data holders, picked by an int tag set at
 * construction. For kind 0 the callback must be a DispatchCallbacks whose target is a ViewState.
 * For any other kind that target must be an IconShapeSection. Otherwise run() throws
 * ClassCastException.
 */
package app.decorator;

import app.clicks.DispatchCallbacks;
import app.iconshape.IconShapeSection;

import callbacks.SaveResultCallback;

public final class BooleanSetRunnable implements Runnable {
    public final int kind;
    public final SaveResultCallback callback;
    public final boolean value;

    public BooleanSetRunnable(SaveResultCallback decorClickListener, boolean value, int kind) {
        this.kind = kind;
        this.callback = decorClickListener;
        this.value = value;
    }

    @Override
    public final void run() {
        // Every kind other than 0, negatives included, takes the default branch.
        switch (this.kind) {
            case 0: {
                DispatchCallbacks dispatchCallbacks = (DispatchCallbacks) this.callback;
                ViewState viewHost = (ViewState) dispatchCallbacks.target;
                viewHost.dataSource.getLiveData().setValue(this.value);
                break;
            }
            default: {
                IconShapeSection iconShapeSection = (IconShapeSection) ((DispatchCallbacks) this.callback).target;
                iconShapeSection.controller.getLiveData().setValue(this.value);
            }
        }

    }
}
