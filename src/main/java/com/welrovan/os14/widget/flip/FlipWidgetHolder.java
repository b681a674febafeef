package com.welrovan.os14.widget.flip;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.clicks.ClickHandler;
import com.welrovan.os14.launcher.R;

/** Content of the flip widget sheet: one choice per flip style and a done button that saves and closes. */
public class FlipWidgetHolder extends LinearLayout {
    public final FlipWidgetConfigBottomSheet bottomSheet;

    public FlipWidgetHolder(Context context, FlipWidgetConfigBottomSheet bottomSheet) {
        super(context);
        this.bottomSheet = bottomSheet;
        setOrientation(VERTICAL);
        RadioGroup group = new RadioGroup(context);
        for (int i = 0; i < 3; i++) {
            RadioButton option = new RadioButton(context);
            option.setId(generateViewId());
            option.setText(context.getString(R.string.flip_widget_style, i + 1));
            group.addView(option);
            if (i == bottomSheet.selection) {
                group.check(option.getId());
            }
        }
        group.setOnCheckedChangeListener((g, id) ->
                FlipWidgetConfigBottomSheet.selectOption(bottomSheet, g.indexOfChild(g.findViewById(id))));
        Button done = new Button(context);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new ClickHandler(this, 4));
        addView(group);
        addView(done);
    }
}
