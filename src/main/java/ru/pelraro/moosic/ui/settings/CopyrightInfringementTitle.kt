package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R

/**
 * Resolved through the fragment, so only valid while it is attached.
 */
internal class CopyrightInfringementTitle(private val fragment: SettingsFragment) : () -> String {
    override fun invoke(): String = fragment.getString(R.string.copyright_infringement)
}
