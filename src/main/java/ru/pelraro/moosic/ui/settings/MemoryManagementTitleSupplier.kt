/*
 * Supplies the memory-management section title from the fragment's string resources on each call.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R

internal class MemoryManagementTitleSupplier(private val listener: SettingsFragment) : () -> String {
    override fun invoke(): String = listener.getString(R.string.memory_management)
}
