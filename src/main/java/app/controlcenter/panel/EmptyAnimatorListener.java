/*
 * Animator listener whose end callback only calls the adapter's default, adding nothing.
 */
package app.controlcenter.panel;

public final class EmptyAnimatorListener extends android.animation.AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(android.animation.Animator animator) {
        super.onAnimationEnd(animator);
    }
}
