/*
 * Returns the clear cache subtitle through the fragment's getString on every call.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R

internal class ClearCacheDescription(private val fragment: SettingsFragment) : () -> String {
    override fun invoke(): String = fragment.getString(R.string.clear_cache_description)
}
