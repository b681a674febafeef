/*
 * Two uses share pi and target. With a BaseRecyclerViewScrubber, pi is items per row and
 * scrollToRow selects the sections that overlap one row. As a Glide TransitionFactory, pi is the
 * cross-fade duration and target caches one DrawableCrossFadeTransition. The other constructors
 * only store pi or a target.
 */
package app.scroll;

import com.badlogic.gdx.math.Matrix4;
import com.welrovan.select.view.BaseRecyclerViewScrubber;

import java.util.ArrayList;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public final class ScrubberPageFinder implements TransitionFactory<Drawable>
{
    public int pi;
    public Object target;

    public ScrubberPageFinder() {
        this.target = new Matrix4();
    }

    public ScrubberPageFinder(final int pi) {
        this.pi = pi;
    }
    
    public ScrubberPageFinder(final BaseRecyclerViewScrubber target, final int pi) {
        this.target = target;
        this.pi = pi;
    }
    
    public ScrubberPageFinder(final ArrayList target) {
        this.pi = 0;
        this.target = target;
    }
    
    // Finds the first and last section whose position lies in the given row and scrolls to that range.
    public void scrollToRow(final int row) {
        final int itemsPerRow = this.pi;
        // Requires the scrubber constructor, and pi must be nonzero or the division throws
        // ArithmeticException.
        final BaseRecyclerViewScrubber target = (BaseRecyclerViewScrubber)this.target;
        int first = 0;
        while (true) {
            final Integer position = (Integer) target.sectionPositions.get(target.sectionHelper.getSectionName(first, false));
            // A section name with no recorded position ends the search without selecting anything.
            if (position == null) {
                return;
            }
            if (position / itemsPerRow == row) {
                // A section that starts mid-row spills in from the previous row's span, so the
                // previous section is included. Example: pi 4, row 2 (positions 8 to 11) and
                // sections at 0, 3, 9. Section 2 matches, and 9 % 4 is 1, so first becomes 1.
                if (position % itemsPerRow != 0) {
                    --first;
                }
                first = Math.max(0, first);
                break;
            }
            if (first == target.sectionHelper.getSectionCount() - 1) {
                break;
            }
            ++first;
        }
        int last;
        if (first != target.sectionHelper.getSectionCount() - 1) {
            last = Math.min(target.sectionHelper.getSectionCount() - 1, first + 1);
            while (true) {
                final Integer position = (Integer) target.sectionPositions.get(target.sectionHelper.getSectionName(last, false));
                // The loop advances to the first section that starts in another row and then steps
                // back one; null positions are passed over. In the example, last starts at 2,
                // which is the final section, so the range is 1 to 2.
                if (position != null && position / itemsPerRow != row) {
                    --last;
                    break;
                }
                if (last == target.sectionHelper.getSectionCount() - 1) {
                    break;
                }
                ++last;
            }
        }
        else {
            last = first;
        }
        target.setSelectedRange(first, last);
    }
    
    @Override
    public Transition<Drawable> build(final DataSource dataSource, final boolean isFirstResource) {
        Transition<Drawable> transition;
        // Memory-cache hits appear without animation. Other sources reuse one lazily created
        // cross-fade of pi milliseconds with cross-fade disabled, and isFirstResource does not
        // change the result.
        if (dataSource == DataSource.MEMORY_CACHE) {
            transition = NoTransition.get();
        }
        else {
            if ((DrawableCrossFadeTransition)this.target == null) {
                this.target = new DrawableCrossFadeTransition(this.pi, false);
            }
            transition = (DrawableCrossFadeTransition)this.target;
        }
        return transition;
    }
}
