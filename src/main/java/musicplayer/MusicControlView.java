package musicplayer;

import android.content.Context;

import app.clicks.AnimatorHolder;
import switchbutton.SwitchViewImageView;

/**
 * A button of the control center's music card. Its type (1 = pick the player app, 3 = next or
 * previous, by the click listener set on it) is read under three names by the click dispatchers.
 */
public class MusicControlView extends SwitchViewImageView {
    public static final class Controller {
        public final Object owner;

        public Controller(Object owner) {
            this.owner = owner;
        }
    }

    public final AnimatorHolder controlListener;
    public final Controller controlCallback;
    public final Controller controller;
    public final int playerType;
    public final int buttonType;
    public final int action;

    public MusicControlView(Context context, Object panel, int type) {
        super(context);
        controlListener = new AnimatorHolder(panel, 0);
        controlCallback = new Controller(panel);
        controller = controlCallback;
        playerType = type;
        buttonType = type;
        action = type;
    }
}
