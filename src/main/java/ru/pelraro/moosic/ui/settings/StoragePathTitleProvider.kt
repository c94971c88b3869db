/*
 * Returns the title passed in at construction, unchanged on every call.
 */
package ru.pelraro.moosic.ui.settings

internal class StoragePathTitleProvider(private val title: String) : () -> String {
    override fun invoke(): String = title
}
