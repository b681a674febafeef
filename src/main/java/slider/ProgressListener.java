package slider;

/** Told the new value (0 to 100) when the user drags a control-center slider. */
public interface ProgressListener {
    void onValueChanged(int value);
}
