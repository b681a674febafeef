package app.databinding;

import android.view.View;
import android.widget.Switch;

import com.welrovan.os14.launcher.R;

/** Views of layout/activity_icon_shape_setting. */
public final class IconShapeSettingBinding {
    public final View root;
    public final View backButton;
    public final Switch shapeSwitch;

    public IconShapeSettingBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.back_button);
        shapeSwitch = root.findViewById(R.id.shape_switch);
    }
}
