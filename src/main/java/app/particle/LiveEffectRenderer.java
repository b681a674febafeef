/*
 * Draws an animated particle effect with OpenGL ES 2.0, one textured quad per particle.
 * onSurfaceCreated builds the shader program and looks up its attribute and uniform locations, and
 * onSurfaceChanged stores the viewport size, aspect ratio and display rotation. While needsInit is
 * set, onDrawFrame first turns effectItem into textures and a list of particles chosen by the
 * effect name. Then, every frame, it sorts the particles, advances them and draws each one with
 * its own model-view-projection matrix and a camera offset driven by device tilt; particles in one
 * band of depths are also Gaussian-blurred. Gravity arrives through onGravityChanged from
 * EffectManager; the listener is added only when some particle uses the sensor, and it is removed
 * again on hide, reload and release.
 */
package app.particle;

import static android.opengl.GLES20.*;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Surface;
import android.view.WindowManager;

import com.tortadex.LiveEffectItem;
import com.tortadex.PictureEffectSettingActivity;
import com.tortadex.particle.ParticleItem;
import com.tortadex.particle.PictureParticleItem;

import gl.GlUtil;
import gl.Vector3;
import lotus.LotusConfig;
import render.BaseRenderer;
import gravity.EffectManager;
import gravity.RenderListener;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

public final class LiveEffectRenderer extends BaseRenderer implements RenderListener {

    /**
     * Four x,y,z corners in triangle-strip order: top-left, bottom-left, top-right, bottom-right.
     * For every particle, onDrawFrame overwrites x and y, leaves z at 0, and copies the array into
     * vertexBuffer.
     */
    public final float[] quadVertices;

    /**
     * s,t pairs matching the four corners of quadVertices; they are rewritten per particle so that
     * flipX swaps s and flipY swaps t.
     */
    public final float[] texCoordVertices;

    public FloatBuffer texCoordBuffer;

    public LiveEffectItem effectItem;

    /**
     * Set in the constructor. While it is true, the next onDrawFrame rebuilds textures and
     * particles from effectItem and then clears it, even when loading stopped early.
     */
    public boolean needsInit;

    public final int[] shaders = new int[2];

    /**
     * Gates drawing: while this is false, onDrawFrame returns right after the load step.
     */
    public boolean hasParticles;

    /**
     * True between addListener and removeListener, so unregisterCallback removes the listener only
     * when one was added.
     */
    public boolean callbackRegistered;

    /**
     * Drawable ids taken from a ParticleItem whose useResources is set.
     */
    public int[] resourceIds;

    /**
     * Texture names that share their index with textureWidths and textureHeights; particles
     * receive these arrays, or copies of slices of them, when constructed.
     */
    public int[] textures;

    public int[] textureWidths;

    public int[] textureHeights;

    public final Vector3 cameraVector;

    public long startTime;

    public Context context;

    /**
     * Latest gravity vector, remapped to the display orientation by onGravityChanged and handed
     * each frame to every sensor-enabled particle.
     */
    public final float[] gravity;

    /**
     * Viewport width divided by height; it scales quad widths and the frustum sides.
     */
    public float aspectRatio;

    public int positionLocation;

    /**
     * Copied from a ParticleItem; 1 selects additive blending, any other value selects the alpha
     * blend.
     */
    public int blendMode;

    /**
     * Low-pass filtered tiltX and tiltY, updated once per frame and used to move the camera for
     * parallax.
     */
    public final float[] smoothedTilt;

    /**
     * True when at least one loaded particle reports isSensorEnabled; only then is the renderer
     * registered for gravity callbacks.
     */
    public boolean hasAnimatedParticles;

    /**
     * One of the Surface.ROTATION_* values, read in onSurfaceChanged and used to remap sensor
     * axes.
     */
    public int displayRotation;

    public int texCoordLocation;

    /**
     * With sigma 10 and a kernel that reaches only two texels from its centre, the weights come
     * out nearly flat; see the example at the normalising loop.
     */
    public double blurSigma;

    public int blurRadiusLocation;

    public int heightOffsetLocation;

    public int viewportHeight;

    public int alphaLocation;

    /**
     * Holds Particle objects; it is re-sorted by depth every frame.
     */
    public final ArrayList particles;

    /**
     * Set by requestTimeUpdate and cleared after the next frame that draws, once each particle's
     * clock has been shifted.
     */
    public boolean timeUpdatePending;

    public float tiltY;

    /**
     * Starts at 10. A loaded item replaces it, and a generator batch or the picture count can
     * replace it again.
     */
    public int particleCount;

    /**
     * Like tiltY, this is gravity divided by 9.8 and clamped to [-1, 1].
     */
    public float tiltX;

    public int mvpMatrixLocation;

    public int program;

    public EffectManager effectManager;

    public FloatBuffer vertexBuffer;

    public int viewportWidth;

    public final DepthComparator depthComparator;

    /**
     * Raw tilt copied here each frame before it is smoothed into smoothedTilt.
     */
    public final float[] targetTilt;

    public final WindowManager windowManager;

    public int gaussianWeightsLocation;

    /**
     * The 25 normalised Gaussian weights, uploaded to gaussianWeights for blurred particles.
     */
    public final FloatBuffer gaussianBuffer;

    /**
     * Number of weights in the 5 by 5 blur kernel.
     */
    public final int kernelSize;

    public final float[] viewMatrix = new float[16];

    public final float[] projectionMatrix = new float[16];

    public final float[] mvpMatrix = new float[16];

    public int widthOffsetLocation;

    public LiveEffectRenderer(Context context) {
        super();
        quadVertices = new float[]{
                // x,y,z
                -1.0f, 1.0f, 0.0f,
                -1.0f, -1.0f, 0.0f,
                1.0f, 1.0f, 0.0f,
                1.0f, -1.0f, 0.0f,
        };
        texCoordVertices = new float[]{
                //s,t
                0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f,
        };
        blurSigma = 10.0;
        particles = new ArrayList<>();
        particleCount = 10;
        needsInit = true;
        hasParticles = false;
        timeUpdatePending = false;
        smoothedTilt = new float[2];
        targetTilt = new float[2];
        cameraVector = new Vector3();
        blendMode = 0;
        depthComparator = new DepthComparator(0);
        this.context = context;
        // Kept so onSurfaceChanged can read the current display rotation, which onGravityChanged
        // needs to remap axes.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Both buffers start from the default quad and texture coordinates and are refilled in
        // place for every particle drawn.
        texCoordBuffer = GlUtil.createFloatBuffer(texCoordVertices);
        vertexBuffer = GlUtil.createFloatBuffer(quadVertices);
        // Source of the gravity callbacks; the renderer registers with it only when a loaded
        // particle uses the sensor.
        effectManager = EffectManager.getInstance(context);
        gravity = new float[3];
        System.currentTimeMillis();
        kernelSize = 5 * 5;
        if (blurSigma == 0.0) {
            blurSigma = (4 * 0.5f - 1.0f) * 0.3f + 0.8f;
        }
        // Gaussian weights for the 5x5 blur kernel, normalized to sum to 1
        float sum = 0.0f;
        float[] blurKernel = new float[kernelSize];
        int idx = 0;
        // In integer division -5 / 2 is -2, so x and y each run from -2 to 2, and idx walks the 25
        // entries with y varying fastest.
        for (int x = -5 / 2; x <= 5 / 2; x++) {
            for (int y = -5 / 2; y <= 5 / 2; y++) {
                // factor has the same value for every entry, so it cancels when each weight is
                // divided by the sum below.
                double factor = Math.pow(blurSigma, 2.0) * (Math.PI / 2.0);
                blurKernel[idx] = (float) (Math.exp(-(y * y + x * x) / (Math.pow(blurSigma, 2.0) * 2.0)) * factor);
                sum += blurKernel[idx];
                idx++;
            }
        }
        // Leaving out the shared factor, the raw centre value is 1 and a corner (x = y = 2) is
        // exp(-8/200), about 0.961. The 25 raw values sum to about 24.5, so the centre ends near
        // 0.041 and a corner near 0.039.
        for (idx = 0; idx < kernelSize; idx++) {
            blurKernel[idx] = blurKernel[idx] / sum;
        }
        // glUniform1fv needs a direct buffer in native byte order when it takes a Java float
        // buffer. The position is reset to 0 so the upload starts at the first weight.
        gaussianBuffer = ByteBuffer.allocateDirect(4 * kernelSize)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(blurKernel);
        gaussianBuffer.position(0);
        System.currentTimeMillis();
    }

    @Override
    public final void onGravityChanged(float[] ss) {
        // Remaps the sensor's x and y into screen axes. For ROTATION_90, screen x is -y and screen
        // y is x; for ROTATION_270 the signs are swapped. z passes through unchanged in every
        // listed case.
        switch (displayRotation) {
            case Surface.ROTATION_0:
                gravity[0] = ss[0];
                gravity[1] = ss[1];
                gravity[2] = ss[2];
                break;
            case Surface.ROTATION_90:
                gravity[0] = -ss[1];
                gravity[1] = ss[0];
                gravity[2] = ss[2];
                break;
            case Surface.ROTATION_180:
                gravity[0] = ss[0];
                gravity[1] = ss[1];
                gravity[2] = ss[2];
                break;
            case Surface.ROTATION_270:
                gravity[0] = ss[1];
                gravity[1] = -ss[0];
                gravity[2] = ss[2];
                break;
            // An unknown rotation leaves gravity as it was.
            default:
                break;
        }
        // Dividing by 9.8 turns the reading into a fraction of standard gravity, clamped to [-1,
        // 1]. A reading of 4.9 gives 0.5, and a reading of 12.0 gives 1.0.
        tiltX = Math.max(Math.min(gravity[0] / 9.8f, 1.0f), -1.0f);
        tiltY = Math.max(Math.min(gravity[1] / 9.8f, 1.0f), -1.0f);
    }

    @Override
    public final void onSurfaceDestroyed() {
        // Textures are deleted first. The program is unbound before its two shaders and the
        // program itself are deleted, and release then drops the listener and references.
        deleteTextures();
        glUseProgram(0);
        glDeleteShader(shaders[0]);
        glDeleteShader(shaders[1]);
        glDeleteProgram(program);
        release();
    }

    @Override
    public final void onDrawFrame() {
        // Loading runs inside the draw call, so texture creation happens on the thread that draws.
        // Old textures and the gravity listener are released first so that the new effect starts
        // clean.
        if (needsInit) {
            deleteTextures();
            unregisterCallback();
            hasAnimatedParticles = false;
            LiveEffectItem localLiveEffectItem = effectItem;
            // break load leaves this block early when input is missing. needsInit is still cleared
            // afterwards, so a failed load is not retried until needsInit is set again, and
            // hasParticles keeps its previous value unless the name is "none".
            load:
            {
                // A null item skips loading and leaves the particle list untouched.
                if (localLiveEffectItem == null) {
                    break load;
                }
                String name = localLiveEffectItem.getName();
                // The effect named "none" draws nothing; the old particles are dropped and hasParticles is cleared.
                if (TextUtils.equals(name, "none")) {
                    particles.clear();
                    hasParticles = false;
                    break load;
                }
                if (localLiveEffectItem instanceof ParticleItem) {
                    ParticleItem particleItem = (ParticleItem) localLiveEffectItem;
                    // The item supplies the blend mode, image sources and particle count. The list
                    // is cleared before any early exit below, so a failed load leaves no old
                    // particles behind.
                    blendMode = particleItem.blendMode;
                    resourceIds = particleItem.resourceIds;
                    particleCount = particleItem.particleCount;
                    particles.clear();
                    int[] size = new int[2];
                    // useResources chooses between drawable resource ids and image file paths as
                    // the texture source.
                    if (particleItem.useResources) {
                        int[] ids = resourceIds;
                        if (ids == null || ids.length <= 0) {
                            break load;
                        }
                        textures = new int[ids.length];
                        textureWidths = new int[ids.length];
                        textureHeights = new int[ids.length];
                        // One texture per resource id. inScaled = false decodes at the image's own
                        // pixel size instead of scaling it for screen density. The mipmap min
                        // filter needs glGenerateMipmap after the upload, and the bitmap is
                        // recycled once its pixels are in GL.
                        for (int i = 0; i < resourceIds.length; i++) {
                            int[] textureIds = new int[1];
                            glGenTextures(1, textureIds, 0);
                            int texture;
                            if (textureIds[0] != 0) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inScaled = false;
                                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceIds[i],
                                        options);
                                if (bitmap != null) {
                                    size[0] = bitmap.getWidth();
                                    size[1] = bitmap.getHeight();
                                    glBindTexture(GL_TEXTURE_2D, textureIds[0]);
                                    glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR_MIPMAP_LINEAR);
                                    glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
                                    GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0);
                                    glGenerateMipmap(GL_TEXTURE_2D);
                                    bitmap.recycle();
                                    glBindTexture(GL_TEXTURE_2D, 0);
                                    texture = textureIds[0];
                                } else {
                                    // A failed decode frees the generated name and stores 0 in
                                    // that slot.
                                    glDeleteTextures(1, textureIds, 0);
                                    texture = 0;
                                }
                            } else {
                                texture = 0;
                            }
                            textures[i] = texture;
                            textureWidths[i] = size[0];
                            textureHeights[i] = size[1];
                        }
                    } else {
                        // Paths are decoded in order. Each bitmap and the size array are passed to
                        // a helper whose return value becomes the texture name, and size is then
                        // read back as that texture's width and height.
                        String[] paths = particleItem.imagePaths;
                        if (paths == null || paths.length == 0) {
                            break load;
                        }
                        textures = new int[paths.length];
                        textureWidths = new int[paths.length];
                        textureHeights = new int[paths.length];
                        for (int i = 0; i < paths.length; i++) {
                            Bitmap localBitmap = BitmapFactory.decodeFile(paths[i]);
                            textures[i] = com.bumptech.glide.e_2.z(localBitmap, size);
                            textureWidths[i] = size[0];
                            textureHeights[i] = size[1];
                        }
                    }
                    // Names in this chain get a generator that builds its particles in one batch
                    // below. Every other name builds particles directly in the else branch and
                    // leaves generator null.
                    com.bumptech.glide.f generator;
                    if (TextUtils.equals(name, "sunflower")) {
                        generator = new FlowerGenerator(1);
                    } else if (TextUtils.equals(name, "willow")) {
                        generator = new WillowGenerator();
                    } else if (TextUtils.equals(name, "dandelion")) {
                        generator = new FlowerGenerator(0);
                    } else if (TextUtils.equals(name, "lotus")) {
                        LotusConfig lotusConfig = new LotusConfig(4);
                        generator = new LotusGenerator(lotusConfig);
                    } else if (TextUtils.equals(name, "turpeth")) {
                        generator = new LeafGenerator(2);
                    } else if (TextUtils.equals(name, "red_leaves")) {
                        generator = new LeafGenerator(1);
                    } else if (TextUtils.equals(name, "fan_palm")) {
                        generator = new LeafGenerator(0);
                    } else if (TextUtils.equals(name, "custom")) {
                        generator = new CustomGenerator();
                    } else {
                        // Each name maps to one particle class and mode and creates particleCount
                        // particles that share the full texture arrays. A name that is not listed
                        // adds no particles, yet hasParticles still becomes true.
                        if (TextUtils.equals(name, "snow")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new DriftParticle(3, textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "rose")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new SwayParticle(1, textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "rain")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new StreakParticle(1, textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "snow_flake")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new FlakeParticle(1, textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "test")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new DriftParticle(4, textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "snow3")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new PaperParticle(2, textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "test2")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new SwayParticle(3, textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "shining1") || TextUtils.equals(name, "shining2")
                                || TextUtils.equals(name, "shining3") || TextUtils.equals(name, "shining4")
                                || TextUtils.equals(name, "shining5")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new DriftParticle(2, textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "firefly")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new BubbleParticle(1, textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "blow_bubbles")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new BubbleParticle(0, textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "shower")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new ShowerParticle(textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "shower2")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new Shower2Particle(textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "music") || TextUtils.equals(name, "rock_music")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new MusicParticle(textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "petal")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new PetalParticle(textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "cosmos")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new CosmosParticle(textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "sakura")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new FlakeParticle(0, textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "maple")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new MapleParticle(textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "ginkgo")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new GinkgoParticle(textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "clover")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new CloverParticle(textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "star")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new StarParticle(textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "peach_blossom2")) {
                            // The first texture drives one leading particle, the others the followers
                            int[] firstTextures = Arrays.copyOf(textures, 1);
                            int[] firstWidths = Arrays.copyOf(textureWidths, 1);
                            int[] firstHeights = Arrays.copyOf(textureHeights, 1);
                            particles.add(new SwayParticle(2, firstTextures, firstWidths, firstHeights));
                            int[] allTextures = textures;
                            int end = allTextures.length;
                            int[] restTextures = Arrays.copyOfRange(allTextures, 1, end);
                            int[] restWidths = Arrays.copyOfRange(textureWidths, 1, end);
                            int[] restHeights = Arrays.copyOfRange(textureHeights, 1, end);
                            // For example, with particleCount 10 and four textures this gives one
                            // SwayParticle on texture 0 and nine DriftParticles sharing textures 1
                            // to 3. With a single texture, the followers get empty arrays.
                            for (int i = 0; i < particleCount - 1; i++) {
                                particles.add(new DriftParticle(1, restTextures, restWidths, restHeights));
                            }
                        } else if (TextUtils.equals(name, "peach_blossom1") || TextUtils.equals(name, "rose2")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new PaperParticle(1, textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "lotus_lamp")) {
                            // Uses the same split as peach_blossom2: one LotusLampParticle on the
                            // first texture and particleCount - 1 FloatingParticles on the
                            // remaining textures.
                            int[] firstTextures = Arrays.copyOf(textures, 1);
                            int[] firstWidths = Arrays.copyOf(textureWidths, 1);
                            int[] firstHeights = Arrays.copyOf(textureHeights, 1);
                            particles.add(new LotusLampParticle(firstTextures, firstWidths, firstHeights));
                            int[] allTextures = textures;
                            int end = allTextures.length;
                            int[] restTextures = Arrays.copyOfRange(allTextures, 1, end);
                            int[] restWidths = Arrays.copyOfRange(textureWidths, 1, end);
                            int[] restHeights = Arrays.copyOfRange(textureHeights, 1, end);
                            for (int i = 0; i < particleCount - 1; i++) {
                                particles.add(new FloatingParticle(1, restTextures, restWidths, restHeights));
                            }
                        } else if (TextUtils.equals(name, "dandelion2")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new FloatingParticle(0, textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "fireworm")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new FirewormParticle(textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "evening_glow")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new StreakParticle(0, textures, textureWidths, textureHeights));
                            }
                        } else if (TextUtils.equals(name, "droping_water")) {
                            for (int i = 0; i < particleCount; i++) {
                                particles.add(new SwayParticle(0, textures, textureWidths, textureHeights));
                            }
                        }
                        generator = null;
                    }
                    // The constructor chosen depends on which of textureCounts and textureIndexes
                    // the item supplies; without counts, particleCount is passed instead. The
                    // batch's b list is appended to particles, and its a value replaces
                    // particleCount.
                    if (generator != null) {
                        int[] textureCounts = particleItem.textureCounts;
                        com.android.billingclient.api.h_2 batch;
                        if (textureCounts != null) {
                            int[] textureIndexes = particleItem.textureIndexes;
                            if (textureIndexes != null) {
                                batch = new com.android.billingclient.api.h_2(generator, textures, textureWidths,
                                        textureHeights, textureIndexes, textureCounts, particleItem.distribution);
                            } else {
                                batch = new com.android.billingclient.api.h_2(generator, textures, textureWidths,
                                        textureHeights, textureCounts, particleItem.distribution);
                            }
                        } else {
                            batch = new com.android.billingclient.api.h_2(generator, textures, textureWidths,
                                    textureHeights, particleCount);
                        }
                        particles.addAll((ArrayList) batch.b);
                        particleCount = batch.a;
                    }
                    // speedFactor is applied to every particle, whether a generator built it or it
                    // was created directly.
                    for (Particle particle : (ArrayList<Particle>) particles) {
                        particle.setSpeedFactor(particleItem.speedFactor);
                    }
                    hasParticles = true;
                } else if (localLiveEffectItem instanceof PictureParticleItem) {
                    PictureParticleItem pictureItem = (PictureParticleItem) localLiveEffectItem;
                    // Picture effects build their particles from photos. The item's particleCount
                    // is only a default, and picture_paper and picture_bubbles override it.
                    particleCount = pictureItem.particleCount;
                    Context localContext = context;
                    String effectName = pictureItem.effectName;
                    boolean isCustomPhotoSelect = pictureItem.isCustom;
                    float scale;
                    // A custom selection carries its own scale. Otherwise a helper returns a
                    // level, and the code maps 0 to 0.8, 2 to 1.2 and any other level to 1.0.
                    if (isCustomPhotoSelect) {
                        scale = pictureItem.scale;
                    } else {
                        int sizeLevel = com.bumptech.glide.f.s(localContext, effectName);
                        scale = sizeLevel == 0 ? 0.8f : sizeLevel == 2 ? 1.2f : 1.0f;
                    }
                    particles.clear();
                    ArrayList arrayList = new ArrayList<>();
                    // Pictures are off when a custom item has pictureDisabled set, or, for a
                    // preset, when the integer stored under pref_picture_effect_picture_number_
                    // plus the effect name is -1. In that case the texture arrays are set to null
                    // and the bitmap list stays empty.
                    if (isCustomPhotoSelect ? pictureItem.pictureDisabled
                            : com.bumptech.glide.f.l(context).getInt("pref_picture_effect_picture_number_" + effectName, 0)
                            == -1) {
                        textures = null;
                        textureHeights = null;
                        textureWidths = null;
                    } else {
                        String[] paths;
                        if (pictureItem.isCustom) {
                            paths = pictureItem.imagePaths;
                        } else {
                            paths = com.bumptech.glide.f.r(context, pictureItem.effectName);
                        }
                        if (paths == null || paths.length == 0) {
                            break load;
                        }
                        // Missing files and failed decodes are skipped, and each decoded bitmap is
                        // copied into a mutable ARGB_8888 bitmap. If no bitmap survives, loading
                        // stops.
                        for (int i = 0; i < paths.length; i++) {
                            if (new File(paths[i]).exists()) {
                                Bitmap decoded = BitmapFactory.decodeFile(paths[i]);
                                Bitmap bitmap = decoded != null ? decoded.copy(Bitmap.Config.ARGB_8888, true) : null;
                                if (bitmap != null) {
                                    arrayList.add(bitmap);
                                }
                            }
                        }
                        if (arrayList.size() == 0) {
                            break load;
                        }
                        textures = new int[arrayList.size()];
                        textureWidths = new int[arrayList.size()];
                        textureHeights = new int[arrayList.size()];
                        int[] size = new int[2];
                        // Textures are made only for the bitmaps that loaded, so their indices
                        // follow arrayList rather than paths.
                        for (int i = 0; i < arrayList.size(); i++) {
                            textures[i] = com.bumptech.glide.e_2.z((Bitmap) arrayList.get(i), size);
                            textureWidths[i] = size[0];
                            textureHeights[i] = size[1];
                        }
                    }
                    // These two names get one particle per loaded picture. With pictures off the
                    // list is empty, so they get no particles, while picture_disc still gets
                    // particleCount discs whose texture array is null.
                    if (TextUtils.equals(name, "picture_paper") || TextUtils.equals(name, "picture_bubbles")) {
                        particleCount = arrayList.size();
                    }
                    Particle particle = null;
                    // particle is reused across iterations; a name outside the three cases leaves
                    // it null, and nothing is added.
                    for (int i = 0; i < particleCount; i++) {
                        if (TextUtils.equals(name, "picture_paper")) {
                            particle = new PaperParticle(0, textures, textureWidths, textureHeights);
                        } else if (TextUtils.equals(name, "picture_disc")) {
                            particle = new BaseImageBinding(textures, textureWidths, textureHeights);
                        } else if (TextUtils.equals(name, "picture_bubbles")) {
                            particle = new BubbleParticle(2, textures, textureWidths, textureHeights);
                        }
                        if (particle != null) {
                            particle.scale = scale;
                            particles.add(particle);
                        }
                    }
                    hasParticles = true;
                }
                // One sensor-enabled particle is enough to turn on gravity callbacks for the whole
                // renderer, so the scan stops at the first match.
                for (Particle particle : (ArrayList<Particle>) particles) {
                    if (particle.isSensorEnabled()) {
                        hasAnimatedParticles = true;
                        break;
                    }
                }
                // Setting callbackRegistered lets unregisterCallback undo this registration on
                // reload, hide or release.
                if (hasAnimatedParticles && effectManager != null) {
                    effectManager.addListener(this);
                    callbackRegistered = true;
                }
            }
            needsInit = false;
        }
        // Returning here also skips clearing timeUpdatePending, so a pending time shift waits for
        // a frame that draws.
        if (!hasParticles) {
            return;
        }
        glUseProgram(program);
        glEnable(GL_BLEND);
        // Mode 1 adds the source to the destination. Any other value uses ONE,
        // ONE_MINUS_SRC_ALPHA, which is the over blend for premultiplied colours.
        if (blendMode == 1) {
            glBlendFunc(GL_ONE, GL_ONE);
        } else {
            glBlendFunc(GL_ONE, GL_ONE_MINUS_SRC_ALPHA);
        }
        // Only texture unit 0 is used; each particle binds its texture there before drawing.
        glActiveTexture(GL_TEXTURE0);
        glEnableVertexAttribArray(positionLocation);
        glEnableVertexAttribArray(texCoordLocation);
        // Sorting each frame sets the draw order. Blending depends on that order, and no depth
        // test is enabled here.
        Collections.sort(particles, depthComparator);
        // smoothedTilt moves toward the raw tilt by the fraction smoothFactor each frame. With
        // smoothFactor 0.1, a jump of the tilt from 0 to 1 gives 0.1, then 0.19, then 0.271.
        float currentTiltX = tiltX;
        targetTilt[0] = currentTiltX;
        float currentTiltY = targetTilt[1] = tiltY;
        float smoothing = smoothFactor;
        float f = 1.0f - smoothing;
        smoothedTilt[0] = currentTiltX * smoothing + smoothedTilt[0] * f;
        smoothedTilt[1] = currentTiltY * smoothing + smoothedTilt[1] * f;
        for (int i = 0; i < particles.size(); i++) {
            Particle particle = (Particle) particles.get(i);
            // Shifts the particle's clock by the time spent paused
            if (timeUpdatePending) {
                // Each particle's pauseTime is set from startTime. If that is non-zero, the
                // particle's start moves forward by the time elapsed since then. Example: start
                // 500, pause at 1000 and now 4000 give a new start of 3500, as if the 3000 ms
                // pause never happened.
                if ((particle.pauseTime = startTime) != 0L) {
                    long now = System.currentTimeMillis();
                    long particleStart = particle.startTime;
                    particle.startTime = now - particle.pauseTime + particleStart;
                }
                particle.pauseTime = 0L;
            }
            // Sensor-enabled particles receive gravity before update, so their motion for this
            // frame reflects it.
            if (particle.isSensorEnabled()) {
                particle.applyGravity(gravity);
            }
            particle.update(viewportWidth, viewportHeight);
            // Half-width is the texture width as a fraction of the viewport width, times
            // aspectRatio and scale; half-height is the texture height as a fraction of the
            // viewport height, times scale. A 1080x1920 viewport (aspect 0.5625), a 216x192
            // texture and scale 1 give a quad of ±0.1125 by ±0.1.
            float f1 = particle.scale;
            float f2 = (float) particle.getTextureWidth() / viewportWidth * aspectRatio;
            float f5 = (float) particle.getTextureHeight() / viewportHeight;
            float left = -f1 * f2;
            float top = f1 * f5;
            float bottom = -f1 * f5;
            float right = f1 * f2;
            // Only x and y of each corner change. z stays 0, and the corner order still matches
            // the triangle strip.
            quadVertices[0] = left;
            quadVertices[1] = top;
            quadVertices[3] = left;
            quadVertices[4] = bottom;
            quadVertices[6] = right;
            quadVertices[7] = top;
            quadVertices[9] = right;
            quadVertices[10] = bottom;
            vertexBuffer.position(0);
            vertexBuffer.put(quadVertices);
            vertexBuffer.position(0);
            // The default coordinates put s = 0 on the left and t = 0 at the top. flipX swaps s
            // across the quad, and flipY swaps t.
            texCoordVertices[0] = particle.isFlipX() ? 1.0f : 0.0f;
            texCoordVertices[1] = particle.isFlipY() ? 1.0f : 0.0f;
            texCoordVertices[2] = particle.isFlipX() ? 1.0f : 0.0f;
            texCoordVertices[3] = particle.isFlipY() ? 0.0f : 1.0f;
            texCoordVertices[4] = particle.isFlipX() ? 0.0f : 1.0f;
            texCoordVertices[5] = particle.isFlipY() ? 1.0f : 0.0f;
            texCoordVertices[6] = particle.isFlipX() ? 0.0f : 1.0f;
            texCoordVertices[7] = particle.isFlipY() ? 0.0f : 1.0f;
            texCoordBuffer.position(0);
            texCoordBuffer.put(texCoordVertices);
            texCoordBuffer.position(0);
            // The view matrix starts from identity for each particle, so no transform carries over
            // from the previous particle.
            Matrix.setIdentityM(viewMatrix, 0);
            float ratio = aspectRatio;
            // At the near plane, distance 1, the frustum spans ±ratio/20 by ±0.05. At the camera
            // distance of 20 the visible area is therefore ±ratio by ±1, the same units as the
            // quad, and anything farther than 40 is clipped.
            Matrix.frustumM(projectionMatrix, 0, -ratio / 20.0f, ratio / 20.0f, -0.05f, 0.05f, 1.0f, 40.0f);
            // The z-rotation is applied to the projection, so it turns this particle's whole image
            // about the screen centre after the view transform.
            if (particle.hasZRotation()) {
                Matrix.rotateM(projectionMatrix, 0, particle.zRotation, 0.0f, 0.0f, 1.0f);
            }
            // The eye moves off-axis in proportion to the smoothed tilt and the particle's own
            // parallax factors, so particles with larger factors shift more when the device tilts.
            float eyeA = particle.getVerticalParallax() * smoothedTilt[1];
            float eyeB = particle.getHorizontalParallax() * smoothedTilt[0];
            cameraVector.update(eyeA, eyeB, 20.0f);
            Matrix.setLookAtM(viewMatrix, 0, cameraVector.x, cameraVector.y, cameraVector.z, 0.0f, 0.0f, 0.0f,
                    0.0f, 1.0f, 0.0f);
            // posX, posY and posZ place the particle. With a pivot, the rotation sits between a
            // translation by the pivot and one by its negative, so the particle turns about that
            // point instead of its origin.
            Matrix.translateM(viewMatrix, 0, particle.posX, particle.posY, particle.posZ);
            if (particle.hasPivot()) {
                Matrix.translateM(viewMatrix, 0, particle.pivotX, particle.pivotY, 0.0f);
                Matrix.rotateM(viewMatrix, 0, particle.rotation, particle.axisX, particle.axisY, particle.axisZ);
                Matrix.translateM(viewMatrix, 0, -particle.pivotX, -particle.pivotY, -0.0f);
            } else {
                Matrix.rotateM(viewMatrix, 0, particle.rotation, particle.axisX, particle.axisY, particle.axisZ);
            }
            // Projection times view gives the single matrix uploaded as uMVPMatrix below.
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
            BaseImageBinding discParticle;
            // Disc particles created without textures draw the renderer's own single texture,
            // which is loaded here from a random photo when the particle asks for a reload.
            if (particle instanceof BaseImageBinding && (discParticle = (BaseImageBinding) particle).textures == null) {
                if (discParticle.needsReload) {
                    deleteTextures();
                    // Picks a random image from the media store
                    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    // The query moves to a random row in [0, count), and the _data column gives
                    // the file path. Any exception is printed and leaves path null, so no new
                    // texture is made.
                    ContentResolver localContentResolver = context.getContentResolver();
                    String path = null;
                    try {
                        Cursor cursor = localContentResolver.query(uri,
                                new String[]{"_data", "_display_name", "date_added", "_id"}, null, null, null);
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                cursor.moveToPosition(new Random().nextInt(cursor.getCount()));
                                int columnIndex = cursor.getColumnIndex("_data");
                                if (columnIndex >= 0) {
                                    path = cursor.getString(columnIndex);
                                }
                            }
                            cursor.close();
                        }
                    } catch (Throwable localThrowable) {
                        localThrowable.printStackTrace();
                    }
                    // The photo is decoded and passed through two helpers with half the smaller
                    // viewport side. createEffectBitmap then styles it with the item's effect
                    // style, and the result is uploaded as the only entry of textures. All of this
                    // requires effectItem to still be a PictureParticleItem.
                    if (path != null && effectItem instanceof PictureParticleItem) {
                        Bitmap bitmap = com.bumptech.glide.g.v0(com.bumptech.glide.g.m(BitmapFactory.decodeFile(path),
                                Math.min(viewportWidth, viewportHeight) / 2));
                        Context localContext = context;
                        Bitmap effectBitmap = PictureEffectSettingActivity.createEffectBitmap(localContext, bitmap,
                                ((PictureParticleItem) effectItem).getEffectStyle(localContext));
                        (textures = new int[1])[0] = com.bumptech.glide.e_2.z(effectBitmap, null);
                    }
                    // Cleared even when no photo was found, so the query does not repeat on every
                    // frame.
                    discParticle.needsReload = false;
                }
                int[] currentTextures = textures;
                // The bind happens only when exactly one texture is present; otherwise the last
                // bound texture stays bound.
                if (currentTextures != null && currentTextures.length == 1) {
                    glBindTexture(GL_TEXTURE_2D, currentTextures[0]);
                }
            } else {
                // A particle's texture is picked by its textureIndex into its own arrays; a null
                // array or a negative index binds 0.
                int[] particleTextures = particle.textures;
                int texture;
                int textureIndex;
                if (particleTextures != null && (textureIndex = particle.textureIndex) >= 0
                        && textureIndex <= particle.textureHeights.length) {
                    texture = particleTextures[textureIndex];
                } else {
                    texture = 0;
                }
                glBindTexture(GL_TEXTURE_2D, texture);
                // Particles between depth 14.25 and 19.0, which is 1 to 5.75 units from the camera
                // at z 20, are blurred. f4 grows from 0 to 2 across that range, so depth 16.625
                // gives 1.0. Each offset is f4 divided by the texture's width or height, which
                // equals f4 texels in texture coordinates.
                float depth = particle.posZ;
                if (depth >= 14.25f && depth <= 19.0f) {
                    glUniform1i(blurRadiusLocation, 2);
                    float f4 = (particle.posZ - 14.25f) / 4.75f * 2.0f;
                    int widthLocation = widthOffsetLocation;
                    int[] widths = particle.textureWidths;
                    int textureWidth;
                    int widthIndex;
                    if (widths != null && (widthIndex = particle.textureIndex) >= 0 && widthIndex <= widths.length) {
                        textureWidth = widths[widthIndex];
                    } else {
                        textureWidth = 0;
                    }
                    glUniform1f(widthLocation, f4 / textureWidth);
                    int heightLocation = heightOffsetLocation;
                    int[] checkedWidths = particle.textureWidths;
                    int textureHeight;
                    int heightIndex;
                    if (checkedWidths != null && (heightIndex = particle.textureIndex) >= 0
                            && heightIndex <= checkedWidths.length) {
                        textureHeight = particle.textureHeights[heightIndex];
                    } else {
                        textureHeight = 0;
                    }
                    glUniform1f(heightLocation, f4 / textureHeight);
                    glUniform1fv(gaussianWeightsLocation, kernelSize, gaussianBuffer);
                } else {
                    glUniform1i(blurRadiusLocation, 0);
                }
            }
            // No array is enabled for a_Alpha, so glVertexAttrib1f sets one constant value for the
            // whole quad: the particle's alpha times its alphaFactor.
            glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0);
            glVertexAttrib1f(alphaLocation, particle.alpha * particle.alphaFactor);
            glVertexAttribPointer(positionLocation, 3, GL_FLOAT, false, 0, vertexBuffer);
            glVertexAttribPointer(texCoordLocation, 2, GL_FLOAT, false, 0, texCoordBuffer);
            // quadVertices.length / 3 is 4, the four corners of one triangle-strip quad.
            glDrawArrays(GL_TRIANGLE_STRIP, 0, quadVertices.length / 3);
        }
        // Cleared after the loop, so every particle got the same time shift exactly once.
        timeUpdatePending = false;
        // Attribute arrays and blending are switched off again after each frame.
        glDisableVertexAttribArray(positionLocation);
        glDisableVertexAttribArray(texCoordLocation);
        glDisable(GL_BLEND);
    }

    @Override
    public final void markStartTime() {
        // The time recorded here becomes each particle's pauseTime on the next drawing frame after
        // requestTimeUpdate.
        startTime = System.currentTimeMillis();
    }

    @Override
    public final void requestTimeUpdate() {
        // Takes effect on the next frame that draws; that frame applies the shift and clears the
        // flag.
        timeUpdatePending = true;
    }

    @Override
    public final void onWindowVisibility(int visibility) {
        // Visibility 0 drops the gravity listener, and 1 re-adds it only when sensor-driven
        // particles are loaded. Other values change nothing.
        if (visibility == 0) {
            unregisterCallback();
            return;
        }
        if ((visibility == 1) && (hasAnimatedParticles)) {
            if (effectManager != null) {
                effectManager.addListener(this);
                callbackRegistered = true;
            }
        }
    }

    @Override
    public final void onShow() {
        // Re-registers only when the loaded effect needs the sensor; callbackRegistered lets a
        // later hide or reload remove the listener.
        if ((hasAnimatedParticles) && (effectManager != null)) {
            effectManager.addListener(this);
            callbackRegistered = true;
        }
    }

    @Override
    public final void onHide() {
        unregisterCallback();
    }

    @Override
    public final void onSurfaceChanged(int width, int height) {
        // Rotation is read on every call, before the early return for an unchanged size. A
        // 1080x1920 surface gives an aspectRatio of 0.5625.
        if (windowManager != null)
            displayRotation
                    = windowManager.getDefaultDisplay().getRotation();
        if ((viewportHeight == height) && (viewportWidth == width))
            return;
        viewportWidth = width;
        viewportHeight = height;
        aspectRatio = ((float) width / (float) height);
    }

    @Override
    public final void onSurfaceCreated() {
        // Any earlier program and shaders are deleted before new ones are built. On the first call
        // the handles are 0, which glDeleteShader and glDeleteProgram ignore.
        glUseProgram(0);
        glDeleteShader(shaders[0]);
        glDeleteShader(shaders[1]);
        glDeleteProgram(program);
        // A helper reads the two shader sources from resource ids. shaders is passed along, and
        // its two entries are what the delete calls here and in onSurfaceDestroyed remove.
        program
                = GlUtil.createProgram(com.bumptech.glide.d.z(context, 2131886091),
                com.bumptech.glide.d.z(context, 2131886084), shaders);
        // Locations must be looked up again for every new program; a name the program lacks gives
        // -1.
        mvpMatrixLocation = glGetUniformLocation(program, "uMVPMatrix");
        positionLocation = glGetAttribLocation(program, "a_Position");
        texCoordLocation = glGetAttribLocation(program, "a_TexCoords");
        alphaLocation = glGetAttribLocation(program, "a_Alpha");
        widthOffsetLocation = glGetUniformLocation(program, "widthOfset");
        heightOffsetLocation = glGetUniformLocation(program, "heightOfset");
        gaussianWeightsLocation = glGetUniformLocation(program, "gaussianWeights");
        blurRadiusLocation = glGetUniformLocation(program, "blurRadius");
    }

    @Override
    public final void release() {
        // removeListener needs effectManager, so the listener is dropped before that reference is
        // nulled along with the buffers and the item.
        unregisterCallback();
        context = null;
        effectManager = null;
        vertexBuffer = null;
        texCoordBuffer = null;
        effectItem = null;
    }

    public final void deleteTextures() {
        // Setting textures to null makes a repeated call do nothing; an empty array is left in
        // place.
        int[] j = textures;
        if ((j != null) && (j.length > 0)) {
            glDeleteTextures(j.length, j, 0);
            textures = null;
        }
    }

    public final void unregisterCallback() {
        // The flag guard calls removeListener only after a matching addListener, and at most once
        // per registration.
        if ((callbackRegistered) && (effectManager != null)) {
            effectManager.removeListener(this);
            callbackRegistered = false;
        }
    }
}
