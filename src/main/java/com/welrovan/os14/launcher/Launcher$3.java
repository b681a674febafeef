package com.welrovan.os14.launcher;

import android.view.View;
import android.view.ViewGroup;

/**
 * Click listener of a view the launcher attached to a page: the click goes to the launcher.
 */
final class Launcher$3 implements View.OnClickListener {
    final Launcher this$0;
    final ViewGroup val$layoutParent;

    Launcher$3(Launcher launcher, ViewGroup layoutParent) {
        this.this$0 = launcher;
        this.val$layoutParent = layoutParent;
    }

    @Override
    public void onClick(View view) {
        this$0.onClick(view);
    }
}
