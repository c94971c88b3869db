/*
 * Delivers update events to PersonDataUpdater.UpdateListener handlers, passing the person id and
 * the Tracklist.UpdateReason through to onTracklistUpdated. Each PersonDataUpdater creates one of
 * these as its updateNotifier.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.types.Tracklist;

public final class UpdateReasonNotifier extends EventListenerBase<PersonDataUpdater.UpdateListener, PersonId, Tracklist.UpdateReason> {
    UpdateReasonNotifier() {
    }

    @Override
    protected void notifyHandler(PersonDataUpdater.UpdateListener handler, PersonId sender, Tracklist.UpdateReason args) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(args, "args");
        handler.onTracklistUpdated(sender, args);
    }
}
