package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.search.view.RippleView;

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

    /** The agree button: once its ripple has run, LauncherModelActionListener takes the user on. */
    public final RippleView agreeButton;

    public LauncherLoadingTermsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF1C1C1E);
        setClickable(true);
        LauncherLoadingRippleBackground ripple = new LauncherLoadingRippleBackground(context);
        addView(ripple, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        post(new Launcher$37(ripple, 0));
        TextView terms = new TextView(context);
        terms.setText(R.string.terms_welcome);
        terms.setTextColor(0xFFFFFFFF);
        terms.setGravity(Gravity.CENTER);
        addView(terms, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        agreeButton = new RippleView(context, null);
        TextView agree = new TextView(context);
        agree.setText(R.string.terms_agree);
        agree.setTextColor(0xFFFFFFFF);
        agree.setPadding(48, 24, 48, 24);
        agreeButton.addView(agree);
        agreeButton.completeListener = new LauncherModelActionListener(this);
        addView(agreeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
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
