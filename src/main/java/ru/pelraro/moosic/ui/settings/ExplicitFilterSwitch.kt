/*
 * Fills the explicit content switch. Its value provider and change listener share one key, so a
 * toggle is stored where the switch reads it back.
 */
package ru.pelraro.moosic.ui.settings

internal class ExplicitFilterSwitch(private val fragment: SettingsFragment) : (SwitchBuilder) -> Unit {
    override fun invoke(switchBuilder: SwitchBuilder) {
        switchBuilder.title(ExplicitFilterTitle(fragment))
        switchBuilder.subtitle(ExplicitFilterDescription(fragment))
        // Both must use the same key; a mismatch would make the switch ignore its own toggles.
        switchBuilder.value(ExplicitFilterValueProvider(fragment, "filter_explicit_recommendations"))
        switchBuilder.changeListener(ExplicitFilterToggleAction(fragment, "filter_explicit_recommendations"))
    }
}
