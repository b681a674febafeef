package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** First-run terms panel over the launcher; its agree button hides it and shows the launcher content. */
public class LauncherLoadingTermsView extends FrameLayout {
    /** What the agree button reports to: loader.termsAccepted is set once the terms are agreed. */
    public static final class AgreeCallback {
        public final LauncherLoadingTermsView loader;

        AgreeCallback(LauncherLoadingTermsView loader) {
            this.loader = loader;
        }
    }

    public boolean termsAccepted;
    private final AgreeCallback mAgreeCallback = new AgreeCallback(this);

    public LauncherLoadingTermsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Activity getActivity(LauncherLoadingTermsView view) {
        Context context = view.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static Context getHostContext(LauncherLoadingTermsView view) {
        return view.getContext();
    }

    /** The launcher's drag layer, kept hidden while the terms show. */
    public static View getContentView(LauncherLoadingTermsView view) {
        return view.getRootView().findViewById(R.id.drag_layer);
    }

    public static AgreeCallback getAgreeCallback(LauncherLoadingTermsView view) {
        return view.mAgreeCallback;
    }
}
