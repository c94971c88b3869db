/*
 * Fills the accent-color settings item with a title supplier and a click action, both bound to the
 * same fragment.
 */
package ru.pelraro.moosic.ui.settings

internal class AccentColorItemBuilder(private val listener: SettingsFragment) : (ClickableBuilder) -> Unit {
    override fun invoke(builder: ClickableBuilder) {
        builder.setTitle(AccentColorTitleSupplier(listener))
        builder.setOnClick(AccentColorClickAction(listener))
    }
}
