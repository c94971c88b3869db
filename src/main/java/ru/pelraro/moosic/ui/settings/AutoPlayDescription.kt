/*
 * Returns the auto play switch subtitle, fetched through the fragment's getString on every call.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R

internal class AutoPlayDescription(private val fragment: SettingsFragment) : () -> String {
    override fun invoke(): String = fragment.getString(R.string.auto_play_description)
}
