package ru.pelraro.moosic.ui.settings

import unnamed.MusicServices

/**
 * Reads the stored profile value on every call, never cached.
 */
internal object AutoPlayValueProvider : () -> Boolean {
    override fun invoke(): Boolean = MusicServices.profileVersion.player.autoPlay
}
