/*
 * Wires the private-account switch with title and subtitle suppliers, a value supplier and a
 * change handler.
 */
package ru.pelraro.moosic.ui.settings

internal class PrivateAccountSwitchBuilder(private val listener: SettingsFragment) : (SwitchBuilder) -> Unit {
    override fun invoke(builder: SwitchBuilder) {
        builder.title(PrivateAccountTitleSupplier(listener))
        builder.subtitle(PrivateAccountDescriptionSupplier(listener))
        // Both the value supplier and the change handler need this same key: the handler stages
        // changes under it, and the supplier reads them back first.
        val key = "private_account"
        builder.value(PrivateAccountValueSupplier(listener, key))
        builder.changeListener(PrivateAccountChangeHandler(listener, key))
    }
}
