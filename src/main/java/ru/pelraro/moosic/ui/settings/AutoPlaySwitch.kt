/*
 * Fills a settings switch for auto play. The title, subtitle and change listener each wrap this
 * fragment, and the current value comes from the shared profile-backed provider object.
 */
package ru.pelraro.moosic.ui.settings

internal class AutoPlaySwitch(private val fragment: SettingsFragment) : (SwitchBuilder) -> Unit {
    override fun invoke(switchBuilder: SwitchBuilder) {
        switchBuilder.title(AutoPlayTitle(fragment))
        switchBuilder.subtitle(AutoPlayDescription(fragment))
        switchBuilder.value(AutoPlayValueProvider)
        switchBuilder.changeListener(AutoPlayToggleAction(fragment))
    }
}
