package ru.pelraro.moosic.ui.settings

/**
 * No subtitle is set; tapping opens the DMCA page in another app.
 */
internal class CopyrightInfringementItem(private val fragment: SettingsFragment) : (ClickableBigBuilder) -> Unit {
    override fun invoke(clickableBigBuilder: ClickableBigBuilder) {
        clickableBigBuilder.setTitle(CopyrightInfringementTitle(fragment))
        clickableBigBuilder.setOnClick(OpenDmcaPageAction)
    }
}
