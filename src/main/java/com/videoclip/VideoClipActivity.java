package com.videoclip;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.android.customization.picker.theme.ActionClickListener;

import java.io.File;

import app.listeners.LayoutListener;
import app.listeners.ProgressListener;

/**
 * Trims a video (intent data, or the "video_path" extra) to a clip of 3 to 30 s, plays it at the chosen speed and
 * exports it to getOutputPath(); the result carries the speed in "video_speed".
 */
public class VideoClipActivity extends Activity {
    public VideoClipBinding binding;
    public ClipVideoView videoView;
    public Uri videoUri;
    public long mediaDuration;
    public float playbackSpeed = 1f;
    public boolean cropToScreen;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            followPlayback();
            handler.postDelayed(this, 100);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new VideoClipBinding(getLayoutInflater());
        setContentView(binding.root);
        videoUri = getIntent().getData();
        cropToScreen = getIntent().getBooleanExtra("crop_to_screen", true);
        mediaDuration = readDuration();
        VideoClipView clipView = clipContainer();
        // visibleFrameCount frames show min(30 s, duration); the strip holds enough of them for the whole video.
        if (mediaDuration > 0) {
            long count = (mediaDuration * clipView.visibleFrameCount + Math.min(30000L, mediaDuration) - 1) / Math.min(30000L, mediaDuration);
            for (int i = 0; i < count; i++) clipView.frameList.add(null);
        }
        videoView = binding.videoView;
        videoView.setOnPreparedListener(this::onPrepared);
        if (videoUri != null) videoView.setVideoURI(videoUri);
        else videoView.setVideoPath(getVideoPath());
        binding.speedBar.setOnSeekBarChangeListener(new ProgressListener(this, 0));
        binding.exportButton.setOnClickListener(new ActionClickListener(this, 3));
        clipView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 0));
    }

    private void onPrepared(MediaPlayer mediaPlayer) {
        videoView.mediaPlayer = mediaPlayer;
        videoView.prepared = true;
        try {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(playbackSpeed));
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoView.seekTo((int) getStartMs());
        videoView.start();
    }

    private long readDuration() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (videoUri != null) retriever.setDataSource(this, videoUri);
            else retriever.setDataSource(getVideoPath());
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public VideoClipView clipContainer() {
        return binding.clipView;
    }

    /** After the trim bar's first layout: loads its frames and follows the playback. */
    public void onContainerLaidOut() {
        VideoClipView clipView = clipContainer();
        int count = clipView.frameList.size();
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (videoUri != null) retriever.setDataSource(this, videoUri);
                else retriever.setDataSource(getVideoPath());
                for (int i = 0; i < count && !isFinishing(); i++) {
                    int index = i;
                    Bitmap frame = retriever.getFrameAtTime(mediaDuration * i / count * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame == null) continue;
                    Bitmap small = Bitmap.createScaledBitmap(frame, Math.max(1, clipView.frameWidth), Math.max(1, clipView.getHeight()), true);
                    runOnUiThread(() -> {
                        clipView.frameList.set(index, small);
                        clipView.adapter.notifyItemChanged(index);
                    });
                }
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        handler.post(tick);
    }

    /** Keeps playback inside the clip and the indicator on the playing frame. */
    private void followPlayback() {
        if (!videoView.prepared) return;
        int position = videoView.getCurrentPosition();
        if (position < getStartMs() || position >= getEndMs()) {
            videoView.seekTo((int) getStartMs());
            position = (int) getStartMs();
        }
        VideoClipView clipView = clipContainer();
        if (clipView.maxClipDuration > 0) {
            float x = clipView.startOffset() + position * clipView.contentWidth / clipView.maxClipDuration;
            clipView.moveIndicator(x, clipView.indicator());
        }
    }

    public long getStartMs() {
        return clipContainer().startMs();
    }

    public long getEndMs() {
        return clipContainer().endMs();
    }

    public long getDurationMs() {
        return mediaDuration;
    }

    public float getSpeed() {
        return playbackSpeed;
    }

    public String getVideoPath() {
        String path = getIntent().getStringExtra("video_path");
        if (path == null && videoUri != null) path = videoUri.getPath();
        return path != null ? path : "";
    }

    public String getOutputPath() {
        String path = getIntent().getStringExtra("output_path");
        return path != null ? path : new File(getFilesDir(), "video_clip.mp4").getPath();
    }

    public void hideLoading() {
        binding.exportMask.setVisibility(View.GONE);
        binding.exportProgress.setVisibility(View.GONE);
    }

    /** The export is written: stops the preview before the result goes back. */
    public void prepareResult() {
        hideLoading();
        handler.removeCallbacks(tick);
        videoView.stopPlayback();
        videoView.prepared = false;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        videoView.stopPlayback();
        super.onDestroy();
    }
}
