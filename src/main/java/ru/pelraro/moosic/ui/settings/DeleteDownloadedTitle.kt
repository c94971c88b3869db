/*
 * Returns the delete downloaded tracks row title through the fragment's getString.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R

internal class DeleteDownloadedTitle(private val fragment: SettingsFragment) : () -> String {
    override fun invoke(): String = fragment.getString(R.string.delete_downloaded_tracks)
}
