/*
 * Runs one of many unrelated tasks when executed, chosen by the integer mode fixed at construction
 * and applied to target, which each branch casts to the type it expects. The branches touch views,
 * activities, content providers and the download manager's static listener map. Branches 6, 15 and
 * the final fallback catch their own exceptions, while every other branch lets exceptions reach
 * the caller. Modes 0 to 18 have their own branches, and any other value is treated as the
 * notification-badge service.
 */
package app.dispatch

import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.text.TextUtils
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.core.util.Consumer
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ComputableLiveData
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0
import com.android.customization.model.mode.DarkModeSectionController
import com.badlogic.gdx.backends.android.b_2
import com.bumptech.glide.e_2
import com.google.android.material.motion.MaterialBackOrchestrator
import com.ironsource.kc
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.welrovan.os14.launcher.Utilities
import com.welrovan.os14.launcher.dialog.MaterialDialog
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity
import com.welrovan.os14.launcher.graphics.PreviewSurfaceRenderer
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService
import com.videoclip.VideoClipActivity
import app.download.ProgressListener
import app.download.DownloadManager
import app.download.ProgressUpdate
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.weather.widget.ContentViewHolder
import app.widget2.CalendarEvent
import app.widget2.CalendarEventLoader
import app.ui2.ColorPickerFragment
import widget.clock.VisibilityView
import app.settings.ForecastFragment

/**
 * Shared runnable; [mode] selects which task runs on [target].
 */
class RunTask(@JvmField val target: Any, @JvmField val mode: Int) : Runnable {

	override fun run() {
		when (mode) {
			0 -> {
				(target as TestSuiteActivity).finish()
			}
			1 -> (target as ComponentActivity).invalidateMenu()
			2 -> (target as ComponentDialog).onBackPressed()
			3 -> (target as ContentLoadingProgressBar).hide()
			4 -> (target as ComputableLiveData<*>).invalidate()
			5 -> ExtensionWindowBackendApi0.a(target as Consumer<*>)
			6 -> {
				val dialog = target as MaterialDialog
				try {
					if (dialog.isShowing) dialog.dismiss()
				} catch (e: Exception) {
					e.printStackTrace()
				}

			}
			7 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
			// Reports download progress to the listener registered for the request URL. When
			// progress reaches 100, the listener is removed so it is notified at most once for
			// completion.
			8 -> {
				val update = target as ProgressUpdate
				val request = update.request
				val bytesRead = update.bytesRead
				val contentLength = request.body.contentLength()
				val url = request.url
				val progressListeners = DownloadManager.listeners
				val progressListener =
					if (TextUtils.isEmpty(url) || progressListeners == null || progressListeners.size == 0) null else progressListeners[url] as ProgressListener?
				if (progressListener != null) {
					// The 1.0f factor forces float division. For example, 512 bytes read of 2048
					// gives 0.25 × 100 = 25. With integer division the result would be 0 until the
					// download completed.
					val i = (1.0f * bytesRead / contentLength * 100).toInt()
					var isFinish = false
					if (i >= 100) isFinish = true
					progressListener.onProgress(i)
					if (isFinish) {
						if (!TextUtils.isEmpty(url)) DownloadManager.listeners.remove(url)
					}
				}
			}
			// Prepares the result, shows a message, returns the chosen speed under RESULT_OK (-1)
			// and finishes the activity.
			9 -> {
				val activity = target as VideoClipActivity
				activity.prepareResult()
				val message = activity.getString(2131953786)
				e_2.I(activity, message)
				val intent = Intent()
				intent.putExtra("video_speed", activity.speed)
				activity.setResult(-1, intent)
				activity.finish()
			}
			10 -> {
				val holder = target as ContentViewHolder
				val contentView = holder.contentView
				// Clears only the top padding of the content view and keeps its left, right and
				// bottom padding.
				contentView.setPadding(contentView.paddingLeft, 0, holder.contentView.paddingRight, holder.contentView.paddingBottom)
			}

			11 -> {
				val controller = target as DarkModeSectionController
				val context = controller.context
				// The receiver is unregistered only when both the context and refreshTask are
				// non-null. Otherwise this branch does nothing.
				if (context != null) {
					val receiver = controller.refreshTask
					if (receiver != null) context.unregisterReceiver(receiver)
				}
			}
			12 -> {
				val fragment = target as ColorPickerFragment
				// The !! throws if the colour list has no adapter set.
				fragment.binding.colorList.adapter!!.notifyDataSetChanged()
			}
			13 -> {
				(target as kc.b).onUIReady()
			}
			14 -> {
				val fragment = target as ForecastFragment
				// Loads data with the fragment's context, maps it, and hands the mapped result to
				// updateForecast, all in one pass.
				fragment.updateForecast(fragment.mapper.map(fragment.source.load(fragment.context)))
			}
			15 -> {
				// Loads up to five calendar events of the coming week
				val loader = target as CalendarEventLoader
				try {
					val data = ArrayList<CalendarEvent>()
					val time = System.currentTimeMillis()
					val selectionArgs = arrayOfNulls<String>(2)
					// The selection window runs from the current time to 604800000 ms later. Both
					// bounds are passed as decimal strings to match the two ? placeholders.
					selectionArgs[0] = "" + time
					selectionArgs[1] = "" + (time + 604800000L)
					val calendar = Calendar.getInstance()
					calendar.setTime(Date())
					calendar.set(Calendar.HOUR_OF_DAY, 8)
					calendar.set(Calendar.MINUTE, 0)
					calendar.set(Calendar.SECOND, 0)
					calendar.set(Calendar.MILLISECOND, 0)
					val columns =
						arrayOf<String?>("title", "calendar_color", "dtstart", "dtend")
					var cursor: Cursor?
					if (Utilities.ATLEAST_R) {
						val resolver = loader.context.contentResolver
						val queryArgs = Bundle()
						queryArgs.putString(
							ContentResolver.QUERY_ARG_SQL_SELECTION,
							"dtstart >= ? and dtend <= ? "
						)
						queryArgs.putStringArray(
							ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
							selectionArgs
						)
						queryArgs.putString(
							ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
							"dtstart"
						)
						cursor = b_2.f(
							resolver,
							CalendarContract.Events.CONTENT_URI.buildUpon().build(),
							columns, queryArgs
						)
						// For one device brand, an empty or null result from the standard events
						// provider triggers one retry against an alternate events URI. The first
						// cursor is closed before it is replaced.
						if ("realme".equals(Build.BRAND, ignoreCase = true) && (cursor == null || cursor.count == 0)) {
							cursor?.close()
							cursor = b_2.f(
								resolver, Uri.parse("content://com.coloros.calendar/events")
									.buildUpon().build(), columns,
								queryArgs
							)
						}
					} else {
						cursor = loader.context.contentResolver.query(
							CalendarContract.Events.CONTENT_URI, columns,
							"dtstart >= ? and dtend <= ? ",
							selectionArgs, "dtstart"
						)
					}
					if (cursor != null) {
						val dateFormat = SimpleDateFormat("h:mm a", Locale.ENGLISH)
						// Column indexes follow the order of the projection: title,
						// calendar_color, dtstart, dtend.
						while (cursor.moveToNext()) {
							val title = cursor.getString(0)
							val color = cursor.getString(1)
							val start = cursor.getLong(2)
							val end = cursor.getLong(3)
							var timeText: String? = null
							// Events whose start equals their end, or that span exactly one day
							// (86400000 ms), get no time text. For example, an event from 9:00 AM
							// to 10:00 AM gets the text "9:00 AM - 10:00 AM".
							if (start != end && end - start != 1000L * 60 * 60 * 24) {
								timeText = (dateFormat.format(Date(start))
										+ " - " + dateFormat.format(Date(end)))
							}
							data.add(CalendarEvent(title, timeText, color))
							// Reading stops after five events. Because rows are sorted by dtstart,
							// these are the earliest five in the window.
							if (data.size >= 5) break
						}
						cursor.close()
					}
					// When nothing was found, a single placeholder event built from a string
					// resource is shown instead of an empty list.
					if (data.size == 0) data.add(CalendarEvent(loader.resources.getString(2131951829)))
					// The shared list is cleared and refilled under its own lock, so code that
					// locks on it sees either the old list or the new one, never a partial one.
					// Any exception thrown before this point leaves the previous events untouched.
					synchronized(loader.events) {
						loader.events.clear()
						loader.events.addAll(data)
					}
				} catch (ignored: Exception) { }
			}
			16 -> {
				val activity = target as FolderSuperConfigActivity
				activity.initData()
				// The loading indicator is hidden only after initData returns.
				activity.binding.loading.visibility = View.GONE
			}
			17 -> PreviewSurfaceRenderer.startPreviewLoad(target as PreviewSurfaceRenderer)
			18 -> {
				// Computes the view's centre in window coordinates. For example, a view at x 100
				// with width 200 gives a centre x of 200. The show runnable is posted only when
				// the centre lies within (0, maxX] horizontally and (0, maxY] vertically.
				val location = IntArray(2)
				val view = target as VisibilityView
				view.getLocationInWindow(location)
				location[0] += view.width / 2
				location[1] += view.height / 2
				if (location[0] > 0 && location[0] <= view.maxX && location[1] > 0 && location[1] <= view.maxY) {
					view.post(view.showRunnable)
				}
			}
			else -> {
				// Replays every currently active notification through onNotificationPosted, so
				// badges reflect notifications that were posted before the service started. A null
				// array or any exception stops the replay silently.
				val service = target as ShowBadgeListenerService
				try {
					val notifications = service.activeNotifications
					if (notifications != null) {
						for (i in notifications.indices) {
							service.onNotificationPosted(notifications[i])
						}
					}
				} catch (ignored: Exception) { }
			}
		}
	}

}
