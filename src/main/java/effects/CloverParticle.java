package effects;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.android.wallpaper.model.WallpaperSectionController;

/**
 * Width animation of the wallpaper section's home card (kind 1): the animated ratio maps 0 to half the section's
 * width and 1 to its full width.
 */
public final class CloverParticle implements ValueAnimator.AnimatorUpdateListener {
    public final WallpaperSectionController controller;
    public final int kind;

    public CloverParticle(WallpaperSectionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind != 1 || controller.mHomeCard == null) {
            return;
        }
        float ratio = (Float) animation.getAnimatedValue();
        int sectionWidth = ((ViewGroup) controller.mHomeCard.getParent()).getMeasuredWidth();
        ViewGroup.LayoutParams params = controller.mHomeCard.getLayoutParams();
        params.width = (int) (sectionWidth * 0.5f * (1f + ratio));
        controller.mHomeCard.setLayoutParams(params);
    }
}
