/*
 * Each add call configures a fresh item builder, builds it and appends the result in call order;
 * build() wraps the collected items and onItemChosen in a SettingsGroup.
 */
package ru.pelraro.moosic.ui.settings

import unnamed.Gate
import unnamed.ItemBuilder
import unnamed.SettingsGroup
import unnamed.SettingsItem

class SettingsRadioGroupBuilder<TItem : Gate> : ItemBuilder<SettingsItem> {
    private val items: MutableList<TItem> = mutableListOf()

    /**
     * Defaults to a no-op; assign it before build(), which passes the lambda held at that moment.
     */
    var onItemChosen: (TItem) -> Unit = {}

    override fun build(): SettingsItem {
        return SettingsGroup(items, onItemChosen)
    }

    fun <TBuilder : ItemBuilder<*>> addItem(item: TBuilder, block: TBuilder.() -> Unit) {
        item.block()
        items.add(item.build() as TItem)
    }

    fun addThemeItem(block: ChangeThemeBuilder.() -> Unit) {
        addItem(ChangeThemeBuilder(), block)
    }

    fun addAccentColorItem(block: ChangeAccentColorBuilder.() -> Unit) {
        addItem(ChangeAccentColorBuilder(), block)
    }
}
