package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.widget.clock.ClockView;

/** Binding of layout/clock_widget_ios_4x4: four analog clocks in a 2x2 grid. */
public abstract class ClockWidgetIos4x4Binding extends ViewDataBinding {
    public final ClockView clockSecond1;
    public final ClockView clockSecond2;
    public final ClockView clockSecond3;
    public final ClockView clockSecond4;

    protected ClockWidgetIos4x4Binding(DataBindingComponent component, View root, ClockView clockSecond1, ClockView clockSecond2, ClockView clockSecond3, ClockView clockSecond4) {
        super(component, root, 0);
        this.clockSecond1 = clockSecond1;
        this.clockSecond2 = clockSecond2;
        this.clockSecond3 = clockSecond3;
        this.clockSecond4 = clockSecond4;
    }
}
