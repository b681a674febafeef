package toggles;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.tortadex.edit.EffectEventReceiver;

/**
 * A toggle icon that follows the ringer mode: each ringer change broadcast (EffectEventReceiver
 * kind 8) shows the image of the current mode (silent, vibrate, normal).
 */
public class ImageCycler {
    public final Context context;
    public final int kind;
    public final int[] imageResIds = {android.R.drawable.ic_lock_silent_mode, android.R.drawable.ic_lock_silent_mode,
            android.R.drawable.ic_lock_silent_mode_off};
    public ImageView imageView;

    public ImageCycler(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public void bindView(ImageView view) {
        this.imageView = view;
        view.setImageResource(imageResIds[nextIndex()]);
        ContextCompat.registerReceiver(context, new EffectEventReceiver(this, 8),
                new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /** The image index of the current ringer mode. */
    public int nextIndex() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int mode = audio == null ? AudioManager.RINGER_MODE_NORMAL : audio.getRingerMode();
        return Math.max(0, Math.min(imageResIds.length - 1, mode));
    }

    /** Moves the ringer to the next mode (silent, vibrate, normal, then silent again) and shows it. */
    public void toggle() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return;
        }
        try {
            audio.setRingerMode((nextIndex() + 1) % imageResIds.length);
        } catch (SecurityException e) {
            // Silent mode needs Do Not Disturb access; without it the mode stays as it is.
        }
        if (imageView != null) {
            imageView.setImageResource(imageResIds[nextIndex()]);
        }
    }
}
