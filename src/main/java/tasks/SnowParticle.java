package tasks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.android.wallpaper.model.WallpaperSectionController;

/**
 * Small jobs by kind on owner: 0 prepares the player of an MPlayerView (run through TaskRunnable 0
 * off the main thread), 13 shows a loaded wallpaper page (TaskRunnable 13); as a click listener it
 * swallows the click; as an animator listener (kind 3) it clears the section's fade-out animator.
 */
public final class SnowParticle extends AnimatorListenerAdapter implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public SnowParticle(int kind) {
        this(null, kind);
    }

    public SnowParticle(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.kind == 3) {
            ((WallpaperSectionController) this.owner).mFadeOutAnimator = null;
        }
    }
}
