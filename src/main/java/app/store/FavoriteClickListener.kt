/*
 * Handles a click in one of two modes picked by kind: kind 0 toggles a theme's liked state on a
 * feed card, and any other kind drives button selection on a bottom action bar. The constructor
 * arguments are untyped, and each branch casts layout, bean and extra to the types it needs, so
 * the caller must pair the kind with matching objects or a cast throws. The like branch updates
 * the card's count text, its icon and the stored like state together. The bar branch forwards the
 * click to the listener passed as extra before it applies the first queued sheet state.
 */
package app.store

import android.view.View
import android.view.animation.AnimationUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import actionbar.ActionBarButton
import com.android.wallpaper.widget.BottomActionBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welrovan.theme.R
import com.welrovan.theme.ThemeStoreUtils
import com.welrovan.theme.store.view.ThemeFeedView
import app.binding.ThemeLatestViewItemBinding
import model.ThemeItem
import device.DeviceSettingsUtil
import java.io.Serializable

/**
 * kind 0 expects a ThemeFeedView, a ThemeItem and a ThemeLatestViewItemBinding; any other value
 * expects a BottomActionBar, an ActionBarButton and a View.OnClickListener.
 */
class FavoriteClickListener(
    val layout: ViewGroup,
    val bean: Serializable,
    val extra: Any,
    val kind: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val feedView = layout!! as ThemeFeedView
                val item = bean!! as ThemeItem
                val binding = extra!! as ThemeLatestViewItemBinding
                // The stored liked state, not item.isLiked, decides which way the toggle goes.
                val isFav = ThemeStoreUtils.isLiked(feedView.context, item.name)
                val tvFavoriteCount: TextView = binding.favoriteCount
                val ivFavorite: ImageView = binding.favoriteIcon
                if (isFav) {
                    ThemeStoreUtils.removeLiked(feedView.context, item)
                    // Pre-decrement changes the item's count before it is shown; example:
                    // likeCount 5 becomes 4 and 4 is displayed.
                    tvFavoriteCount.text = (--item.likeCount).toString()
                    item.isLiked = false
                    ivFavorite.setImageResource(R.drawable.ic_favorites)
                    ThemeStoreUtils.setLiked(feedView.context, item.name, false)
                } else {
                    // Pre-increment: likeCount 5 becomes 6, and 6 is both displayed and saved
                    // below.
                    tvFavoriteCount.text = (++item.likeCount).toString()
                    ThemeStoreUtils.addLiked(feedView.context, item)
                    ThemeStoreUtils.saveLikeCount(
                        feedView.context,
                        item.likeCount,
                        item.name
                    )
                    ivFavorite.setImageResource(R.drawable.ic_favorite_new)
                    item.isLiked = true
                    // The favorite event is logged only when a like is added, never on removal.
                    DeviceSettingsUtil.logEvent(
                        feedView.context,
                        "theme_click_favorite"
                    )
                    ThemeStoreUtils.setLiked(
                        feedView.context,
                        item.name,
                        true
                    )
                }
                // Sits outside the if, so the icon animates on both like and unlike.
                ivFavorite.startAnimation(
                    AnimationUtils.loadAnimation(
                        feedView.context,
                        R.anim.scale
                    )
                )
            }
            else -> {
                val bar = layout!! as BottomActionBar
                val mActiveView: ActionBarButton? = bar.selectedAction
                val mBottomSheet = bar.sheetBehavior
                // The previous button is deselected only if its mapped view is still marked
                // selected, and its sheet is queued to collapse when its action is expandable;
                // otherwise the stale selection is cleared.
                if (mActiveView != null && (bar.actionMap.get(mActiveView) as View).isSelected) {
                    bar.updateSelectedState(mActiveView, false)
                    if (bar.isExpandable(mActiveView)) {
                        mBottomSheet.enqueueState(BottomSheetBehavior.STATE_COLLAPSED)
                    }
                } else {
                    bar.selectedAction = null
                }

                // If the clicked button is still the selected one, nothing is left selected, so a
                // second click on the same button toggles it off.
                if (bean!! as ActionBarButton === bar.selectedAction) {
                    bar.selectedAction = null

                } else {
                    // Records the button as both current and last selection, marks it selected,
                    // and queues an expand when its action is expandable.
                    bar.selectedAction = bean as ActionBarButton?
                    bar.lastSelectedAction = bean as ActionBarButton?
                    bar.updateSelectedState(bar.selectedAction, true)
                    if (bar.isExpandable(bar.selectedAction)) {
                        mBottomSheet.enqueueState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }

                (extra as View.OnClickListener).onClick(view)

                // Only the head of the queue is applied here, and processingQueue is set; when
                // this click queued both a collapse and an expand, the collapse was queued first.
                if (!mBottomSheet.stateQueue.isEmpty()) {
                    val state = mBottomSheet.stateQueue.first
                    mBottomSheet.setState(state as Int)
                    mBottomSheet.processingQueue = true
                }
            }
        }
    }
}
