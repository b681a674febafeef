package effect;

/** The state of a picture motion cycle: position runs 0..1 over one cycle, scale turns it into progress. */
public class MotionConfig {
    public float position;
    public float scale = 1000f;
}
