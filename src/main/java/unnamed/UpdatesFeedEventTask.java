/*
 * Runs a network task that asks the server to delete one updates-feed event, identified by the
 * event block's server id.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlock;

public final class UpdatesFeedEventTask extends NetworkTask {
    final UpdatesFeedEventBlock event;

    UpdatesFeedEventTask(UpdatesFeedEventBlock updatesFeedEventBlock) {
        super(true);
        this.event = updatesFeedEventBlock;
    }

    @Override
    protected void doRequest(MusicDatabase appData) throws IOException {
        Intrinsics.checkNotNullParameter(appData, "appData");
        MusicApi api = App2.getMusicApi();
        String serverId = this.event.getServerId();
        // A null server id fails here, before any request is made.
        Intrinsics.checkNotNull(serverId);
        api.deleteFeedEvent(serverId).execute();
    }
}
