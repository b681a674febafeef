package sidebar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.slidingmenu.custom.SidebarClockWidget;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;

import app.weather.widget.AppDrawerView;
import app.weather.widget.WeatherWidgetView;
import prefs.IconStore;

/**
 * The sidebar behind the home screen: its cards (clock, weather, recent apps) in the order stored in
 * "sidebar_list_cfg" (ids joined by ";"). The menu's hide listener detaches the root; a new slide puts it back.
 */
public class SidebarFragment extends Fragment {
    public View rootView;
    public SidebarLayoutCustom layout;
    public ViewGroup container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        Context context = inflater.getContext();
        layout = new SidebarLayoutCustom(context);
        int margin = (int) (12 * context.getResources().getDisplayMetrics().density);
        String cfg = IconStore.getInstance(context).getString(R.string.sidebar_pref_name, "sidebar_pref_name", "sidebar_list_cfg");
        for (String id : cfg.split(";")) {
            View card = createCard(context, id);
            if (card != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                params.setMargins(margin, margin, margin, 0);
                layout.cards.addView(card, params);
            }
        }
        rootView = layout;
        return rootView;
    }

    static View createCard(Context context, String id) {
        switch (id) {
            case "clock":
                return new SidebarClockWidget(context, null);
            case "weather":
            case "weather_os14":
                return new WeatherWidgetView(context);
            case "recent":
                return new AppDrawerView(context);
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
