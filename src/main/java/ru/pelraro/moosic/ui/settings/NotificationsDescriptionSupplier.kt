/*
 * Supplies the notifications item's subtitle from the fragment's string resources on each call.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R

internal class NotificationsDescriptionSupplier(private val listener: SettingsFragment) : () -> String {
    override fun invoke(): String = listener.getString(R.string.settings_notifications_description)
}
