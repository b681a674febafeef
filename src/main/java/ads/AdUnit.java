package ads;

/** A loaded ad ready to show, named by its placement. */
public class AdUnit {
    public final String placement;
    public final boolean rewarded;

    public AdUnit(String placement, boolean rewarded) {
        this.placement = placement;
        this.rewarded = rewarded;
    }
}
