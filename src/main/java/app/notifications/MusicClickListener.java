/*
 * Click listener where action 1 passes 87, the value of KeyEvent.KEYCODE_MEDIA_NEXT, to
 * MusicPlayComponentView.sendMediaKey; every other action code does nothing.
 */
package app.notifications;

import android.view.View;

import musicplayer.MusicPlayComponentView;

public final class MusicClickListener implements View.OnClickListener {
    public final int action;

    public MusicClickListener(int action) {
        this.action = action;
    }

    private final void onIdleClick(View v) {
    }

    private final void onDefaultClick(View v) {
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                break;
            case 1:
                MusicPlayComponentView.sendMediaKey(87);
                break;
            default:
        }
    }
}
