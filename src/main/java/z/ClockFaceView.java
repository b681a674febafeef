package z;

/** The screen that shows the clock faces. */
public interface ClockFaceView {
}
