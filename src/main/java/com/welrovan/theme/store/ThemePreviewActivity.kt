/*
 * Previews a theme passed as a ThemeItem under "theme_data", showing its wallpaper, its icons
 * through ThemePreviewAdapter, its like state and an apply button. Theme files are looked up in a
 * directory named after the item, falling back to .ThemePlay on external storage. The activity is
 * its own coroutine scope on MainScope: ThemePreviewLoader fills the shared static previewCache on
 * the IO dispatcher, and onDestroy clears that cache. Pressing back while the color picker
 * fragment is open closes the picker and reruns ThemePreviewSwitcher on IO instead of leaving the
 * screen.
 */
package com.welrovan.theme.store

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import model.ThemeItem
import app.binding.ThemePreviewBinding
import app.readonly.ErrorCallback
import app.clicks.ClickHandler
import com.android.customization.picker.theme.ActionClickListener
import com.welrovan.os14.launcher.compat.MediaCompat
import com.weather.widget.ActionDispatcher
import com.weather.widget.ClickDispatcher
import app.ui2.ColorPickerFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import app.graphics.IconShape
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.theme.list.ThemePreviewAdapter
import app.theme.list.ThemePreviewLoader
import app.theme.list.ThemePreviewSwitcher
import themes.SystemUtil
import com.welrovan.os14.launcher.theme.ThemeUtil

class ThemePreviewActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    companion object {
        @JvmField
        val previewCache = ArrayList<Bitmap>()
    }
    private lateinit var adapter: ThemePreviewAdapter
    private lateinit var displayMetrics: DisplayMetrics
    private lateinit var binding: ThemePreviewBinding
    private lateinit var themeUtil: ThemeUtil
    /**
     * Non-null only while a picker fragment sits in fragmentContainer; onBackPressed relies on
     * both being set together.
     */
    private var previewFragment: ColorPickerFragment? = null
    private lateinit var bean :ThemeItem
    private lateinit var fileRoot :File;
    private var wallpaperBitmap: Bitmap? = null
    fun getBean(): ThemeItem {
        return bean;
    }

    fun getBinding(): ThemePreviewBinding {
        return binding;
    }
    fun getFileRoot(): File {
        return fileRoot;
    }

    fun getThemeUtil(): ThemeUtil {
        return themeUtil;
    }

    override fun onBackPressed() {
        // Back closes the picker only when the container is visible and a fragment reference
        // exists; otherwise the default back behaviour finishes the activity.
        if (getBinding().fragmentContainer.visibility == View.VISIBLE && previewFragment != null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.remove(previewFragment!!)
            ft.commit()
            getBinding().fragmentContainer.visibility = View.GONE
            previewFragment = null
            // Launched in this activity's own scope on IO; invokeOnCompletion hands the outcome,
            // including a failure cause, to ErrorCallback.
            async(Dispatchers.IO, block = ThemePreviewSwitcher(this, null))
                .invokeOnCompletion(ErrorCallback(this, 1)::invoke)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            MediaCompat.setupWindow(window)
            // Translucent status is set again after being cleared, so content draws under the
            // status bar, and the top bar below is padded by the status bar height to stay clear
            // of it.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
        binding = DataBindingUtil.setContentView(this, R.layout.theme_preview_layout)
        getBinding().topBar.setPadding(
            getBinding().topBar.left,
            SystemUtil.getStatusBarHeight(this),
            getBinding().topBar.right,
            getBinding().topBar.bottom
        )
        bean = intent.getSerializableExtra("theme_data") as ThemeItem
        // If this directory is absent and external storage is available,
        // <storage>/.ThemePlay/<name> replaces it, e.g. /storage/emulated/0/.ThemePlay/Ocean; that
        // fallback is not itself checked here.
        fileRoot = File(com.bumptech.glide.f.d_3, getBean().name)
        if (!fileRoot.exists()) {
            val f = Environment.getExternalStorageDirectory()
            if (f != null) {
                fileRoot =
                    File("${f.path}/.ThemePlay/", getBean().name)
            }
        }
        displayMetrics = resources.displayMetrics
        getBinding().backButton.setOnClickListener(ClickHandler( this, 7))
        getBinding().themeTitle.text = getBean().name
        getBinding().likeCount.text =  getBean().likeCount.toString();
        getBinding().likeButton.setImageResource(if (getBean().isLiked) R.drawable.store_like else R.drawable.store_like_normal)
        getBinding().likeButton.setOnClickListener(
            ActionClickListener(this, 6)
        )
        // The button is hidden when SystemUtil.featureEnabled is false or the app runs under that
        // package name, but its listener is attached either way.
        if (!SystemUtil.featureEnabled || TextUtils.equals(packageName, "launcher.novel.launcher.app.v2")) {
            getBinding().moreButton.visibility = View.GONE
        }
        getBinding().moreButton.setOnClickListener(ClickDispatcher(this, 3))
        getBinding().applyButton.setOnClickListener(ActionDispatcher(this, 2))
        // A .jpg wallpaper is preferred over a .png; if the directory or both files are missing,
        // wallpaperView keeps its default image.
        if (getFileRoot().exists()) {
            var f = File(getFileRoot(), "wallpaper.jpg")
            if (!f.exists()) {
                f = File(getFileRoot(), "wallpaper.png")
            }
            if (f.exists()) {
                wallpaperBitmap = BitmapFactory.decodeFile(f.path)
                getBinding().wallpaperView.setImageBitmap(wallpaperBitmap)
            }
        }
        // The built-in theme of these launchers shows the bundled wallpaper
        if ((("com.lover.launcher" == packageName && packageName + ".androidL" == getBean().themePackage) || ("com.welrovan.os14.launcher" == packageName && packageName + ".ios" == getBean().themePackage))) {
            // getIdentifier returns 0 when no such drawable exists, and then the view receives
            // whatever wallpaperBitmap already holds, which may be null.
            val id = resources.getIdentifier("wallpaper_internal_1", "drawable", packageName)
            if (id > 0) {
                wallpaperBitmap = BitmapFactory.decodeResource(resources, id)
            }
            getBinding().wallpaperView.setImageBitmap(wallpaperBitmap)
        }
        adapter =
            ThemePreviewAdapter(this, this)
        binding.iconList.adapter = adapter
        binding.iconList.layoutManager = adapter.layoutManager
        binding.iconList.addItemDecoration(adapter.decoration)
        themeUtil = ThemeUtil(this, true)
        // Non-custom themes reset icon settings to scale 1.0, zero padding and the default shape,
        // while custom themes keep what ThemeUtil starts with.
        if (!getBean().isCustom) {
            getThemeUtil().iconScale = 1.0f
            getThemeUtil().iconPadding = 0
            getThemeUtil().applyShape = true
            getThemeUtil().options[0] = false
            getThemeUtil().setShape(IconShape.DEFAULT)
        }
        // Load more previews only while fewer than 12 are cached
        if (previewCache.size < 12) {
            // Launched in the activity's MainScope on the IO dispatcher, so the loader runs off
            // the main thread.
            launch(Dispatchers.IO, block = ThemePreviewLoader(this, null))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared cache means the next preview screen starts with fewer than 12
        // bitmaps and loads previews again.
        previewCache.clear()
    }
}
