/*
 * Reacts to content changes in a way chosen by kind, with target holding the object that kind
 * updates. Kind 0 clears a ColorOptionsManager's cached options when the changed Uri ends in the
 * overlay packages key. Kind 1 re-reads the rotation setting through a weak reference and applies
 * state 0 or 1. Kinds 2 and 3 set an IconSwitcher's icon from its current state, and kind 4 copies
 * the alarm volume into a seek bar. The constructors either take kind and handler directly, or fix
 * kind 0 with no handler or kind 1 with a new Handler.
 */
package com.android.customization.model.color;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.welrovan.os14.switchwidget.util.AlarmsSeekBar;
import app.controlcenter.panel.RotationToggle;
import switches.IconSwitcher;

import java.lang.ref.WeakReference;

public final class SettingsObserver extends ContentObserver {
    public final int kind;
    /**
     * For kind 1 this is a WeakReference to the RotationToggle, so the observer does not keep the
     * toggle alive; for other kinds it is the object itself.
     */
    public final Object target;

    @Override // android.database.ContentObserver
    public void onChange(boolean z) {
        int i = 0;
        switch (this.kind) {
            case 0:
                super.onChange(z);
                return;
            case 1:
                super.onChange(z);
                RotationToggle rotationToggle = (RotationToggle) ((WeakReference) this.target).get();
                if (rotationToggle != null) {
                    int i2 = rotationToggle.readRotationSetting();
                    // Only settings 0 and 1 are applied, each as the same state; any other value
                    // leaves the toggle untouched.
                    if (i2 != 0) {
                        if (i2 != 1) {
                            return;
                        }
                        i = 1;
                    }
                    rotationToggle.applyState(i);
                    return;
                }
                return;
            case 2:
                // Kind 2 does not call super. It maps states 0 to 3 onto the iconRes entries of
                // the same index; any other state changes nothing.
                IconSwitcher iconSwitcher = (IconSwitcher) this.target;
                int state = iconSwitcher.readState();
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                return;
                            }
                            iconSwitcher.iconView.setImageResource(iconSwitcher.iconRes[3]);
                            return;
                        } else {
                            iconSwitcher.iconView.setImageResource(iconSwitcher.iconRes[2]);
                            return;
                        }
                    }
                    iconSwitcher.iconView.setImageResource(iconSwitcher.iconRes[1]);
                    return;
                }
                iconSwitcher.iconView.setImageResource(iconSwitcher.iconRes[0]);
                return;
            case 3:
                super.onChange(z);
                IconSwitcher iconSwitcher2 = (IconSwitcher) this.target;
                int i3 = iconSwitcher2.readState();
                ImageView imageView = iconSwitcher2.iconView;
                if (imageView != null) {
                    // Kind 3 indexes iconRes with the state directly, so the state must lie within
                    // the array; this kind checks the view for null and kind 2 does not.
                    imageView.setImageResource(iconSwitcher2.iconRes[i3]);
                    return;
                }
                return;
            case 4:
                AlarmsSeekBar alarmsSeekBar = (AlarmsSeekBar) this.target;
                // 4 is AudioManager.STREAM_ALARM; the current alarm volume becomes the seek bar's
                // progress.
                int alarmVolume = alarmsSeekBar.audioManager.getStreamVolume(4);
                alarmsSeekBar.seekBar.setProgress(alarmVolume);
                return;
            default:
                super.onChange(z);
                return;
        }
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean z, Uri uri) {
        switch (this.kind) {
            case 0:
                super.onChange(z, uri);
                // Only a change to the overlay packages key empties the cache; changes to other
                // Uris leave it intact.
                if (TextUtils.equals(uri.getLastPathSegment(), "theme_customization_overlay_packages")) {
                    ((ColorOptionsManager) this.target).cachedOptions.clear();
                    return;
                }
                return;
            default:
                // The framework's default forwards to onChange(boolean), which is where kinds 1 to
                // 4 do their work.
                super.onChange(z, uri);
                return;
        }
    }

    public SettingsObserver(Object obj, Handler handler, int i) {
        super(handler);
        this.kind = i;
        this.target = obj;
    }

    public SettingsObserver(ColorOptionsManager colorOptionsManager) {
        // With a null Handler, onChange runs on whichever thread delivers the notification.
        super(null);
        this.kind = 0;
        this.target = colorOptionsManager;
    }

    public SettingsObserver(RotationToggle rotationToggle) {
        // new Handler() binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one.
        super(new Handler());
        this.kind = 1;
        this.target = new WeakReference(rotationToggle);
    }
}
