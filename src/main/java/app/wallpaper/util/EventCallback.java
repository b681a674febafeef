/*
 * Single-method callback that receives the item chosen in a dialog list.
 */
package app.wallpaper.util;

public interface EventCallback
{
    void event(final Object p0);
}
