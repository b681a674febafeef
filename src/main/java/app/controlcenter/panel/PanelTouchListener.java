/*
 * Handles touches for two unrelated owners chosen by mode: mode 0 lets the control-center panel
 * react to a press through handleTouchDown, and any other mode marks every feedback item in a
 * MainActivity as selected.
 */
package app.controlcenter.panel;

import android.view.MotionEvent;
import android.view.View;

import com.example.feedback_client.MainActivity;
import com.welrovan.controlcenter.ControlCenterPanel;

import feedback.FeedbackItem;

public final class PanelTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public PanelTouchListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                // Only action code 0 reaches the panel; every other action returns false so the
                // view processes it normally.
                if (event.getAction() != 0) {
                    return false;
                }
                return ControlCenterPanel.handleTouchDown((ControlCenterPanel) obj);
            default:
                MainActivity mainActivity = (MainActivity) obj;
                for (int i = 0; i < mainActivity.feedbackList.size(); i++) {
                    ((FeedbackItem) mainActivity.feedbackList.get(i)).selected = true;
                }
                mainActivity.adapter.notifyDataSetChanged();
                // Returns false so the touch still reaches the view's own handling after the list
                // refresh.
                return false;
        }
    }
}
