// Stand-in for Taboola's TBLClassicListener (default callbacks do nothing).
package com.taboola.android.listeners;

public abstract class TBLClassicListener {
    public void onAdReceiveFail(String reason) {
    }

    public void onAdReceiveSuccess() {
    }

    public void onEvent(int action, String data) {
    }

    public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, String customData) {
        return true;
    }

    public void onResize(int height) {
    }

    public void onTaboolaWidgetOnTop() {
    }

    public void onUpdateContentCompleted() {
    }
}
