/*
 * Embeds a news feed unit in the sidebar inside a rounded white card. The constructor inflates the
 * layout and registers the unit with a classic page, together with a SidebarNewsListener that
 * receives the container's layout params. It then shows the progress bar, starts the first fetch
 * and records the time. refreshContent scrolls the unit to the top and reloads only when more than
 * ten minutes have passed since the last recorded refresh. Setup failures are printed and can
 * leave the unit null, in which case refreshContent does nothing.
 */
package com.welrovan.os14.slidingmenu.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.drawable.BezierRoundCornerDrawable;
import com.welrovan.os14.launcher.views.ObservableNestedScrollView;
import com.welrovan.os14.slidingmenu.lib.BlurConstraintLayoutWidget;
import com.taboola.android.TBLClassicPage;
import com.taboola.android.TBLClassicUnit;
import com.taboola.android.Taboola;
import com.taboola.android.utils.TBLLogger;

import app.weather.widget.SidebarNewsListener;

public class SidebarTaboolaNews extends BlurConstraintLayoutWidget {
    public View container;
    public ObservableNestedScrollView scrollView;
    public TBLClassicUnit taboolaUnit;
    public ProgressBar progressBar;
    public View placeholderView;

    /**
     * -1 means no fetch has been recorded; the constructor sets the time only after fetchContent
     * returns without throwing.
     */
    public long lastRefreshTime = -1L;

    public SidebarTaboolaNews(Context context, AttributeSet attrs) {
        super(context, attrs);

        TBLLogger.setLogLevel(Log.VERBOSE);

        BezierRoundCornerDrawable drawable = new BezierRoundCornerDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setRadius(getResources().getDimension(R.dimen.taboola_radius));
        setBackgroundDrawable(drawable);

        try {
            TBLClassicPage classicPage = Taboola.getClassicPage("public-web-url-which-reflects-the-current-content", "homepage");

            LayoutInflater.from(context).inflate(R.layout.sidebar_taboola_news, this, true);
            container = findViewById(R.id.container);
            scrollView = findViewById(R.id.taboola_scrollview);
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            // The container is made to fill its parent, and this same params object is handed to
            // the listener below.
            lp.height = LayoutParams.MATCH_PARENT;

            taboolaUnit = findViewById(R.id.taboola_view);
            progressBar = findViewById(R.id.taboola_pbar);
            placeholderView = findViewById(R.id.taboola_placeholder);

            SidebarNewsListener taboolaClassicListener = new SidebarNewsListener(this, lp);

            classicPage.addUnitToPage(taboolaUnit, "Below Homepage Thumbnails App", "alternating-thumbnails-a", 2, taboolaClassicListener);

            // The unit stays hidden and the progress bar shows while the first fetch runs.
            taboolaUnit.setVisibility(INVISIBLE);
            progressBar.setVisibility(VISIBLE);
            placeholderView.setVisibility(INVISIBLE);
            taboolaUnit.fetchContent();

            taboolaUnit.setHapticFeedbackEnabled(false);
            lastRefreshTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    public final void refreshContent() {
        TBLClassicUnit unit = taboolaUnit;
        if (unit != null) {
            unit.scrollTo(0, 0);
            long now = System.currentTimeMillis();
            long delta = now - lastRefreshTime;
            // 600000 ms is ten minutes: a call nine minutes after the last refresh only scrolls to
            // the top, while one at eleven minutes reloads. If no time was ever recorded, the -1
            // makes delta huge, so this branch also runs fetchContent and shows the progress bar.
            if (delta > 600000L) {
                unit.refresh();
                scrollView.setVisibility(View.VISIBLE);
                if (lastRefreshTime == -1L) {
                    unit.fetchContent();
                    progressBar.setVisibility(View.VISIBLE);
                }
                placeholderView.setVisibility(View.INVISIBLE);
                // The 10-minute window counts from the last refresh.
                lastRefreshTime = now;
            }
        }
    }
}
