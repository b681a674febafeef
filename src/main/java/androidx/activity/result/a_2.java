package androidx.activity.result;

import com.android.wallpaper.util.TimeUtils;
import com.android.wallpaper.widget.LockScreenPreviewer;

/** Kind 16: each minute tick shows the current time again on the LockScreenPreviewer (owner). */
public final class a_2 implements TimeUtils.TimeListener {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCurrentTimeChanged() {
        LockScreenPreviewer previewer = (LockScreenPreviewer) owner;
        // Setting a format again makes a TextClock redraw with the current time.
        previewer.clockView.setFormat12Hour(previewer.clockView.getFormat12Hour());
        previewer.dateView.setFormat12Hour(previewer.dateView.getFormat12Hour());
    }

    /** Kind 17: the wallpaper's colors are known; the ThemeController (owner) recolors its preview. */
    public void onColorsLoaded(com.android.wallpaper.util.WallpaperColorWrap colors) {
        ((app.wallpaper.WallpaperColorsLoader.ColorsListener) owner).applyColors(colors);
    }
}
