/*
 * Forwards a slider value to the control-center panel, with mode picking the destination: mode 0
 * passes it to applySliderValue for the secondary slider, and any other mode sets it on the extra
 * slider.
 */
package app.controlcenter.panel;

import com.welrovan.controlcenter.ControlCenterPanel;

public final class PanelSliderListener implements slider.ProgressListener {
    public final int mode;
    public final ControlCenterPanel panel;

    public PanelSliderListener(ControlCenterPanel controlCenterPanel, int mode) {
        this.mode = mode;
        panel = controlCenterPanel;
    }

    @Override // slider.ProgressListener
    public final void onValueChanged(int value) {
        switch (this.mode) {
            case 0:
                ControlCenterPanel controlCenterPanel = this.panel;
                controlCenterPanel.applySliderValue(controlCenterPanel.secondarySlider, value);
                return;
            default:
                // Only the extra slider's value changes; no other panel logic runs.
                this.panel.extraSlider.setValue(value);
                return;
        }
    }
}
