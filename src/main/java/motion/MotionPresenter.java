package motion;

import com.tortadex.picmotion.MotionView;
import com.tortadex.views.PlayView;

/** Joins the play button to the motion view: a tap starts or stops the motion. */
public class MotionPresenter {
    public final PlayView playView;
    public final MotionView motionView;

    public MotionPresenter(PlayView playView, MotionView motionView) {
        this.playView = playView;
        this.motionView = motionView;
        playView.setOnClickListener(v -> setPlaying(playView.state != 1));
    }

    public void setPlaying(boolean playing) {
        playView.state = playing ? 1 : 0;
        motionView.playing = playing;
        motionView.invalidate();
        playView.invalidate();
    }
}
