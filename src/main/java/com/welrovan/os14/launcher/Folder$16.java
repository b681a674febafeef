/*
 * An animation update listener whose type picks the target held in this$0. The target can be a
 * Folder's open transform, a DragView fade, the page slide offset of one of two folder preview
 * styles, a blur drawable's opacity, or a ripple's radius and alpha. Each case reads the
 * animator's value or fraction and applies it to that target so that it redraws.
 */
package com.welrovan.os14.launcher;

import android.animation.ValueAnimator;

import app.blur.BlurDrawable2;

final class Folder$16 implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    final Object this$0;

    public Folder$16(Object obj, int i) {
        this.type = i;
        this.this$0 = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.type) {
            case 0:
                float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
                // Folder alpha reaches full within the first fifth: a value of 0.1 gives 0.5, and
                // 0.2 or more gives 1.
                float min = Math.min(5.0f * floatValue, 1.0f);
                Folder folder = (Folder) this.this$0;
                // Scale moves linearly with the interpolated value from the start scale to 1, and
                // translation from the start offset to 0. For example, a start scale of 0.2 at
                // interpolation 0.5 gives 0.6.
                float interpolation = Folder.getOpenInterpolator(folder).getInterpolation(floatValue);
                float f = 1.0f - interpolation;
                float scaleX = Folder.getStartScaleX(folder) * f + interpolation;
                float scaleY = Folder.getStartScaleY(folder) * f + interpolation;
                float transX = Folder.getStartTranslationX(folder) * f;
                float transY = Folder.getStartTranslationY(folder) * f;
                folder.setScaleX(scaleX);
                folder.setScaleY(scaleY);
                folder.setTranslationX(transX);
                folder.setTranslationY(transY);
                folder.setAlpha(min);
                if (Folder.getPreviewView(folder) != null) {
                    float previewScaleX = (Folder.getPreviewScaleX(folder) * interpolation) + f;
                    float previewScaleY = (Folder.getPreviewScaleY(folder) * interpolation) + f;
                    float previewTranslationX = (Folder.getPreviewTranslationX(folder) * interpolation) + f;
                    float previewTranslationY = (Folder.getPreviewTranslationY(folder) * interpolation) + f;
                    Folder.getPreviewView(folder).setScaleX(previewScaleX);
                    Folder.getPreviewView(folder).setScaleY(previewScaleY);
                    Folder.getPreviewView(folder).setTranslationX(previewTranslationX);
                    Folder.getPreviewView(folder).setTranslationY(previewTranslationY);
                    // The preview is fully faded a third of the way in: interpolation 0.2 gives
                    // alpha 0.4.
                    Folder.getPreviewView(folder).setAlpha(1.0f - Math.min(interpolation * 3.0f, 1.0f));
                    return;
                }
                return;
            case 1:
                // This case uses the animated fraction rather than the animated value.
                DragView.setFadeFraction((DragView) this.this$0, animation.getAnimatedFraction());
                return;
            case 2:
                float floatValue2 = ((Float) animation.getAnimatedValue()).floatValue();
                FolderPreviewStyleProvider folderPreviewStyleGrid2Provider = (FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider) this.this$0;
                folderPreviewStyleGrid2Provider.mCurrentPageItemsTransX = floatValue2;
                folderPreviewStyleGrid2Provider.mFolderIcon.invalidate();
                return;
            case 3:
                float floatValue3 = ((Float) animation.getAnimatedValue()).floatValue();
                FolderPreviewStyleProvider folderPreviewStyleGrid3Provider = (FolderPreviewStyleProvider$FolderPreviewStyleGrid3Provider) this.this$0;
                folderPreviewStyleGrid3Provider.mCurrentPageItemsTransX = floatValue3;
                folderPreviewStyleGrid3Provider.mFolderIcon.invalidate();
                return;
            case 4:
                // Maps 0 to 1 onto alpha 0 to 255, truncating: 0.5 gives 127.
                int floatValue4 = (int) (((Float) animation.getAnimatedValue()).floatValue() * 255.0f);
                BlurDrawable2 blurDrawable = (BlurDrawable2) this.this$0;
                blurDrawable.setOpacity(floatValue4);
                blurDrawable.invalidateSelf();
                return;
            default:
                float floatValue5 = ((Float) animation.getAnimatedValue()).floatValue();
                RippleAnimView rippleAnimView = (RippleAnimView) this.this$0;
                RippleAnimView.setRadius(rippleAnimView, (int) (RippleAnimView.getMaxRadius(rippleAnimView) * floatValue5));
                // Alpha falls linearly from 42 to 0 as the radius grows: a value of 0.5 gives
                // alpha 21.
                RippleAnimView.setPaintAlpha(rippleAnimView, (int) (floatValue5 * 0.0f + (1.0f - floatValue5) * 42.0f));
                rippleAnimView.invalidate();
                return;
        }
    }
}
