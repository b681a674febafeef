/*
 * Routes slider changes to the panel by mode: mode 0 applies the value to the primary slider, mode
 * 1 mirrors it to the brightness controls, and any other mode to the volume controls.
 */
package app.controlcenter.panel;

import com.welrovan.controlcenter.ControlCenterPanel;

public final class SliderChangeListener implements slider.ProgressListener {
    public final int mode;
    public final ControlCenterPanel panel;

    public SliderChangeListener(ControlCenterPanel controlCenterPanel, int mode) {
        this.mode = mode;
        panel = controlCenterPanel;
    }

    @Override // slider.ProgressListener
    public final void onValueChanged(int value) {
        switch (this.mode) {
            case 0:
                ControlCenterPanel controlCenterPanel = this.panel;
                controlCenterPanel.applySliderValue(controlCenterPanel.primarySlider, value);
                return;
            case 1:
                ControlCenterPanel controlCenterPanel2 = this.panel;
                controlCenterPanel2.brightnessSlider.setValue(value);
                // The seek bar works on a 0–255 scale: 100 maps to 255, and 50 maps to 12750 / 100
                // = 127 because integer division truncates.
                controlCenterPanel2.brightnessSeekBar.setProgress((value * 255) / 100);
                return;
            default:
                ControlCenterPanel controlCenterPanel3 = this.panel;
                controlCenterPanel3.volumeSlider.setValue(value);
                // setVolume receives the unscaled value, unlike the brightness path above.
                controlCenterPanel3.setVolume(value);
                return;
        }
    }
}
