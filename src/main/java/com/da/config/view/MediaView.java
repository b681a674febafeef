package com.da.config.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.io.File;
import java.io.IOException;

/** Shows a recommended app's picture, gif or video, one at a time. */
public class MediaView extends FrameLayout {
    public final ImageView imageView;
    public final VideoView videoView;

    public MediaView(Context context) {
        super(context);
        imageView = new ImageView(context);
        videoView = new VideoView(context);
        videoView.setVisibility(View.GONE);
        addView(videoView);
        addView(imageView);
    }

    public void showImage(File file) {
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    public void showGif(File file) {
        try {
            Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(file));
            imageView.setImageDrawable(drawable);
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }
        } catch (IOException e) {
            showImage(file);
        }
    }
}
