package behavior;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.android.wallpaper.model.WallpaperSectionController;

/**
 * Kind 1: while the wallpaper section's preview fades, sizes its home card between half (0) and
 * the full width (1) of the section, following the animated value.
 */
public final class CustomBehavior implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public CustomBehavior(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind != 1) return;
        apply(new RoseParticle((float) animation.getAnimatedValue()));
    }

    /** Sizes the wallpaper section's home card for the given state. */
    public void apply(RoseParticle state) {
        WallpaperSectionController controller = (WallpaperSectionController) target;
        if (controller.mHomeCard == null) return;
        float value = state.fraction;
        int sectionWidth = ((ViewGroup) controller.mHomeCard.getParent()).getMeasuredWidth();
        ViewGroup.LayoutParams params = controller.mHomeCard.getLayoutParams();
        params.width = (int) (sectionWidth * (0.5f + 0.5f * value));
        controller.mHomeCard.setLayoutParams(params);
    }
}
