/*
 * Reads the auto play flag straight from the player profile on each call.
 */
package ru.pelraro.moosic.ui.settings

import unnamed.App2

internal object AutoPlayValueProvider : () -> Boolean {
    override fun invoke(): Boolean = App2.getProfileVersion().player.autoPlay
}
