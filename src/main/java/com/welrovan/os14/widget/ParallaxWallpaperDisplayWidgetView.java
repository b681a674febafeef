/*
 * A ConstraintLayout that shows a horizontal, page-snapping list under a title and sizes itself so
 * that each of three cells keeps a fixed height-to-width ratio. onFinishInflate looks up the child
 * views and sizes the title text from the device profile. It also wires the RecyclerView with an
 * adapter, a PagerSnapHelper, an item decoration and a scroll listener, each of which is given
 * this view. onMeasure then uses the pageSpacing set there to fit the cells and centers the result
 * with margins.
 */
package com.welrovan.os14.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.DeviceProfile;
import com.welrovan.os14.launcher.DynamicGrid;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.parallax.compat.ParallaxWallpaperActivity;

import java.util.ArrayList;

import widget2.BaseThemeBinding;
import widget2.DepthComparator;
import widget2.MusicParticle;

public class ParallaxWallpaperDisplayWidgetView extends ConstraintLayout {
    public static final int DEFAULT_MODE = 0;
    public final ArrayList items = new ArrayList<>();
    public TextView titleText;
    public RecyclerView recyclerView;
    public LinearLayout pagerContainer;
    public View emptyView;

    public int pageSpacing;
    public LayoutInflater inflater;

    public int cellWidth = 0;  // Calculated cell width
    public int pageHeight = 0; // Calculated page height

    public ParallaxWallpaperDisplayWidgetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParallaxWallpaperDisplayWidgetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        ParallaxWallpaperDisplayWidgetView widgetView = this;
        widgetView.titleText = findViewById(R.id.photo_place_holder_text);
        widgetView.recyclerView = findViewById(R.id.vp_horizontal_ntb);
        widgetView.pagerContainer = findViewById(R.id.pager_container);

        widgetView.emptyView = findViewById(R.id.tv_empty_tip);

        LauncherAppState instance = LauncherAppState.getInstance(this.getContext());
        DynamicGrid dynamicGrid = instance.getDynamicGrid();
        // The dynamic grid and its device profile may be null; in that case the title keeps the
        // text size from its layout.
        if (dynamicGrid != null) {
            DeviceProfile deviceProfile = dynamicGrid.getDeviceProfile();
            if (deviceProfile != null) {
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceProfile.iconTextSizePx);
            }
        }

        DepthComparator adapter = new DepthComparator(this);
        recyclerView.setAdapter(adapter);
        // 8 dp converted to pixels. onMeasure subtracts it once from the height and four times
        // from the width.
        pageSpacing = Utilities.pxFromDp(8, this.getResources().getDisplayMetrics());

        // Always use horizontal layout
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL, false));
        // The snap helper makes flings settle on a single page, and the same instance is handed to
        // the scroll listener.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new MusicParticle(this));

        recyclerView.addOnScrollListener(new BaseThemeBinding(this, snapHelper));

        // The inflater is themed with AppThemeKoo, so views inflated through it use that theme
        // rather than the host context's.
        Context contextWrapper = new ContextThemeWrapper(this.getContext(), R.style.AppThemeKoo);
        inflater = (LayoutInflater) contextWrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        getContext();
        int state = ParallaxWallpaperActivity.mode;

        setOnClickListener(new com.android.customization.picker.theme.MultiActionClickListener(this, 6));
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (visibility == View.VISIBLE) {
            getContext();
            int state = ParallaxWallpaperActivity.mode;
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_CANCEL) {
            event.getAction();
        }

        // Let the super component handle the touch event
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onMeasure(int width, int height) {
        super.onMeasure(width, height);
        // The cast assumes the parent supplies MarginLayoutParams; any other params type throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // Fitting runs only while all four margins are zero. Once the branches below set non-zero
        // margins, later measure passes skip it and keep the stored cellWidth and pageHeight.
        if (lp.topMargin == 0 && lp.bottomMargin == 0 && lp.leftMargin == 0 && lp.rightMargin == 0) {
            int widthA = getMeasuredWidth();
            int heightA = getMeasuredHeight();

            // The page height is the view height minus the title's parent and one spacing. Each
            // cell gets the width left after four spacings (two edges and two gaps), split three
            // ways.
            pageHeight = heightA - ((ViewGroup) titleText.getParent()).getMeasuredHeight() - pageSpacing;
            cellWidth = (widthA - 4 * pageSpacing) / 3;

            // Cells keep height equal to 1.77 times width. With width 1000 and spacing 24,
            // cellWidth is 301 and the target height is 532. If pageHeight is 700, it is cut to
            // 532 and the spare height goes into equal top and bottom margins. If pageHeight is
            // 400, cellWidth drops to 225 and the view narrows to 3×225+96 = 771, with side
            // margins of 114 each.
            if (cellWidth * 1.77f < pageHeight) {
                // Width-based layout
                pageHeight = (int) (cellWidth * 1.77f);
                heightA = ((ViewGroup) titleText.getParent()).getMeasuredHeight() + pageHeight + pageSpacing;
                // Margins halve the difference from the original measured height, truncated to
                // int, so an odd difference loses a pixel.
                lp.topMargin = (int) ((getMeasuredHeight() - heightA) / 2.0f);
                lp.bottomMargin = (int) ((getMeasuredHeight() - heightA) / 2.0f);
            } else {
                // Height-based layout
                cellWidth = (int) (pageHeight / 1.77f);
                widthA = (cellWidth * 3) + 4 * pageSpacing;
                lp.leftMargin = (int) ((getMeasuredWidth() - widthA) / 2.0f);
                lp.rightMargin = (int) ((getMeasuredWidth() - widthA) / 2.0f);
            }
            // The measured size shrinks to the fitted block; the margins set above fill the rest
            // of the original space.
            setMeasuredDimension(widthA, heightA);
        }
    }
}
