/*
 * Reuses the clear cache row builder for deleting downloads. It fills the size slot with
 * DownloadedTracksCount, and its click asks for confirmation before anything is deleted.
 */
package ru.pelraro.moosic.ui.settings

internal class DeleteDownloadedClearCacheAction(private val fragment: SettingsFragment) : (ClearCacheBuilder) -> Unit {
    override fun invoke(clearCacheBuilder: ClearCacheBuilder) {
        clearCacheBuilder.setTitle(DeleteDownloadedTitle(fragment))
        clearCacheBuilder.setSubtitle(DeleteDownloadedDescription(fragment))
        clearCacheBuilder.setFileSize(DownloadedTracksCount)
        clearCacheBuilder.setOnClick(DeleteDownloadedConfirmAction(fragment))
    }
}
