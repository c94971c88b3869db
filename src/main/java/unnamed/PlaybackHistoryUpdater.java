/*
 * Keeps the local playback history in step with the server. When the history tracklist changes, a
 * medium-priority background task fetches the last-listened tracks and merges them into the
 * database in one transaction. It then fires the track content manager's tracklist notifier. When
 * the task finishes, this object's own listeners are invoked.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.api.model.GsonTracksResponse;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.types.PlaybackHistory;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.service.BodyIsNullException;
import retrofit2.HttpException;
import retrofit2.Response;

public final class PlaybackHistoryUpdater extends TracklistNotifier<PlaybackHistory> {
    /**
     * The handler ignores sender and args and just calls onTracklistChanged. It is fired from the
     * background task's onFinished.
     */
    private final SenderBoundHandler<PlaybackHistoryUpdater.Listener, PlaybackHistoryUpdater, kotlin.Unit> tracklistListeners = new SenderBoundHandler<PlaybackHistoryUpdater.Listener, PlaybackHistoryUpdater, kotlin.Unit>(this) {
        @Override
        protected void notifyHandler(PlaybackHistoryUpdater.Listener handler, PlaybackHistoryUpdater sender, kotlin.Unit args) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(sender, "sender");
            Intrinsics.checkNotNullParameter(args, "args");
            handler.onTracklistChanged();
        }
    };

    public final SenderBoundHandler<PlaybackHistoryUpdater.Listener, PlaybackHistoryUpdater, kotlin.Unit> getTracklistListeners() {
        return this.tracklistListeners;
    }

    /**
     * Runs a blocking network call, so it belongs on a background thread. Every throwable, checked
     * ones included, leaves through sneakyThrow undeclared.
     */
    public final void syncTracks(MusicDatabase appData) {
        try {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Response<GsonTracksResponse> apiResponse = App2.getMusicApi().getLastListened().execute();
            // Only 200 is accepted; any other code, even another 2xx, raises HttpException.
            if (apiResponse.code() != 200) {
                throw new HttpException(apiResponse);
            }
            GsonTracksResponse body = apiResponse.body();
            if (body == null) {
                throw new BodyIsNullException();
            }
            MusicDatabase.Transaction transaction = appData.beginTransaction();
            try {
                List tracks = Arrays.asList(body.getData().getTracksEx());
                // Existing tracks are loaded in one query and keyed by server id through
                // ServerIdMapper. This lets each API track be matched without a query per track.
                // Tracks with no match start as a new MusicTrack.
                HashMap existingTracks = appData.getTrackDao().listTracksByServerIds(tracks).toHashMap(ServerIdMapper.INSTANCE);
                for (GsonTrack gsonTrack : (List<GsonTrack>) tracks) {
                    MusicTrack track = (MusicTrack) existingTracks.get(gsonTrack.apiId);
                    if (track == null) {
                        track = new MusicTrack();
                    }
                    // the server reports the listen time in seconds
                    track.setLastListen(gsonTrack.getListenedAt() * 1000);
                    ContentMerger.INSTANCE.merge(appData, track, gsonTrack);
                }
                // Commit happens only after every track has merged. A throwable skips it, and the
                // catch closes the transaction with that throwable as cause before rethrowing.
                transaction.commit();
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(transaction, e);
                }
            }
            // Closes the transaction after a successful commit, with no cause.
            CloseableKt.closeFinally(transaction, null);
            // The TRACKS update is announced only after the transaction is closed.
            App2.getDataManager().getAppServices().getTrackContentManager().getTracklistNotifier().invoke(Tracklist.UpdateReason.TRACKS.INSTANCE);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onTracklistChanged(PlaybackHistory tracklist) {
        Intrinsics.checkNotNullParameter(tracklist, "tracklist");
        // The sync runs on a medium-priority executor instead of the caller's thread.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new BackgroundTask("playback_history") {
            @Override
            protected void execute(MusicDatabase appData) {
                Intrinsics.checkNotNullParameter(appData, "appData");
                PlaybackHistoryUpdater.this.syncTracks(appData);
            }

            @Override
            protected void onFinished() {
                PlaybackHistoryUpdater.this.getTracklistListeners().invoke(kotlin.Unit.INSTANCE);
            }
        });
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast lets a checked throwable leave without a throws clause. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    public interface Listener {
        void onTracklistChanged();
    }
}
