/*
 * Configures a selectable row for one storage directory: a fixed title, a subtitle showing its
 * free space, a tap that stores it as music storage, and selection from StorageWritableProvider.
 */
package ru.pelraro.moosic.ui.settings

import java.io.File

internal class StorageItemBlock(private val title: String, private val fragment: SettingsFragment, private val file: File) : (SelectableBuilder) -> Unit {
    override fun invoke(storageItemBuilder: SelectableBuilder) = storageItemBuilder.buildStorageItem()

    private fun SelectableBuilder.buildStorageItem() {
        setTitle(StoragePathTitleProvider(this@StorageItemBlock.title))
        setSubtitle(StorageSubtitleProvider(fragment, file))
        setOnClick(SetMusicStorageAction(fragment, file))
        setSelected(StorageWritableProvider(file))
    }
}
