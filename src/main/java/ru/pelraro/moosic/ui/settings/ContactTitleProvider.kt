/*
 * Returns the contact_us string resource, looked up through the fragment on every call.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R

internal class ContactTitleProvider(private val fragment: SettingsFragment) : () -> String {
    override fun invoke(): String = fragment.getString(R.string.contact_us)
}
