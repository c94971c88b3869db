/*
 * Fills the clear cache row. Its title, subtitle and click action wrap this fragment, and its size
 * slot reads the cache directory's size from CacheSizeProvider.
 */
package ru.pelraro.moosic.ui.settings

internal class ClearCacheItemBuilder(private val fragment: SettingsFragment) : (ClearCacheBuilder) -> Unit {
    override fun invoke(clearCacheBuilder: ClearCacheBuilder) {
        clearCacheBuilder.setTitle(ClearCacheTitle(fragment))
        clearCacheBuilder.setSubtitle(ClearCacheDescription(fragment))
        clearCacheBuilder.setFileSize(CacheSizeProvider)
        clearCacheBuilder.setOnClick(ClearCacheAction(fragment))
    }
}
