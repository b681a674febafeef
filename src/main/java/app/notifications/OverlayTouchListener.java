/*
 * Routes touches for three owners chosen by mode. Mode 0 turns a drag on the overlay's trigger
 * strip into a pull-down of the notification center, a search launch or a pull-down of the control
 * center, depending on where the finger landed. Mode 1 forwards only ACTION_DOWN to the control
 * center panel, and any other mode replays the event on a second view at its center. Mode 0 keeps
 * its gesture state in OverlayService fields that are written on down and move and read on up.
 */
package app.notifications;

import android.view.MotionEvent;
import android.view.View;

import com.example.search.SearchActivity;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.notificationtoolbar.OverlayService;

public final class OverlayTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public OverlayTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        boolean z = true;
        switch (this.mode) {
            case 0:
                OverlayService overlayService = (OverlayService) this.target;
                // Without a trigger view the event is not consumed.
                if (overlayService.triggerView != null) {
                    event.getAction();
                    int action = event.getAction();
                    // Codes 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP; down resets the
                    // per-gesture state that move and up read.
                    if (action == 0) {
                        overlayService.downX = event.getRawX();
                        overlayService.downY = event.getRawY();
                        overlayService.maxRawY = 0.0f;
                        overlayService.searchPending = false;
                        break;
                    } else if (action == 2) {
                        float rawY = event.getRawY();
                        // f is how far the finger has moved down since touch-down, in screen
                        // pixels.
                        float f = rawY - overlayService.downY;
                        if (overlayService.maxRawY < rawY) {
                            overlayService.maxRawY = rawY;
                        }
                        // The starting x splits the strip: the left two fifths pull the
                        // notification center, the middle fifth arms search and the rest pulls the
                        // control center. On a 1000-pixel strip, x = 500 arms search.
                        if (overlayService.downX <= ((float) overlayService.triggerView.getWidth()) / 5.0f * 2.0f) {
                            NotificationCenterView notificationCenterView = overlayService.notificationCenter;
                            if (notificationCenterView != null) {
                                notificationCenterView.getClass();
                                if (overlayService.notificationCenter.getVisibility() != 0) {
                                    overlayService.notificationCenter.setVisibility(0);
                                }
                                // Starting from -height, shifted up by its full height, the panel
                                // follows the finger by f.
                                overlayService.notificationCenter.setTranslationY(((float) (-overlayService.notificationCenter.getHeight())) + f);
                                break;
                            }
                        } else {
                            if (overlayService.downX <= ((float) overlayService.triggerView.getWidth()) / 5.0f * 3.0f) {
                                overlayService.searchPending = true;
                            } else if (!SettingData.getLauncherControlCenterEnable(overlayService) || overlayService.controlCenter == null) {
                                // If the control center is turned off in settings or absent, the
                                // move is consumed and nothing moves.
                                return true;
                            } else {
                                if (overlayService.controlCenter.getVisibility() != 0) {
                                    overlayService.controlCenter.setVisibility(0);
                                }
                                overlayService.controlCenter.setTranslationY(((float) (-overlayService.controlCenter.getHeight())) + f);
                                break;
                            }
                        }
                    } else if (action == 1) {
                        if (overlayService.controlCenter != null) {
                            // Calls settle(false) when translationY is at most three quarters of
                            // -height or when maxRawY - getY reaches an eighth of the height, and
                            // settle(true) otherwise. With height 800, that means translationY of
                            // -600 or less, or a gap of 100 or more.
                            if (overlayService.controlCenter.getTranslationY() <= ((float) (-overlayService.controlCenter.getHeight())) / 4.0f * 3.0f || overlayService.maxRawY - event.getY() >= ((float) overlayService.controlCenter.getHeight()) / 8.0f) {
                                overlayService.controlCenter.settle(false);
                            } else {
                                overlayService.controlCenter.settle(true);
                            }
                        }
                        float x = event.getX() - overlayService.downX;
                        float y = event.getY() - overlayService.downY;
                        // Search opens only if the move armed it, the sideways travel is under the
                        // strip's height and the downward travel exceeds it. Otherwise the
                        // notification center settles by the same rule as the control center.
                        if (!overlayService.searchPending || Math.abs(x) >= ((float) overlayService.triggerView.getHeight()) || y <= ((float) overlayService.triggerView.getHeight())) {
                            NotificationCenterView notificationCenterView2 = overlayService.notificationCenter;
                            if (notificationCenterView2 != null) {
                                if (notificationCenterView2.getTranslationY() <= ((float) (-overlayService.notificationCenter.getHeight())) / 4.0f * 3.0f || overlayService.maxRawY - event.getY() >= ((float) overlayService.notificationCenter.getHeight()) / 8.0f) {
                                    overlayService.notificationCenter.settle(false);
                                    break;
                                } else {
                                    overlayService.notificationCenter.settle(true);
                                    break;
                                }
                            }
                        } else {
                            SearchActivity.start(overlayService, false, false);
                            overlayService.searchPending = false;
                            break;
                        }
                    }
                } else {
                    return false;
                }
                break;
            case 1:
                // Only touch-down is handled, and the panel's handler decides whether it is
                // consumed.
                if (event.getAction() != 0) {
                    return false;
                }
                return ControlCenterPanel.handleTouchDown((ControlCenterPanel) this.target);
            default:
                v.onTouchEvent(event);
                View view = (View) this.target;
                // The event goes to v first because setLocation changes this same MotionEvent. The
                // second view then gets it at its own center, for example (200, 100) on a 400 by
                // 200 view.
                event.setLocation((float) (view.getWidth() / 2), (float) (view.getHeight() / 2));
                view.onTouchEvent(event);
                break;
        }
        return z;
    }
}
