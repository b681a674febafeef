package com.welrovan.os14.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.View;

import com.welrovan.os14.launcher.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CellGridTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private BubbleTextView icon(CellLayout layout, String title, int x, int y) {
        ShortcutInfo info = new ShortcutInfo(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), null, new Intent(title));
        info.title = title;
        BubbleTextView view = new BubbleTextView(context);
        view.applyFromShortcutInfo(info, null);
        assertTrue(layout.addViewToCellLayout(view, -1, x * 10 + y, new CellLayout.LayoutParams(x, y, 1, 1), true));
        return view;
    }

    @Test
    public void iconsTakeTheirCellsAndFreeThemWhenRemoved() {
        CellLayout layout = new CellLayout(context);
        layout.setGridSize(2, 2);
        BubbleTextView mail = icon(layout, "Mail", 1, 0);
        icon(layout, "Maps", 0, 0);
        icon(layout, "Chat", 0, 1);

        assertEquals("Mail", mail.getText().toString());
        assertSame(mail, layout.getChildAt(1, 0));
        assertEquals("Maps", ((BubbleTextView) layout.getAllChildInReadingOrder().get(0)).getText().toString());
        int[] cell = new int[2];
        assertTrue(layout.findCellForSpan(1, 1, cell));
        assertArrayEquals(new int[]{1, 1}, cell);
        assertFalse(layout.findCellForSpan(2, 1, cell));

        layout.removeView(mail);
        assertTrue(layout.findCellForSpan(1, 1, cell));
        assertArrayEquals(new int[]{1, 0}, cell);

        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 200, 300);
        View chat = layout.getChildAt(0, 1);
        assertEquals(150, chat.getTop());
        assertEquals(100, chat.getWidth());
    }

    @Test
    public void pagerStaysWithinItsPages() {
        PagedView pager = new PagedView(context);
        pager.addView(new CellLayout(context));
        pager.addView(new CellLayout(context));
        pager.snapToPageImmediately(5);
        assertEquals(1, pager.mCurrentPage);
        pager.removeViewAt(1);
        assertEquals(0, pager.mCurrentPage);
    }

    @Test
    public void primeFeaturesNeedAPurchase() {
        assertFalse(AppUtil.isFeatureUnlock(null));
        assertFalse(AppUtil.isPrimeUser(context));
        assertFalse(AppUtil.isPrimeAdRemove(context));
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_remove_ad", true).commit();
        assertTrue(AppUtil.isPrimeAdRemove(context));
        assertFalse(AppUtil.isFeatureUnlock(context));
    }
}
