package app.display;

/** Display helper that DisplaySizeComparator is made for; it orders displays by their real pixel area. */
public final class DisplayHelper {
}
