package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welrovan.os14.launcher.mode.WidgetsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WidgetsBindTest {
    private final ArrayList<Object> bound = new ArrayList<>();

    private LauncherModel$Callbacks callbacks() {
        return (LauncherModel$Callbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LauncherModel$Callbacks.class}, (proxy, method, args) -> {
                    if (method.getName().equals("bindWidgetsModel")) {
                        bound.add(args[0]);
                    }
                    return method.getName().equals("hashCode") ? 0 : method.getName().equals("equals") ? proxy == args[0] : null;
                });
    }

    @Test
    public void widgetsReachOnlyTheLauncherStillRegistered() {
        LauncherModel model = LauncherAppState.getInstance(RuntimeEnvironment.getApplication()).getModel();
        LauncherModel$Callbacks old = callbacks();
        LauncherModel$Callbacks current = callbacks();
        model.initialize(current);
        WidgetsModel widgets = LauncherModel.getWidgetsModel(model).clone();

        model.bindWidgetsModel(old, widgets);
        model.bindWidgetsModel(current, widgets);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, bound.size());
        assertEquals(widgets, bound.get(0));
    }
}
