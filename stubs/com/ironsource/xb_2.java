// Stand-in for IronSource's test-suite view holder, as the code names it: activity a, container c, content d.
package com.ironsource;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class xb_2 {
    public WeakReference<Activity> a;
    public ViewGroup c;
    public View d;
}
