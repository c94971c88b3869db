/*
 * Holds persisted player settings on top of BaseSettings: repeat and shuffle mode, the saved queue
 * with the current position, and grouped sub-settings for skips, background limits, on-demand
 * launches and the equalizer. Of these groups, only AudioFxParams has behaviour. Its save method
 * stores the band levels when the custom preset is active. Its apply method pushes either those
 * stored levels or a scaled built-in preset onto an Equalizer, and turns effects off if the device
 * rejects the settings.
 */
package ru.pelraro.moosic.service

import android.media.audiofx.Equalizer
import ru.pelraro.moosic.ui.player.settings.audiofx.EqPreset
import unnamed.App2
import unnamed.CrashReporter
import unnamed.MusicPlayer
import unnamed.BaseSettings

class PlayerConfig : BaseSettings() {

    var onDemand = OnDemand()
        /**
         * The object can be replaced only from inside PlayerConfig, though its fields stay
         * writable.
         */
        private set
    val skips = Skips()
    val audioFx = AudioFxParams()
    val backgroundLimit = BackgroundLimit()

    var repeat: MusicPlayer.RepeatMode = MusicPlayer.RepeatMode.OFF
    var shuffle: Boolean = false
    /**
     * Defaults to -1 until a queue position is stored.
     */
    var currentTrack: Int = -1            // model queue position
    var cachedTracks: LongArray? = null   // model queue
    var autoPlay: Boolean = true
    var currentTrackPosition: Long = 0
    var broadcast: Boolean = false
    var shuffleCount: Int = 0
    var currentAutoRadioId: Long = 0
    var minRadioPreviousIndex: Int = 0
    var shuffleLocked: Boolean = false
    var currentTrackServerId: String = ""
    var currentTrackChangedTs: Long = 0

    class Skips {
        /**
         * Starts with a single zero entry rather than an empty array.
         */
        var skipTimes = longArrayOf(0)
        var skipsAvailableNotificationShowDay: Long = 0
        var skipsExceededNotificationShowDay: Long = 0
    }

    class BackgroundLimit {
        var time: Long = 0
        var day: Long = 0
    }

    class OnDemand {
        var lastLaunchDay: Long = 0
        /**
         * Defaults to five available launches.
         */
        var availableLaunches: Int = 5

        var shuffleModeAlertOnClickShown: Boolean = false
        var shuffleModeAlertOnTrackEndShown: Boolean = false
    }

    class AudioFxParams {
        var on: Boolean = false
        /**
         * Custom-preset levels indexed by band number; the initial single zero makes the first
         * apply on a multi-band equalizer reload the levels from the device.
         */
        private var customBandsValues: ShortArray = shortArrayOf(0)


        private fun saveCustomBandsValues(equalizer: Equalizer) {
            // Reads each band's current level, so the array length always equals the equalizer's
            // band count.
            customBandsValues = ShortArray(equalizer.numberOfBands.toInt()) { i -> equalizer.getBandLevel(i.toShort()) }
        }

        fun save(equalizer: Equalizer) {
            // Built-in presets keep no per-band values, so nothing is stored unless the custom
            // preset is active.
            if (activePresetIsCustom()) {
                saveCustomBandsValues(equalizer)
            }
        }

        fun apply(equalizer: Equalizer, onError: () -> Unit = {}) {
            // The enabled state is set first, so band levels are still written when effects are
            // off.
            equalizer.enabled = on
            try {
                if (activePresetIsCustom()) {
                    // Some eq configurations may not have a number of levels equal to the one we saved. Fix it.
                    if (customBandsValues.size != equalizer.numberOfBands.toInt()) {
                        saveCustomBandsValues(equalizer)
                    }
                    for (i in customBandsValues.indices) {
                        equalizer.setBandLevel(i.toShort(), customBandsValues[i])
                    }
                } else {
                    // Each band gets the preset's gain scaled to that band's frequency range and
                    // to the device's minimum and maximum level.
                    val preset = EqPreset.getPresets()[activePreset]
                    val range = equalizer.bandLevelRange
                    for (i in 0 until equalizer.numberOfBands) {
                        val freqRange = equalizer.getBandFreqRange(i.toShort())
                        equalizer.setBandLevel(i.toShort(),
                                preset.getScaledGain(freqRange[0], freqRange[1], range[0], range[1]))
                    }
                }
            } catch (e: UnsupportedOperationException) {
                CrashReporter.INSTANCE.recordCrash(e)
                // The fallback turns effects off and selects the custom preset inside the profile
                // edit block, then disables the equalizer and lets the caller react through
                // onError.
                App2.getProfileVersion().edit().use {
                    on = false
                    activePreset = -1
                }
                equalizer.enabled = on
                onError()
            }
        }

        // -1 corresponds to custom preset
        var activePreset: Int = -1

        fun activePresetIsCustom(): Boolean = activePreset == -1

        companion object
    }


}
