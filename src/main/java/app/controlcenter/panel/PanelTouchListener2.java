/*
 * Touch listener that collapses the panel on finger down and consumes every event, so no touch
 * passes through the view.
 */
package app.controlcenter.panel;

import android.view.MotionEvent;
import android.view.View;

import com.welrovan.controlcenter.ControlCenterPanel;

public final class PanelTouchListener2 implements View.OnTouchListener {
    public final ControlCenterPanel panel;

    public PanelTouchListener2(ControlCenterPanel panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            panel.collapse();
            // Returning true on every action keeps the whole gesture with this listener.
            return true;
        }
        return true;
    }
}
