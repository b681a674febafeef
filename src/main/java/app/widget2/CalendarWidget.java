/*
 * Shows today's day number and weekday name above a list of up to two calendar event instances.
 * init inflates the layout, wires a click on the container to the calendar app intent, and
 * attaches an EventListAdapter built with this widget. Each time the window becomes VISIBLE, the
 * date labels are reset and updateData queries CalendarContract instances for a fixed 24-hour
 * window, fills events and notifies the adapter. Without calendar permission the permission label
 * stays visible and no query runs. onMeasure sizes the container and works out listHeight, and
 * notifies the adapter only when that height changes.
 */
package app.widget2;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.R;
import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.util.AppUtil;
import com.welrovan.os14.widget.IntentClickListener;
import com.welrovan.os14.widget.OSBasicWidget;

import app.controlcenter.panel.AndroidHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CalendarWidget extends OSBasicWidget {
    public ViewGroup container;
    public EventListAdapter adapter;
    public RecyclerView eventList;
    /**
     * Refilled by updateData, with at most two real entries or a single placeholder; the adapter
     * is notified after each refill.
     */
    public final ArrayList<EventItem> events = new ArrayList<>();
    public TextView weekdayView;
    public TextView dayView;
    public TextView permissionView;
    public Typeface typeface;
    /**
     * Half of the height left after the two date labels; recomputed on every measure pass.
     */
    public int listHeight = 0;

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.widget_calendar);
    }

    public CalendarWidget(Context context) {
        super(context, null);
    }

    @Override
    public final void init() {
        super.init();

        mWidgetContainer.horizontalPadding = -1;
        mWidgetContainer.verticalPadding = -1;

        // The layout is attached to mWidgetContainer, so every lookup below finds its views there.
        LayoutInflater.from(mLauncher).inflate(R.layout.os14_widget_calendar, mWidgetContainer);
        container = (ViewGroup) findViewById(R.id.calendar_container);
        weekdayView = (TextView) findViewById(R.id.date_weekday);
        dayView = (TextView) findViewById(R.id.date_day);
        permissionView = (TextView) findViewById(R.id.calendar_permission);

        typeface = Typeface.createFromAsset(mLauncher.getAssets(), "fonts/Aileron-Bold.ttf");
        dayView.setTypeface(this.typeface);

        eventList = (RecyclerView) findViewById(R.id.calendar_event_list);

        // The calendar app intent is looked up once in init and fixed for the click listener.
        Intent intent = AppUtil.getCalenderIntent(mLauncher.getPackageManager());
        container.setOnClickListener(new IntentClickListener(this, intent));

        adapter = new EventListAdapter(this);
        eventList.setLayoutManager(new LinearLayoutManager(getContext()));
        eventList.setAdapter(adapter);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = mWidgetContainer.getLayoutParams();
        int size = Math.min(layoutParams.height, layoutParams.width);
        // Walk up at most six parents looking for the cell layout params
        ViewGroup.LayoutParams lp = getLayoutParams();
        int depth = 0;
        View view = this;
        // Starts with the widget's own params and climbs until it finds a CellLayout param,
        // reaches a null parent or has gone up six levels.
        while (depth < 6 && !(lp instanceof CellLayout.LayoutParams)) {
            view = (ViewGroup) view.getParent();
            if (view == null)
                break;
            lp = view.getLayoutParams();
            depth++;
        }
        int width = layoutParams.width;
        int height = layoutParams.height;
        // Spans on the widget take priority over a CellLayout param found by the walk.
        if (mCellHSpan > 0 && mCellVSpan > 0) {
            height = layoutParams.height / mCellVSpan * 2;
            // Spec 1000, span 4, container 900 gives 250 * 2 - 100 = 400.
            width = MeasureSpec.getSize(widthMeasureSpec) / mCellHSpan * 2 - (MeasureSpec.getSize(widthMeasureSpec) - layoutParams.width);
            size = Math.min(height, width);
        } else if (lp instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams lp2 = (CellLayout.LayoutParams) lp;
            height = layoutParams.height / lp2.cellVSpan * 2;
            width = layoutParams.width / lp2.cellHSpan * 2;
            size = Math.min(height, width);
        }
        // The container is measured first so the label heights read just below are current.
        container.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // Keeps the old value so the adapter is notified only when the height really changes, not
        // on every measure pass.
        int nlh = listHeight;
        // Height 400 with labels of 40 and 60 gives (352 - 100) / 2 = 126.
        listHeight = (int) ((height * 0.88 - weekdayView.getMeasuredHeight() - dayView.getMeasuredHeight()) / 2d);
        if (nlh != listHeight && adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE) {
            Calendar cal = Calendar.getInstance();
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so the empty first slot lets the
            // value index the array directly.
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int weekday = cal.get(Calendar.DAY_OF_WEEK);
            if (dayView != null)
                dayView.setText(day + "");
            String[] weekdays = {"", "SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};
            if (weekday < weekdays.length)
                weekdayView.setText(weekdays[weekday]);
            // Events are re-queried each time the widget becomes visible; INVISIBLE and GONE do
            // nothing here.
            updateData();
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void updateData() {
        // Runs the permission check only on Marshmallow or later; any non-zero result is treated
        // as missing permission.
        if (Utilities.ATLEAST_MARSHMALLOW) {
            if (AndroidHelpers.checkCalendarPermission(getContext()) != 0) {
                if (permissionView != null)
                    permissionView.setVisibility(View.VISIBLE);
                // On this path events keeps its previous contents, and the adapter is notified
                // before returning.
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                return;
            } else if (permissionView != null) {
                // Once permission is present, the label is removed from its parent and the field
                // set to null, so this branch runs only once.
                ViewGroup parent = (ViewGroup) permissionView.getParent();
                if (parent != null) {
                    parent.removeView(permissionView);
                    permissionView = null;
                }
            }
        }
        try {
            Cursor cursor = null;
            // Keeps only instances that both start and end inside the window carried by the URI.
            String selection = "begin >= ? and end <= ? ";
            // Events from 8:00 today until 8:00 tomorrow
            Calendar cDefault = Calendar.getInstance();
            cDefault.setTime(new Date());
            // The window starts at 8:00 today whatever the current time, so at 7:00 it opens an
            // hour later and at 22:00 it opened earlier that day.
            cDefault.set(Calendar.HOUR_OF_DAY, 8);
            cDefault.set(Calendar.MINUTE, 0);
            cDefault.set(Calendar.SECOND, 0);
            cDefault.set(Calendar.MILLISECOND, 0);
            String[] selectionArgs = new String[]{
                    cDefault.getTimeInMillis() + "",
                    (cDefault.getTimeInMillis() + 24 * 60 * 60 * 1000) + ""};
            // The column order here fixes the indexes read below: 0 title, 1 color, 2 begin, 3
            // end.
            String[] projection = new String[]{
                    CalendarContract.Instances.TITLE,
                    CalendarContract.Events.CALENDAR_COLOR,
                    CalendarContract.Instances.BEGIN,
                    CalendarContract.Instances.END};
            Uri.Builder uriBuilder = CalendarContract.Instances.CONTENT_URI.buildUpon();
            ContentUris.appendId(uriBuilder, cDefault.getTimeInMillis());
            // The Instances URI carries the window's begin and end as its last two path segments.
            ContentUris.appendId(uriBuilder, cDefault.getTimeInMillis() + 24 * 60 * 60 * 1000);
            cursor = getContext().getContentResolver().query(
                    uriBuilder.build(),
                    projection, selection, selectionArgs,
                    CalendarContract.Instances.BEGIN);
            events.clear();
            if (cursor != null) {
                // With the English locale the range reads like "9:30 AM - 10:00 AM".
                SimpleDateFormat df = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
                while (cursor.moveToNext()) {
                    String time = null;
                    String title = cursor.getString(0);
                    String color = cursor.getString(1);
                    long start = cursor.getLong(2);
                    long end = cursor.getLong(3);
                    // time stays null for zero-length instances and for instances exactly
                    // 86,400,000 ms long, so those show with no time range.
                    if (start != end && end - start != 24 * 60 * 60 * 1000) {
                        time = df.format(new Date(start)) + " - " + df.format(new Date(end));
                    }
                    events.add(new EventItem(title, time, color));
                    // Stops after two entries, leaving the other rows unread.
                    if (events.size() >= 2)
                        break;
                }
                cursor.close();
            }
            // With no matching rows, one placeholder is added with an empty time and the color
            // string "FF0000".
            if (events.size() == 0) {
                events.add(new EventItem(getResources().getString(R.string.cling_no_events), "", "FF0000"));
            }
        } catch (Exception e) {
            // Exceptions are only printed; events may be partly filled, and the adapter is still
            // notified below.
            e.printStackTrace();
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
