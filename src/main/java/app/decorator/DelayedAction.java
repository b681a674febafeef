/*
 * Runnable that pushes a stored boolean into a data holder. Kind 0 targets the ViewState held in a
 * TaggedWrapper's value, and every other kind targets an IconShapeSection's controller. It matches
 * BooleanSetRunnable except that the callback must be a TaggedWrapper.
 */
package app.decorator;

import app.holder.TaggedWrapper;
import app.iconshape.IconShapeSection;

import callbacks.SaveResultCallback;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final SaveResultCallback callback;
    public final boolean value;

    public DelayedAction(SaveResultCallback decorClickListener, boolean value, int kind) {
        this.kind = kind;
        this.callback = decorClickListener;
        this.value = value;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                final ViewState viewState = (ViewState) ((TaggedWrapper) this.callback).value;
                viewState.dataSource.getLiveData().setValue(this.value);
                break;
            }
            default: {
                SaveResultCallback saveResultCallback = this.callback;
                ((IconShapeSection) ((TaggedWrapper) saveResultCallback).value).controller.getLiveData().setValue(this.value);
            }
        }

    }
}
