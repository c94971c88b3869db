/*
 * Returns the auto play switch title through the fragment's getString.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R

internal class AutoPlayTitle(private val fragment: SettingsFragment) : () -> String {
    override fun invoke(): String = fragment.getString(R.string.auto_play)
}
