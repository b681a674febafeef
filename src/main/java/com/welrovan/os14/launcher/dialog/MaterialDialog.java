package com.welrovan.os14.launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

/**
 * A dialog on a rounded panel: a title, a message, a content view and a negative and a positive
 * button. Parts that are not set stay hidden. A button runs its listener; without one it dismisses.
 */
public class MaterialDialog extends Dialog {
    private final View panel;
    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout contentFrame;
    private final Button positiveButton;
    private final Button negativeButton;

    public MaterialDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(R.layout.material_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        panel = findViewById(R.id.material_dialog_panel);
        titleView = findViewById(R.id.material_dialog_title);
        messageView = findViewById(R.id.material_dialog_message);
        contentFrame = findViewById(R.id.material_dialog_content);
        positiveButton = findViewById(R.id.material_dialog_positive);
        negativeButton = findViewById(R.id.material_dialog_negative);
    }

    @Override
    public void setTitle(CharSequence title) {
        showText(titleView, title);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getText(titleId));
    }

    public void setMessage(CharSequence message) {
        showText(messageView, message);
    }

    public void setMessage(int messageId) {
        setMessage(getContext().getText(messageId));
    }

    /** Puts the view in the content area, below the message. */
    public void setView(View view) {
        contentFrame.removeAllViews();
        if (view != null) {
            contentFrame.addView(view);
        }
        contentFrame.setVisibility(view == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setContentView(View view) {
        setView(view);
    }

    public void setPositiveButton(int textId, View.OnClickListener listener) {
        showButton(positiveButton, textId, listener);
    }

    public void setNegativeButton(int textId, View.OnClickListener listener) {
        showButton(negativeButton, textId, listener);
    }

    public void setBackground(Drawable background) {
        panel.setBackground(background);
    }

    /** Leaves only the content on screen: no panel and no window background. */
    public void removeBackground() {
        panel.setBackground(null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static void showText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void showButton(Button button, int textId, View.OnClickListener listener) {
        button.setText(textId);
        button.setOnClickListener(listener != null ? listener : v -> dismiss());
        button.setVisibility(View.VISIBLE);
        ((View) button.getParent()).setVisibility(View.VISIBLE);
    }
}
