package picker;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.android.wallpaper.widget.BottomActionBar;
import com.android.wallpaper.widget.LockScreenPreviewer;

import actionbar.ActionBarButton;

/** Full-screen wallpaper preview: the wallpaper view, the lock screen's clock over it and the bottom action bar. */
public abstract class PreviewFragment extends Fragment {
    public LockScreenPreviewer lockScreenPreviewer;
    public BottomActionBar bottomActionBar;

    protected abstract View createWallpaperView(Context context);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        FrameLayout root = new FrameLayout(context);
        root.addView(createWallpaperView(context));
        FrameLayout lockContainer = new FrameLayout(context);
        root.addView(lockContainer);
        lockScreenPreviewer = new LockScreenPreviewer(getLifecycle(), context, lockContainer);
        bottomActionBar = new BottomActionBar(context);
        bottomActionBar.showActions(ActionBarButton.EDIT, ActionBarButton.APPLY_TEXT);
        root.addView(bottomActionBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }
}
