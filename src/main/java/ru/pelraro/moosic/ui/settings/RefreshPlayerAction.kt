/*
 * Posts a player refresh to the main handler, so callers on any thread may invoke it.
 */
package ru.pelraro.moosic.ui.settings

import unnamed.App2
import unnamed.PriorityExecutors

internal object RefreshPlayerAction : () -> Unit {
    override fun invoke() {
        PriorityExecutors.mainHandler.post { refreshPlayer() }
    }

    private fun refreshPlayer() {
        App2.getPlayer().refresh()
    }
}
