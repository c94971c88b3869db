/*
 * Fills the notifications item with a title, a description subtitle and a click action, each a
 * separate object that reads from the same fragment when invoked.
 */
package ru.pelraro.moosic.ui.settings

internal class NotificationsItemBuilder(private val listener: SettingsFragment) : (ClickableBigBuilder) -> Unit {
    override fun invoke(builder: ClickableBigBuilder) {
        builder.setTitle(NotificationsTitleSupplier(listener))
        builder.setSubtitle(NotificationsDescriptionSupplier(listener))
        builder.setOnClick(NotificationsClickAction(listener))
    }
}
