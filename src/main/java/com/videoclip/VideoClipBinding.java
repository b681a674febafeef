package com.videoclip;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.welrovan.os14.launcher.R;

/** The views of activity_video_clip. */
public final class VideoClipBinding {
    public final View root;
    public final ClipVideoView videoView;
    public final VideoClipView clipView;
    public final SeekBar speedBar;
    public final Button exportButton;
    public final View exportMask;
    public final View exportProgress;

    public VideoClipBinding(LayoutInflater inflater) {
        root = inflater.inflate(R.layout.activity_video_clip, null);
        videoView = root.findViewById(R.id.video_view);
        clipView = root.findViewById(R.id.clip_view);
        speedBar = root.findViewById(R.id.speed_bar);
        exportButton = root.findViewById(R.id.export_button);
        exportMask = root.findViewById(R.id.export_mask);
        exportProgress = root.findViewById(R.id.export_progress);
    }
}
