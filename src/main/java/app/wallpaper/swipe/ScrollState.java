/*
 * Mutable result of a scroll check: the clamped offset, its duration, and whether the raw offset
 * was zero.
 */
package app.wallpaper.swipe;

public final class ScrollState {

    public boolean atStart;
    public int offset;
    public int duration;

}
