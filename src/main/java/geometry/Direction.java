package geometry;

/** The six directions a grid cell can face. */
public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
