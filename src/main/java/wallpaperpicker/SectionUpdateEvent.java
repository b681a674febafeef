package wallpaperpicker;

/** Tells the host fragment that its sections must show the settings anew. */
public final class SectionUpdateEvent {
}
