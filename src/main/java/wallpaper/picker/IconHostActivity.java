package wallpaper.picker;

/** The activity that hosts the customization picker sections. */
public interface IconHostActivity {
}
