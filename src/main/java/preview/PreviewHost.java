package preview;

/** A screen that shows a wallpaper preview loaded at 360 x 640. */
public interface PreviewHost {
}
