/*
 * A custom theme step screen that shows one section's options. newInstance packs the step's title,
 * position and resource IDs into arguments. onCreate fetches that step's section from the host
 * activity, and onCreateView binds the title and hands the section's option list to a callback.
 * The section lives on the StepDefinition, so its list is reused whenever the view is recreated.
 */
package com.android.customization.picker.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resize.ResizeStrategy;
import app.wallpaper.theme.OptionsPicker;

import d0.ThemeOptionsAdapter;

import java.util.ArrayList;

public class ColorStepFragment extends CustomThemeStepFragment {
    public RecyclerView recyclerView;
    public OptionsPicker optionsPicker;
    public ThemeOptionsAdapter adapter;
    public ResizeStrategy section;
    public boolean useGrid;

    public static ColorStepFragment newInstance(CharSequence text, int position, int titleRes, int accessibilityRes) {
        ColorStepFragment fragment = new ColorStepFragment();
        Bundle args = new Bundle();
        args.putCharSequence("ToolbarFragment.title", text);
        args.putInt("CustomThemeStepFragment.position", position);
        args.putInt("CustomThemeStepFragment.title_res", titleRes);
        args.putInt("CustomThemeStepFragment.accessibility_res", accessibilityRes);
        // newInstance always stores false here, so fragments built through it never use the grid.
        args.putBoolean("CustomThemeComponentFragment.use_grid", false);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558743;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.useGrid = getArguments().getBoolean("CustomThemeComponentFragment.use_grid");
        CustomThemeStepHost host = this.host;
        int position = this.position;
        // The host must be a CustomThemeActivity whose steps list holds this step at index
        // position with a non-null section. Otherwise the cast, the get or onCreateView throws.
        this.section = ((StepDefinition) ((CustomThemeActivity) host).steps.get(position)).section;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.recyclerView = (RecyclerView) view.findViewById(2131363384);
        this.optionsContainer = (ViewGroup) view.findViewById(2131362301);
        ((TextView) view.findViewById(2131362299)).setText(this.title);
        ResizeStrategy section = this.section;
        androidx.activity.result.b_2 callback = new androidx.activity.result.b_2(this, 2);
        // Options are loaded lazily the first time the step is shown
        if (section.state == null) {
            // The empty list is installed before prepare(), so state is never null when it is
            // passed on.
            section.state = new ArrayList<>();
            section.prepare();
        }
        callback.p((ArrayList) section.state);
        return view;
    }
}
