/*
 * Configures a large clickable settings row: ContactTitleProvider supplies its title and
 * OpenFeedbackAction runs when it is tapped.
 */
package ru.pelraro.moosic.ui.settings

internal class ContactBlock(private val fragment: SettingsFragment) : (ClickableBigBuilder) -> Unit {
    override fun invoke(contactBuilder: ClickableBigBuilder) = contactBuilder.buildContact()

    private fun ClickableBigBuilder.buildContact() {
        setTitle(ContactTitleProvider(fragment))
        setOnClick(OpenFeedbackAction(fragment))
    }
}
