package com.welrovan.select.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import app.notifications.MessageHandler;
import app.scroll.PageSnapper;
import app.scroll.ScrubberSeekListener;

/**
 * A bar of section letters under an app list: dragging along it shows the touched letter above it
 * and scrolls the list (or the pages) to that section.
 */
public class BaseRecyclerViewScrubber extends LinearLayout {
    public RecyclerView recyclerView;
    public PageSnapper pagedView;
    public final SectionHelper sectionHelper = new SectionHelper();
    public final HashMap sectionPositions = new HashMap();
    public int itemsPerPage = 1;
    public final Handler handler = new MessageHandler(this, 1);
    public final TextView indicatorView;
    public final TextView scrubberIndicator;
    public final SectionBar sectionBar;
    public int selectedFirst = -1;
    public int selectedLast = -1;

    public BaseRecyclerViewScrubber(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        indicatorView = scrubberIndicator = new TextView(context);
        scrubberIndicator.setVisibility(INVISIBLE);
        addView(scrubberIndicator);
        sectionBar = new SectionBar(context);
        sectionBar.setMax(sectionHelper.getSectionCount());
        sectionBar.setOnSeekBarChangeListener(new ScrubberSeekListener(this));
        addView(sectionBar);
    }

    /** Marks the sections first to last, the ones shown on the current page. */
    public void setSelectedRange(int first, int last) {
        selectedFirst = first;
        selectedLast = last;
        sectionBar.invalidate();
    }

    /** The section names: an indexer's sections, or # and A to Z. */
    public static final class SectionHelper {
        private static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        public SectionIndexer indexer;

        public int getSectionCount() {
            return indexer != null ? indexer.getSections().length : LETTERS.length();
        }

        /** The name of section index; the letters are used when ignoreIndexer is set. */
        public String getSectionName(int index, boolean ignoreIndexer) {
            if (indexer != null && !ignoreIndexer) {
                return String.valueOf(indexer.getSections()[index]);
            }
            return String.valueOf(LETTERS.charAt(index));
        }

        /** The section under a bar progress; the bar runs from 0 to the section count. */
        public int getSectionIndex(int lastProgress, int progress) {
            return Math.max(0, Math.min(progress, getSectionCount() - 1));
        }
    }

    /** The bar the letters are drawn on, with each letter's x offset. */
    public final class SectionBar extends SeekBar {
        public float[] letterOffsets;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public SectionBar(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(getResources().getDisplayMetrics().density * 11);
        }

        @Override
        protected synchronized void onDraw(Canvas canvas) {
            int count = sectionHelper.getSectionCount();
            letterOffsets = new float[count];
            float step = (float) getWidth() / count;
            for (int i = 0; i < count; i++) {
                letterOffsets[i] = step * i + step / 2;
                paint.setAlpha(i >= selectedFirst && i <= selectedLast ? 255 : 128);
                canvas.drawText(sectionHelper.getSectionName(i, false), letterOffsets[i], getHeight() / 2f, paint);
            }
        }
    }
}
