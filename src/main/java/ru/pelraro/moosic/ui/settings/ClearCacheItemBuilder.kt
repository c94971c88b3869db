package ru.pelraro.moosic.ui.settings

/**
 * The row shows CacheSizeProvider's value, and tapping clears the cache without confirmation.
 */
internal class ClearCacheItemBuilder(private val fragment: SettingsFragment) : (ClearCacheBuilder) -> Unit {
    override fun invoke(clearCacheBuilder: ClearCacheBuilder) {
        clearCacheBuilder.title(ClearCacheTitle(fragment))
        clearCacheBuilder.description(ClearCacheDescription(fragment))
        clearCacheBuilder.valueProvider(CacheSizeProvider)
        clearCacheBuilder.action(ClearCacheAction(fragment))
    }
}
