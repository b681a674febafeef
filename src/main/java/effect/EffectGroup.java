package effect;

/** A layer group of the edit sheet; the sheet keeps groups in step with their rows and matches them by identity. */
public class EffectGroup {
}
