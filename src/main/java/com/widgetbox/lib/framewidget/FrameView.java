package com.widgetbox.lib.framewidget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.lib.request.Request;

import java.util.ArrayList;

/** The frame editor's preview: the chosen online frame, or the first photo in a built-in frame. */
public class FrameView extends ImageView {
    public FrameWidgetBean frameBean;
    public ArrayList<String> copyFiles;

    public FrameView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void update(FrameEditActivity.FrameHolder data) {
        FrameWidgetBean bean = frameBean != null ? frameBean : data.widget;
        if (bean != null && bean.frame_preview != null) {
            Request.loadPreview(getContext(), this, bean.frame_name, bean.frame_preview, 0);
        } else if (copyFiles != null && !copyFiles.isEmpty()) {
            setImageBitmap(BitmapFactory.decodeFile(copyFiles.get(0)));
        } else {
            setImageDrawable(null);
        }
    }
}
