package com.android.customization.picker.theme;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * One step of the custom theme flow. Its host is the activity it is attached to; its position and
 * title come from the arguments; subclasses name their layout and fill optionsContainer.
 */
public abstract class CustomThemeStepFragment extends Fragment {
    public CustomThemeStepHost host;
    public int position;
    public CharSequence title;
    public ViewGroup optionsContainer;
    /** The step's wallpaper preview, where it has one. */
    public ImageView preview;
    /** The theme being built, from the host. */
    public app.wallpaper.theme.CustomThemeSelection themeSelection;

    public abstract int getLayoutResId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (CustomThemeStepHost) context;
        themeSelection = host.getSelection();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("CustomThemeStepFragment.position");
            title = args.getCharSequence("ToolbarFragment.title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }
}
