package com.welrovan.os14.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** Carries a dragged item from its source to the drop target it is released over. */
public class DragController {
    public final Launcher mLauncher;
    private final int mTouchSlop;
    private final Rect mHitRect = new Rect();
    private DropTarget$DragObject mDragObject;
    private DropTarget mLastDropTarget;
    private View mOriginalView;
    private int mRegX;
    private int mRegY;
    private int mStartX;
    private int mStartY;

    public DragController(Launcher launcher) {
        mLauncher = launcher;
        mTouchSlop = ViewConfiguration.get(launcher).getScaledTouchSlop();
    }

    private boolean mDragging;

    public boolean isDragging() {
        return mDragging;
    }

    private final java.util.ArrayList<DropTarget> mDropTargets = new java.util.ArrayList<>();

    public void addDropTarget(DropTarget target) {
        mDropTargets.add(target);
    }

    public void removeDropTarget(DropTarget target) {
        mDropTargets.remove(target);
    }

    /** Lifts the view: a picture of it follows the finger, the view itself hides until the drop. */
    public void startDrag(View v, DragSource source, Object dragInfo) {
        DragLayer dragLayer = mLauncher.getDragLayer();
        int[] center = {v.getWidth() / 2, v.getHeight() / 2};
        dragLayer.mapCoordInDescendantToSelf(v, center);
        int[] start = dragLayer.getTouchDown(center);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()),
                Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        mDragObject = new DropTarget$DragObject();
        mDragObject.dragInfo = dragInfo;
        mDragObject.dragSource = source;
        mDragObject.dragView = new DragView(mLauncher, bitmap);
        mRegX = start[0] - center[0] + v.getWidth() / 2;
        mRegY = start[1] - center[1] + v.getHeight() / 2;
        mStartX = start[0];
        mStartY = start[1];
        dragLayer.addView(mDragObject.dragView);
        moveDragView(start[0], start[1]);
        mDragObject.dragView.mAnim.start();
        mOriginalView = v;
        v.setVisibility(View.INVISIBLE);
        mDragging = true;
    }

    private void moveDragView(int x, int y) {
        mDragObject.x = x;
        mDragObject.y = y;
        mDragObject.dragView.setTranslationX(x - mRegX);
        mDragObject.dragView.setTranslationY(y - mRegY);
    }

    /** The drag layer's touch events while dragging, in its own coordinates. */
    public boolean onTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - mStartX) > mTouchSlop || Math.abs(y - mStartY) > mTouchSlop) {
                    mDragObject.moved = true;
                }
                if (mDragObject.moved) {
                    moveDragView(x, y);
                    DropTarget target = findDropTarget(x, y);
                    if (mLastDropTarget != null && mLastDropTarget != target) {
                        mLastDropTarget.onDragExit(mDragObject);
                    }
                    mLastDropTarget = target;
                    if (target != null) {
                        target.onDragOver(mDragObject);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                DropTarget target = null;
                if (mDragObject.moved) {
                    moveDragView(x, y);
                    target = findDropTarget(x, y);
                }
                endDrag(target, target != null && target.onDrop(mDragObject));
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragObject.cancelled = true;
                endDrag(null, false);
                break;
            default:
                break;
        }
        return true;
    }

    private DropTarget findDropTarget(int x, int y) {
        for (int i = mDropTargets.size() - 1; i >= 0; i--) {
            DropTarget target = mDropTargets.get(i);
            if (target.isDropEnabled()) {
                target.getHitRectRelativeToDragLayer(mHitRect);
                if (mHitRect.contains(x, y)) {
                    return target;
                }
            }
        }
        return null;
    }

    private void endDrag(DropTarget target, boolean success) {
        DropTarget$DragObject d = mDragObject;
        mDragging = false;
        if (mLastDropTarget != null) {
            mLastDropTarget.onDragExit(d);
            mLastDropTarget = null;
        }
        DragView.onDelayedAction(d.dragView);
        if (!success && mOriginalView.getParent() != null) {
            mOriginalView.setVisibility(View.VISIBLE);
        }
        d.dragSource.onDropCompleted(target instanceof View ? (View) target : null, d, false, success);
        mOriginalView = null;
    }
}
