package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.EnumMap;

import com.android.wallpaper.R;

import actionbar.ActionBarButton;
import actionbar.ActionEntry;

/**
 * The bar at the bottom of a picker page: one button per {@link ActionBarButton}, of which a page
 * shows only the ones it uses, above a sheet that an action can open.
 */
public class BottomActionBar extends LinearLayout {
    public final EnumMap<ActionBarButton, ActionEntry> actionMap = new EnumMap<>(ActionBarButton.class);
    /** A flag the action clicks read. */
    public static int stateFlag;
    public final FrameLayout sheetView;
    public final QueueStateBottomSheetBehavior<View> sheetBehavior = new QueueStateBottomSheetBehavior<>();

    public BottomActionBar(Context context) {
        this(context, null);
    }

    public BottomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        sheetView = new FrameLayout(context);
        sheetView.setVisibility(GONE);
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (ActionBarButton button : ActionBarButton.values()) {
            ActionEntry view = new ActionEntry(context);
            view.setText(button == ActionBarButton.EDIT ? R.string.bottom_action_bar_edit : R.string.bottom_action_bar_apply);
            view.setVisibility(GONE);
            row.addView(view);
            actionMap.put(button, view);
        }
    }

    /** Shows these buttons and hides all others. */
    public void showActions(ActionBarButton... buttons) {
        for (View view : actionMap.values()) {
            view.setVisibility(GONE);
        }
        for (ActionBarButton button : buttons) {
            actionMap.get(button).setVisibility(VISIBLE);
        }
    }

    public void setActionClickListener(ActionBarButton button, View.OnClickListener listener) {
        actionMap.get(button).setOnClickListener(listener);
    }

    public ActionBarButton selectedAction;
    public ActionBarButton lastSelectedAction;

    public void updateSelectedState(ActionBarButton action, boolean selected) {
        actionMap.get(action).setSelected(selected);
    }

    /** An action opens the sheet only when the sheet has content to show. */
    public boolean isExpandable(ActionBarButton action) {
        return action != null && sheetView.getChildCount() > 0;
    }

    public java.util.Map<ActionBarButton, ActionEntry> getActionButtons() {
        return actionMap;
    }
}
