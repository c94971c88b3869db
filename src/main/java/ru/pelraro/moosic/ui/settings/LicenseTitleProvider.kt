/*
 * Returns the title fixed at construction rather than querying resources per call.
 */
package ru.pelraro.moosic.ui.settings

internal class LicenseTitleProvider(private val title: String) : () -> String {
    override fun invoke(): String = title
}
