package com.videoclip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The trim bar of VideoClipActivity: a scrollable strip of frames between two drag handles. The range between the
 * handles is the clip; the frames outside it are shaded. contentWidth stands for maxClipDuration ms.
 */
public class VideoClipView extends FrameLayout {
    public final List<Bitmap> frameList = new ArrayList<>();
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    public int visibleFrameCount = 10;
    public int mediaDuration;
    public long maxClipDuration;
    public float startX;
    public float selectionWidth;
    public float contentWidth;
    public float minClipWidth;
    public int frameWidth;
    public int totalWidth;
    public int shadowStart;
    public int shadowEnd;
    private final View left;
    private final View right;
    private final View indicator;
    private final Paint shadowPaint = new Paint();
    private int scrollOffset;
    private float lastX;

    public VideoClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        shadowPaint.setColor(0xAA000000);
        int handleWidth = (int) (16 * getResources().getDisplayMetrics().density);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setPadding(handleWidth, 0, handleWidth, 0);
        list.setClipToPadding(false);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(image) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(frameWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                ((ImageView) holder.itemView).setImageBitmap(frameList.get(position));
            }

            @Override
            public int getItemCount() {
                return frameList.size();
            }
        };
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollOffset += dx;
                updateSelection();
            }
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        left = handle(handleWidth, true);
        right = handle(handleWidth, false);
        indicator = new View(context);
        indicator.setBackgroundColor(Color.WHITE);
        indicator.setVisibility(INVISIBLE);
        addView(indicator, new LayoutParams(handleWidth / 4, LayoutParams.MATCH_PARENT));
    }

    private View handle(int width, boolean isLeft) {
        View view = new View(getContext());
        view.setBackgroundColor(Color.WHITE);
        view.setOnTouchListener((v, e) -> {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) lastX = e.getRawX();
            if (e.getActionMasked() != MotionEvent.ACTION_MOVE) return true;
            float dx = e.getRawX() - lastX;
            lastX = e.getRawX();
            float end = startX + selectionWidth;
            // Handles stay on the frames and inside the view, at least minClipWidth apart.
            if (isLeft) {
                startX = Math.max(Math.max(left.getWidth(), startOffset()), Math.min(startX + dx, end - minClipWidth));
            } else {
                end = Math.min(Math.min(getWidth() - right.getWidth(), startOffset() + totalWidth), Math.max(end + dx, startX + minClipWidth));
            }
            selectionWidth = end - startX;
            updateSelection();
            return true;
        });
        addView(view, new LayoutParams(width, LayoutParams.MATCH_PARENT));
        return view;
    }

    public View indicator() {
        return indicator;
    }

    public View leftHandle() {
        return left;
    }

    public View rightHandle() {
        return right;
    }

    /** Selects the whole track between the handles. */
    public void initPositions() {
        startX = left.getWidth();
        selectionWidth = getWidth() - left.getWidth() - right.getWidth();
    }

    /** Where the first frame is drawn now, moved left by the strip's scroll. */
    public int startOffset() {
        return left.getWidth() - scrollOffset;
    }

    /** Keeps the play indicator inside the selection. */
    public void moveIndicator(float x, View view) {
        view.setTranslationX(Math.max(startX, Math.min(x, startX + selectionWidth - view.getWidth())));
    }

    /** Places the handles around the selection and the shade after it. */
    public void updateSelection() {
        left.setTranslationX(startX - left.getWidth());
        right.setTranslationX(startX + selectionWidth);
        shadowStart = (int) (startX + selectionWidth);
        shadowEnd = Math.min(getWidth(), startOffset() + totalWidth);
        invalidate();
    }

    /** The clip's start in the video, in ms. */
    public long startMs() {
        return timeAt(startX);
    }

    public long endMs() {
        return timeAt(startX + selectionWidth);
    }

    /** The video time under the point x of this view, in ms. */
    public long timeAt(float x) {
        if (contentWidth <= 0) return 0;
        return Math.min(mediaDuration, Math.round((x - startOffset()) / contentWidth * maxClipDuration));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.drawRect(Math.max(0, startOffset()), 0, startX - left.getWidth(), getHeight(), shadowPaint);
        canvas.drawRect(shadowStart + right.getWidth(), 0, shadowEnd, getHeight(), shadowPaint);
    }
}
