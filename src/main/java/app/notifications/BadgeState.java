/*
 * Binds the views of a media-player card in the notification list and wires each control to a
 * listener that holds this card. The transport buttons and the action icon go to click listeners
 * keyed by index. The volume bar drives the media stream through SeekBarListener mode 0, and the
 * position bar seeks the active media session. The adapter reference lets those listeners reach
 * its handler and context, and getToolbar walks up the view tree to find the enclosing
 * notification center.
 */
package app.notifications;

import android.media.AudioManager;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.draggablegridviewpager.ClickDispatcher;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;

import tasks.SnowParticle;

public final class BadgeState extends RecyclerView.ViewHolder {
    public final ImageView actionIcon;
    public final ImageView albumArt;
    public final TextView artistView;
    public final NotificationAdapter adapter;
    public final ConstraintLayout container;
    public final TextView titleView;
    public final SeekBar volumeBar;
    public final TextView timeView;
    // The media card has no date line; the adapter skips it while null.
    public TextView dateView;

    public BadgeState(NotificationAdapter holder, View view) {
        super(view);
        adapter = holder;
        titleView = (TextView) view.findViewById(2131363331);
        artistView = (TextView) view.findViewById(2131363330);
        albumArt = (ImageView) view.findViewById(2131363314);
        container = (ConstraintLayout) view.findViewById(2131363315);
        ImageView appIcon = (ImageView) view.findViewById(2131363321);
        TextView appName = (TextView) view.findViewById(2131363328);
        timeView = (TextView) view.findViewById(2131363326);
        View previousButton = (ImageView) view.findViewById(2131363320);
        View playPauseButton = (ImageView) view.findViewById(2131363319);
        View nextButton = (ImageView) view.findViewById(2131363318);
        actionIcon = (ImageView) view.findViewById(2131363317);
        volumeBar = (SeekBar) view.findViewById(2131363325);
        // The bar's progress is a media stream volume, so it spans the stream's range.
        volumeBar.setMax(((AudioManager) view.getContext().getSystemService("audio")).getStreamMaxVolume(3));
        SeekBar seekBar = (SeekBar) view.findViewById(2131363324);
        TextView positionText = (TextView) view.findViewById(2131363329);
        TextView durationText = (TextView) view.findViewById(2131363327);
        view.setOnClickListener(new SnowParticle(0));
        container.setOnClickListener(new ClickDispatcher(this, 2));
        // The action icon and play/pause share MediaClickListener with indexes 0 and 1, and
        // previous and next share MediaSkipClickListener with kinds 0 and 1.
        actionIcon.setOnClickListener(new MediaClickListener(this, 0));
        previousButton.setOnClickListener(new MediaSkipClickListener(this, 0));
        playPauseButton.setOnClickListener(new MediaClickListener(this, 1));
        nextButton.setOnClickListener(new MediaSkipClickListener(this, 1));
        // Volume changes go through SeekBarListener mode 0, which acts only on user drags.
        volumeBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        // The position bar's progress is read as seconds and sent to the media controller as
        // milliseconds.
        seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener());
    }

    /** The notification center this card is shown in, or null when it is not attached to one. */
    public NotificationCenterView getToolbar() {
        // Checks each ancestor up to the root, whose parent is null, and returns the first
        // NotificationCenterView it meets.
        for (ViewParent p = itemView.getParent(); p != null; p = p.getParent()) {
            if (p instanceof NotificationCenterView) {
                return (NotificationCenterView) p;
            }
        }
        return null;
    }
}
