/*
 * Opens the FAQ page inside the app's web view. It gathers app, OS, user, sign-in, time and device
 * details into a query string and puts that string after the page URL's hash. It then opens a web
 * view fragment with the given title.
 */
package ru.pelraro.moosic.ui.settings

import android.os.Build
import java.net.URLEncoder
import java.util.Date
import unnamed.App2

internal class FaqPageAction(
        private val title: String,
        private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        // Uses UTF-8 form encoding, so a space becomes a plus sign.
        fun String.encodeParam(): String = URLEncoder.encode(this, Charsets.UTF_8.name())

        // Each value is encoded alone before joining, so an ampersand or equals sign inside a
        // value cannot split a pair. Null sign-in fields become empty strings. For example, a
        // model with a space gives a plus sign here, which the second pass below turns into %2B.
        val queryParams = listOf(
                "appVersion=" + "6.1.67".encodeParam(),
                "osVersion=" + Build.VERSION.RELEASE.encodeParam(),
                "uid=" + App2.getProfileVersion().person.serverId.encodeParam(),
                "oauthSource=" + App2.getProfileVersion().oauthSource.orEmpty().encodeParam(),
                "oauthId=" + App2.getProfileVersion().oauthId.orEmpty().encodeParam(),
                "time=" + Date().toString().encodeParam(),
                "deviceId=" + App2.getAppVersion().deviceId.encodeParam(),
                "deviceModel=" + "${Build.MANUFACTURER} ${Build.MODEL}".encodeParam()
        ).joinToString("&")

        // The query of already encoded values is encoded once more as the URL fragment
        val url = "https://music.example/pages/faq/#" + queryParams.encodeParam()

        val webViewFragment = WebViewFragment.newInstance(title, url)

        // If the fragment has no main activity, the safe call skips opening, and nothing happens.
        fragment.mainActivity?.openFragment(webViewFragment)
    }
}
