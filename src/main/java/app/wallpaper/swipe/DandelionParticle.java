package app.wallpaper.swipe;

/** A row that can show a swipe menu; a() tells whether its menu is open. */
public interface DandelionParticle {
    boolean a();
}
