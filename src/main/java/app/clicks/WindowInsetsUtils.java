/*
 * Static window insets helpers: two return copies whose system window insets are replaced with the
 * left or right side zeroed, and two forward to View to clear its insets listener or dispatch
 * insets.
 */
package app.clicks;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsUtils {
  public static WindowInsets withInsetsExceptLeft(WindowInsets insets, int top, int right, int bottom) {
    return insets.replaceSystemWindowInsets(0, top, right, bottom);
  }
  
  public static WindowInsets withInsetsExceptRight(WindowInsets insets, int left, int top, int bottom) {
    return insets.replaceSystemWindowInsets(left, top, 0, bottom);
  }
  
  public static void clearApplyWindowInsetsListener(View view) {
    view.setOnApplyWindowInsetsListener(null);
  }
  
  public static void dispatchInsets(View view, WindowInsets insets) {
    view.dispatchApplyWindowInsets(insets);
  }
}
