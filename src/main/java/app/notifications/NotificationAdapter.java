/*
 * RecyclerView adapter that lays out a notification panel as one flat list: a header card with the
 * current time and date, one row per standalone notification, a divider, then one row per
 * notification group. Setting expandedGroup to a group's index swaps that group's row for an
 * app-name header followed by one row per notification in it. getItemCount, getItemViewType and
 * onBindViewHolder must agree on this position arithmetic, and onCreateViewHolder maps each view
 * type to a holder class. Both lists are the caller's own objects, not copies.
 */
package app.notifications;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.DispatchCallbacks;

import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public final class NotificationAdapter extends RecyclerView.Adapter
{
	public final Handler handler = new Handler();
    /**
     * nightMode is read from settings once in the constructor, so a later change of that setting
     * only shows in a new adapter; enabled is always true.
     */
    public final boolean nightMode, enabled = true;
    public final DispatchCallbacks listener;
    /**
     * cardLayout, timeView and dateView are filled in again each time the header card binds.
     */
    public ConstraintLayout cardLayout;
    public ArrayList notifications = new ArrayList();
    public final ArrayList groups;
    public TextView timeView, dateView;
    public final Context context;
    /**
     * Index into groups of the expanded group. -1 means none, and an index at or past the end of
     * groups is also treated as none by both getItemCount and getItemViewType.
     */
    public int expandedGroup = -1;
    
    public NotificationAdapter(final Context context, final ArrayList notifications, final ArrayList groups, final DispatchCallbacks listener) {
        this.notifications = new ArrayList();
        this.expandedGroup = -1;
        this.context = context;
        this.notifications = notifications;
        this.groups = groups;
        this.listener = listener;
        this.nightMode = SettingData.getNightModeEnable(context);
    }
    
    /**
     * Every row's text takes its color from here, chosen by the night-mode flag captured at
     * construction.
     */
    public final int getTextColor() {
        if (this.nightMode) {
            return -1;
        }
        return -16448251;
    }
    
    @Override
    public final int getItemCount() {
        // The header card plus one row per notification
        int count = notifications.size() + 1;
        // Add the group rows and the divider above them
        count += (groups.size() > 0) ? groups.size() + 1 : 0;
        // With 2 notifications and groups of sizes 3, 1 and 4, the count so far is 2 + 1 + 3 + 1 =
        // 7.
        if (expandedGroup == -1) {
            return count;
        }
        
        // Any other negative index also leaves the count unchanged.
        if (groups.size() > expandedGroup && expandedGroup < 0) {
            return count;
        }
        
        // Expansion removes the group's own row but adds its children and the app-name header.
        // Expanding group 0 in the example gives 7 - 1 + 3 + 1 = 10.
        if (groups.size() > expandedGroup) {
            // The expanded group's row is replaced by
            // an app name header and all its children
            count -= 1;
            count += ((NotificationGroup)groups.get(expandedGroup)).notifications.size();
            count += 1;
        }
        
        return count;
    }
    
    @Override
    public final int getItemViewType(int position) {
        // View type codes: 0 is the header, 1 a standalone notification, 3 the divider and 4 the
        // app-name header. Codes 2 and 11 are group rows before the expanded group, or any group
        // when none is expanded. Codes 22 and 1111 are group rows after it, and 111 is a child of
        // the expanded group. 11 and 1111 mark one-notification groups, drawn like a plain
        // notification.
        final int s = notifications.size();
        if (position == 0) {
            // Badge view
            return 0;
        }
        
        // Actual notifications
        if (position <= s) {
            return 1;
        }
        
        // After notifications, we need to
        // draw the divider between notifications
        // and groups
        if (position == s + 1) {
            return 3;
        }
        
        // Groups are separate
        
        // If no group is expanded, each
        // group is shown as a single row
        if (expandedGroup == -1 || groups.size() <= expandedGroup) {
            // Group rows start at position s + 2, so the group index is position - s - 2. With s =
            // 2, position 4 is group 0.
            if (((NotificationGroup)groups.get(position - 1 - s - 1)).notifications.size() == 1) {
                return 11;
            }
            int type = 2;
            if (type == 2) {
                final NotificationGroup g = (NotificationGroup)groups.get(position - 1 - s - 1);
                int pos = NotificationCenterView.debugLevel;
                final String pkg = g.key;
            }
            return type;
        }
        
        // Position of the expanded group's app name header
        final int startChildren = s + 1 + 1;
        final int normalAdd = startChildren + expandedGroup;
        // Last child
        final int normalAddListEnd = normalAdd + ((NotificationGroup)groups.get(expandedGroup)).notifications.size();
        
        // Groups before the expanded one keep their unshifted index.
        if (position < normalAdd) {
            if (((NotificationGroup)groups.get(position - 1 - s - 1)).notifications.size() == 1) {
                return 11;
            }
            return 2;
        } else if (position < normalAdd || position > normalAddListEnd) {
            if (((NotificationGroup)groups.get(position - 1 - s - 1 - ((NotificationGroup)groups.get(expandedGroup)).notifications.size())).notifications.size() == 1) {
                return 1111;
            }
            return 22;
        }
        if (position == normalAdd) {
            return 4;
        }
        // What remains lies between normalAdd + 1 and normalAddListEnd, so it is a child of the
        // expanded group.
        return 111;
    }
    
    // Binds each row according to its view type
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
		// Branches on the holder's own view type, then recovers the list index from the adapter
		// position with the same offsets getItemViewType uses. Each branch swallows exceptions, so
		// a failed lookup leaves the row partly bound instead of crashing.
		final int type = holder.getItemViewType();
		
        if (type == 4) {
            // Labels the header with the expanded group's key, looked up as a package name and
            // uppercased. If the package is not found, the exception is ignored and the previous
            // text stays.
            try {
				final PackageManager pm = context.getPackageManager();
                ((AppNameViewHolder)holder).nameView.setText(pm.getApplicationLabel(pm.getApplicationInfo(((NotificationGroup)groups.get(expandedGroup)).key, 128)).toString().toUpperCase());
				final AppNameViewHolder holder_1 = (AppNameViewHolder)holder;
				holder_1.nameView.setTextColor(getTextColor());
			} catch (Exception e) {}
			return;
        }
		
        if (type == 0) {
            try {
                timeView = ((BadgeState)holder).timeView;
                dateView = ((BadgeState)holder).dateView;
				final long millis = System.currentTimeMillis();
				// The time uses a 24-hour pattern. The date line is built from a separate Calendar
				// in the default locale as weekday, month name and day number.
				final Calendar instance = Calendar.getInstance(Locale.ENGLISH);
				instance.setTimeInMillis(millis);
				final String timeString = DateFormat.format("kk:mm", instance).toString();
				final Calendar format = Calendar.getInstance();
				final String dateString = format.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()) + ", " + format.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + format.get(Calendar.DAY_OF_MONTH);
                if (timeView != null) {
					timeView.setText(timeString);
                }
                if (dateView != null) {
					dateView.setText(dateString);
                }
                (enabled ? (BadgeState)holder : (BadgeState)holder).actionIcon.setImageResource(2131231160);
				final BadgeState holder_1 = (BadgeState)holder;
				cardLayout = holder_1.container;
				final BadgeState holder_2 = (BadgeState)holder;
				final BadgeState holder_3 = (BadgeState)holder;
				final BadgeState holder_4 = (BadgeState)holder;
                final BadgeState holder_5 = (BadgeState)holder;
				final BadgeState holder_6 = (BadgeState)holder;
				final BadgeState holder_7 = (BadgeState)holder;
                final BadgeState holder_8 = (BadgeState)holder;
				if (Build.VERSION.SDK_INT < 21) {
                    return;
                }
                // On API 21 and later, asks the badge listener service for its media controller,
                // but only while that service is running.
                if (ShowBadgeListenerService.myService != null) {
                    ShowBadgeListenerService.getMediaController();
                }
			} catch (Exception e) {}
			return;
        }
		
        // Draw the separator line
        if (type == 3) {
            final DividerViewHolder holder_9 = (DividerViewHolder)holder;
            int color;
            if (nightMode) {
                color = -1862270976;
            } else {
                color = 1358954495;
            }
            holder_9.dividerView.setColorFilter(color);
            return;
        }
        
        if (type == 2 || type == 22) {
            try {
                int adjust;
                // Both group types share the footer layout. Type 22 sits after the expanded group,
                // so its index also subtracts that group's child count, giving the same group
                // index getItemViewType used.
                if (type == 2) {
                    adjust = index - 1 - notifications.size() - 1;
                } else {
                    adjust = index - 1 - notifications.size() - 1 - ((NotificationGroup)groups.get(expandedGroup)).notifications.size();
                }
                // The group's first notification supplies the icon, name, time, title and text.
                final StatusBarNotification sbn = (StatusBarNotification)((NotificationGroup)groups.get(adjust)).notifications.get(0);
                // Before KitKat, only the count is set and the app name recolored, returning
                // before Notification.extras is read.
                if (!Utilities.ATLEAST_KITKAT) {
                    ((FooterViewHolder)holder).countView.setText(((NotificationGroup)groups.get(adjust)).notifications.size() - 1 + " " + context.getString(2131952597));
					final FooterViewHolder holder_1 = (FooterViewHolder)holder;
					holder_1.appNameView.setTextColor(getTextColor());
                    return;
                }
				final Bundle extras = sbn.getNotification().extras;
                // Icon and label lookup has its own try, so a missing package still lets the time,
                // title and text below be bound.
                try {
					final PackageManager pm = context.getPackageManager();
                    ((FooterViewHolder)holder).iconView.setImageDrawable(pm.getApplicationIcon(sbn.getPackageName()));
					((FooterViewHolder)holder).appNameView.setText(pm.getApplicationLabel(pm.getApplicationInfo(sbn.getPackageName(), 128)).toString().toUpperCase());
					final FooterViewHolder holder_2 = (FooterViewHolder)holder;
					holder_2.appNameView.setTextColor(getTextColor());
				} catch (Exception e) {}
                final int pos = NotificationCenterView.debugLevel;
				final FooterViewHolder holder_3 = (FooterViewHolder)holder;
                final Object text = holder_3.appNameView.getText();
				Objects.toString(text);
                try {
                    final TextView postTime = ((FooterViewHolder)holder).timeView;
                    final long time = sbn.getPostTime();
					final Calendar instance2 = Calendar.getInstance(Locale.ENGLISH);
                    instance2.setTimeInMillis(time);
                    // Post time is shown as 12-hour time with an AM/PM marker.
                    final Object format2 = DateFormat.format("hh:mm a", instance2);
					postTime.setText(format2.toString());
					postTime.setTextColor(getTextColor());
                    
					// Setup header title
					CharSequence extraTitle = extras.getCharSequence("android.title");
                    
					// Falls back to the big title when the plain title is empty. With neither, the
					// title view is set GONE so it takes no space.
					if (TextUtils.isEmpty(extraTitle)) {
						extraTitle = extras.getCharSequence("android.title.big");
					}
                    
					if (TextUtils.isEmpty(extraTitle)) {
						((FooterViewHolder)holder).titleView.setVisibility(8);
					} else {
						((FooterViewHolder)holder).titleView.setVisibility(0);
						((FooterViewHolder)holder).titleView.setText(extraTitle);
						final FooterViewHolder holder_4 = (FooterViewHolder)holder;
						holder_4.titleView.setTextColor(getTextColor());
					}
                    
					// Setup header text
                    CharSequence extraText = extras.getCharSequence("android.text");
					if (TextUtils.isEmpty(extraText)) {
						// The big-text fallback is only read on Lollipop and later.
						if (Utilities.ATLEAST_LOLLIPOP) {
							extraText = extras.getCharSequence("android.bigText");
						}
					}
                    
					if (TextUtils.isEmpty(extraText)) {
						((FooterViewHolder)holder).textView.setVisibility(8);
                    } else {
						((FooterViewHolder)holder).textView.setVisibility(0);
						((FooterViewHolder)holder).textView.setText(extraText);
						final FooterViewHolder holder2 = (FooterViewHolder)holder;
						holder2.textView.setTextColor(getTextColor());
					}
                    
					// Count header label
					((FooterViewHolder)holder).countView.setText(((NotificationGroup)groups.get(adjust)).notifications.size() - 1 + " " + context.getString(2131952597));
					final FooterViewHolder footerHeader2 = (FooterViewHolder)holder;
					footerHeader2.countView.setTextColor(getTextColor());
                    
                } catch (Exception e) {}
            } catch (Exception e) {}
            return;
        }
        
		// Every other type shows one notification. Type 1 takes it from notifications at index -
		// 1, type 11 is the only item of a one-notification group, 111 is a child of the expanded
		// group, and 1111 is the first item of a group after it.
		StatusBarNotification sbn_1;
		if (type == 1) {
            sbn_1 = (StatusBarNotification)notifications.get(index - 1);
        } else if (type == 11) {
            sbn_1 = (StatusBarNotification)((NotificationGroup)groups.get(index - 1 - notifications.size() - 1)).notifications.get(0);
        } else if (type == 111) {
            // Children start right after the app-name header at normalAdd, so the child index is
            // index - s - 2 - expandedGroup - 1. With s = 2 and group 0 expanded, position 5 is
            // child 0.
            sbn_1 = (StatusBarNotification)((NotificationGroup)groups.get(expandedGroup)).notifications.get(index - 1 - notifications.size() - 1 - expandedGroup - 1);
        } else {
            // Type 1111 uses the same shifted group offset as type 22.
            sbn_1 = (StatusBarNotification)((NotificationGroup)groups.get(index - 1 - notifications.size() - 1 - ((NotificationGroup)groups.get(expandedGroup)).notifications.size())).notifications.get(0);
        }
		final StatusBarNotification sbn = sbn_1;
		final Bundle extras2 = sbn.getNotification().extras;
        
		// A failed icon or label lookup is ignored so the time, title and text are still set.
		try {
			final PackageManager pm2 = context.getPackageManager();
			((NotificationViewHolder)holder).iconView.setImageDrawable(pm2.getApplicationIcon(sbn.getPackageName()));
			((NotificationViewHolder)holder).appNameView.setText(pm2.getApplicationLabel(pm2.getApplicationInfo(sbn.getPackageName(), 128)).toString().toUpperCase());
			final NotificationViewHolder holder_5 = (NotificationViewHolder)holder;
			holder_5.appNameView.setTextColor(getTextColor());
        } catch (Exception e) { }
		
        try {
            final TextView postTime2 = ((NotificationViewHolder)holder).timeView;
            final long time2 = sbn.getPostTime();
            final Calendar instance3 = Calendar.getInstance(Locale.ENGLISH);
            instance3.setTimeInMillis(time2);
            final String format3 = DateFormat.format("hh:mm a", instance3).toString();
			postTime2.setText(format3);
			postTime2.setTextColor(getTextColor());
            CharSequence extraTitle = extras2.getCharSequence("android.title");
			if (TextUtils.isEmpty(extraTitle)) {
                extraTitle = extras2.getCharSequence("android.title.big");
            }
			if (TextUtils.isEmpty(extraTitle)) {
                ((NotificationViewHolder)holder).titleView.setVisibility(8);
            }
            else {
                ((NotificationViewHolder)holder).titleView.setVisibility(0);
                ((NotificationViewHolder)holder).titleView.setText(extraTitle);
				final NotificationViewHolder holder3 = (NotificationViewHolder)holder;
                holder3.titleView.setTextColor(getTextColor());
            }
            CharSequence text2 = extras2.getCharSequence("android.text");
            // Same fallbacks as the group footer. An empty text hides the text view and ends
            // binding.
            if (TextUtils.isEmpty(text2) && Build.VERSION.SDK_INT >= 21) {
                text2 = extras2.getCharSequence("android.bigText");
            }
			if (TextUtils.isEmpty(text2)) {
                ((NotificationViewHolder)holder).textView.setVisibility(8);
                return;
			}
            ((NotificationViewHolder)holder).textView.setVisibility(0);
            ((NotificationViewHolder)holder).textView.setText(text2);
			final NotificationViewHolder notificationHolder2 = (NotificationViewHolder)holder;
            notificationHolder2.textView.setTextColor(getTextColor());
        } catch (Exception e) {
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each code from getItemViewType to a holder and layout. 0 is the header card, 3 the
        // divider and 4 the app-name header, and the four single-notification codes share one row
        // layout. The rest, 2 and 22, get the group footer.
        RecyclerView.ViewHolder holder;
        
        // Header card with the time and date
        if (viewType == 0) {
            holder = new BadgeState(this, (androidx.exifinterface.media.a_2.j(parent, 2131558967, parent, false)));
            
        } else if (viewType == 3) { // Divider view between groups and normal notifications
            holder = new  DividerViewHolder(this, (androidx.exifinterface.media.a_2.j(parent, 2131558982, parent, false)));
            
        } else if (viewType == 4) { // App name header of the expanded group
            holder = new  AppNameViewHolder(this, (androidx.exifinterface.media.a_2.j(parent, 2131558966, parent, false)));
            
        } else if ((viewType == 1) || (viewType == 11) || (viewType == 111) || (viewType == 1111)) { // Single notification rows
            holder = new  NotificationViewHolder(this, (androidx.exifinterface.media.a_2.j(parent, 2131558968, parent, false)));
            
        } else {
            holder = new  FooterViewHolder(this, (androidx.exifinterface.media.a_2.j(parent, 2131558965, parent, false)));
        }
        
        return holder;
    }
}
