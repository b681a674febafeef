/*
 * Estimates how far a RecyclerView has scrolled by remembering the height and top offset of each
 * first visible child it has seen, then uses that distance to widen and fade in a detail header.
 * On each scroll event it grows its cache to two slots per adapter item and records the current
 * first child. It then sums the recorded heights of earlier positions and subtracts the current
 * offset. The header values come from the ScrollForwarder subclass's WallpaperDetailHeadBehavior,
 * so any other subclass fails the cast.
 */
package app.store

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class HeadScrollListener :
    RecyclerView.OnScrollListener(),
    View.OnScrollChangeListener {

    // even slots hold a first child's height, odd slots its top offset
    var itemHeights: IntArray? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val layoutManager = recyclerView.layoutManager!!
        // Two slots per item; example: 30 items need 60 ints. An empty adapter skips all work,
        // including the header update.
        val length = layoutManager.itemCount * 2
        if (0 < length) {
            var totalScroll = 0
            // create an array to track item heights if not already created
            if (itemHeights == null) {
                itemHeights = IntArray(length)
            } else if (itemHeights!!.size < length) {
                // grow the array to hold the new items
                val temp = IntArray(length)
                // Copies the old slots into the larger array; new slots start at zero, and the
                // array never shrinks when items are removed.
                var idx = 0
                while (idx < length) {
                    if (idx < itemHeights!!.size) {
                        temp[idx] = itemHeights!![idx]
                    }
                    idx++
                }
                itemHeights = temp
            }
            val child = recyclerView.getChildAt(0)
            if (child != null) {
                val lm = recyclerView.layoutManager
                // For a staggered grid, the first visible item is the smaller of the first
                // positions of spans 0 and 1; with more than two spans only span 0 is used.
                val position = when (lm) {
                    is StaggeredGridLayoutManager -> {
                        val spanCount = lm.spanCount
                        if (spanCount > 0) {
                            val itemPositions = IntArray(spanCount)
                            lm.findFirstVisibleItemPositions(itemPositions)
                            when (spanCount) {
                                1 -> itemPositions[0]
                                2 -> Math.min(itemPositions[0], itemPositions[1])
                                else -> itemPositions[0]
                            }
                        } else {
                            0
                        }
                    }
                    is LinearLayoutManager -> {
                        lm.findFirstVisibleItemPosition()
                    }
                    else -> {
                        0
                    }
                }
                val key = position * 2
                // A negative position, such as no visible item, stores nothing and skips the
                // header update for this event.
                if (key < 0) {
                    return
                }

                // Example: a 200px child whose top sits 40px above the top padding stores 200 and
                // -40.
                itemHeights!![key] = child.height
                itemHeights!![key + 1] = child.top - recyclerView.paddingTop

            }

            // The same position lookup is repeated here for the summing step.
            val lm = recyclerView.layoutManager
            val position = when (lm) {
                is StaggeredGridLayoutManager -> {
                    val spanCount = lm.spanCount
                    if (spanCount > 0) {
                        val itemPositions = IntArray(spanCount)
                        lm.findFirstVisibleItemPositions(itemPositions)
                        when (spanCount) {
                            1 -> itemPositions[0]
                            2 -> Math.min(itemPositions[0], itemPositions[1])
                            else -> itemPositions[0]
                        }
                    } else {
                        0
                    }
                }
                is LinearLayoutManager -> {
                    lm.findFirstVisibleItemPosition()
                }
                else -> {
                    0
                }
            }
            if (itemHeights != null && position >= 0) {
                var sum = 0
                var idx = 0
                // Sums the stored height slots of all earlier positions; slots never written count
                // as zero.
                while (idx < position) {
                    val heightKey = idx * 2
                    if (heightKey < itemHeights!!.size) {
                        sum += itemHeights!![heightKey]
                    }
                    idx++
                }
                val key = position * 2
                // Example: sum 300 and stored offset -40 at the current key give 340, whose
                // absolute value drives the header.
                totalScroll = if (key + 1 < itemHeights!!.size) sum - itemHeights!![key + 1] else sum
            }

            // the header behaviour is held by the forwarding subclass
            val headBehavior = (this as ScrollForwarder).headBehavior
            val headView = headBehavior.headView
            if (headView != null) {
                // Width grows from fullWidth minus twice sideMargin at zero scroll to fullWidth at
                // half of headHeight, and alpha reaches 1 at the same point; neither is clamped
                // here. Example: headHeight 400, sideMargin 20 and scroll 100 give width fullWidth
                // - 20 and alpha 0.5.
                val scroll = Math.abs(totalScroll).toFloat()
                val factor = 2f
                val range = headBehavior.headHeight.toFloat()
                val halfRange = range / factor
                // headLayoutParams must be set before scrolling starts, or the !! throws.
                val params = headBehavior.headLayoutParams!!
                params.width =
                    (headBehavior.fullWidth - (1.0f - scroll / (range - halfRange)) * (headBehavior.sideMargin * factor)).toInt()
                headView.layoutParams = headBehavior.headLayoutParams
                headView.alpha = Math.abs(totalScroll) / halfRange
            }
        }
    }

    /**
     * Final and empty, so view scroll changes never move the header; only RecyclerView callbacks
     * do.
     */
    final override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int,
        oldScrollY: Int) {
        // ignored
    }
}
