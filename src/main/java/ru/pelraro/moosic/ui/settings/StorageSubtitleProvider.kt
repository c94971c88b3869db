/*
 * Formats the directory's free space with FileUtils2 into the storage subtitle string, re-reading
 * the space on each call so it stays current.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R

import java.io.File

import unnamed.FileUtils2

internal class StorageSubtitleProvider(private val fragment: SettingsFragment, private val file: File) : () -> String {
    override fun invoke(): String {
        return fragment.getString(R.string.settings_storage_item_subtitle,
                FileUtils2.INSTANCE.format(file.freeSpace))
    }
}
