/*
 * Returns the playback string resource, looked up through the fragment on every call.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R

internal class PlaybackTitleProvider(private val fragment: SettingsFragment) : () -> String {
    override fun invoke(): String = fragment.getString(R.string.playback)
}
