/*
 * Draws two blurred glow stripes along the left and right edges of the surface. Their opacity
 * follows an interpolator over each cycle of duration milliseconds, and each new cycle moves to
 * the next color pair. setItem loads colors, duration, stripe width and length from the item or
 * from stored settings, and setColors turns each color into a lighter-to-original pair. draw uses
 * the size given by setSize, and release nulls the paint, path and colors that draw relies on.
 */
package app.rgblight;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.f;
import com.tortadex.LiveEffectItem;
import com.tortadex.rgbLight.BreathLightItem;

import effect.GlRendererBase;

public final class BreathLightRenderer extends GlRendererBase {
    /**
     * Index of the color pair in use; it wraps to 0 once it reaches the number of pairs.
     */
    public int colorIndex;
    public int[][] colorPairs;
    public Context context;
    public int duration;
    public final interpolators.BreathInterpolator interpolator;
    public BreathLightItem item;
    public float lengthRatio;
    public Paint paint;
    public Path path;
    /**
     * Fraction of the current cycle from 0 to 1, fed to the interpolator to get the alpha.
     */
    public float phase;
    public int width;
    public int height;
    /**
     * Zero means the cycle clock has not started, and draw starts it on its next call.
     */
    public long startTime;
    public int stripeWidth;

    public BreathLightRenderer(Context context) {
        this.duration = 10000;
        this.stripeWidth = 32;
        this.lengthRatio = 0.8f;
        this.context = context;
        // Flag 1 turns on anti-aliasing, and the 65-pixel normal blur spreads each stripe into a
        // soft glow.
        Paint paint = new Paint(1);
        this.paint = paint;
        paint.setMaskFilter(new BlurMaskFilter(65.0f, BlurMaskFilter.Blur.NORMAL));
        this.path = new Path();
        int[][] pairs = new int[4][];
        this.colorPairs = pairs;
        pairs[0] = new int[]{-1859932, -833961};
        pairs[1] = new int[]{-7764505, -10133506};
        pairs[2] = new int[]{-4726470, -6900170};
        pairs[3] = new int[]{-4077871, -7431773};
        this.interpolator = new interpolators.BreathInterpolator(0.5f, 0.6f);
    }

    @Override // effect.GlRendererBase
    public final void draw(Canvas canvas) {
        long elapsed;
        int duration = this.duration;
        // A zero duration skips all timing, so the phase and the color index stay frozen.
        if (duration != 0) {
            if (this.startTime == 0) {
                this.startTime = System.currentTimeMillis();
            }
            long sinceStart = System.currentTimeMillis() - this.startTime;
            if (sinceStart > duration) {
                // One breath cycle is over: restart and move to the next color pair.
                this.startTime = 0L;
                this.colorIndex++;
                elapsed = 0;
            } else {
                elapsed = sinceStart;
            }
            if (this.colorIndex >= this.colorPairs.length) {
                this.colorIndex = 0;
            }
            // Example: with duration 10000 and 2500 ms elapsed, the phase is 0.25. Past 10000 ms
            // the phase drops to 0, and the next call restarts the clock.
            this.phase = (float) elapsed / duration;
        }
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAlpha((int) (this.interpolator.getInterpolation(this.phase) * 255.0f));
        int[][] pairs = this.colorPairs;
        if (pairs == null || pairs.length <= 0) {
            return;
        }
        // Checked again because setColors may have replaced the pairs with fewer entries, or a
        // zero duration skipped the wrap above.
        if (this.colorIndex >= pairs.length) {
            this.colorIndex = 0;
        }
        int[] colors = pairs[this.colorIndex];
        if (colors == null || colors.length < 2) {
            return;
        }
        // The single path object is rebuilt for each side, so each side's gradient must be set and
        // drawn before the next buildPath call.
        buildPath(true);
        int width = this.width;
        // The gradient runs from the left edge inward over stripeWidth pixels, with the lighter
        // color at the edge; CLAMP holds the last color beyond that.
        this.paint.setShader(new LinearGradient(0.0f, this.height / 2, this.stripeWidth, this.height / 2, colors, (float[]) null, Shader.TileMode.CLAMP));
        canvas.drawPath(this.path, this.paint);
        buildPath(false);
        this.paint.setShader(new LinearGradient(width, this.height / 2, width - this.stripeWidth, this.height / 2, colors, (float[]) null, Shader.TileMode.CLAMP));
        canvas.drawPath(this.path, this.paint);
    }

    @Override // effect.GlRendererBase
    public final void onStop() {
    }

    @Override // effect.GlRendererBase
    public final void release() {
        this.context = null;
        this.item = null;
        this.path = null;
        this.paint = null;
        this.colorPairs = null;
    }

    @Override // effect.GlRendererBase
    public final void setSize(int width, int height) {
        if (this.width == width && this.height == height) {
            return;
        }
        this.width = width;
        this.height = height;
    }

    public final void setColors(int[] colors) {
        int length = colors.length;
        this.colorPairs = new int[length][];
        for (int index = 0; index < length; index++) {
            int[][] pairs = this.colorPairs;
            pairs[index] = new int[2];
            int color = colors[index];
            Color.alpha(color);
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            float[] hsl = new float[3];
            ColorUtils.RGBToHSL(red, green, blue, hsl);
            // Each pair starts with a lighter shade of the color.
            hsl[2] = Math.min(hsl[2] + 0.2f, 1.0f);
            this.colorPairs[index][0] = ColorUtils.HSLToColor(hsl);
            this.colorPairs[index][1] = colors[index];
        }
    }

    public final void setItem(LiveEffectItem liveEffectItem) {
        this.item = (BreathLightItem) liveEffectItem;
        Context context = this.context;
        setColors(!this.item.followSettings ? this.item.colors : f.p(context));
        BreathLightItem breathLightItem = this.item;
        this.duration = breathLightItem.duration;
        // Moves the start back so the current phase is kept under the new duration: phase 0.4 with
        // duration 5000 puts the start 2000 ms ago.
        this.startTime = System.currentTimeMillis() - ((long) (this.phase * this.duration));
        Context context2 = this.context;
        this.stripeWidth = !this.item.followSettings ? this.item.width : f.l(context2).getInt("pref_breath_light_width", 32);
        Context context3 = this.context;
        // The length ratio is clamped to 0.1 through 1.0, so 1.5 becomes 1.0 and 0.05 becomes 0.1;
        // the stripe width is not clamped.
        this.lengthRatio = Math.max(0.1f, Math.min(1.0f, !this.item.followSettings ? this.item.length : f.l(context3).getFloat("pref_breath_light_length", 0.8f)));
    }

    public final void buildPath(boolean left) {
        this.path.reset();
        // Example: height 1000 and ratio 0.8 give length 800, top 100, middle 500 and bottom 900,
        // so the stripe is centered vertically.
        int length = (int) (this.height * this.lengthRatio);
        int startX = left ? 0 : this.width;
        int top = (this.height - length) / 2;
        int controlX = left ? this.stripeWidth + startX : startX - this.stripeWidth;
        int middle = (length / 2) + top;
        float controlXf = controlX;
        // Two quadratic curves bulge out to controlX, stripeWidth pixels in from the edge, and
        // meet at the middle; close then joins the end back to the start along the edge.
        this.path.moveTo(startX, top);
        this.path.quadTo(controlXf, android.support.v4.media.a_2.A(middle - top, 3.0f, 4.0f, top), controlXf, middle);
        int endX = left ? 0 : this.width;
        int bottom = (this.height + length) / 2;
        this.path.quadTo(controlXf, android.support.v4.media.a_2.A(bottom - middle, 1.0f, 4.0f, middle), endX, bottom);
        this.path.close();
    }
}
