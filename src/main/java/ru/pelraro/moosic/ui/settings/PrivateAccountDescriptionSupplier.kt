/*
 * Supplies the private-account switch subtitle from the fragment's string resources on each call.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R

internal class PrivateAccountDescriptionSupplier(private val listener: SettingsFragment) : () -> String {
    override fun invoke(): String = listener.getString(R.string.private_account_description)
}
