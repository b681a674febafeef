/*
 * Switches a SidebarTaboolaNews sidebar between its loaded and failed layouts depending on whether
 * the news widget received content. Both callbacks reuse the same layout params object given at
 * construction, changing only its height before applying it to the container. The remaining
 * overrides only pass the call on to the base listener.
 */
package app.weather.widget;

import android.view.ViewGroup;

import com.welrovan.os14.slidingmenu.custom.SidebarTaboolaNews;
import com.taboola.android.listeners.TBLClassicListener;

public final class SidebarNewsListener extends TBLClassicListener {
    public final ViewGroup.LayoutParams lppp;
    public final SidebarTaboolaNews news;

    public SidebarNewsListener(SidebarTaboolaNews news, ViewGroup.LayoutParams lppp) {
        super();
        this.news = news;
        this.lppp = lppp;
    }

    @Override
    public final void onAdReceiveFail(String reason) {
        super.onAdReceiveFail(reason);
        SidebarTaboolaNews sidebar = news;
        sidebar.lastRefreshTime = -1L;
        ViewGroup.LayoutParams layoutParams = lppp;
        // On failure the container wraps its content (-2 is WRAP_CONTENT). The spinner and scroll
        // view become GONE (8) and the placeholder VISIBLE (0). The news unit becomes INVISIBLE
        // (4), so it keeps its space but is not drawn.
        layoutParams.height = -2;
        sidebar.container.setLayoutParams(layoutParams);
        sidebar.progressBar.setVisibility(8);
        sidebar.scrollView.setVisibility(8);
        sidebar.placeholderView.setVisibility(0);
        sidebar.taboolaUnit.setVisibility(4);
    }

    @Override
    public final void onAdReceiveSuccess() {
        super.onAdReceiveSuccess();
        SidebarTaboolaNews sidebar = news;
        // Success reverses this: the spinner and placeholder become GONE, the scroll view and unit
        // become VISIBLE, and the container fills its parent (-1 is MATCH_PARENT).
        sidebar.progressBar.setVisibility(8);
        sidebar.placeholderView.setVisibility(8);
        sidebar.scrollView.setVisibility(0);
        ViewGroup.LayoutParams layoutParams;
        layoutParams = lppp;
        layoutParams.height = -1;
        sidebar.container.setLayoutParams(layoutParams);
        sidebar.taboolaUnit.setVisibility(0);
    }

    @Override
    public final void onEvent(int i, String str) {
        super.onEvent(i, str);
    }

    @Override
    public final boolean onItemClick(String str, String str2, String str3, boolean flag, String str4) {
        return super.onItemClick(str, str2, str3, flag, str4);
    }

    @Override
    public final void onResize(int i) {
        super.onResize(i);
    }

    @Override
    public final void onTaboolaWidgetOnTop() {
        super.onTaboolaWidgetOnTop();
    }

    @Override
    public final void onUpdateContentCompleted() {
        super.onUpdateContentCompleted();
    }
}
