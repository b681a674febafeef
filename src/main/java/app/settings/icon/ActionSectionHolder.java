package app.settings.icon;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.android.wallpaper.widget.BottomActionBar;

/** A picker page with a toolbar at its top. */
public abstract class ActionSectionHolder extends Fragment {
    public Toolbar toolbar;
    /** The page's main action, run by its action button. */
    public Action action;

    public interface Action {
        void perform();
    }

    public abstract CharSequence getTitle();

    public int getLayoutId() {
        return 0;
    }

    public int getStatusBarColor() {
        return android.R.color.transparent;
    }

    /** Called when the page is opened by an intent (e.g. from the system settings). */
    public void onLaunchIntent() {
    }

    public void resetSelection() {
    }

    /** Called once the hosting activity's bottom action bar exists; the page shows its actions on it. */
    public void onBottomActionBarReady(BottomActionBar bottomActionBar) {
    }

    /** Finds the page's toolbar, shows the title and, with upArrow, a back arrow that closes the page. */
    public void setUpToolbar(View rootView, boolean upArrow) {
        toolbar = findToolbar(rootView);
        if (toolbar == null) {
            return;
        }
        toolbar.setTitle(getTitle());
        if (upArrow) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        }
    }

    public void setupHeader(View rootView, boolean upArrow) {
        setUpToolbar(rootView, upArrow);
    }

    public void inflateToolbarMenu(int menuResId) {
        toolbar.inflateMenu(menuResId);
    }

    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar found = findToolbar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
