/*
 * Returns the clear cache row title through the fragment's getString.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R

internal class ClearCacheTitle(private val fragment: SettingsFragment) : () -> String {
    override fun invoke(): String = fragment.getString(R.string.clear_cache)
}
