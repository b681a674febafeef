package lotus;

/** Settings of the lotus effect: one particle in lightEvery is a rising light. */
public final class LotusConfig {
    public final int lightEvery;

    public LotusConfig(int lightEvery) {
        this.lightEvery = lightEvery;
    }
}
