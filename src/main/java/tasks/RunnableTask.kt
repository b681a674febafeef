/*
 * Runs one of nine jobs chosen by `$kind`, and each job casts `$callback` and `$arg` to the types
 * it expects, so a mismatched pair fails with a ClassCastException. The jobs set up EGL rendering
 * for an MPlayerView, report a billing result, fire a delayed click, show recommendation media,
 * start an activity, run a runnable under a thread policy, copy picked images, step a scroll
 * animation, or update the picker state. Kind 0 blocks its thread until the view stops running,
 * and kind 7 reposts the same instance until its scroller finishes.
 */
package tasks

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.net.Uri
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.StrictMode
import android.support.v4.media.b_2
import android.text.TextUtils
import android.view.Surface
import android.view.View
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.c_2
import com.android.billingclient.api.BillingLogger
import com.android.billingclient.api.BillingResults
import com.android.wallpaperpicker.WallpaperPickerActivity
import com.bumptech.glide.e_2
import com.da.config.activity.AppRecommendActivity
import com.welrovan.theme.store.view.WallpaperDetailScrollBehavior
import com.liblauncher.wallpaperwall.WallpaperWallPreviewActivity
import com.material.widget.DelayedClickHandler
import com.spx.egl.MPlayerView
import executor.ThreadPolicyRunner
import gl.GlInitializer
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import settings.ThemeSettings
import state.StateHolder

class RunnableTask(
    @JvmField val `$kind`: Int,
    @JvmField val `$callback`: Any?,
    @JvmField val `$arg`: Any?
) : Runnable {
    
    /**
     * Fixes kind 7, with the behavior as callback and the view as argument, which is the pairing
     * the scroll-step branch casts to.
     */
    constructor(wallpaperDetailScrollBehavior:WallpaperDetailScrollBehavior?, view: View) : this(7,wallpaperDetailScrollBehavior,view)

    // Takes the argument before the callback; the flag only tells this overload apart.
    constructor(arg: Any?, callback: Any?, kind: Int, swapped: Boolean) : this(kind, callback, arg)

    override fun run() {
        when (`$kind`) {
            0 -> {
                val surfaceTexture = `$arg` as SurfaceTexture
                val mPlayerView = `$callback`  as MPlayerView
                mPlayerView.eglHelper = EglSlidingHelper(Surface(surfaceTexture))
                val eglSlidingHelper = mPlayerView.eglHelper
                // The helper's fields are cast to EGL display, surface (used for both draw and
                // read) and context. GL calls made on this thread act on the current context, so
                // this binding must come before the setup below; if it fails, the run throws
                // before any renderer is created.
                if (!EGL14.eglMakeCurrent(eglSlidingHelper!!.primary as EGLDisplay?, eglSlidingHelper.view as EGLSurface?, eglSlidingHelper.view as EGLSurface?, eglSlidingHelper.secondary as EGLContext?)) {
                    throw RuntimeException("eglMakeCurrent failed")
                }

                GlInitializer()

                mPlayerView.renderer = TextureRenderer(mPlayerView.source)
                mPlayerView.renderer.inputSize = Size(mPlayerView.videoWidth,mPlayerView.videoHeight)
                // The output size is fixed at 540 x 960, whatever the video's own width and height
                // are.
                mPlayerView.renderer.outputSize = Size(540,960)
                mPlayerView.renderer.initGl()

                mPlayerView.post(TaskRunnable(SnowParticle(mPlayerView,0),0))
                // keep this thread alive while the view is running
                while (mPlayerView.running) {
                    // Polls the flag every 20 ms. An interrupt is only printed, so the loop ends
                    // only when running reads false, and the context stays current on this thread
                    // until then.
                    try {
                        Thread.sleep(20L)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
            // The same billing result goes to BillingLogger.a and then to the listener, with null
            // in place of a details list.
            1 -> {
                `$arg` as BillingClientImpl
                val billingResult = BillingResults.m;
                `$arg`.l(BillingLogger.a(24,8,billingResult))
                `$callback` as SkuDetailsResponseListener
                `$callback`.onSkuDetailsResponse(billingResult,null)
            }
            2 -> {
                // pending is cleared before the listener check, so it resets even when no listener
                // is set.
                `$callback` as DelayedClickHandler
                `$callback`.pending = false
                val onClicklListener = `$callback`.listener
                if (onClicklListener != null) {
                    onClicklListener.onClick(`$arg` as View)
                }
            }
            3 -> {
                `$callback` as c_2
                // Nothing is shown once the activity is finishing, or when the file is null or
                // missing.
                if (!(`$callback`.b as AppRecommendActivity).isFinishing()) {
                    val file = `$arg` as File?
                    if (file != null && file.exists()) {
                        val name: String = file.name
                        val activity = `$callback`.b as AppRecommendActivity
                        // Suffix checks are case sensitive: "a.png" goes to showImage, "a.gif"
                        // goes to showGif, and "a.PNG" or "a.mp4" goes to the video view, which is
                        // made visible and started.
                        if (name.endsWith(".png")) {
                            activity.mediaView.showImage(file)
                        } else {
                            val mediaView = activity.mediaView
                            if (name.endsWith(".gif")) {
                                mediaView.showGif(file)
                            } else if (file.exists()) {
                                mediaView.videoView.setVideoPath(file.absolutePath)
                                mediaView.videoView.setVisibility(View.VISIBLE)
                                mediaView.videoView.start()
                            }
                        }
                    }
                }
            }
            4 -> {
                try {
                    `$arg`  as Context
                    `$arg`.startActivity(`$callback` as Intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            5 -> {
                `$callback` as ThreadPolicyRunner;
                // The policy kills the process on any network access from this thread. It is set
                // on the thread itself, so it remains after this runnable returns.
                if (`$callback`.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build())
                }
                // runCatching catches every Throwable from the wrapped runnable and hands it to
                // throwableHandler instead of letting it reach the thread.
                kotlin.runCatching {
                    (`$arg`as Runnable).run()
                }.onFailure {
                    `$callback`.throwableHandler.handle(it)
                }
            }
            6 -> {
                // Each non-null Uri whose path is empty or lacks "wallpaper_image_" is copied into
                // the external files dir under wallpaper_wall, and its new path is added to
                // imagePaths. Paths that contain the marker are skipped. The UI-thread runnable at
                // the end is posted even when the e_2.y check is false.
                `$arg` as List<*>?
                if (e_2.y(`$arg`)) {
                    for (i in 0 until `$arg`!!.size) {
                        val uri = `$arg`[i] as Uri?
                        if (uri != null) {
                            val path = uri.path
                            if (TextUtils.isEmpty(path) || !path!!.contains("wallpaper_image_")) {
                                val externalFilesDir = (`$callback` as WallpaperWallPreviewActivity).getExternalFilesDir(null)
                                var savedPath = ""
                                if (externalFilesDir != null) {
                                    // The name is a timestamp down to milliseconds plus ".png",
                                    // and it is passed with the marker to b_2.b to give the child
                                    // file name.
                                    val fileName = SimpleDateFormat("yyyy_MM_dd_HH_mm_ssSSS").format(Date()) + ".png"
                                    val file = File(externalFilesDir, "wallpaper_wall")
                                    if (!file.exists()) {
                                        file.mkdirs()
                                    }
                                    val imageFile = File(file, b_2.b("wallpaper_image_", fileName))
                                    try {
                                        // createNewFile returns false when the name already
                                        // exists; nothing is copied then, and savedPath stays
                                        // empty.
                                        if (imageFile.createNewFile()) {
                                            val openInputStream = `$callback`.getContentResolver().openInputStream(uri)
                                            if (openInputStream != null) {
                                                val fileOutputStream = FileOutputStream(imageFile)
                                                val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
                                                val bufferedInputStream = BufferedInputStream(openInputStream)
                                                val buffer = ByteArray(8192)
                                                // Copies in chunks of up to 8192 bytes; read returns
                                                // -1 at end of stream, which stops the loop.
                                                do {
                                                    val read = bufferedInputStream.read(buffer, 0, 8192)
                                                    if (read > 0) {
                                                        bufferedOutputStream.write(buffer, 0, read)
                                                    }
                                                } while (read > 0)
                                                bufferedOutputStream.flush()
                                                bufferedInputStream.close()
                                                openInputStream.close()
                                                fileOutputStream.close()
                                                bufferedOutputStream.close()
                                                savedPath = imageFile.absolutePath
                                            }
                                        }
                                    } catch (e: IOException) {
                                        // the copy failed, so the path stays empty
                                    }
                                }
                                // savedPath is empty when there is no external files dir, the file
                                // already exists, the stream is null or an IOException occurred,
                                // and in those cases the Uri adds nothing.
                                if (!TextUtils.isEmpty(savedPath)) {
                                    (`$callback` as WallpaperWallPreviewActivity).imagePaths.add(savedPath)
                                }
                            }
                        }
                    }
                }
                (`$callback` as WallpaperWallPreviewActivity).runOnUiThread(TaskRunnable(SnowParticle(`$callback`,13),13))
            }
            7->{
                `$callback` as WallpaperDetailScrollBehavior
                // computeScrollOffset advances the scroller and returns false once it has
                // finished, which ends the chain of reposts. currY then becomes the view's
                // translation, so a currY of 120 moves the view 120 px down.
                if (`$callback`.scroller.computeScrollOffset()) {
                    val currY: Float = `$callback`.scroller.currY.toFloat()
                    `$arg` as View
                    `$arg`.setTranslationY(currY)
                    // repost itself until the scroller has finished
                    if (ThemeSettings.supportsPostOnAnimation) {
                        `$arg`.postOnAnimation(this)
                    } else {
                        `$arg`.post(this)
                    }
                }
            }
            else -> {
                // Any kind other than 0 to 7 lands here. Only state 2 triggers updateState(true),
                // and other states leave the picker as it is.
                if ((`$arg` as StateHolder).state == 2) {
                    (`$callback` as WallpaperPickerActivity).updateState(true)
                }
            }
        }
    }
}
