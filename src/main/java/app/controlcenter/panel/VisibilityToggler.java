/*
 * Switches the control-center panel between its pages so that only one of the main, detail and
 * extra pages is visible. Mode 0 shows the detail page, any other mode the extra page, and both
 * hide the main page.
 */
package app.controlcenter.panel;

import android.view.View;

import com.welrovan.controlcenter.ControlCenterPanel;

public final class VisibilityToggler {

    public final int mode;
    public final ControlCenterPanel panel;

    public VisibilityToggler(ControlCenterPanel controlCenterPanel, int mode) {
        this.mode = mode;
        this.panel = controlCenterPanel;
    }

    public final void updateVisibility() {
        switch (this.mode) {
            case 0:
                ControlCenterPanel controlCenterPanel = this.panel;
                // GONE rather than INVISIBLE, so hidden pages take no layout space.
                controlCenterPanel.mainPage.setVisibility(View.GONE);
                controlCenterPanel.detailPage.setVisibility(View.VISIBLE);
                controlCenterPanel.extraPage.setVisibility(View.GONE);
                return;
            default:
                ControlCenterPanel controlCenterPanel2 = this.panel;
                controlCenterPanel2.mainPage.setVisibility(View.GONE);
                controlCenterPanel2.detailPage.setVisibility(View.GONE);
                controlCenterPanel2.extraPage.setVisibility(View.VISIBLE);
                return;
        }
    }
}
