package app.graphics;

/** Companion of RoundedCornerShape; it has no state. */
public final class RoundedCornerShapeCompanion {
}
