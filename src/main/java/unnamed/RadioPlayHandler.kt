/*
 * A callback that receives a loaded radio and, on the main handler, plays it only when the radio
 * matches the requested root and the player still holds a root id.
 */
package unnamed

import ru.pelraro.moosic.model.entities.Radio
import ru.pelraro.moosic.model.entities.RadioRootId
import kotlin.jvm.internal.Lambda

internal class RadioPlayHandler2(private val radioRoot: RadioRootId, private val player: MusicPlayer, private val playSourceScreen: ListeningSource) : Lambda<Unit>(1), Function1<Radio?, Unit> {
    override fun invoke(radio: Radio?) {
        PriorityExecutors.mainHandler.post {
            playIfRoot(radio, radioRoot, player, playSourceScreen)
        }
    }

    companion object {
        @JvmStatic
        private fun playIfRoot(radio: Radio?, radioRoot: RadioRootId, player: MusicPlayer, playSourceScreen: ListeningSource) {
            // Both conditions are checked on the main thread. Either branch clears the player's
            // root id, so only the first matching callback plays.
            if (radio != null && radio.isRoot(radioRoot) && player.getRadioRootId() != null) {
                player.play(radio, false, playSourceScreen, -2L, true)
                player.setRadioRootId(null)
            } else {
                player.setRadioRootId(null)
                // A failure is reported only as a no_internet event, and only while the search
                // engine is inactive.
                if (!App2.getSearchEngine().isActive()) {
                    App2.getAnalytics().sendEvent("no_internet")
                }
            }
        }
    }
}
