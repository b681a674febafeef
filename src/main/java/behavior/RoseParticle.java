package behavior;

/** A size state of the wallpaper section's home card: fraction 0 is half the section's width, 1 the full width. */
public final class RoseParticle {
    public static final RoseParticle DEFAULT = new RoseParticle(1f);

    public final float fraction;

    public RoseParticle(float fraction) {
        this.fraction = fraction;
    }
}
