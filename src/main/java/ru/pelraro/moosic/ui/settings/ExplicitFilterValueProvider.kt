package ru.pelraro.moosic.ui.settings

import unnamed.App2

internal class ExplicitFilterValueProvider(
        private val fragment: SettingsFragment,
        private val key: String
) : () -> Boolean {
    /**
     * A pending value wins over the profile: pending false shows off even when the profile's
     * filterExplicitRecommendations is true.
     */
    override fun invoke(): Boolean =
            fragment.pendingChanges[key]
                    ?: App2.getProfileVersion().settings.filterExplicitRecommendations
}
