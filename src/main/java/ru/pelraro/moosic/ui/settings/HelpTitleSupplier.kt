/*
 * Returns the fixed text it was built with, the same on every call.
 */
package ru.pelraro.moosic.ui.settings

internal class HelpTitleSupplier(private val text: String) : () -> String {
    override fun invoke(): String = text
}
