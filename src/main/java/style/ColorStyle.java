package style;

/** How a colour option turns its seed colour into a palette. */
public enum ColorStyle {
    TONAL_SPOT, SPRITZ, VIBRANT, EXPRESSIVE
}
