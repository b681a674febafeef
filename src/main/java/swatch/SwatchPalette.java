package swatch;

/** A palette of colour swatches. */
public interface SwatchPalette {
}
