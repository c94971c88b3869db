/*
 * Configures a large clickable license row; the title string is resolved once when the row is
 * built and shared by the title provider and the click action, so both show the same text.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R

internal class LicenseBlock(private val fragment: SettingsFragment) : (ClickableBigBuilder) -> Unit {
    override fun invoke(licenseBuilder: ClickableBigBuilder) = licenseBuilder.buildLicense()

    private fun ClickableBigBuilder.buildLicense() {
        val title = fragment.getString(R.string.license_agreement)
        setTitle(LicenseTitleProvider(title))
        setOnClick(OpenLicenseAction(title, fragment))
    }
}
