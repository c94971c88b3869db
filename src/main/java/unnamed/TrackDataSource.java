/*
 * Serves track bytes to ExoPlayer for player queue items, trying a local encrypted file, then a
 * caching HTTP connection, then a plain HTTP one. open resolves the queue item from the URI
 * fragment that Companion.buildUri writes and runs a permission check. It then stores in
 * currentSource either a working connection or an empty one that carries the failure, and read and
 * close delegate to that. A failed check is remembered, so reopening the same track within 1000 ms
 * of a player action rethrows it at once.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import android.net.Uri;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.util.List;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;

import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.PlayerQueueItem;
import ru.pelraro.moosic.model.entities.TrackFileInfo;
import ru.pelraro.moosic.model.types.TracklistId;

public final class TrackDataSource extends BaseDataSource {

    public static final Companion Companion = new Companion(null);

    /**
     * Supplies the last action time for retry detection and the cache used by the caching HTTP
     * connection.
     */
    private final MusicPlayer player;

    /**
     * Connection that read and close delegate to; it is null before the first open and after
     * close.
     */
    private DataSource currentSource;

    /**
     * Queue item resolved by the latest open; markDownloadFailed and toString throw if it was
     * never set.
     */
    private PlayerQueueItem track;

    private DataSpec dataSpec;

    private boolean closed;

    /**
     * True when the elapsed realtime, in ms, is within 1000 of the player's last action time.
     */
    private boolean isRecentRetry;

    /**
     * Failure from the last rejected permission check; it is reused for quick reopens of the same
     * track and cleared when a different track opens.
     */
    private IOException lastError;

    public TrackDataSource(MusicPlayer player) {
        super(true);
        Intrinsics.checkNotNullParameter(player, "player");

        this.player = player;
        this.closed = true;
    }

    @Override
    public Uri getUri() {
        Uri uri = this.dataSpec.uri;
        Intrinsics.checkNotNullExpressionValue(uri, "dataSpec.uri");
        return uri;
    }

    @Override
    public long open(DataSpec dataSpec) {
        // Every Throwable goes back out unchanged through rethrow, so IOExceptions reach ExoPlayer
        // unwrapped even though open declares none.
        try {
            Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
            this.dataSpec = dataSpec;
            Uri uri = dataSpec.uri;
            Intrinsics.checkNotNullExpressionValue(uri, "dataSpec.uri");

            PlayerQueueItem track = Companion.findTrackForUri(uri);
            if (track == null) {
                String message = uri.toString();
                Intrinsics.checkNotNullExpressionValue(message, "uri.toString()");
                throw new TrackNotFoundException(message);
            }

            TracklistId tracklist = track.getTracklist();

            this.isRecentRetry = SystemClock.elapsedRealtime() - this.player.getLastActionTime() < 1000;
            // A stored failure for the same track is thrown again without rechecking on a quick
            // retry. Example: a last action 500 ms ago with the same track throws the stored
            // exception.
            if (this.lastError != null) {
                if (Intrinsics.areEqual(track, this.track)) {
                    if (this.isRecentRetry) {
                        IOException iOException = this.lastError;
                        Intrinsics.checkNotNull(iOException);
                        throw iOException;
                    }
                } else {
                    this.lastError = null;
                }
            }

            this.track = track;
            // A start position past the track's size is rejected before any transfer begins; a
            // position equal to the size is allowed.
            if (dataSpec.position > track.getSize()) {
                throw new DataSourceException(2008);
            }

            transferInitializing(dataSpec);
            TrackPermissionHelper.TrackCheckResult checkResult = TrackPermissionHelper.INSTANCE.checkSource(this.track, tracklist, this.isRecentRetry);

            // On OK a real connection is opened and the app player's loadTrackFile is called. Any
            // other result installs an empty connection that holds the failure instead.
            if (checkResult == TrackPermissionHelper.TrackCheckResult.OK) {
                openSource();
                PlayerBase player = App2.getPlayer();
                player.loadTrackFile(this.track);
            } else {
                this.lastError = new TrackFileException(this.track, checkResult);

                Intrinsics.checkNotNull(lastError);
                this.currentSource = new EmptyDataConnection(this.track, lastError);
                // Only a NO_SOURCE result with a recorded path marks the download failed, and a
                // track already in FAIL state is not written again.
                if (checkResult == TrackPermissionHelper.TrackCheckResult.NO_SOURCE) {
                    if (this.track.getPath() != null) {
                        if (this.track.getDownloadState() != DownloadState.FAIL) {
                            markDownloadFailed();
                        }
                    }
                }

                refreshOutdatedTracks();
            }

            // A quick retry throws the failure now; otherwise open returns the length of whichever
            // connection is installed.
            if (this.isRecentRetry) {
                IOException error = this.lastError;
                if (error != null) {
                    throw error;
                }
            }

            Intrinsics.checkNotNull(currentSource);
            return currentSource.getLength();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private boolean canUseCache() {
        return App2.getAppVersion().getBehaviour().getDownload().getSaveOnPlay();
    }

    private boolean hasActiveSubscription() {
        return App2.getProfileVersion().getSubscription().isActive();
    }

    /**
     * Tries the local encrypted file, then caching HTTP, then plain HTTP, and leaves the first one
     * that opens in currentSource. Only the final failure is raised, as a TrackFileException with
     * NO_SOURCE.
     */
    private void openSource() throws IOException, DataSourceException2 {
        boolean useCache = this.canUseCache();
        // The local file is only tried when caching, a subscription or the current track allows it.
        localFile: {
            if (!useCache && !this.hasActiveSubscription() && !App2.getPlayer().isCurrentTrack(this.track)) {
                break localFile;
            }
            if (this.track.getPath() != null && this.track.getDownloadState() != DownloadState.FAIL) {
                String path = this.track.getPath();
                Intrinsics.checkNotNull(path);
                File file = new File(path);
                // The connection starts at the requested position; file is used only for the
                // existence check after a failure.
                DataSource encryptedFileDataConnection = new EncryptedFileDataConnection(this.player, this.track, this.dataSpec.position);
                this.currentSource = encryptedFileDataConnection;
                this.transferStarted(this.dataSpec);
                try {
                    encryptedFileDataConnection.open();
                    return;
                }
                catch (IOException e) {
                    // A failed local open closes that connection and marks the download failed
                    // only if the file is gone; control then falls through to HTTP.
                    encryptedFileDataConnection.close(this);
                    if (!file.exists()) {
                        this.markDownloadFailed();
                    }
                }
            }
        }
        MusicDatabase appData = App2.getDatabase();
        TrackEncryptor db = this.player.getCache();
        DataSource httpCachingDataConnection = new HttpCachingDataConnection(appData, db, this.track, this.dataSpec.position, this.dataSpec.length);
        this.currentSource = httpCachingDataConnection;
        this.transferStarted(this.dataSpec);
        try {
            httpCachingDataConnection.open();
        }
        catch (IOException e) {
            // Closes the caching connection and falls back to plain HTTP. currentSource is
            // replaced before opening, so a later close still reaches that connection if it fails.
            httpCachingDataConnection.close(this);
            DataSource dataConnection = this.currentSource = new HttpDataConnection(this.track, this.dataSpec.position, this.dataSpec.length);
            this.transferStarted(this.dataSpec);
            try {
                dataConnection.open();
            }
            catch (IOException e1) {
                throw new TrackFileException(this.track, TrackPermissionHelper.TrackCheckResult.NO_SOURCE);
            }
        }
    }

    /**
     * Sets the download state to FAIL in memory, writes state and path through the track DAO, then
     * notifies the content manager; each read of track throws if it was never set.
     */
    private final void markDownloadFailed() {
        PlayerQueueItem playerQueueItem = this.track;
        if (playerQueueItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("track");
            playerQueueItem = null;
        }
        playerQueueItem.setDownloadState(DownloadState.FAIL);
        TrackDao trackDao = App2.getDatabase().getTrackDao();
        PlayerQueueItem playerQueueItem2 = this.track;
        if (playerQueueItem2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("track");
            playerQueueItem2 = null;
        }
        PlayerQueueItem playerQueueItem3 = this.track;
        if (playerQueueItem3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("track");
            playerQueueItem3 = null;
        }
        trackDao.updateDownloadInfo(playerQueueItem2, playerQueueItem3.getPath());
        PlayerQueueItem playerQueueItem4 = this.track;
        if (playerQueueItem4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("track");
        } else {
            playerQueueItem = playerQueueItem4;
        }
        App2.getDataManager()
                .getAppServices()
                .getTrackContentManager()
                .notifyTrackChanged(playerQueueItem);
    }

    /**
     * Runs only when save-on-play is enabled. It collects the ids of queue items that
     * StaleTrackFilter marks stale against the current time, loads their Tracks rows and passes
     * them to the content manager for an async update.
     */
    private final void refreshOutdatedTracks() {
        if (this.canUseCache()) {
            long now = App2.getTimeSource().now();
            List<Long> outdatedTracks = SequenceUtilsKt2.filterList(App2.getPlayer().getQueue(), new StaleTrackFilter(now)).map(TrackIdMapper.INSTANCE).toList();
            if (!outdatedTracks.isEmpty()) {
                try {
                    StringBuilder query = new StringBuilder("select * from Tracks where _id in (");
                    String ids = String.valueOf(SequenceUtilsKt2.listToSequence(outdatedTracks));
                    query.append(ids);
                    query.append(')');
                    String queryString = query.toString();
                    List<MusicTrack> tracks = App2.getDatabase().getTrackDao().rawQuery(queryString).toList();
                    App2.getDataManager()
                            .getAppServices()
                            .getTrackContentManager()
                            .updateTracksAsync(App2.getDatabase(), tracks);
                }
                catch (Exception e) {
                    // Any failure here is printed and swallowed, so open carries on.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        // Marks the source closed and releases the delegate once; a second close finds
        // currentSource null and returns.
        this.closed = true;
        DataSource it = this.currentSource;
        if (it == null) {
            return;
        }
        it.close(this);
        this.currentSource = null;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {

        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // A zero-length read returns -1 without touching the connection.
        if (length == 0) {
            return -1;
        }

        DataSource connection = this.currentSource;
        // Reading with no connection, before open or after close, throws an IOException.
        if (connection == null) {
            throw new IOException();
        }
        int read = connection.read(buffer, offset, length);
        // Only positive counts are reported to transfer listeners, so end-of-input results add
        // nothing.
        if (read > 0) {
            bytesTransferred(read);
        }
        return read;
    }

    @Override
    public String toString() {
        PlayerQueueItem playerQueueItem = this.track;
        if (playerQueueItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("track");
            playerQueueItem = null;
        }
        DataSource dataConnection = this.currentSource;
        return playerQueueItem + " " + dataConnection;
    }

    /**
     * Ends the transfer for listeners; close does not call transferEnded itself.
     */
    public final void release() {
        transferEnded();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * IOException without a message that carries the track and the failed permission check result.
     */
    public static final class TrackFileException extends IOException {

        private final TrackFileInfo track;
        private final TrackPermissionHelper.TrackCheckResult checkResult;

        public TrackFileException(TrackFileInfo track, TrackPermissionHelper.TrackCheckResult checkResult) {
            super();
            Intrinsics.checkNotNullParameter(track, "track");
            Intrinsics.checkNotNullParameter(checkResult, "checkResult");

            this.track = track;
            this.checkResult = checkResult;
        }

        public final TrackPermissionHelper.TrackCheckResult getCheckResult() {
            return checkResult;
        }
    }

    public static final class TrackNotFoundException extends IOException {
        public TrackNotFoundException(String message) {
            super(message);
            Intrinsics.checkNotNullParameter(message, "message");
        }
    }

    /**
     * ExoPlayer factory that creates a new TrackDataSource on each call; all of them share one
     * player.
     */
    public static final class TrackDataSourceFactory implements com.google.android.exoplayer2.upstream.DataSource.Factory {
        private final MusicPlayer player;

        public TrackDataSourceFactory(MusicPlayer player) {
            Intrinsics.checkNotNullParameter(player, "player");
            this.player = player;
        }

        @Override
        public com.google.android.exoplayer2.upstream.DataSource createDataSource() {
            return new TrackDataSource(this.player);
        }
    }

    /**
     * buildUri writes track_id, track_server_id and queue_index into the URI fragment, and
     * findTrackForUri reads them back.
     */
    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PlayerQueueItem findTrackForUri(Uri uri) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            String fragment = uri.getFragment();
            // A URI without a fragment resolves to no track.
            if (fragment == null) {
                return null;
            }

            // Keys that are missing keep their defaults: id 0, an empty server id and queue index
            // 0.
            Ref.LongRef track_ = new Ref.LongRef();
            Ref.ObjectRef<String> track_server_id = new Ref.ObjectRef<String>();
            track_server_id.element = "";
            int queueIndex = 0;

            List<String> parts;
            // Each part between '&' is split at '='. Unknown keys are skipped, but a known key
            // with no '=' or a non-numeric number throws.
            for (String next : parts = StringsKt.split(fragment, new char[]{'&'}, false, 0)) {
                List<String> pairs = StringsKt.split(next, new char[]{'='}, false, 0);
                String it = pairs.get(0);

                switch (it.hashCode()) {
                    case 1270478991:
                        if (!it.equals("track_id")) continue;
                        track_.element = Long.parseLong(pairs.get(1));
                        break;
                    case 2090557859:
                        if (!it.equals("track_server_id")) continue;
                        track_server_id.element = pairs.get(1);
                        break;
                    case -564538332:
                        if (!it.equals("queue_index")) continue;
                        queueIndex = Integer.parseInt(pairs.get(1));
                        break;
                    default:
                        continue;
                }
            }

            // Fast path: the item at the stored queue index is returned when its _id matches.
            // Otherwise the queue is searched by id, then by server id, and null means neither
            // matched. Example: track_id=42&queue_index=3 returns item 3 if its _id is 42.
            PlayerQueueItem playerQueueItem = App2.getPlayer().getQueue().get(queueIndex);
            if (playerQueueItem.get_id() == track_.element) {
                return playerQueueItem;
            }

            PlayerQueueItem found = SequenceUtilsKt2.findFirst(App2.getPlayer().getQueue(), new TrackIdMatcher(track_));
            if (found == null) {
                found = SequenceUtilsKt2.findFirst(App2.getPlayer().getQueue(), new ServerIdMatcher(track_server_id));
            }

            return found;
        }

        /**
         * Replaces any fragment on baseUri with the three keys that findTrackForUri reads, for
         * example track_id=42&track_server_id=abc&queue_index=3.
         */
        public final Uri buildUri(Uri baseUri, PlayerQueueItem track) {
            Intrinsics.checkNotNullParameter(baseUri, "baseUri");
            Intrinsics.checkNotNullParameter(track, "track");

            StringBuilder fragmentBuilder = new StringBuilder();
            fragmentBuilder.append("track_id").append("=").append(track.get_id());
            fragmentBuilder.append('&');
            fragmentBuilder.append("track_server_id").append("=").append(track.getServerId());
            fragmentBuilder.append('&');
            fragmentBuilder.append("queue_index").append("=").append(track.getQueueIndex());

            Uri uri = baseUri.buildUpon().fragment(fragmentBuilder.toString()).build();
            Intrinsics.checkNotNullExpressionValue(uri, "baseUri.buildUpon()\n    \u2026\n                .build()");
            return uri;
        }
    }
}
