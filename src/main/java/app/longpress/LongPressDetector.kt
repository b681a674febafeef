/*
 * Decides when a touch on a view becomes a long press. onTouchEvent posts a delayed runnable on
 * ACTION_DOWN and removes it on ACTION_UP, on ACTION_CANCEL, or when an ACTION_MOVE leaves the
 * view's bounds widened by the touch slop. pendingLongPress holds that runnable between calls.
 * When the stylus flag is on, a stylus with its secondary button pressed triggers performLongPress
 * at once, either on DOWN or on an in-bounds MOVE. performLongPress calls the listener or
 * performClick and then drops any pending runnable.
 */
package app.longpress

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.app.a_2
import com.welrovan.os14.launcher.TouchUtils
import util.FeatureFlags

/**
 * Detects long presses on [view] and notifies [listener], or calls
 * [View.performClick] when there is no listener.
 */
class LongPressDetector(
    val view: View,
    val listener: View.OnLongClickListener?
) {
    val touchSlop: Int = ViewConfiguration.get(view.context).scaledTouchSlop
    /**
     * Null means no delayed long press is scheduled; each branch of onTouchEvent and
     * performLongPress removes the posted callback before clearing it.
     */
    var pendingLongPress: a_2? = null

    /**
     * Processes a touch event, scheduling or cancelling the pending long press.
     */
    fun onTouchEvent(ev: MotionEvent) {
        val slop = touchSlop
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // A runnable left from an earlier gesture is removed first, so at most one delayed
                // callback stays posted.
                pendingLongPress?.let {
                    view.removeCallbacks(it)
                    pendingLongPress = null
                }
                if (pendingLongPress == null) {
                    pendingLongPress = a_2(this@LongPressDetector, 8)
                }
                // The long press fires after the system long-press timeout
                view.postDelayed(pendingLongPress, ViewConfiguration.getLongPressTimeout().toLong())
                // Stylus long-press: trigger immediately on ACTION_DOWN
                if (FeatureFlags.stylusLongPressEnabled &&
                    (ev as MotionEvent?)?.getToolType(0) ==
                    MotionEvent.TOOL_TYPE_STYLUS &&
                    TouchUtils.isSecondaryButtonPressed(ev)
                ) {
                    performLongPress()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                // With slop 8 and width 100, x stays inside from -8 up to just under 108; x = 108
                // cancels the pending press.
                if (x < -slop || y < -slop ||
                    x >= slop.toFloat() + view.width || y >= slop.toFloat() + view.height
                ) {
                    // With nothing pending, the move returns here and the stylus check below is
                    // skipped.
                    val pending = pendingLongPress ?: return
                    view.removeCallbacks(pending)
                    pendingLongPress = null
                    return
                }
                // Stylus long-press: trigger while a long press is still pending
                if (pendingLongPress != null &&
                    FeatureFlags.stylusLongPressEnabled &&
                    (ev as MotionEvent?)?.getToolType(0) ==
                    MotionEvent.TOOL_TYPE_STYLUS &&
                    TouchUtils.isSecondaryButtonPressed(ev)
                ) {
                    performLongPress()
                }
            }

            MotionEvent.ACTION_UP -> {
                val pending = pendingLongPress ?: return
                view.removeCallbacks(pending)
                pendingLongPress = null
            }

            MotionEvent.ACTION_CANCEL -> {
                pendingLongPress?.let {
                    view.removeCallbacks(it)
                    pendingLongPress = null
                }
            }

            else -> {}
        }
    }

    fun performLongPress() {
        // A detached view or a window without focus gets no long press, and the pending runnable
        // is left as it is.
        if (view.parent == null || !view.hasWindowFocus()) return
        // A pressed view with no listener skips the performClick fallback.
        if (view.isPressed && listener == null) return
        val handled = if (listener != null) {
            listener.onLongClick(view)
        } else {
            view.performClick()
        }
        // The pressed state is reset only when the listener or performClick reports the event as
        // handled.
        if (handled) {
            view.isPressed = false
        }
        pendingLongPress?.let {
            view.removeCallbacks(it)
            pendingLongPress = null
        }
    }
}
