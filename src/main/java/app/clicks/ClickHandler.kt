/*
 * Runs one of many unrelated click actions, chosen by the integer mode fixed at construction and
 * applied to target, which each branch casts to the type it expects. Branches share no state
 * beyond those two fields, so a target of the wrong type for its mode throws ClassCastException
 * only when the click arrives. Modes 0 to 16 have their own branches, and any other value falls
 * through to the preview-pager branch. Each branch finishes its work inside onClick before
 * returning.
 */
package app.clicks

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.R
import android.preference.PreferenceManager
import com.android.customization.picker.mode.DarkModeSectionView
import com.android.customization.picker.themedicon.ThemedIconSectionView
import com.android.wallpaper.widget.PreviewPager
import com.google.android.material.datepicker.MaterialDatePicker
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity
import com.welrovan.os14.launcher.guide.SetDefaultLauncherActivity
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity
import com.welrovan.os14.widget.clock.ClockSettingActivity
import com.welrovan.os14.widget.flip.FlipWidgetConfigBottomSheet
import com.welrovan.os14.widget.flip.FlipWidgetHolder
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.welrovan.theme.store.ThemePreviewActivity
import com.welrovan.theme.store.WallpaperEachCategoryActivity
import com.welrovan.theme.store.view.ThemeFeedView
import com.videoclip.MainActivity
import app.ui2.ColorPickerFragment
import app.ui2.ColorPickerListener
import app.launcher.ColorResolver
import app.launcher.GridUriProvider
import app.settings.icon.AccentColorFragment
import app.settings.icon.ApplyDialogFragment
import app.settings.icon.ActionSectionHolder
import colorpicker.ColorPaletteDialog
import actionbar.ActionBarButton
import wallpaper.util.DrawableUnwrapper
import com.android.customization.model.grid.GridOption

/**
 * Shared click listener; [mode] selects which screen's handler runs on [target].
 */
class ClickHandler(@JvmField val target: Any, @JvmField val mode: Int) : View.OnClickListener {

	/**
	 * The view argument is used only by mode 11, which finds a child of the clicked view to
	 * re-tint; every other branch acts on target alone.
	 */
	override fun onClick(view: View) {
		when (mode) {
			// Saves the selected grid option by writing its name to the "default_grid" URI through
			// the content resolver. Success means the update reported exactly one row; zero rows
			// or several rows both count as failure.
			0 -> {
				val fragment = target as GridPickerHolder
				val option = fragment.adapter.selectedOption as GridOption
				val bottomActionBar = fragment.actionBar
				// Disables every bottom action bar button before the write, so the bar cannot
				// start another action while the save runs.
				for (button in ActionBarButton.values()) {
					(bottomActionBar.actionMap[button] as View).isEnabled = false
				}
				val saveTask = fragment.optionLoader
				val callback = fragment.applyCallback
				val name = option.name
				val store = saveTask.provider
				val values = ContentValues()
				values.put("name", name)
				// Both the resolver owner and the URI provider come from the option loader's
				// provider, cast to Context and GridUriProvider.
				if ((store.holder as Context).contentResolver
						.update((store.context as GridUriProvider).getUri("default_grid"), values, null, null) == 1) {
					callback.onSuccess()
				} else {
					callback.onFailure()
				}
			}
			// Flips the dark-mode flag and then reads the new value back, so the listener receives
			// the state after the toggle. With no listener, the flag still flips.
			1 -> {
				val sectionView = target as DarkModeSectionView
				sectionView.darkModeEnabled = !sectionView.darkModeEnabled
				val isDark = sectionView.darkModeEnabled
				val listener = sectionView.a
				listener?.onViewActivated(sectionView.context, isDark)
			}
			2 -> (target as ThemedIconSectionView).b.toggle()
			// If the date picker's view has no header toggle, findViewById returns null and the
			// safe call does nothing.
			3 -> (target as MaterialDatePicker<*>).requireView()
				.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)?.performClick()
			4 -> {
				val sheet = (target as FlipWidgetHolder).bottomSheet
				// Reads the sheet's current selection and passes it to saveSelection before
				// closing the sheet, so the choice is stored before the sheet goes away.
				FlipWidgetConfigBottomSheet.saveSelection(sheet, FlipWidgetConfigBottomSheet.getSelection(sheet))
				FlipWidgetConfigBottomSheet.closeSheet(sheet)
			}
			5 -> {
				(target as NotificationToolbarMoreActivity).finish()
			}
			6 -> {
				val activity = target as MainActivity
				activity.handleRequest(1002)
			}
			7 -> {
				(target as ThemePreviewActivity).finish()
			}
			8 -> {
				(target as WallpaperEachCategoryActivity).finish()
			}
			// Creates a new palette dialog with four columns, style and title taken from fixed
			// resource ids, and resets it to the preset colours with nothing selected.
			9 -> {
				val fragment = target as ColorPickerFragment
				val dialog = ColorPaletteDialog()
				dialog.setStyle(2132018209, 2132018209)
				val args = Bundle()
				args.putInt("title_id", 2131952073)
				args.putInt("columns", 4)
				args.putInt("size", 0)
				dialog.setArguments(args)
				val presets = ColorPaletteDialog.sPresetColors
				// On a new dialog this check decides whether a reset is needed. When it runs, it
				// assigns the presets, clears the selection to -1 and redraws the palette if one
				// exists.
				if (dialog.colors !== presets || dialog.selected != -1) {
					dialog.colors = presets
					dialog.selected = -1
					dialog.palette?.drawPalette(-1, presets)
				}
				dialog.show(fragment.requireActivity().fragmentManager, "colorDialog")
				// The listener is attached only after show() has been called.
				dialog.listener = ColorPickerListener(fragment)
			}
			10 -> (target as ActionSectionHolder).action.perform()
			// Toggles the accent state and then tints the first layer of the ripple background of
			// a fixed child view with the theme's colorAccent. The child must exist and its
			// background must be a RippleDrawable, or the cast or the !! throws.
			11 -> {
				val fragment = target as AccentColorFragment
				val state = fragment.accentState
				state.setChecked(!state.checked)
				(DrawableUnwrapper.getRippleDrawable(view.findViewById<View>(2131362837)!!.background as RippleDrawable) as LayerDrawable)
					.getDrawable(0).setTint(ColorResolver.resolveColor(fragment.activity, R.attr.colorAccent))
			}
			// Marks the dialog result true before notifying the listener with value 0, then
			// dismisses the dialog.
			12 -> {
				val dialog = target as ApplyDialogFragment
				dialog.result = true
				dialog.listener.onValueSelected(0)
				dialog.dismiss()
			}
			13 -> {
				(target as FolderSuperConfigActivity).finish()
			}
			// Always stores the adapt-to-wallpaper flag synchronously with commit() before the
			// branching that follows. When requestType is 101, the theme is saved and a broadcast
			// is sent only if a position was selected, and that broadcast carries the drop-widget
			// extra. In every other case the theme is saved and an extra-less broadcast is sent
			// unconditionally. The activity finishes in all cases.
			14 -> {
				val activity = target as ClockSettingActivity
				val adaptWallpaper = activity.adaptWallpaperColor
				PreferenceManager.getDefaultSharedPreferences(activity).edit()
					.putBoolean("clock_color_adapter_wallpaper", adaptWallpaper).commit()
				if (activity.requestType == 101) {
					if (activity.selectedPosition != -1) {
						SettingData.setWidgetClockThemeKey(activity, activity.themeKey)
						activity.themeChanged = true
						val intent = Intent("action_clock_view_update")
						intent.putExtra("extra_is_drop_widget", activity.isDropWidget)
						// Restricting the intent to a single package keeps receivers in other apps
						// from getting the update broadcast.
						intent.setPackage("com.welrovan.os14.launcher")
						activity.sendBroadcast(intent)
					}
				} else {
					SettingData.setWidgetClockThemeKey(activity, activity.themeKey)
					activity.themeChanged = true
					val intent = Intent("action_clock_view_update").setPackage("com.welrovan.os14.launcher")
					activity.sendBroadcast(intent)
				}
				activity.finish()
			}
			15 -> {
				val feedView = target as ThemeFeedView
				KKStoreTabHostActivity.launch("THEME", feedView.context, false, 0)
			}
			16 -> {
				(target as SetDefaultLauncherActivity).finish()
			}
			else -> {
				val pager = (target as PreviewPager).viewPager
				pager.setCurrentItem(pager.currentItem - 1, true)
			}
		}
	}

}
