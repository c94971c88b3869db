/*
 * Returns the delete downloaded tracks subtitle through the fragment's getString on every call.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R

internal class DeleteDownloadedDescription(private val fragment: SettingsFragment) : () -> String {
    override fun invoke(): String = fragment.getString(R.string.delete_downloaded_tracks_description)
}
