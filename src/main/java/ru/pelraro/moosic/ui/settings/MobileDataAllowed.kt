/*
 * True when the download wifi-only setting is off, read fresh on each call.
 */
package ru.pelraro.moosic.ui.settings

import unnamed.App2

internal object MobileDataAllowed : () -> Boolean {
    override fun invoke(): Boolean = App2.getAppVersion().behaviour.download.wifiOnly.not()
}
