package app.particle;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Random;

import interpolators.BreathInterpolator;

/**
 * One textured quad of a live effect. Positions are in view units: x runs over -halfWidth..halfWidth
 * (halfWidth = width / height), y over -halfHeight..halfHeight (halfHeight = 1) growing downwards.
 * A run starts with the init steps, then each frame advances progress over the lifetime and places
 * the quad; a finished run starts again.
 */
public abstract class Particle {
    public static final Random RANDOM = new Random();

    public int[] textures;
    public int[] textureWidths;
    public int[] textureHeights;
    public int textureIndex;

    public int width;
    public int height;
    public float halfWidth;
    public float halfHeight;
    public int sizeX0;
    public float[] sizeScales;
    public int sizeIndex;

    public float xMin, xMax, yMin, yMax;
    public float positionX, positionY;
    public boolean useRange;
    public float xMinFactor, xMaxFactor, yMinFactor, yMaxFactor;
    public float initMinX, initMaxX, initMinY, initMaxY;

    public float baseSpeed = 1.0F;
    public float speed, speedStart, speedEnd;
    public float speedXMin, speedXMax, speedYMin, speedYMax;
    public boolean uniformSpeed;
    public float speedFactor = 1.0F;

    public float scale = 1.0F;
    public float baseScale = -1.0F;
    public float scaleX = 1.0F, scaleY = 1.0F;
    public float scaleXMin, scaleXMax, scaleYMin, scaleYMax;

    public float startRotation, endRotation, rotation;
    public float tiltX, tiltY;
    public float axisX, axisY, axisZ = 1.0F;
    public float zRotation;
    public float pivotX, pivotY;
    public float parallax;
    public float gravityX, gravityY;

    public float alpha = 1.0F;
    public float alphaFactor = 1.0F;
    public float posX, posY, posZ;

    public long startTime;
    public long pauseTime;
    public int minDuration, maxDuration;
    public long lifetime;
    public long age;
    public float progress;
    public float easedProgress;

    public Interpolator rotationInterpolator, scaleInterpolator, speedInterpolator, alphaInterpolator,
            positionInterpolator, easeInterpolator;

    public Particle(int[] textures, int[] textureWidths, int[] textureHeights) {
        this.textures = textures;
        this.textureWidths = textureWidths;
        this.textureHeights = textureHeights;
    }

    public static float randomInRange(float min, float max) {
        return min + RANDOM.nextFloat() * (max - min);
    }

    public static float lerp(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }

    /** Advances the particle for a view of the given size; a new size or a finished run starts a new run. */
    public void update(int viewWidth, int viewHeight) {
        long now = System.currentTimeMillis();
        if (viewWidth != width || viewHeight != height || startTime == 0L) {
            width = viewWidth;
            height = viewHeight;
            halfWidth = viewHeight > 0 ? (float) viewWidth / viewHeight : 1.0F;
            halfHeight = 1.0F;
            restart(now);
        }
        age = now - startTime;
        if (isFinished()) {
            restart(now);
        }
        progress = lifetime > 0L ? Math.min(1.0F, (float) age / lifetime) : 1.0F;
        updateEase();
        initAlpha();
        onUpdate();
    }

    public void restart(long now) {
        computeSize();
        initPoints();
        initInterpolators();
        applyDefaultDuration();
        int range = Math.max(1, maxDuration - minDuration);
        lifetime = (long) ((minDuration + RANDOM.nextInt(range)) / speedFactor);
        initVelocity();
        initPath();
        initOffsets();
        initSpeed();
        initScale();
        initTilt();
        initRotation();
        initScaleFactor();
        if (textures != null && textures.length > 0) {
            textureIndex = RANDOM.nextInt(textures.length);
        }
        if (baseScale < 0.0F) {
            baseScale = scale;
        }
        startTime = now;
        age = 0L;
        progress = 0.0F;
    }

    public void computeSize() {
    }

    public void initPoints() {
    }

    public void initInterpolators() {
        LinearInterpolator linear = new LinearInterpolator();
        rotationInterpolator = linear;
        scaleInterpolator = linear;
        speedInterpolator = linear;
        alphaInterpolator = linear;
        positionInterpolator = linear;
        easeInterpolator = new BreathInterpolator(0.1F);
    }

    public void applyDefaultDuration() {
        if (maxDuration == 0 || minDuration == 0) {
            minDuration = 4000;
            maxDuration = 8000;
        }
    }

    /** Start and end points; the default falls from above the top edge to below the bottom edge. */
    public void initVelocity() {
        xMin = randomInRange(-halfWidth, halfWidth);
        xMax = xMin + randomInRange(-0.2F, 0.2F) * halfWidth;
        yMin = -halfHeight * 1.2F;
        yMax = halfHeight * 1.2F;
        speedEnd = randomInRange(0.0F, baseSpeed);
        speedStart = speedEnd;
    }

    public void initPath() {
    }

    public void initOffsets() {
    }

    public void initSpeed() {
    }

    public void initScale() {
    }

    public void initTilt() {
    }

    public void initRotation() {
    }

    public void initScaleFactor() {
    }

    public void updateEase() {
        easedProgress = easeInterpolator.getInterpolation(progress);
    }

    /** Called every frame after the ease: the default fades with the eased progress. */
    public void initAlpha() {
        alpha = easedProgress;
    }

    /** Places the quad for the current progress. */
    public void onUpdate() {
        updatePosition();
        rotation = lerp(startRotation, endRotation, rotationInterpolator.getInterpolation(progress));
        scale = baseScale * lerp(scaleX, scaleY, scaleInterpolator.getInterpolation(progress));
        if (tiltX != 0.0F || tiltY != 0.0F) {
            axisX = tiltX / 360.0F;
            axisY = tiltY / 360.0F;
        }
        posX = positionX + gravityX * halfWidth;
        posY = -(positionY + gravityY * halfHeight);
    }

    public void updatePosition() {
        float t = positionInterpolator.getInterpolation(progress);
        positionX = lerp(xMin, xMax, t);
        positionY = lerp(yMin, yMax, t);
        if (speedInterpolator != null) {
            speed = lerp(speedStart, speedEnd, speedInterpolator.getInterpolation(progress));
        }
        positionY += speed * halfHeight * progress;
    }

    public boolean isFinished() {
        return age >= lifetime;
    }

    /** The top limit a rising particle passes when it has left the view. */
    public float getLimit() {
        return -halfHeight * 1.2F;
    }

    public void setSpeedFactor(float factor) {
        speedFactor = factor > 0.0F ? factor : 1.0F;
    }

    public boolean isSensorEnabled() {
        return parallax != 0.0F;
    }

    /** Leans the particle with the device: gravity in m/s² shifts it by up to a tenth of the view. */
    public void applyGravity(float[] gravity) {
        gravityX = -Math.max(-1.0F, Math.min(1.0F, gravity[0] / 9.8F)) * 0.1F;
        gravityY = Math.max(-1.0F, Math.min(1.0F, gravity[1] / 9.8F)) * 0.1F;
    }

    public float getHorizontalParallax() {
        return parallax;
    }

    public float getVerticalParallax() {
        return parallax;
    }

    public boolean hasPivot() {
        return false;
    }

    public boolean hasZRotation() {
        return zRotation != 0.0F;
    }

    public boolean isFlipX() {
        return false;
    }

    public boolean isFlipY() {
        return false;
    }

    public int getTextureWidth() {
        if (sizeX0 > 0) {
            return sizeX0;
        }
        return textureWidths != null && textureIndex >= 0 && textureIndex < textureWidths.length
                ? textureWidths[textureIndex] : 0;
    }

    public int getTextureHeight() {
        int h = textureHeights != null && textureIndex >= 0 && textureIndex < textureHeights.length
                ? textureHeights[textureIndex] : 0;
        if (sizeX0 > 0) {
            int w = textureWidths != null && textureIndex < textureWidths.length ? textureWidths[textureIndex] : 0;
            return w > 0 ? sizeX0 * h / w : sizeX0;
        }
        return h;
    }
}
