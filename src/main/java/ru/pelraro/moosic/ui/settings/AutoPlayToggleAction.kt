package ru.pelraro.moosic.ui.settings

import unnamed.ClickTarget
import unnamed.MusicServices

internal class AutoPlayToggleAction(private val fragment: SettingsFragment) : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        MusicServices.statistics.playerEvents.onAutoPlayToggled(newValue)
        // The assignment runs inside use, so the edit is closed even if it throws.
        MusicServices.profileVersion.player.edit().use { profile ->
            MusicServices.profileVersion.player.autoPlay = newValue
        }
        MusicServices.paymentManager.onAutoPlayChanged()
        fragment.logTap(ClickTarget.autoplay)
    }
}
