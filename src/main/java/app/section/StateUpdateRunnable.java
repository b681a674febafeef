package app.section;

import app.clicks.DispatchCallbacks;
import app.decorator.ViewState;
import app.iconshape.IconShapeSection;

/**
 * Posted by a section's save callback: sets the section's state live data to value on the view's
 * thread. Kind 0 is the decoration section (ViewState), any other kind the icon shape section.
 */
public final class StateUpdateRunnable implements Runnable {
    public final DispatchCallbacks callbacks;
    public final boolean value;
    public final int kind;

    public StateUpdateRunnable(DispatchCallbacks callbacks, boolean value, int kind) {
        this.callbacks = callbacks;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((ViewState) callbacks.target).dataSource.getLiveData().setValue(value);
        } else {
            ((IconShapeSection) callbacks.target).controller.getLiveData().setValue(value);
        }
    }
}
