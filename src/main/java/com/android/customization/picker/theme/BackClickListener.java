/*
 * Click listener that calls the custom theme activity's onBackPressed, so the clicked view acts
 * like the system back key.
 */
package com.android.customization.picker.theme;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final CustomThemeActivity activity;

    public BackClickListener(CustomThemeActivity customThemeActivity) {
        this.activity = customThemeActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = CustomThemeActivity.requestCode;
        this.activity.onBackPressed();
    }
}
