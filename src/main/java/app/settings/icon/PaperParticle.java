package app.settings.icon;

/** Marker type AnimatorHolder is known by; its users call nothing on it. */
public interface PaperParticle {
}
