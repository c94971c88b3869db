/*
 * Callback for a loaded, possibly null radio. On the main thread it opens the radio when it
 * matches the root id and the player still holds a radio root, and clears the root on every path.
 * Otherwise it logs "no_internet" when the search engine reports offline.
 */
package unnamed

import ru.pelraro.moosic.model.entities.Radio
import ru.pelraro.moosic.model.entities.RadioRootId

internal class RadioRootOpener(
    private val rootId: RadioRootId,
    private val player: FreePlayer,
    private val screen: ListeningSource
) : Function1<Radio?, Unit> {

    override fun invoke(radio: Radio?) {
        onRadioLoaded(radio)
    }

    fun onRadioLoaded(radio: Radio?) {
        PriorityExecutors.mainHandler.post {
            openRadioIfRoot(radio, rootId, player, screen)
        }
    }

    companion object {
        private fun openRadioIfRoot(
            radio: Radio?,
            radioRoot: RadioRootId,
            player: FreePlayer,
            playSourceScreen: ListeningSource
        ) {
            // A null player root skips opening even when the radio matches, and a null radio
            // always takes the else branch.
            if (radio != null && radio.isRoot(radioRoot) && player.getRadioRootId() != null) {
                player.openRadio(radio, false, playSourceScreen, -2L, true)
                player.setRadioRoot(null)
            } else {
                player.setRadioRoot(null)
                if (!App2.getSearchEngine().isOnline()) {
                    App2.getAnalytics().getTracker().sendEvent("no_internet")
                }
            }
        }
    }
}
