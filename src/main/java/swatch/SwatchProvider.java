package swatch;

/** Builds the swatch palette for a colour count. */
public interface SwatchProvider {
    SwatchPalette createSwatch(int count, boolean dark);
}
