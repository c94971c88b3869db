@file:JvmName("SettingsDsl")

package unnamed

import ru.pelraro.moosic.ui.settings.SettingsListBuilder

/** Builds a settings screen's rows: the block adds them to a SettingsListBuilder in screen order. */
fun settings(block: SettingsListBuilder.() -> Unit): MutableList<SettingsItem> =
    SettingsListBuilder().apply(block).items
