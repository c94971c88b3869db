/*
 * Measures the app cache directory's size anew on every call, with no caching.
 */
package ru.pelraro.moosic.ui.settings

import unnamed.FileUtils2
import unnamed.App2

internal object CacheSizeProvider : () -> Long {
    override fun invoke(): Long = FileUtils2.INSTANCE.calculateSize(App2.getApp().cacheDir)
}
