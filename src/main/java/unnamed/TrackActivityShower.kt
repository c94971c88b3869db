/*
 * A callback that shows a track's restriction screen on the current activity, but only when that
 * activity is a MainActivity.
 */
package unnamed

import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.ui.main.MainActivity
import kotlin.jvm.internal.Lambda

internal class TrackActivityShower(private val isFromPlayer: Boolean) : Lambda<Unit>(1), Function1<MusicTrack, Unit> {
    override fun invoke(track: MusicTrack) {
        showTrack(track)
    }

    fun showTrack(t: MusicTrack) {
        val currentActivity = App2.getSessionTracker().getActivity()
        val activity = currentActivity as? MainActivity
        // The flag is inverted here, so the second argument is true only when the call did not
        // come from the player.
        activity?.showTrackRestriction(t, !isFromPlayer, t.getTrackPermission())
    }
}
