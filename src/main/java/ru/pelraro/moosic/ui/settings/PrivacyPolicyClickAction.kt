/*
 * On click, builds a WebViewFragment for the privacy-policy page under the given title.
 */
package ru.pelraro.moosic.ui.settings

internal class PrivacyPolicyClickAction(private val text: String, private val listener: SettingsFragment) : () -> Unit {
    override fun invoke() {
        val fragment = WebViewFragment.newInstance(text, "https://musicapp.example/privacy/?webview=true", false)
        // With no main activity, the fragment is built but never opened.
        listener.getMainActivity()?.openFragment(fragment)
    }
}
