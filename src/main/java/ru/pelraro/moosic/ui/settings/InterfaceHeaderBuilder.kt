/*
 * Sets the interface section header title through a supplier that reads it when invoked.
 */
package ru.pelraro.moosic.ui.settings

internal class InterfaceHeaderBuilder(private val listener: SettingsFragment) : (HeaderBuilder) -> Unit {
    override fun invoke(builder: HeaderBuilder) {
        builder.setTitle(InterfaceTitleSupplier(listener))
    }
}
