/*
 * Reads the current save-on-play download setting from the app settings on every call.
 */
package ru.pelraro.moosic.ui.settings

import unnamed.App2

internal object SaveOnPlayEnabled : () -> Boolean {
    override fun invoke(): Boolean {
        return App2.getAppVersion().behaviour.download.saveOnPlay
    }
}
