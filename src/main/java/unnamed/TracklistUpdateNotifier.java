/*
 * Event dispatcher behind DynamicPlaylistTracksLoader's updateNotifier. It delivers each (playlist
 * id, update reason) event to a registered TracklistUpdateHandler, rejecting null values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.moosic.model.entities.DynamicPlaylistId;
import ru.pelraro.moosic.model.types.Tracklist;

public final class TracklistUpdateNotifier extends EventListenerBase<DynamicPlaylistTracksLoader.TracklistUpdateHandler, DynamicPlaylistId, Tracklist.UpdateReason> {

    TracklistUpdateNotifier() {}

    /**
     * The sender slot carries the playlist id and args carries the reason.
     */
    @Override
    protected void notifyHandler(DynamicPlaylistTracksLoader.TracklistUpdateHandler handler, DynamicPlaylistId sender,
                                 Tracklist.UpdateReason args) {
       Intrinsics.checkNotNullParameter(handler, "handler");
       Intrinsics.checkNotNullParameter(sender, "sender");
       Intrinsics.checkNotNullParameter(args, "args");

       handler.onTracklistUpdated(sender, args);
    }
}
