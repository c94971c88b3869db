/*
 * Implements a bottom-sheet dialog of quick player controls: a music-volume slider, a sleep-timer
 * display, a broadcast toggle, and shortcuts to the audio-effects, sleep-timer and settings
 * screens. Volume is bound both ways: the seek bar sets the stream volume from a percentage, and a
 * content observer pushes outside changes back to the bar. The observer registered in init and the
 * basicEvent subscription added on attach are both released in onDetachedFromWindow. Every button
 * dismisses the dialog.
 */
package unnamed

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.uma.musicvl.R
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import ru.pelraro.moosic.ui.main.MainActivity
import ru.pelraro.moosic.ui.player.settings.SleepTimerDialog

class PlayerSettingsDialog(context: Context): BaseDialog(context, "PlayerSettingsDialog"),
    View.OnClickListener,
    SeekBar.OnSeekBarChangeListener,
    PlayerBase.Listener {
    private val binding = PlayerSettingsBinding.inflate(layoutInflater)
    private val audioManager = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
    private val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    /**
     * Maps the stream volume to 0–100. For example, 7 of a maximum of 15 gives 46.67, which rounds
     * to 47.
     */
    private fun getVolumePercent() = ((audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / maxVolume) * 100).roundToInt()

    private fun updateVkButtonTint() {
        // Uses the accent tint when broadcast is on and the base tint otherwise.
        binding.vkButton.imageTintList = App2.getApp().themeWrapper.getThemeColorStateList(
            if (App2.getPlayer().config.broadcast) R.attr.themeColorAccent else R.attr.themeColorBase80
        )
    }

    private fun updateSleepTimerView() {
        val sleepTimer = App2.getPlayer().sleepTimer

        if (sleepTimer.isScheduled) {
            val timerLong = sleepTimer.deadline - App2.getTimeSource().currentTime
            // Rounds the remaining time up to whole minutes: 90 000 ms gives 1 + 1 = 2, and
            // exactly 60 000 ms gives 0 + 1 = 1.
            val minutes = TimeUnit.MILLISECONDS.toMinutes(timerLong - 1) + 1
            binding.sleepTimerLabel.text = context.resources.getString(R.string.minutes_shorted, minutes)
            binding.sleepTimerLabel.visibility = View.VISIBLE
            binding.sleepTimerButton.setImageDrawable(BitmapUtils.getDrawableById(context, R.drawable.ic_sleep_timer_run))
            // Re-runs at the next minute boundary of the remaining time so the label counts down.
            // With 90 000 ms left it waits 30 000 ms; an exact multiple of a minute waits a full
            // minute.
            binding.sleepTimerButton.postDelayed({ updateSleepTimerView() }, (timerLong % 60_000L).run { if (this == 0L) 60_000L else this })
        } else {
            binding.sleepTimerButton.setImageResource(R.drawable.ic_sleep_timer)
            binding.sleepTimerLabel.visibility = View.GONE
        }
    }

    private val volumeObserver = object: ContentObserver(PriorityExecutors.mainHandler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            val volume = getVolumePercent()
            // The listener is detached while progress is set, so onProgressChanged does not write
            // the value back to the AudioManager.
            binding.volumeSeekBar.setOnSeekBarChangeListener(null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The animated overload is available only from API N onward.
                binding.volumeSeekBar.setProgress(volume, true)
            } else {
                binding.volumeSeekBar.progress = volume
            }
            binding.volumeSeekBar.setOnSeekBarChangeListener(this@PlayerSettingsDialog)
        }
    }

    init {
        setContentView(binding.root)
        BottomSheetBehavior.from(binding.root.parent as View).state = BottomSheetBehavior.STATE_EXPANDED

        binding.sleepTimerButton.setOnClickListener(this)
        binding.sleepTimerLabel.setOnClickListener(this)
        binding.moreButton.setOnClickListener(this)
        binding.vkButton.setOnClickListener(this)
        binding.audioFxButton.setOnClickListener(this)
        binding.settingsButton.setOnClickListener(this)
        // Initial progress is set before the listener is attached, so the volume is not written
        // back.
        binding.volumeSeekBar.progress = getVolumePercent()

        binding.volumeSeekBar.setOnSeekBarChangeListener(this)
        // Observes all of Settings.System including descendants, so any system-setting change
        // re-reads the volume. The observer is unregistered in onDetachedFromWindow.
        context.applicationContext.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The broadcast button and the basicEvent subscription that drives onChanged apply only
        // when oauthSource is "vk"; otherwise the button is hidden.
        if (App2.getProfileVersion().oauthSource == "vk") {
            updateVkButtonTint()
            App2.getPlayer().basicEvent += this
        } else binding.vkButton.visibility = View.GONE

        updateSleepTimerView()

        // The more button's tint reflects whether audio effects are on.
        binding.moreButton.imageTintList = (
            App2.getApp().themeWrapper.getThemeColorStateList(
                if (App2.getProfileVersion().player.audioFx.on) R.attr.themeColorAccent else R.attr.themeColorBase80
            )
        )
    }

    override fun onChanged() {
        // Posted to the main handler so the tint is updated on the main thread, whichever thread
        // raises the event.
        PriorityExecutors.mainHandler.post {
            updateVkButtonTint()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.moreButton, binding.audioFxButton -> {
                dismiss()
                try {
                    // Errors from building or showing the effects dialog are recorded by
                    // CrashReporter and not propagated.
                    AudioFxDialog(context, "player", this).show()
                } catch (ex: Exception) {
                    CrashReporter.INSTANCE.recordCrash(ex)
                }
            }
            binding.sleepTimerButton, binding.sleepTimerLabel -> {
                dismiss()
                SleepTimerDialog(context, this).show()
            }
            binding.vkButton -> {
                // Flips the broadcast flag inside the edit block, which use closes afterwards.
                App2.getPlayer().config.edit().use { App2.getPlayer().config.broadcast = !App2.getPlayer().config.broadcast }
                dismiss()
            }
            binding.settingsButton -> {
                // The full player closes on the Settings, as its subscription button opens them.
                dismiss()
                (DimensUtils.scanForActivity(binding.root) as? MainActivity)?.let {
                    it.playerViewHolder.hidePlayer()
                    it.openSettings()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        context.applicationContext.contentResolver.unregisterContentObserver(volumeObserver)
        App2.getPlayer().basicEvent -= this
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Converts the percentage back to stream units; 50 of a maximum of 15 gives 7.5, which
        // rounds to 8. This runs for every progress change, and flags 0 requests no system volume
        // UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
            ((progress / 100.0f) * maxVolume).roundToInt(), 0)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Only the start of a touch is reported to analytics.
        App2.getAnalytics().mainTapEvents.trackPlayerTap(ClickTarget.volume)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
