package wallpaper.picker;

/** Receives the picker sections' requests to the hosting activity. */
public interface IconHostListener {
}
