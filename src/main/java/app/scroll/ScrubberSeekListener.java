/*
 * Bridges a SeekBar to a BaseRecyclerViewScrubber. User drags post an indicator message and a
 * scroll message to the scrubber's handler, and touch start and stop grow and shrink the scrubber
 * indicator. touching and animating are shared with AnimEndListener type 0: when the 60 ms show
 * ends, that listener clears animating and hides the indicator if touching is already false.
 */
package app.scroll;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import com.welrovan.select.view.BaseRecyclerViewScrubber;

public final class ScrubberSeekListener
implements SeekBar.OnSeekBarChangeListener {
    public boolean touching;
    public final BaseRecyclerViewScrubber scrubber;
    public int lastProgress;
    public boolean animating;

    public ScrubberSeekListener(final BaseRecyclerViewScrubber scrubber) {
        this.scrubber = scrubber;
        this.touching = false;
        this.animating = false;
        // -1 means no user progress has been seen yet, and it is what the first indicator message
        // carries as the previous value.
        this.lastProgress = -1;
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        final BaseRecyclerViewScrubber scrubber = this.scrubber;
        // Programmatic changes, or a scrubber with no scroll view or no sectionHelper, are ignored
        // and leave lastProgress unchanged.
        if ((scrubber.recyclerView != null || scrubber.pagedView != null) && scrubber.sectionHelper != null && fromUser) {
            final int width = seekBar.getWidth();
            final int lastProgress = this.lastProgress;
            final Handler indicatorHandler = scrubber.handler;
            final Message obtainMessage = indicatorHandler.obtainMessage(0x3E9);
            obtainMessage.what = 0x3E9;
            obtainMessage.arg1 = progress;
            obtainMessage.arg2 = width;
            obtainMessage.obj = lastProgress;
            indicatorHandler.sendMessage(obtainMessage);
            // The section index depends on both the previous and the current progress, so
            // lastProgress must be updated only after this call.
            final int targetPosition = scrubber.sectionHelper.getSectionIndex(this.lastProgress, progress);
            final Handler scrollHandler = scrubber.handler;
            final Message obtainMessage2 = scrollHandler.obtainMessage(0x3E8);
            obtainMessage2.what = 0x3E8;
            obtainMessage2.arg1 = targetPosition;
            scrollHandler.sendMessage(obtainMessage2);
            this.lastProgress = progress;
        }
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
        this.updateTouchState(true);
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        seekBar.getProgress();
        this.updateTouchState(false);
    }

    public final void animateHide() {
        if (this.scrubber.scrubberIndicator == null) {
            return;
        }
        // ViewPropertyAnimator starts itself, so no start() call is needed. The shrink waits 200
        // ms and runs 150 ms, then AnimListener type 0 makes the indicator invisible.
        this.scrubber.scrubberIndicator.animate().alpha(0.0f).scaleX(0.0f).scaleY(0.0f).setStartDelay(200L).setDuration(150L).setListener(new AnimListener(this, 0));
    }

    public final void updateTouchState(final boolean isTouching) {
        this.touching = isTouching;
        final BaseRecyclerViewScrubber scrubber = this.scrubber;
        if (scrubber.scrubberIndicator == null) {
            return;
        }
        if (isTouching) {
            // Any hide is cancelled first, and visibility is set only afterwards, so a cancelled
            // hide's end callback does not leave the view invisible.
            scrubber.scrubberIndicator.animate().cancel();
            scrubber.scrubberIndicator.setPivotX((float)(scrubber.scrubberIndicator.getMeasuredWidth() / 2));
            // The pivot sits at the horizontal centre and 90% of the height, so the indicator
            // grows out from near its bottom.
            scrubber.scrubberIndicator.setPivotY(scrubber.scrubberIndicator.getMeasuredHeight() * 0.9f);
            scrubber.scrubberIndicator.setAlpha(0.0f);
            scrubber.scrubberIndicator.setScaleX(0.0f);
            scrubber.scrubberIndicator.setScaleY(0.0f);
            scrubber.scrubberIndicator.setVisibility(View.VISIBLE);
            this.animating = true;
            scrubber.scrubberIndicator.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setStartDelay(0L).setDuration(60L).setListener(new AnimEndListener(this, 0)).start();
            return;
        }
        // While the show runs, hiding is deferred to AnimEndListener, so the two animations do not
        // overlap.
        if (!this.animating) {
            this.animateHide();
        }
    }
}
