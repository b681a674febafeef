/*
 * Shows a calendar widget: a month grid built from the current date and a short list of the day's
 * events read from the system calendar provider. When the window becomes visible,
 * onWindowVisibilityChanged fills dayLabels and calls updateData, which passes the start of today
 * to refreshEvents. refreshEvents either shows the add-event button when calendar permission is
 * missing, or passes a lambda running loadEvents to another method. loadEvents queries events,
 * expands recurrence rules and swaps the result into events under that list's lock. onMeasure
 * sizes grid cells and event rows from the measured width and the height recorded in init, so init
 * must run before measuring.
 */
package app.weather.widget;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.blur.DispatchRunnable;
import app.dispatch.RunTask;
import app.controlcenter.panel.AndroidHelpers;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.util.AppUtil;
import com.welrovan.os14.widget.OSBasicWidget;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.dmfs.rfc5545.DateTime;

import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;
import org.dmfs.rfc5545.recur.RecurrenceRule;
import org.dmfs.rfc5545.recur.RecurrenceRuleIterator;

public final class ContentViewHolder extends OSBasicWidget implements View.OnClickListener {
    public View headerView;
    public TextView monthTitle, dayNumber, addEventButton;
    public RecyclerView eventList, dayGrid;
    public ItemAdapter eventAdapter;
    public CalendarAdapter dayAdapter;
    /**
     * today and selectedDay both hold the day of month set on visibility; cellWidth, cellHeight
     * and weekRowHeight are recomputed in onMeasure; widgetHeight is the container's natural
     * height taken in init.
     */
    public int today, selectedDay, cellWidth, cellHeight, weekRowHeight, widgetHeight;
    public Typeface monthTypeface;
    /**
     * Seven weekday letters followed by one entry per grid cell: a day number as text, or an empty
     * string for a padding cell.
     */
    public final ArrayList dayLabels;
    /**
     * Event items shown in the list; loadEvents replaces its contents while holding this list's
     * monitor.
     */
    public final ArrayList events;

    public ContentViewHolder(Context context) {
        // Passes no attribute set; child views are created later in init, not here.
        super(context, null);
        this.today = 0;
        this.selectedDay = 0;
        this.dayLabels = new ArrayList();
        this.events = new ArrayList();
        this.cellWidth = 0;
        this.cellHeight = 0;
        this.weekRowHeight = 0;
    }

    // Converts a calendar duration such as "P1DT2H30M" into seconds
    public static int parseDurationSeconds(String duration) {
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;
        String dur;

        // duration is read before the try block, so it must be non-null; anything under three
        // characters, such as "P1", yields 0.
        int len = duration.length();
        if(len < 3) return 0;

        // weeks is parsed after days, so a week count is added on top of any days already read.
        int weeks = 0;
        if(duration.startsWith("P"))
            dur = duration.substring(1);
        else
            dur = duration;

        // Parsing stops as soon as a unit is the last character; on a parse error
        // the parts read so far are kept
        try {
            int dPos;
            // Worked example for "P1DT2H30M": after dropping P, T sits at index 2 and the D before
            // it gives day 1; the rest "2H30M" gives hour 2 and minute 30, and M is the last
            // character, so the result is ((1*24+2)*60+30)*60 = 95400.
            int tPos = dur.indexOf("T");
            // A leading T, as in "PT45M", has no day part, so it is dropped and the D search in
            // the else branch finds nothing.
            if(tPos == 0) dur = dur.substring(1);
            if(tPos > 0)
            {
                if(dur.charAt(tPos - 1) == 'D')
                    day = Integer.parseInt(dur.substring(0, tPos - 1));
                // dPos is set to the T position so the cut below drops everything up to and
                // including the T.
                dPos = tPos;
            }
            else
            {
                dPos = dur.indexOf("D");
                if(dPos > 0)
                    day = Integer.parseInt(dur.substring(0, dPos));
            }
            if(dPos > 0)
            {
                if(dPos == (dur.length() - 1))
                    return (((weeks * 7 + day) * 24 + hour) * 60 + minute) * 60 + second;
                dur = dur.substring(dPos + 1);
            }

            // For "P2W" no T or D is found, weeks becomes 2 and W is the last character, giving
            // 2*7*24*3600 = 1209600.
            int wPos = dur.indexOf("W");
            if(wPos > 0)
            {
                weeks = Integer.parseInt(dur.substring(0, wPos));
                if(wPos == (dur.length() - 1))
                    return (((weeks * 7 + day) * 24 + hour) * 60 + minute) * 60 + second;
                dur = dur.substring(wPos + 1);
            }

            int hPos = dur.indexOf("H");
            if(hPos > 0)
            {
                hour = Integer.parseInt(dur.substring(0, hPos));
                if(hPos == (dur.length() - 1))
                    return (((weeks * 7 + day) * 24 + hour) * 60 + minute) * 60 + second;
                dur = dur.substring(hPos + 1);
            }

            int mPos = dur.indexOf("M");
            if(mPos > 0)
            {
                minute = Integer.parseInt(dur.substring(0, mPos));
                if(mPos >= (dur.length() - 1))
                    return (((weeks * 7 + day) * 24 + hour) * 60 + minute) * 60 + second;
                dur = dur.substring(mPos + 1);
            }

            int sPos = dur.indexOf("S");
            if(sPos > 0)
                second = Integer.parseInt(dur.substring(0, sPos));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return (((weeks * 7 + day) * 24 + hour) * 60 + minute) * 60 + second;
    }

    /**
     * Runs a DispatchRunnable for this holder on the launcher's UI thread.
     */
    public static void postUpdate(ContentViewHolder holder) {
        DispatchRunnable task = new DispatchRunnable(holder, 10);
        holder.mLauncher.runOnUiThread(task);
    }

    /**
     * The three getLauncherFor accessors are identical; each returns the holder's mLauncher.
     */
    public static Launcher getLauncherForWeek(ContentViewHolder holder) {
        return holder.mLauncher;
    }

    public static Launcher getLauncherForDays(ContentViewHolder holder) {
        return holder.mLauncher;
    }

    public static Launcher getLauncherForEvents(ContentViewHolder holder) {
        return holder.mLauncher;
    }

    /**
     * Builds the event items for the day beginning at startTime and publishes them into
     * holder.events; it expects a day start such as the one updateData supplies.
     */
    public static void loadEvents(ContentViewHolder holder, long startTime) {
        // Any exception in here is swallowed; if it happens before the publish step, holder.events
        // keeps its previous contents.
        try {
            ArrayList eventList = new ArrayList();
            // This column order fixes the cursor indexes 0 to 5 read in both loops below.
            String[] projection = new String[]{"title", "calendar_color", "dtstart", "dtend", "rrule", "duration"};
            Cursor displayEventsCursor = null;
            // Rows pass when rrule differs from the first argument or when the event lies wholly
            // between startTime and one day later; recurring rows are filtered by date afterwards
            // in code.
            String selection = "rrule != ? or (dtstart >= ? and dtend <= ? )";
            String[] param = new String[]{
                    "0",
                    startTime + "",
                    (startTime + DateUtils.DAY_IN_MILLIS) + ""
            };
            String order = "title";

            Calendar sunrise = Calendar.getInstance();
            Date today = new Date();
            sunrise.setTime(today);
            sunrise.set(Calendar.HOUR_OF_DAY, 8);
            sunrise.set(Calendar.MINUTE, 0);
            sunrise.set(Calendar.SECOND, 0);
            sunrise.set(Calendar.MILLISECOND, 0);

            Cursor eventsCursor;
            // On Android 11 and later the selection, arguments and sort order travel in a Bundle
            // of ContentResolver query arguments; older releases use the plain query overload with
            // the same values.
            if (Utilities.ATLEAST_R) {
                Bundle params = new Bundle();
                params.putString(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
                params.putStringArray(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, param);
                params.putString(android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER, order);
                ContentResolver cr = holder.getContext().getContentResolver();
                Uri url = CalendarContract.Events.CONTENT_URI
                        .buildUpon().build();
                eventsCursor = com.badlogic.gdx.backends.android.b_2.f(cr, url, projection, params);

                // On devices whose Build.BRAND matches the value tested here, a second calendar
                // provider URI is queried with the same arguments and feeds the second loop.
                if ("realme".equalsIgnoreCase(Build.BRAND)) {
                    Uri url2 = Uri.parse("content://com.coloros.calendar/events")
                            .buildUpon().build();
                    displayEventsCursor = com.badlogic.gdx.backends.android.b_2.f(cr, url2, projection, params);
                }
            }
            else
            {
                eventsCursor = holder.getContext().getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, selection, param, order);
            }

            if(eventsCursor != null)
            {
                String title, color, rrule, duration;
                long dtstart, dtend;
                DateFormat df = new SimpleDateFormat("HH:mm", Locale.ENGLISH),
                        dfx = new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.ENGLISH);
                // Counts rows added from the first cursor only; that loop stops at five.
                int numResults = 0;

                while(eventsCursor.moveToNext())
                {
                    title = eventsCursor.getString(0);
                    color = eventsCursor.getString(1);
                    dtstart = eventsCursor.getLong(2);
                    dtend = eventsCursor.getLong(3);
                    rrule = eventsCursor.getString(4);
                    duration = eventsCursor.getString(5);

                    String dbg = dfx.format(new Date(dtstart));
                    // Rows without a title are skipped and do not count toward the limit.
                    if(TextUtils.isEmpty(title)) continue;
                    String sub = null;
                    // One-off event: a time range subtitle is built only when it starts after
                    // startTime and its length is neither zero nor exactly one day, e.g. 09:00 to
                    // 10:30 gives "09:00 - 10:30"; other one-off rows keep a null subtitle.
                    if (TextUtils.isEmpty(rrule)) {
                        if (dtstart > startTime)
                        {
                            if(dtstart != dtend && (dtend - dtstart) != DateUtils.DAY_IN_MILLIS)
                                sub = df.format(new Date(dtstart)) + " - " + df.format(new Date(dtend));
                        }
                    } else {
                        // Recurring event: the rule is expanded from the stored dtstart, skipped
                        // ahead to startTime, and the next occurrence replaces dtstart; rows with
                        // no later occurrence or an unparseable rule are dropped.
                        try {
                            RecurrenceRule parser = new RecurrenceRule(rrule);
                            RecurrenceRuleIterator iterator = parser.iterator(new DateTime(dtstart));
                            iterator.fastForward(startTime);

                            if(!iterator.hasNext()) continue;
                            dtstart = iterator.nextMillis();

                            // endOfDayMillis is startTime with its hour set to 0, plus 24 hours;
                            // for a midnight startTime this is the next midnight, the inclusive
                            // upper bound for an occurrence.
                            Date endOfDay = new Date(startTime);
                            endOfDay.setHours(0);
                            long endOfDayMillis = endOfDay.getTime()
                                    + 24 * 3600 * 1000;
                            if(dtstart >= startTime && dtstart <= endOfDayMillis) {
                                // The end time comes from the duration column, e.g. an occurrence
                                // at 09:00 with "PT1H" shows "09:00 - 10:00"; with no duration the
                                // subtitle stays null.
                                if (!TextUtils.isEmpty(duration)) {
                                    int eventDur = parseDurationSeconds(duration);
                                    sub = df.format(new Date(dtstart)) + " - "
                                            + df.format(new Date(dtstart + eventDur * 1000L));
                                }
                            }
                            else continue;
                        } catch (InvalidRecurrenceRuleException e2) {
                            continue;
                        }
                    }
                    // For recurring rows the item receives the occurrence time, not the series
                    // start.
                    eventList.add(new ColoredItem(title, sub, color, dtstart));
                    numResults++;
                    if(numResults == 5) break;
                }
                eventsCursor.close();
            }

            // Same handling as the first loop, but the stop test uses the combined list size, so
            // rows from this cursor are added until the list holds five or more.
            if(displayEventsCursor != null) {
                String title, color, rrule, duration;
                long dtstart, dtend;
                DateFormat df = new SimpleDateFormat("HH:mm", Locale.ENGLISH),
                        dfx = new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.ENGLISH);

                while (displayEventsCursor.moveToNext()) {
                    title = displayEventsCursor.getString(0);
                    color = displayEventsCursor.getString(1);
                    dtstart = displayEventsCursor.getLong(2);
                    dtend = displayEventsCursor.getLong(3);
                    rrule = displayEventsCursor.getString(4);
                    duration = displayEventsCursor.getString(5);

                    String dbg = dfx.format(new Date(dtstart));
                    if (TextUtils.isEmpty(title)) continue;
                    String sub = null;
                    if (TextUtils.isEmpty(rrule)) {
                        if (dtstart > startTime) {
                            if (dtstart != dtend
                                    && dtend - dtstart != 24 * 3600 * 1000) {
                                sub = df.format(new Date(dtstart))
                                        + " - " + df.format(new Date(dtend));
                            }
                        }
                    } else {
                        try {
                            RecurrenceRule parser =
                                    new RecurrenceRule(rrule);
                            RecurrenceRuleIterator iterator =
                                    parser.iterator(new DateTime(dtstart));
                            iterator.fastForward(startTime);

                            if (!iterator.hasNext()) continue;
                            dtstart = iterator.nextMillis();

                            Date endOfDay = new Date(startTime);
                            endOfDay.setHours(0);
                            long endOfDayMillis = endOfDay.getTime()
                                    + 24 * 3600 * 1000;
                            if (dtstart >= startTime && dtstart <= endOfDayMillis) {
                                if (!TextUtils.isEmpty(duration)) {
                                    int eventDur = parseDurationSeconds(duration);
                                    sub = df.format(new Date(dtstart)) + " - "
                                            + df.format(new Date(dtstart + eventDur * 1000L));
                                }
                            } else continue;
                        } catch (InvalidRecurrenceRuleException ee) {
                            continue;
                        }
                    }
                    eventList.add(new ColoredItem(title, sub, color, dtstart));
                    if (eventList.size() >= 5) break;
                }
                displayEventsCursor.close();
            }
            // An empty result becomes a single placeholder item using the free-day string; either
            // way a task for this holder is posted to the UI thread, a different one for the empty
            // case.
            if(eventList.size() == 0) {
                eventList.add(new ColoredItem(holder.getResources()
                        .getString(R.string.widget_content_free_day)));
                holder.mLauncher.runOnUiThread(new androidx.core.app.a_2(holder, 9));
            } else
                holder.mLauncher.runOnUiThread(new RunTask(holder, 10));

            // Sorting happens on the local list, so the shared list only ever receives the sorted
            // result.
            Collections.sort(eventList, new ItemComparator(0));
            // clear and addAll run under the list's own monitor, so code locking on holder.events
            // sees the old or the new contents, not a half-filled list.
            synchronized(holder.events) {
                holder.events.clear();
                holder.events.addAll(eventList);
            }
        } catch (Exception v11) {
        }
    }

    /**
     * Loads events only when calendar permission is granted or the release is below Android 6;
     * otherwise it shows the add-event button and returns. Once permission is present the button
     * is detached from its parent and the field cleared, so later calls skip that step.
     */
    public final void refreshEvents(long time) {
        if (Utilities.ATLEAST_MARSHMALLOW) {
            if (AndroidHelpers.checkCalendarPermission(
                    getContext()) != 0) {
                TextView view = this.addEventButton;
                if (view != null) {
                    // 0 is View.VISIBLE.
                    view.setVisibility(0);
                }
                return;
            } else {
                TextView a = this.addEventButton;
                if (a != null) {
                    ViewGroup p = (ViewGroup) a.getParent();
                    if (p != null) {
                        p.removeView(this.addEventButton);
                        this.addEventButton = null;
                    }
                }
            }
        }
        // Passes a lambda that runs loadEvents for this holder and time, along with a second
        // object built from this holder.
        com.bumptech.glide.d.k(() ->
                        loadEvents(this, time),
                new androidx.core.view.l_2(this, 3));
    }


    @Override public String getTitle() {
        return getResources().getString(R.string.widget_name_schedule);
    }

    /**
     * Builds the view tree: inflates the schedule layout into the container, caches its views and
     * wires both RecyclerViews with their layout managers and adapters.
     */
    @Override public void init() {
        super.init();
        // Both fixed sizes are set to -1; the height used later comes from widgetHeight instead.
        mWidgetContainer.fixedWidth = -1;
        mWidgetContainer.fixedHeight = -1;
        LayoutInflater inf = LayoutInflater.from(mLauncher);
        inf.inflate(R.layout.widget_content_schedule,
                mWidgetContainer);

        // measure(0, 0) passes UNSPECIFIED specs, so widgetHeight is the layout's natural height,
        // which onMeasure then forces exactly.
        mWidgetContainer.measure(0, 0);
        widgetHeight = mWidgetContainer.getMeasuredHeight();

        headerView = findViewById(R.id.sugar_header);
        monthTitle = (TextView) findViewById(R.id.calendar_month);
        dayNumber = (TextView) findViewById(R.id.calendar_date);
        addEventButton = (TextView) findViewById(R.id.addevent_button);

        // The bold asset font is applied to the day number now and kept in monthTypeface.
        Typeface tf = Typeface.createFromAsset(mLauncher.getAssets(), "fonts/Aileron-Bold.ttf");
        monthTypeface = tf;
        if (dayNumber != null)
            dayNumber.setTypeface(tf);

        eventList =
                (RecyclerView) findViewById(R.id.rv_events_list);
        dayGrid = (RecyclerView) findViewById(R.id.rv_calendar_days);
        RecyclerView.LayoutManager lla = new FixedGridLayoutManager(getContext());
        dayAdapter = new CalendarAdapter(this);
        dayGrid.setLayoutManager(lla);
        dayGrid.setAdapter(dayAdapter);
        eventAdapter = new ItemAdapter(this);
        RecyclerView.LayoutManager eventlm = new ListLayoutManager(this, getContext());
        eventList.setLayoutManager(eventlm);
        eventList.setAdapter(eventAdapter);
        mWidgetTitleView.setVisibility(GONE);
        // addEventButton is dereferenced without a null check, so the layout must contain
        // addevent_button.
        addEventButton.setOnClickListener(this);
    }

    /**
     * Without calendar permission a tap requests READ_CALENDAR and records this view on the
     * launcher as the one awaiting the result; with it, a tap opens the calendar from AppUtil's
     * intent, and a failure to start it is ignored.
     */
    @Override public void onClick(View v) {
        if(Utilities.ATLEAST_MARSHMALLOW) {
            Launcher launcher = mLauncher;
            if (AndroidHelpers.checkLauncherCalendarPermission(launcher) != 0) {
                String perm = "android.permission.READ_CALENDAR";
                AndroidHelpers
                        .requestLauncherPermissions(launcher, new String[]{perm});
                launcher.mPermissionReqBaseView = this;
                return;
            }
        }
        try {
            Launcher launcher = mLauncher;
            Intent intent = AppUtil.getCalenderIntent(launcher.getPackageManager());
            launcher.startActivity(intent);
        } catch(Exception ignored) {}
    }

    /**
     * Height is forced to widgetHeight; grid cells are then sized from half the content width and
     * the container height, and the container grows when cells would be wider than tall.
     */
    @Override public void onMeasure(int width, int height) {
        super.onMeasure(width, MeasureSpec.makeMeasureSpec(widgetHeight,
                MeasureSpec.EXACTLY));
        height = getMeasuredHeight();
        View c;
        ViewGroup.LayoutParams lp;
        int measuredWidth = getMeasuredWidth();
        c = mWidgetContainer;
        FrameLayout.LayoutParams frameLp = (FrameLayout.LayoutParams) c.getLayoutParams();
        frameLp.height = height;
        // Content width leaves out this view's horizontal padding and becomes both the container's
        // layout width and an exact measure spec.
        width = measuredWidth - getPaddingLeft() - getPaddingRight();
        frameLp.width = width;
        frameLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        int metricWidth = MeasureSpec.makeMeasureSpec(width,
                MeasureSpec.EXACTLY);
        lp = c.getLayoutParams();
        height = lp.height;
        int pvHeight = cellHeight;
        // width / 2 is integer division before the double conversion; e.g. width 700 gives 350,
        // and 350 * 0.88 / 7 = 44 px per column.
        double gridWidth = width / 2;
        cellWidth = (int)(gridWidth * 0.88 / 7);
        double headerHeight = height * 0.88 -
                monthTitle.getMeasuredHeight();
        // dayLabels holds 7 header letters plus the cells, so more than 42 entries means six week
        // rows plus the header, 7 rows in all; 42 or fewer means 6.
        int rows = dayLabels.size() > 42 ? 7 : 6;
        // e.g. height 400 and a 40 px month title give (352 - 40) / 6 = 52 px per row.
        cellHeight = (int)(headerHeight / rows);
        int changeHeight = 0;
        // Cells never end up shorter than wide: with cellHeight 40, cellWidth 44 and 6 rows,
        // cellHeight becomes 44 and the container grows by 4 * 6 = 24 px.
        if(cellHeight < cellWidth) {
            changeHeight = (cellWidth - cellHeight)
                    * (dayLabels.size() > 42 ? 7 : 6);
            cellHeight = cellWidth;
        }
        height += changeHeight;
        lp.height = height;
        int metricHeight = MeasureSpec.makeMeasureSpec(height,
                MeasureSpec.EXACTLY);
        c.measure(metricWidth, metricHeight);

        View head = headerView;
        head.measure(metricWidth, metricHeight);
        int rWeekHeight = weekRowHeight;
        // weekRowHeight is a quarter of 88% of the final height, e.g. 400 px gives 88.
        weekRowHeight = (int) (height * 0.88 / 4);

        // Each adapter rebinds only when the size it depends on changed, so repeated measure
        // passes with the same sizes cause no rebind.
        if(pvHeight != cellHeight && dayAdapter != null)
            dayAdapter.notifyDataSetChanged();
        if(weekRowHeight != rWeekHeight && eventAdapter != null)
            eventAdapter.notifyDataSetChanged();

        setMeasuredDimension(measuredWidth, height);
    }

    /**
     * Each time the window becomes visible, the date, month title and grid are rebuilt from the
     * current clock and events are reloaded, so the widget catches up with a new day or month that
     * began while it was hidden.
     */
    @Override public void onWindowVisibilityChanged(int visibility) {
        if(visibility == View.VISIBLE) {
            Calendar cal = Calendar.getInstance();
            selectedDay = today = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH);
            int _dow = cal.get(Calendar.DAY_OF_WEEK);
            if(dayNumber != null)
                dayNumber.setText("" + today);
            String[] monthNames = {"JANUARY", "FEBRUARY", "MARCH", "APRIL",
                    "MAY", "JUNE", "JULY", "AUGUST", "SEPTEMBER",
                    "OCTOBER", "NOVEMBER", "DECEMBER"};
            if(month < 12)
                monthTitle.setText(monthNames[month]);

            final ArrayList pDays = dayLabels;
            pDays.clear();
            pDays.add("S");
            pDays.add("M");
            pDays.add("T");
            pDays.add("W");
            pDays.add("T");
            pDays.add("F");
            pDays.add("S");
            // startDay is the column of the 1st, with Sunday as 0: on Wednesday the 15th
            // (DAY_OF_WEEK 4), (4 - 15 % 7 + 7) % 7 = 3.
            int startDay = (_dow - today % 7 + 7) % 7;
            int numDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            int d = 1;
            int totalDays = numDays + startDay;
            totalDays = androidx.exifinterface.media.a_2.C(totalDays / 7,
                    totalDays % 7 > 0 ? 1 : 0, 7, 7);
            // Indexes start at 7, after the header letters; cells before startDay + 7 and after
            // the month's last day are empty strings, and the rest count up from 1.
            for(int i = 7; i < totalDays; i++) {
                if(i < (startDay +7) || d > numDays)
                    pDays.add("");
                else
                    pDays.add(d++ + "");
            }
            // The grid adapter is refreshed before updateData starts the event reload.
            dayAdapter.notifyDataSetChanged();
            updateData();
        }
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Called on each visibility change; reloads events for the calendar day containing the current
     * time.
     */
    @Override public void updateData() {
        final Date today = new Date(System.currentTimeMillis());
        // The hour, minutes, seconds and milliseconds are zeroed, so the start passed on is the
        // beginning of the day.
        today.setHours(0);
        today.setMinutes(0);
        today.setSeconds(0);
        // setSeconds leaves the millisecond part in place; dividing by 1000 and multiplying back
        // drops it, so a time ending in 789 ms loses those 789 ms.
        refreshEvents(today.getTime() / 1000 * 1000);
    }

    /** The event list, whose top padding follows whether the day has events. */
    public View getContentView() {
        // Returns the RecyclerView assigned in init, so it is null until init has run.
        return eventList;
    }
}
