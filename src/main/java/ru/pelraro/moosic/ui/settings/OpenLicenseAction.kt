/*
 * Creates a WebViewFragment for the terms page under the given title and opens it only if an
 * activity is attached.
 */
package ru.pelraro.moosic.ui.settings

internal class OpenLicenseAction(private val title: String, private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        val license = WebViewFragment.newInstance(title, "https://musicapp.example/terms/")
        fragment.mainActivity?.openFragment(license)
    }
}
