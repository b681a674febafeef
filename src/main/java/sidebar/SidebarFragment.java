package sidebar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.databinding.CustomWidgetTextClockChildBinding;
import com.welrovan.os14.slidingmenu.custom.SidebarClockWidget;
import com.welrovan.os14.slidingmenu.custom.SidebarTaboolaNews;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;

import app.weather.widget.AppDrawerView;
import app.weather.widget.WeatherWidgetView;
import app.widget2.CalendarWidget;
import prefs.IconStore;

/**
 * The sidebar behind the home screen: its cards (clock, weather, recent apps, news, calendar, text clock) in the order stored in
 * "sidebar_list_cfg" (ids joined by ";"), rebuilt on resume when the editor changed it. The menu's hide listener
 * detaches the root; a new slide puts it back.
 */
public class SidebarFragment extends Fragment {
    public View rootView;
    public SidebarLayoutCustom layout;
    public ViewGroup container;
    private String cfg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        Context context = inflater.getContext();
        layout = new SidebarLayoutCustom(context);
        addCards(context);
        rootView = layout;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (layout != null && !cfg.equals(savedCards(getContext()))) {
            layout.cards.removeAllViews();
            addCards(getContext());
        }
    }

    private static String savedCards(Context context) {
        return IconStore.getInstance(context).getString(R.string.sidebar_pref_name, "sidebar_pref_name", "sidebar_list_cfg");
    }

    private void addCards(Context context) {
        int margin = (int) (12 * context.getResources().getDisplayMetrics().density);
        cfg = savedCards(context);
        for (String id : cfg.split(";")) {
            View card = createCard(context, id);
            if (card != null) {
                // The calendar widget fills whatever height it is given (a scroll view offers the screen), so it gets its own.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, card instanceof CalendarWidget ? 14 * margin : LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, margin, margin, 0);
                layout.cards.addView(card, params);
            }
        }
    }

    static View createCard(Context context, String id) {
        switch (id) {
            case "clock":
                SidebarClockWidget clock = new SidebarClockWidget(context, null);
                clock.updateTime();
                return clock;
            case "weather":
            case "weather_os14":
                return new WeatherWidgetView(context);
            case "recent":
                return new AppDrawerView(context);
            case "news":
                return new SidebarTaboolaNews(context, null);
            case "calendar":
                return new CalendarWidget(context);
            case "text_clock":
                // The text clock of the compose widget's layers (its "TextClock" view type).
                TextView textClock = (TextView) CustomWidgetTextClockChildBinding.inflate(LayoutInflater.from(context), null, false).getRoot();
                textClock.setTextSize(48);
                return textClock;
            default:
                return null;
        }
    }

    public void slideTo(float offset) {
        if (rootView != null && rootView.getParent() == null && container != null) {
            container.addView(rootView);
        }
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    public void closeSidebar() {
        if (layout != null) {
            layout.scrollHandler.scrolling = false;
            layout.scrollHandler.removeCallbacks(layout.scrollHandler.scrollRunnable);
            layout.scrollTo(0, 0);
        }
    }
}
