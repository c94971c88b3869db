/*
 * Supplies the accent-color block title, reading it from the fragment's string resources on each
 * call.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R

internal class AccentColorTitleSupplier(private val listener: SettingsFragment) : () -> String {
    override fun invoke(): String = listener.getString(R.string.app_accent_color_block_title)
}
