/*
 * Applies seek bar changes to target, and mode chooses the effect. Mode 0 sets video playback
 * speed live, and mode 1 sets the motion cycle time live and stores it on release. Mode 2 applies
 * a clamped size factor to the color picker only on release, and any other mode sends a centered
 * level to a ValueHost. fromUser is never checked, so progress changes made in code act the same
 * as drags.
 */
package app.listeners

import adjust.ValueHost
import android.os.Build
import android.widget.SeekBar
import com.bumptech.glide.f
import com.tortadex.picmotion.PicMotionActivity
import com.videoclip.VideoClipActivity
import app.ui2.ColorPickerFragment

class ProgressListener(@JvmField val target: Any, @JvmField val mode: Int) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (mode) {
            0 -> {
                // Linear mapping: progress 50 gives speed 1.0 and 100 gives 2.0.
                val value = progress / 100.0f * 2f + 0.0f
                val activity = target as VideoClipActivity
                activity.playbackSpeed = value
                // setPlaybackParams exists only from API 23, so below that only playbackSpeed is
                // stored.
                if (Build.VERSION.SDK_INT >= 23) {
                    val videoView = activity.videoView!!
                    val mediaPlayer = videoView.mediaPlayer
                    if (mediaPlayer != null && videoView.prepared) {
                        try {
                            mediaPlayer.playbackParams = mediaPlayer.playbackParams.setSpeed(value)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            1 -> {
                // A higher progress gives a shorter cycle time
                val speed = 20000 - progress
                val activity = target as PicMotionActivity
                var fragment = activity.binding.motionView.renderer.effect
                fragment.speedTime = speed
                fragment.startTime = 0L
                val m = activity.binding.playView
                // The play view counts 80 percent of the cycle: progress 5000 gives a speed of
                // 15000 and a totalTime of 12000.
                val value = Math.max(0, (speed * 0.8f).toInt())
                m.totalTime = value
                m.remainTime = Math.max(0, m.totalTime)
                m.invalidate()
            }
            2 -> {}
            else -> {
                // Centers the range on -1 to 1: with max 100, progress 75 gives 0.5 and the text
                // shows 10; with no controller nothing changes.
                val value = (progress - seekBar.max / 2f) / (seekBar.max / 2)
                val host = target as ValueHost
                val vm = host.controller
                if (vm != null) {
                    vm.setLevel(value)
                    host.binding.valueText.text = "" + (20f * value).toInt()
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        when (mode) {
            2 -> {}
            0, 1 -> {}
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        when (mode) {
            1 -> {
                val activity = target as PicMotionActivity
                // Recomputes the same 20000-minus-progress value from speedSeekBar at release and
                // passes it under the key pref_pic_motion_speed_time.
                val speed = 20000 - activity.binding.speedSeekBar.progress
                f.R(f.l(activity), "pref_pic_motion_speed_time", speed)
            }
            2 -> {
                // Progress 20 gives 1.0, 0 gives 0.8 and 40 gives 1.2; fragment.scale keeps the
                // raw value, while sizeFactor is clamped to 0.8 to 1.2.
                val speed = (seekBar.progress - 20) / 100.0f + 1.0f
                val fragment = target as ColorPickerFragment
                fragment.scale = speed
                val pickerState = fragment.themeInfo!!
                pickerState.sizeFactor = fragment.scale
                pickerState.sizeFactor = Math.max(0.8f, Math.min(1.2f, pickerState.sizeFactor))
                fragment.launchPreviewLoad()
            }
            0 -> {}
        }
    }

    private fun ignoreBarA(seekBar: SeekBar) {}

    private fun ignoreBarB(seekBar: SeekBar) {}

    private fun ignoreBarC(seekBar: SeekBar) {}

    private fun ignoreBarD(seekBar: SeekBar) {}

    private fun ignoreBarE(seekBar: SeekBar) {}
}
