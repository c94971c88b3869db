/*
 * Sets the memory-management header title through a supplier that reads it when invoked.
 */
package ru.pelraro.moosic.ui.settings

internal class MemoryManagementHeaderBuilder(private val listener: SettingsFragment) : (HeaderBuilder) -> Unit {
    override fun invoke(builder: HeaderBuilder) {
        builder.setTitle(MemoryManagementTitleSupplier(listener))
    }
}
