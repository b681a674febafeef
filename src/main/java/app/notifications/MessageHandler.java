/*
 * Handler that serves a different owner for each kind code. Kind 0 shows, hides and removes a
 * toast view. Kind 1 drives a section scrubber: it selects the page range or scroll position of a
 * section and places the floating indicator. Kind 2 wraps another Handler and forwards each
 * message to it. Kind 3 filters themes by tag on a supplied looper and hands the result to the
 * activity's UI handler. The toast messages form a cycle: 1 shows the toast and starts the show
 * animation. That animation's listener later queues 2, which starts the hide animation, and its
 * listener sends 3 to remove the window.
 */
package app.notifications;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.welrovan.os14.notificationtoolbar.CleanToastView;
import com.welrovan.select.view.BaseRecyclerViewScrubber;
import com.welrovan.theme.store.NewThemeTabActivity;

import java.util.ArrayList;
import java.util.Iterator;

import model.ThemeItem;

public final class MessageHandler extends Handler {
    /**
     * Set by the constructor: the Handler wrapper always gets 2 and the theme activity 3. The
     * ViewGroup constructor takes the caller's value, 0 for a toast or 1 for a scrubber, as the
     * casts below require.
     */
    public final int kind;
    /**
     * Cast in handleMessage according to kind; nothing checks that the two agree.
     */
    public final Object owner;

    public MessageHandler(Handler handler) {
        this.kind = 2;
        owner = handler;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (kind) {
            case 0:
                super.handleMessage(msg);
                int what;
                switch (what = msg.what) {
                    case 1:
                        CleanToastView view = (CleanToastView) owner;
                        view.textView.setVisibility(View.VISIBLE);
                        view.container.setVisibility(View.VISIBLE);
                        view.iconView.setVisibility(View.VISIBLE);
                        view.showAnimator.start();
                        view.showAnimator.addListener(new AnimatorListener(view, 0));
                        view.showing = true;
                        break;
                    case 2:
                        CleanToastView view_close = (CleanToastView) owner;
                        view_close.hideAnimator.start();
                        view_close.hideAnimator.addListener(new ViewAnimatorListener(view_close, 0));
                        break;
                    case 3:
                        CleanToastView view_hide = (CleanToastView) owner;
                        // The view is removed only after a show, so a repeated 3, or a 3 with no
                        // earlier 1, does nothing; pending show messages are dropped with it.
                        if (view_hide.showing) {
                            view_hide.windowManager.removeView(view_hide);
                            view_hide.callback.removeMessages(1);
                            view_hide.showing = false;
                        }
                        break;
                    default:
                }
                return;
            case 1:
                int what2;
                BaseRecyclerViewScrubber scrubber = (BaseRecyclerViewScrubber) owner;
                switch (what2 = msg.what) {
                    // arg1 is the chosen section index. With a paged view, the code finds the
                    // sections sharing the page of that section's first item, selects them and
                    // snaps to that page. With a recycler view, it scrolls to the section's start.
                    case 1000:
                        int arg1 = msg.arg1;
                        if (scrubber.pagedView != null) {
                            // An index at or past the last section is clamped to the last one:
                            // with 5 sections, arg1 7 becomes 4.
                            if (arg1 + 1 < scrubber.sectionHelper.getSectionCount()) {
                                scrubber.sectionHelper.getSectionName(arg1, false);
                                scrubber.sectionHelper.getSectionName(arg1 + 1, false);
                            } else {
                                arg1 = scrubber.sectionHelper.getSectionCount() - 1;
                                scrubber.sectionHelper.getSectionName(arg1, false);
                                scrubber.sectionHelper.getSectionName(arg1, false);
                            }
                            // The section must have an entry in sectionPositions, because the
                            // Integer is unboxed here.
                            int firstPosition = (Integer) scrubber.sectionPositions.get(scrubber.sectionHelper.getSectionName(arg1, false));
                            // Walk forward to the last section that is still on the same page
                            int i = arg1;
                            // Sections with no position are stepped over. The walk stops one
                            // before the first section on another page, or at the last section.
                            // With itemsPerPage 20, sections at items 0, 8, 15 and 22, and arg1 0,
                            // the last three are on pages 0, 0 and 1, so i ends at 2.
                            while (true) {
                                Integer position = (Integer) scrubber.sectionPositions.get(scrubber.sectionHelper.getSectionName(i, false));
                                if (position != null) {
                                    int position2 = position;
                                    if (position2 / scrubber.itemsPerPage != firstPosition / scrubber.itemsPerPage) {
                                        i--;
                                        break;
                                    }
                                }
                                if (i == scrubber.sectionHelper.getSectionCount() - 1) {
                                    break;
                                }
                                i++;
                            }
                            // Walk backward to the first section that is still on the same page
                            int i2 = arg1;
                            // Moves back while sections stay on the first item's page. On stopping
                            // at an earlier-page section, that section is kept only if the next
                            // one does not start on a page boundary. With itemsPerPage 20,
                            // sections at 0, 12, 25 and 30, and arg1 2, the walk stops at section
                            // 1 (12 lies on page 0). 25 % 20 is 5, so section 1 runs into page 1
                            // and the range is 1 to 3. A next-section start of 20 would exclude
                            // it. num2 is only looked up while i2 is below count minus 2.
                            while (true) {
                                Integer num = (Integer) scrubber.sectionPositions.get(scrubber.sectionHelper.getSectionName(i2, false));
                                Integer num2 = i2 < scrubber.sectionHelper.getSectionCount() - 2 ? (Integer) scrubber.sectionPositions.get(scrubber.sectionHelper.getSectionName(i2 + 1, false)) : null;
                                if (i2 >= 0 && (num == null || num / scrubber.itemsPerPage == firstPosition / scrubber.itemsPerPage)) {
                                    if (i2 == 0) {
                                        break;
                                    }
                                    i2--;
                                    continue;
                                }
                                if (i2 < 0 || (num2 != null && num2 % scrubber.itemsPerPage == 0)) {
                                    i2++;
                                }
                                break;
                            }
                            arg1 = i2;
                            // Selects sections i2 to i and jumps to the page of the chosen
                            // section's first item without animating.
                            scrubber.setSelectedRange(arg1, i);
                            scrubber.pagedView.snapToPageImmediately(firstPosition / scrubber.itemsPerPage);
                        } else if (scrubber.recyclerView != null) {
                            int intValue = (Integer) scrubber.sectionPositions.get(scrubber.sectionHelper.getSectionName(arg1, false));
                            // Negative positions are never scrolled to.
                            if (intValue >= 0) {
                                scrubber.recyclerView.scrollToPosition(intValue);
                            }
                        }
                        break;
                    case 1001:
                        // arg1 is the section index under the touch, arg2 acts as the full bar
                        // width and obj is an Integer passed to getSectionIndex.
                        int i3 = msg.arg1;
                        int i4 = msg.arg2;
                        int intValue2 = (Integer) msg.obj;
                        if (scrubber.indicatorView != null) {
                            int d = scrubber.sectionHelper.getSectionIndex(intValue2, i3);
                            String e = scrubber.sectionHelper.getSectionName(d, false);
                            // x is proportional to the index: arg2 600, index 3 and 12 sections
                            // give 150. With an indexer, the letter offset for that index is used
                            // instead, or 0 past the array's end. Half the indicator's width is
                            // then subtracted to centre it.
                            float f2 = (float) (i4 * i3) / scrubber.sectionHelper.getSectionCount();
                            if (scrubber.sectionHelper.indexer != null) {
                                float[] fArr = scrubber.sectionBar.letterOffsets;
                                f2 = fArr != null && i3 < fArr.length ? fArr[i3] : 0.0f;
                            }
                            float measuredWidth = f2 - scrubber.indicatorView.getMeasuredWidth() / 2;
                            scrubber.indicatorView.setTranslationX(measuredWidth);
                            scrubber.indicatorView.setText(e);
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                }
                return;
            // The wrapped handler's handleMessage runs here, on this handler's looper, not through
            // the wrapped handler's own queue.
            case 2:
                Handler handler = (Handler) owner;
                // Window tokens may already be gone when the message arrives
                try {
                    handler.handleMessage(msg);
                } catch (WindowManager.BadTokenException ex) {
                }
                return;
            default:
                // Only message 6 is handled; any other message is ignored.
                if (msg.what == 6) {
                    NewThemeTabActivity activity = (NewThemeTabActivity) owner;
                    // Keep only the themes that carry every selected tag
                    ArrayList<ThemeItem> arrayList = new ArrayList<>();
                    Iterator<ThemeItem> it = activity.allThemes.iterator();
                    while (it.hasNext()) {
                        ThemeItem next = it.next();
                        ArrayList<String> arrayList2 = next.tags;
                        // Counts matches per selected tag. With no tags selected, 0 equals size 0
                        // and every theme passes. A tag listed twice in selectedTags counts twice
                        // but needs only one occurrence in the theme.
                        int i2 = 0;
                        for (int i3 = 0; i3 < activity.selectedTags.size(); i3++) {
                            if (arrayList2.contains(activity.selectedTags.get(i3))) {
                                i2++;
                            }
                        }
                        if (i2 == activity.selectedTags.size()) {
                            arrayList.add(next);
                        }
                    }
                    // The filtered list is replaced in place, then message 7 goes to the
                    // activity's uiHandler.
                    activity.filteredThemes.clear();
                    activity.filteredThemes.addAll(arrayList);
                    Message obtain = Message.obtain();
                    obtain.what = 7;
                    activity.uiHandler.sendMessage(obtain);
                }
                return;
        }
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        switch (kind) {
            // Every send and post path except sendMessageAtFrontOfQueue passes through here. For
            // kind 1, a new message replaces any pending one with the same what, so rapid
            // scrubbing is handled only for its latest position. A null message is rejected with
            // IllegalArgumentException.
            case 1:
                if (msg == null) {
                    throw new IllegalArgumentException("'msg' cannot be null!");
                }
                if (hasMessages(msg.what)) {
                    removeMessages(msg.what);
                }
                return super.sendMessageAtTime(msg, uptimeMillis);
            default:
                return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }

    public MessageHandler(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.owner = viewGroup;
    }

    public MessageHandler(NewThemeTabActivity newThemeTabActivity, Looper looper) {
        super(looper);
        this.kind = 3;
        this.owner = newThemeTabActivity;
    }
}
