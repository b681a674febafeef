package musicplayer;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.welrovan.os14.launcher.R;

import switchbutton.SwitchViewImageView;

/** The play/pause part of a music card; media keys go to the playing app through the audio service. */
public class MusicPlayComponentView extends FrameLayout {
    public static AudioManager audioManager;
    public final SwitchViewImageView playButton;

    public MusicPlayComponentView(Context context) {
        super(context);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        playButton = new SwitchViewImageView(context);
        playButton.setBackgroundResource(R.drawable.cc_music_play);
        addView(playButton);
    }

    public static void sendMediaKey(int keyCode) {
        if (audioManager == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
    }
}
