package callback;

/** The screen that owns the eye protection switches and handles their clicks. */
public interface ProtectionHost {
}
