package ru.pelraro.moosic.ui.settings

import unnamed.FileUtils
import unnamed.MusicServices

/**
 * Recomputed on every call; nothing here keeps the size between calls.
 */
internal object CacheSizeProvider : () -> Long {
    override fun invoke(): Long = FileUtils.calculateSize(MusicServices.app.cacheDir)
}
