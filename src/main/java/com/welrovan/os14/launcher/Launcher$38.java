/*
 * Handles taps on launcher controls, chosen by taskType. With 0, and only while the overview
 * drag-page tip is visible, taps alternate between tidying the current page and calling
 * tidyByShakeLeftUp, using the first element of the launcher's tidy state array as the toggle. Any
 * other value posts a Launcher$37 of type 7 on the window's handler after SCALE_ANIMATION_DELAYED,
 * which opens a wallpaper picker.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.welrovan.os14.widget.ShortcutStyleWidgetView;

import java.util.ArrayList;

final class Launcher$38 implements View.OnClickListener {
	public final int taskType;
	final Launcher launcher;

	public Launcher$38(Launcher launcher, int taskType) {
		this.taskType = taskType;
		this.launcher = launcher;
	}

	@Override
	public final void onClick(View view) {
		switch (taskType) {
			case 0:
				if (launcher.mOverviewDragPageTip.getVisibility() == View.VISIBLE) {
					if (Launcher.getTidyState(launcher)[0]) {
						launcher.mWorkspace.tidyByShakeLeftUp();
						Launcher.getTidyState(launcher)[0] = false;
					} else {
						Workspace workspace = launcher.mWorkspace;
						CellLayout cellLayout = (CellLayout) workspace.getChildAt(workspace.mCurrentPage);
						if (cellLayout != null && cellLayout.getChildAt(0) instanceof ShortcutAndWidgetContainer) {
							// With no free 1x1 cell nothing can move, so the user only gets a
							// toast.
							if (!cellLayout.findCellForSpan(1, 1, null)) {
								Toast.makeText(workspace.mLauncher, R.string.no_work_space, 0).show();
							} else {
								int[] emptyCell = new int[2];
								ArrayList<View> children = cellLayout.getAllChildInReadingOrder();
								int index = children.size() - 1;
								int delay = 0;
								float step = 30.0f;
								// Children are walked from last to first in reading order, so
								// items nearest the end claim the last free cells first.
								for (; index >= 0; index--) {
									View child = children.get(index);
									if (child instanceof BubbleTextView || child instanceof FolderIcon || child instanceof ShortcutStyleWidgetView) {
										CellLayout.LayoutParams layoutParams = (CellLayout.LayoutParams) child.getLayoutParams();
										boolean[][] occupied = cellLayout.mOccupied;
										int countX = cellLayout.mCountX;
										int y = cellLayout.mCountY - 1;
										int found = 0;
										// find the last free cell, scanning from the bottom-right corner
										for (; y >= 0 && found == 0; y--) {
											for (int x = countX - 1; x >= 0; x--) {
												if (!occupied[x][y]) {
													emptyCell[0] = x;
													emptyCell[1] = y;
													found = 1;
													break;
												}
											}
										}
										// If no cell is free, emptyCell keeps the previous child's
										// result, or 0,0 for the first child.
										int targetX = emptyCell[0];
										int targetY = emptyCell[1];
										int columns = cellLayout.mCountX;
										int cellX = layoutParams.cellX;
										// Moves go only forward: on a 4-column grid, target (1,3)
										// has index 13 and a child at (2,1) has index 6, so that
										// child moves, while a child already past the target
										// stays.
										if (targetY * columns + targetX > layoutParams.cellY * columns + cellX) {
											cellLayout.animateChildToPosition(child, targetX, targetY, 150, delay, true, true);
											// Each move starts later by a step that shrinks by a
											// tenth each time, so after truncation the delays run
											// 0, 30, 57, 81 ms.
											delay = (int) (delay + step);
											double previousStep = step;
											((ItemInfo) child.getTag()).requiresDbUpdate = true;
											step = (float) (previousStep * 0.9);
										}
									}
								}
								// Writes the flagged positions to the database once, after all
								// moves are scheduled.
								workspace.updateItemLocationsInDatabase(cellLayout);
							}
						}
						// This is set even when the page had no room, so the next tap runs
						// tidyByShakeLeftUp.
						Launcher.getTidyState(launcher)[0] = true;
					}
				}
				// Returning here keeps type 0 from ever scheduling the wallpaper job.
				return;
			case 1:
			default:
			break;
		}
		Runnable runnable = new Launcher$37(this, 7);
		Activity activity = this.launcher;
		activity.getWindow().getDecorView().getHandler().removeCallbacks(runnable);
		activity.getWindow().getDecorView().getHandler().postDelayed(runnable, Launcher.SCALE_ANIMATION_DELAYED);
	}
}
