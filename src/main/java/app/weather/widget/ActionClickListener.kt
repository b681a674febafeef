/*
 * Handles a click in one of two modes chosen by type. With type 0, obj is an app list adapter and
 * the item at position is launched. With any other type, obj is a frame edit holder and the click
 * opens an image picker for that frame slot. For apps whose component is in the launcher's own
 * package, certain intents open its settings or theme store instead. Otherwise the item's intent
 * is started, with the component string as a fallback, and every launch failure is caught.
 */
package app.weather.widget

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.gallery.imageselector.ImageSelectorActivity
import com.welrovan.os14.launcher.LauncherSetting
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.widgetbox.lib.framewidget.FrameEditActivity
import frameedit.FrameEditHolder
import java.util.Objects

class ActionClickListener(val position: Int, val type: Int, val obj: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val adapter = obj as AppAdapter?
                try {
                    val intent = (adapter!!.items[this.position] as AppItem).info.intent
                    val string = (adapter.items[this.position] as AppItem).component
                    val logLevel = AppConstants.logLevel
                    Objects.toString(intent)
                    // Shortcuts apply only to items with an intent whose component is in the
                    // launcher package. "launcher_setting" is tested before "theme", so an intent
                    // mentioning both opens the settings.
                    if (TextUtils.equals(ComponentName.unflattenFromString(string)?.packageName, "com.welrovan.os14.launcher") && intent != null) {
                        val intentString = intent.toString()
                        if (intentString.contains("launcher_setting")) {
                            LauncherSetting.startLauncherSetting(adapter.context)
                            return
                        }
                        if (intentString.contains("theme")) {
                            KKStoreTabHostActivity.launch(null, adapter.context, false, 0)
                            return
                        }
                    }
                    // A null intent or a thrown exception falls through to the component fallback
                    // below instead of ending the click.
                    try {
                        val intent2 = (adapter.items[this.position] as AppItem).info.intent
                        if (intent2 != null) {
                            adapter.context.startActivity(intent2)
                            return
                        }
                    } catch (e2: Exception) {
                    }
                    // Fall back to launching the component named by the item's string
                    val unflattenFromString = ComponentName.unflattenFromString(string)
                    if (unflattenFromString != null) {
                        // makeRestartActivityTask builds a main launch intent for the component,
                        // and setPackage limits resolution to that component's own package.
                        val makeRestartActivityTask = Intent.makeRestartActivityTask(unflattenFromString)
                        if (makeRestartActivityTask != null) {
                            try {
                                makeRestartActivityTask.setPackage(makeRestartActivityTask.component!!.packageName)
                                adapter.context.startActivity(makeRestartActivityTask)
                            } catch (e3: Exception) {
                            }
                        }
                    }
                    return
                } catch (e4: Throwable) {
                    e4.printStackTrace()
                    return
                }
            }

            else -> {
                val frameOPenHolderVar = this.obj as FrameEditHolder
                val intent3 = Intent(frameOPenHolderVar.context, ImageSelectorActivity::class.java)
                intent3.putExtra("type_frame", "Frame14")
                intent3.putExtra("theme_frame", frameOPenHolderVar.frame)
                intent3.putExtra("which_photo", frameOPenHolderVar.photo)
                // Clears the crop entry for this slot before a new image is chosen.
                frameOPenHolderVar.widget.frame_item_crop.put(this.position, Uri.EMPTY)
                val fragmentActivity = frameOPenHolderVar.context
                // The image-only picker is launched only when the context is a FrameEditActivity;
                // any other context ends the click here.
                if (fragmentActivity is FrameEditActivity) {
                    fragmentActivity.pickImageLauncher!!.launch(
                        PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build(),
                    )
                    return
                }
                return
            }
        }
    }
}
