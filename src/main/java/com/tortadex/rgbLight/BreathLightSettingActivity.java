package com.tortadex.rgbLight;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tortadex.LiveEffectItem;

import app.rgblight.BreathLightRenderer;

/** Edits the breath light: its colours, speed and size, shown on a live preview. */
public class BreathLightSettingActivity extends AppCompatActivity {
    public static int requestCode = 1003;
    public LiveEffectItem currentItem;
    public String itemName;
    public PreviewView previewView;
    public int[] colors;
    public int speed;
    public int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewView = new PreviewView(this);
        setContentView(previewView);
        LiveEffectItem item = getIntent().getParcelableExtra("extra_rgb_light_item");
        if (item == null) {
            BreathLightItem fresh = new BreathLightItem("breath_light");
            fresh.followSettings = true;
            item = fresh;
        }
        currentItem = item;
        itemName = currentItem.getName();
        previewView.setItem(currentItem);
    }

    /** Keeps the colours and hands them back to the caller. */
    public void applyColors(int[] colors) {
        this.colors = colors;
        setResult(RESULT_OK, new Intent().putExtra("extra_colors", colors)
                .putExtra("extra_speed", speed).putExtra("extra_size", size));
        if (currentItem instanceof BreathLightItem) {
            BreathLightItem item = (BreathLightItem) currentItem;
            item.colors = colors;
            item.speed = speed;
            item.size = size;
            sendBroadcast(new Intent("action_change_live_effect_item").setPackage(getPackageName())
                    .putExtra("extra_rgb_light_item", item));
        }
    }

    /** Draws the breath light of the current item. */
    public static final class PreviewView extends View {
        public final BreathLightRenderer renderer;

        public PreviewView(Context context) {
            super(context);
            renderer = new BreathLightRenderer(context);
        }

        public void setItem(LiveEffectItem item) {
            renderer.setItem(item);
            invalidate();
        }

        public BreathLightRenderer getLightView() {
            return renderer;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            renderer.setSize(w, h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            renderer.draw(canvas);
            invalidate();
        }
    }
}
