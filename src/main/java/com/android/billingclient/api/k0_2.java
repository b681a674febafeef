package com.android.billingclient.api;

import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.videoclip.VideoClipActivity;
import com.welrovan.theme.store.MineTabActivity;

import app.R;
import app.iconback.IconBackPresenter;
import app.iconshape.MaskSaveTask;
import app.options.SaveCallback;

/**
 * Callbacks chosen by kind a for the owner b: 9 opens the wallpaper page of a MineTabActivity, 12
 * shows the applied count once an IconBackPresenter's selection is saved, 14 tells a MaskSaveTask's
 * callback the mask is saved, 19 resolves a sensor wallpaper's asset names inside the app's
 * assets, 5 ends the video export of a VideoClipActivity.
 */
public final class k0_2 implements View.OnClickListener, SaveCallback, FileHandleResolver {
    public final int a;
    public final Object b;

    public k0_2(Object owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public void onClick(View view) {
        MineTabActivity activity = (MineTabActivity) this.b;
        activity.setCurrentTab(activity.pages.indexOf(activity.wallpaperView));
    }

    @Override
    public void onSuccess() {
        if (a == 14) {
            ((MaskSaveTask) b).callback.onSuccess();
            return;
        }
        IconBackPresenter presenter = (IconBackPresenter) this.b;
        if (presenter.countText != null) {
            presenter.countText.setText(presenter.context.getResources().getString(R.string.iconback_applied_count,
                    presenter.selectedOptions.size(), presenter.context.getResources().getInteger(R.integer.iconback_max_size)));
        }
    }

    @Override
    public void onFailure() {
    }

    @Override
    public FileHandle resolve(String fileName) {
        return Gdx.files.internal(fileName);
    }

    /** Kind 5: the video export of a VideoClipActivity failed. */
    public void q(Exception e) {
        ((VideoClipActivity) this.b).runOnUiThread(new app.blur.DispatchRunnable(this.b, 9));
    }

    /** Kind 5: the video export of a VideoClipActivity is written. */
    public void n() {
        ((VideoClipActivity) this.b).runOnUiThread(new app.dispatch.RunTask(this.b, 9));
    }
}
