/*
 * Animator update listener shared by four owners and chosen by type: 0 sets the workspace
 * background alpha, 1 lays out a widget resize frame again, 2 moves and scales a reorder hint
 * child, and any other value slides a folder preview's current page. The owner is kept as Object
 * and cast for each type, and cases 0, 2 and the default expect a Float animated value.
 */
package com.welrovan.os14.launcher;

import android.animation.ValueAnimator;
import android.view.View;

final class Workspace$6 implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    final Object this$0;

    public Workspace$6(Object obj, int i) {
        this.type = i;
        this.this$0 = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                ((Workspace) this.this$0).setBackgroundAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 1:
                ((AppWidgetResizeFrame) this.this$0).requestLayout();
                return;
            case 2:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                CellLayout$ReorderHintAnimation cellLayout$ReorderHintAnimation = (CellLayout$ReorderHintAnimation) this.this$0;
                // Linear blend from the initial to the final value by fraction t: with initDeltaX
                // 0, finalDeltaX 10 and t 0.25, translation X is 2.5.
                float f = cellLayout$ReorderHintAnimation.finalDeltaX * floatValue;
                float f2 = 1.0f - floatValue;
                float f3 = (cellLayout$ReorderHintAnimation.initDeltaX * f2) + f;
                float f4 = (cellLayout$ReorderHintAnimation.finalDeltaY * floatValue) + (f2 * cellLayout$ReorderHintAnimation.initDeltaY);
                View view = cellLayout$ReorderHintAnimation.child;
                view.setTranslationX(f3);
                view.setTranslationY(f4);
                // The same blend gives a single scale, applied to both axes so the child keeps its
                // proportions.
                float f5 = (cellLayout$ReorderHintAnimation.finalScale * floatValue) + (f2 * cellLayout$ReorderHintAnimation.initScale);
                view.setScaleX(f5);
                view.setScaleY(f5);
                return;
            default:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                FolderPreviewStyleProvider folderPreviewStyleProvider = (FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider) this.this$0;
                folderPreviewStyleProvider.mCurrentPageItemsTransX = floatValue2;
                // Invalidating makes the icon redraw with the new offset.
                folderPreviewStyleProvider.mFolderIcon.invalidate();
                return;
        }
    }
}
