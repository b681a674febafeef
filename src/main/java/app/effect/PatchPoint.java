package app.effect;

/** One stretchable stretch of a nine-patch along one axis, from start (inclusive) to stop (exclusive). */
public class PatchPoint {
    public int start;
    public int stop;

    public PatchPoint(int start, int stop) {
        this.start = start;
        this.stop = stop;
    }
}
