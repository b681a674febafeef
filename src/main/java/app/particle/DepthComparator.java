package app.particle;

import java.util.Comparator;

/** Orders particles far to near (by depth), so nearer ones are blended over farther ones. */
public final class DepthComparator implements Comparator<Object> {
    public DepthComparator(int mode) {
    }

    @Override
    public int compare(Object a, Object b) {
        return Float.compare(((Particle) a).posZ, ((Particle) b).posZ);
    }
}
