/*
 * Shows a track's restriction on the current activity, passing the negated availability flag;
 * non-MainActivity activities ignore it.
 */
package unnamed

import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.ui.main.MainActivity

internal class MusicTrackPermissionAction(private val trackAvailable:Boolean):Function1<MusicTrack,Unit>{
    override operator fun invoke(it:MusicTrack){
        (App2.getSessionTracker().getActivity() as? MainActivity)?.showTrackRestriction(it,!trackAvailable,it.trackPermission)
    }
}
