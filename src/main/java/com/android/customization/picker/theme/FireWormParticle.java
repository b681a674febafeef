package com.android.customization.picker.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welrovan.os14.launcher.R;

/** The naming step of the custom theme flow: input holds the title the built theme takes. */
public class FireWormParticle extends CustomThemeStepFragment {
    public EditText input;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_custom_theme_name;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        input = view.findViewById(R.id.custom_theme_name);
        return view;
    }
}
