package com.tortadex.rgbLight;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.k0_2;

import java.util.ArrayList;

import app.clicks.DispatchCallbacks;
import app.controlcenter.panel.PanelCheckedListener;
import app.notifications.SeekBarListener;
import app.rgblight.BreathLightRenderer;
import app.rgblight.ColorAdapter;
import app.rgblight.ColorOption;
import app.rgblight.ItemAdapter;
import app.rgblight.RgbLightController;

/** Edits the RGB edge light: its style, colours, speed, blink interval and width, on a live preview. */
public class RGBLightSettingActivity extends AppCompatActivity {
    public static int requestCode = 1002;
    public boolean rgbLightEnabled = true;
    public final ArrayList lightItems = new ArrayList();
    public String selectedName;
    public int pattern;
    public int colorMode;
    public int speed = 50;
    public int interval;
    public int lightProgress = 20;
    public int lightMode;
    public int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
    public LightView preview;
    public LightView effectView;
    public LightView lightPreview;
    public LightView lightView;
    public LinearLayout settingsContainer;
    public SeekBar speedBar;
    public SeekBar intervalBar;
    public ColorAdapter colorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < 3; i++) {
            RGBLightItem item = new RGBLightItem("rgb_light_" + i);
            item.pattern = i;
            item.colorMode = i;
            item.titleRes = new int[]{com.tortadex.R.string.rgb_light_style_0, com.tortadex.R.string.rgb_light_style_1,
                    com.tortadex.R.string.rgb_light_style_2}[i];
            lightItems.add(item);
        }
        RGBLightItem current = getIntent().getParcelableExtra("extra_rgb_light_item");
        if (current != null) {
            selectedName = current.name;
            pattern = current.pattern;
            colorMode = current.colorMode;
            speed = current.speed;
            interval = current.interval;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new LightView(this);
        effectView = lightPreview = lightView = preview;
        preview.getRenderer().colors = colors;
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Switch enable = new Switch(this);
        enable.setChecked(rgbLightEnabled);
        enable.setOnCheckedChangeListener(new PanelCheckedListener(this, 2));
        root.addView(enable);
        settingsContainer = new LinearLayout(this);
        settingsContainer.setOrientation(LinearLayout.VERTICAL);
        root.addView(settingsContainer);
        ItemAdapter itemAdapter = new ItemAdapter(selectedName, lightItems);
        itemAdapter.listener = new DispatchCallbacks(this, 1);
        settingsContainer.addView(list(itemAdapter));
        ArrayList options = new ArrayList();
        for (int i = 0; i < 3; i++) {
            options.add(new ColorOption(0, i));
        }
        colorAdapter = new ColorAdapter(colorMode, options);
        colorAdapter.listener = new k0_2(this, 1);
        settingsContainer.addView(list(colorAdapter));
        speedBar = new SeekBar(this);
        intervalBar = new SeekBar(this);
        SeekBar widthBar = new SeekBar(this);
        widthBar.setProgress(lightProgress);
        widthBar.setOnSeekBarChangeListener(new SeekBarListener(this, 3));
        settingsContainer.addView(speedBar);
        settingsContainer.addView(intervalBar);
        settingsContainer.addView(widthBar);
        setContentView(root);
        updateViews();
    }

    private RecyclerView list(RecyclerView.Adapter adapter) {
        RecyclerView view = new RecyclerView(this);
        view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        view.setAdapter(adapter);
        return view;
    }

    /** Shows the current settings on the bars and the preview, and hands them back to the caller. */
    public void updateViews() {
        speedBar.setProgress(speed);
        intervalBar.setProgress(interval == 0 ? 0 : interval <= 9000 ? 100 - interval / 100 : 50);
        preview.getRenderer().setPattern(pattern);
        preview.getRenderer().setSpeedAndColorMode(speed, colorMode);
        preview.getRenderer().update(lightProgress, lightMode);
        RGBLightItem item = new RGBLightItem(selectedName);
        item.pattern = pattern;
        item.colorMode = colorMode;
        item.speed = speed;
        item.interval = interval;
        setResult(RESULT_OK, new Intent().putExtra("extra_rgb_light_item", item).putExtra("extra_colors", colors));
        if (selectedName != null) {
            sendBroadcast(new Intent("action_change_live_effect_item").setPackage(getPackageName())
                    .putExtra("extra_rgb_light_item", item));
        }
    }

    /** Draws the edge light around the view's border with the chosen pattern, colours and width. */
    public static final class EdgeRenderer {
        public int pattern;
        public int speed;
        public int colorMode;
        public int width = 20;
        public int mode;
        public int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public void setPattern(int pattern) {
            this.pattern = pattern;
        }

        public void setSpeedAndColorMode(int speed, int colorMode) {
            this.speed = speed;
            this.colorMode = colorMode;
        }

        public void update(int width, int mode) {
            this.width = width;
            this.mode = mode;
        }

        public void draw(Canvas canvas, int w, int h) {
            float angle = SystemClock.uptimeMillis() * speed / 100f % 360f;
            int[] shades = colorMode == 0 ? new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}
                    : colorMode == 1 ? new int[]{colors[0], colors[colors.length - 1], colors[0]} : new int[]{colors[0], colors[0]};
            SweepGradient gradient = new SweepGradient(w / 2f, h / 2f, shades, null);
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setRotate(angle, w / 2f, h / 2f);
            gradient.setLocalMatrix(matrix);
            paint.setShader(gradient);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            float inset = width / 2f;
            if (pattern == 1) {
                canvas.drawLine(0, inset, w, inset, paint);
                canvas.drawLine(0, h - inset, w, h - inset, paint);
            } else if (pattern == 2) {
                canvas.drawLine(inset, 0, inset, h, paint);
                canvas.drawLine(w - inset, 0, w - inset, h, paint);
            } else {
                canvas.drawRoundRect(new RectF(inset, inset, w - inset, h - inset), width * 2, width * 2, paint);
            }
        }
    }

    /** The preview: the edge light, and the breathing light while the light is on. */
    public static final class LightView extends View {
        private final EdgeRenderer renderer = new EdgeRenderer();
        private final BreathLightRenderer lightEffect;
        private final RgbLightController controller;

        public LightView(Context context) {
            super(context);
            lightEffect = new BreathLightRenderer(context);
            controller = new RgbLightController(lightEffect);
            controller.enabled = true;
        }

        public EdgeRenderer getRenderer() {
            return renderer;
        }

        public BreathLightRenderer getLightEffect() {
            return lightEffect;
        }

        public RgbLightController getController() {
            return controller;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            lightEffect.setSize(w, h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (controller.enabled) {
                lightEffect.draw(canvas);
                renderer.draw(canvas, getWidth(), getHeight());
                invalidate();
            }
        }
    }
}
