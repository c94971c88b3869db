/*
 * Fills a big clickable row with a storage title and subtitle; no click action is set.
 */
package ru.pelraro.moosic.ui.settings

internal class StorageItem(private val fragment: SettingsFragment) : (ClickableBigBuilder) -> Unit {
    override fun invoke(clickableBigBuilder: ClickableBigBuilder) {
        clickableBigBuilder.setTitle(StorageTitle(fragment))
        clickableBigBuilder.setSubtitle(StorageDescription(fragment))
    }
}
