package androidx.appcompat.widget;

import app.decorator.IconDecorWriter;
import app.decorator.ViewState;
import widget.clock.ClockThemeWidget;

/**
 * Kind 10: writes the edited icon decorations of a ViewState (target) to the preview entry, so the
 * preview shows them, and redraws its pages. Kind 17: starts the once-a-second updates of a
 * ClockThemeWidget's second hand.
 */
public final class e_2 implements Runnable {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            ViewState state = (ViewState) target;
            IconDecorWriter writer = state.settings;
            writer.preview = true;
            IconDecorWriter.executor.submit(() -> writer.saveDecorations(state.decOptions, () -> { }));
            if (state.adapter != null) state.adapter.notifyDataSetChanged();
        } else if (kind == 17) {
            ClockThemeWidget widget = (ClockThemeWidget) target;
            widget.removeSecondUpdate();
            widget.post(widget.secondUpdate);
        }
    }
}
