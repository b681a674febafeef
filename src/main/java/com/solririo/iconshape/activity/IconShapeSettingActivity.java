package com.solririo.iconshape.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.databinding.IconShapeSettingBinding;
import app.ui.ClickHandler;

import com.welrovan.os14.launcher.R;

/** Icon shape settings: a switch for shaped icons and a back button. */
public class IconShapeSettingActivity extends Activity {
    public IconShapeSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_icon_shape_setting, null);
        binding = new IconShapeSettingBinding(root);
        binding.backButton.setOnClickListener(new ClickHandler(this, 0));
        setContentView(root);
    }
}
