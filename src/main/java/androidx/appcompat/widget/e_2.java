package androidx.appcompat.widget;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;

import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.LauncherAppState;

import java.util.ArrayList;
import java.util.List;

import app.decorator.IconDecorWriter;
import app.decorator.ViewState;
import app.weather.widget.AppDrawerView;
import widget.clock.ClockThemeWidget;

/**
 * Kind 10: writes the edited icon decorations of a ViewState (target) to the preview entry, so the
 * preview shows them, and redraws its pages. Kind 7: fills the sidebar's recent-apps card (AppDrawerView)
 * with the apps used in the last day, latest first. Kind 17: starts the once-a-second updates of a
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
        } else if (kind == 7) {
            AppDrawerView view = (AppDrawerView) target;
            view.recentApps.clear();
            view.overflowApps.clear();
            UsageStatsManager usm = (UsageStatsManager) view.context.getSystemService(Context.USAGE_STATS_SERVICE);
            long now = System.currentTimeMillis();
            List<UsageStats> stats = new ArrayList<>(usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 86400000L, now));
            stats.sort((a, b) -> Long.compare(b.getLastTimeUsed(), a.getLastTimeUsed()));
            IconCache iconCache = LauncherAppState.getInstance(view.context).getIconCache();
            int count = 0;
            for (UsageStats s : stats) {
                if (!s.getPackageName().equals(view.context.getPackageName())) {
                    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(s.getPackageName());
                    count = AppDrawerView.addRecentApp(view, iconCache, intent, count);
                }
            }
            view.adapter1.items = view.recentApps;
            view.adapter2.items = view.overflowApps;
            view.adapter1.notifyDataSetChanged();
            view.adapter2.notifyDataSetChanged();
        } else if (kind == 17) {
            ClockThemeWidget widget = (ClockThemeWidget) target;
            widget.removeSecondUpdate();
            widget.post(widget.secondUpdate);
        }
    }
}
