package app.launcher;

/** A value handed to a ValueListener to compute from. */
public class ValueSource {
    public double value;

    public ValueSource(double value) {
        this.value = value;
    }
}
