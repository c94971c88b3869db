/*
 * Keeps the locally stored updates feed in step with the server and notifies listeners.
 * syncUpdatesFeed allows at most one background sync at a time: the sync fetches the feed,
 * replaces the stored feed tables in a database transaction and records a sync timestamp in the
 * profile. The task's onFinished then clears the running flag and fires the sync-finished event.
 * markEventWatched stores the last watched value in the profile and fires the watched event,
 * hasNewUpdates compares that value with the feed's update time, and processEvent queues a server
 * delete for one event.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.pelraro.moosic.api.model.GsonUpdatesFeedEvent;
import ru.pelraro.moosic.api.model.GsonUpdatesFeedResponse;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlock;
import ru.pelraro.moosic.model.types.profile.Profile;
import ru.pelraro.moosic.service.BodyIsNullException;
import retrofit2.Response;
import kotlin.io.CloseableKt;

public final class UpdatesFeedManager {

    public interface SyncFinishedListener {
        void onSyncFinished();
    }

    public interface WatchedListener {
        void onWatched();
    }

    /**
     * Guards against overlapping syncs; only syncUpdatesFeed sets it and only the task's
     * onFinished clears it, so later syncs are skipped until onFinished runs.
     */
    private AtomicBoolean syncRunning = new AtomicBoolean(false);
    private final SenderBoundHandler<SyncFinishedListener, UpdatesFeedManager, Unit> syncFinishedEvent = new SenderBoundHandler<SyncFinishedListener, UpdatesFeedManager, Unit>(this) {
        // Adapts the generic event to the listener's single method; sender and args are checked
        // but not passed on.
        @Override
        protected void notifyHandler(final SyncFinishedListener handler, final UpdatesFeedManager sender, final Unit args) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(sender, "sender");
            Intrinsics.checkNotNullParameter(args, "args");
            handler.onSyncFinished();
        }
    };
    private final SenderBoundHandler<WatchedListener, UpdatesFeedManager, Unit> watchedEvent = new SenderBoundHandler<WatchedListener, UpdatesFeedManager, Unit>(this) {
        @Override
        protected void notifyHandler(final WatchedListener handler, final UpdatesFeedManager sender, final Unit args) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(sender, "sender");
            Intrinsics.checkNotNullParameter(args, "args");
            handler.onWatched();
        }
    };

    public final void processEvent(final UpdatesFeedEventBlock event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The delete is handed to the medium-priority executor instead of running inline.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new UpdatesFeedEventTask(event));
    }

    public final SenderBoundHandler<SyncFinishedListener, UpdatesFeedManager, Unit> getSyncFinishedEvent() {
        return this.syncFinishedEvent;
    }

    public final SenderBoundHandler<WatchedListener, UpdatesFeedManager, Unit> getWatchedEvent() {
        return this.watchedEvent;
    }

    public final void markEventWatched(long n) {
        final Profile.V6 profileVersion = App2.getProfileVersion();
        // The editor opens before the write and closes through closeFinally on both paths. On
        // failure it receives the throwable so that a close error does not mask it, and the
        // watched event fires only after a successful write and close.
        final VersionedStore.Editor edit = profileVersion.edit();
        final Unit instance;
        try {
            profileVersion.getInteractions().setLastUpdatesFeedEventWatched(n);
            instance = Unit.INSTANCE;
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                CloseableKt.closeFinally(edit, t);
            }
        }
        CloseableKt.closeFinally(edit, null);
        this.watchedEvent.invoke(instance);
    }

    public final boolean hasNewUpdates() {
        // Returns true only when the feed's update time is strictly greater than the last watched
        // value; equal values mean there is nothing new.
        return App2.getProfileVersion().getUpdateTime().getAudioUpdatesFeed() > App2.getProfileVersion().getInteractions().getLastUpdatesFeedEventWatched();
    }

    public final void syncUpdatesFeed() {
        // Only the caller that flips the flag from false to true starts a task; concurrent callers
        // return at once without waiting.
        if (!this.syncRunning.compareAndSet(false, true)) {
            return;
        }
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new BackgroundTask("syncUpdatesFeedContent") {
            @Override
            protected void execute(final MusicDatabase musicDatabase) throws IOException, BodyIsNullException, ApiException3 {
                Intrinsics.checkNotNullParameter(musicDatabase, "appData");
                syncUpdates(musicDatabase);
            }

            @Override
            protected void onFinished() {
                // The flag is reset before listeners run, so a listener can start the next sync
                // from onSyncFinished.
                UpdatesFeedManager.this.syncRunning.set(false);
                UpdatesFeedManager.this.getSyncFinishedEvent().invoke(Unit.INSTANCE);
            }
        });
    }

    /**
     * A non-200 code throws ApiException3 and a null body throws BodyIsNullException, both before
     * the database is touched.
     */
    private final void syncUpdates(final MusicDatabase musicDatabase) throws IOException, BodyIsNullException, ApiException3 {
        // Retrofit's execute is synchronous, so the response is complete before the status and
        // body checks below.
        final Response<GsonUpdatesFeedResponse> execute = App2.getMusicApi().getAudioUpdatesFeed().execute();
        if (execute.code() != 200) {
            throw new ApiException3(execute);
        }
        final GsonUpdatesFeedResponse body = execute.body();
        if (body == null) {
            throw new BodyIsNullException();
        }
        // The clears, the merges and the commit share one transaction, and commit is reached only
        // if all four clears and every merge return without throwing.
        final MusicDatabase.Transaction beginTransaction = musicDatabase.beginTransaction();
        try {
            musicDatabase.getUpdatesFeedEventBlockDao().clearTable();
            musicDatabase.getUpdatesFeedEventTrackLink().clearTable();
            musicDatabase.getUpdatesFeedEventPlaylistLink().clearTable();
            musicDatabase.getUpdatesFeedEventAlbumLink().clearTable();
            final GsonUpdatesFeedEvent[] events = body.getData().getEvents();
            for (int length = events.length, i = 0; i < length; ++i) {
                // Events are merged in the order the response lists them.
                ContentMerger.INSTANCE.mergeUpdatesFeedEvent(musicDatabase, events[i]);
            }
            beginTransaction.commit();
            final Unit instance = Unit.INSTANCE;
        } catch (Throwable t) {
            // Rethrows after closeFinally has received the failure; the success path closes the
            // transaction with null below.
            try {
                throw t;
            } finally {
                CloseableKt.closeFinally(beginTransaction, t);
            }
        }
        CloseableKt.closeFinally(beginTransaction, null);
        final Profile.V6 profileVersion = App2.getProfileVersion();
        final VersionedStore.Editor edit = profileVersion.edit();
        // The timestamp is written only after the transaction closes, so a failed database update
        // leaves the previous value in place; for example, three events store the current time
        // source timestamp.
        try {
            // An empty feed resets the sync timestamp.
            profileVersion.getFeedScreen().setLastUpdatesFeedEventsSyncTs(body.getData().getEvents().length != 0 ? App2.getTimeSource().getTimestamp() : 0L);
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                CloseableKt.closeFinally(edit, t);
            }
        }
        CloseableKt.closeFinally(edit, null);
    }
}
