/*
 * Shows a confirmation dialog before all downloaded tracks are deleted. Only a press of its
 * positive button runs DeleteDownloadedConfirmListener, which is built fresh for that one
 * confirmation.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R
import unnamed.ConfirmDialog

internal class DeleteDownloadedConfirmAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        // The dialog needs a context, so requireContext throws if the fragment is detached when
        // clicked.
        ConfirmDialog.Builder(fragment.requireContext(), fragment.getString(R.string.delete_all_downloaded_tracks_confirmation))
                .setPositiveButton(fragment.getString(R.string.delete))
                .setConfirmListener { DeleteDownloadedConfirmListener(fragment)() }
                .build()
                .show()
    }
}
