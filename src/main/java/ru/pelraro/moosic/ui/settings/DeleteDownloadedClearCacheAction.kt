package ru.pelraro.moosic.ui.settings

/**
 * Builds the delete-downloads row; its action only opens a confirmation dialog, never deleting
 * directly.
 */
internal class DeleteDownloadedClearCacheAction(private val fragment: SettingsFragment) : (ClearCacheBuilder) -> Unit {
    override fun invoke(clearCacheBuilder: ClearCacheBuilder) {
        clearCacheBuilder.title(DeleteDownloadedTitle(fragment))
        clearCacheBuilder.description(DeleteDownloadedDescription(fragment))
        clearCacheBuilder.valueProvider(DownloadedTracksCountProvider)
        clearCacheBuilder.action(DeleteDownloadedConfirmAction(fragment))
    }
}
