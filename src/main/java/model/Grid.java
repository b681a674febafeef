package model;

/** A 3D grid of cells, each facing one direction (an index into geometry.Direction.values()). */
public final class Grid {
    private final int width;
    private final int height;
    private final byte[] directions;

    public Grid(int width, int height, int depth) {
        this.width = width;
        this.height = height;
        this.directions = new byte[width * height * depth];
    }

    public int directionIndex(int x, int y, int z) {
        return directions[(z * height + y) * width + x];
    }
}
