/*
 * Receives gravity readings; EffectManager reuses the passed array between calls.
 */
package gravity;

public interface RenderListener {
    void onGravityChanged(float[] gravity);
}
