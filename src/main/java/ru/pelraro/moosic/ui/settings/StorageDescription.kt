/*
 * Returns the storage row subtitle through the fragment's getString on every call.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R

internal class StorageDescription(private val fragment: SettingsFragment) : () -> String {
    override fun invoke(): String = fragment.getString(R.string.settings_storage_subtitle)
}
