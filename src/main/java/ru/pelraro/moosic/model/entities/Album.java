/*
 * Album entity mapped to the Albums table. It extends the playlist base with a flag set, a
 * permission, a sync time, a share hash, a record label reference and a year. Likedness,
 * readiness, download progress and radio capability are all read from the flag set. Tracklist
 * queries and entity lookups are forwarded to AlbumId.DefaultImpls and
 * DownloadableEntityBasedTracklist.DefaultImpls, which take this album as their first argument.
 * Setting the download-in-progress flag also persists it through the album repository and notifies
 * the tracklist store.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.App2;
import ru.pelraro.moosic.model.types.DownloadableEntityBasedTracklist;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.CloseableList;
import unnamed.Column;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DownloadState;
import unnamed.EnumFlags;
import unnamed.ForeignKey;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;
import unnamed.DbTable;
import kotlin.Unit;

@DbTable(name = "Albums")
public class Album extends AbsPlaylist implements AlbumId, DownloadableEntityBasedTracklist, RadioRoot {
    /**
     * Empty companion holder; only the constant below sits at class level.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final String UNKNOWN = "Unknown Album";
    private AlbumPermission albumPermission;
    /**
     * Final and exposed by getFlags. Every boolean status below reads it, so mutations through
     * getFlags are visible to isLiked, getReady and the other flag checks.
     */
    private final EnumFlags<Flags> flags;
    private long lastSync;
    private String shareHash;
    /**
     * Stored in the "recordLabel" column as a reference to a row in the RecordLabels table.
     */
    @Column(name = "recordLabel")
    @ForeignKey(table = "RecordLabels")
    private long recordLabelId;
    private String year;

    public enum Flags {
        LIKED,
        TRACKLIST_READY,
        DOWNLOAD_IN_PROGRESS,
        EXPLICIT,
        COMPILATION,
        SINGLE,
        ALBUM,
        REMIX,
        EP,
        BUNDLE,
        MAXISINGLE,
        LOADING_COMPLETE,
        RADIO_CAPABLE,
        TRACKLIST_OUTDATED
    }

    public enum AlbumPermission {
        /**
         * Each constant carries the lowercase string held in serverName, for example REGION_BLOCK
         * maps to "region_block".
         */
        AVAILABLE("available"),
        REGION_BLOCK("region_block"),
        UNAVAILABLE("unavailable");
        
        private final String serverName;

        private AlbumPermission(String serverName) {
            this.serverName = serverName;
        }

        public final String getServerName() {
            return this.serverName;
        }
    }

    @Override
    public String getEntityType() {
        // Resolves to "Albums", matching the table name in the DbTable annotation.
        return AlbumId.DefaultImpls.getEntityType(this);
    }

    public Album() {
        // Mask 1 selects AbsPlaylist's default id, so a new album starts with id 0 whatever the
        // first argument is.
        super(0, 1, (DefaultConstructorMarker) null);
        this.flags = new EnumFlags<>(Flags.class);
        // New albums default to AVAILABLE, and the flag set starts empty.
        this.albumPermission = AlbumPermission.AVAILABLE;
    }

    public final EnumFlags<Flags> getFlags() {
        return this.flags;
    }

    @Override
    public boolean isRadioCapable() {
        return this.flags.contains(Flags.RADIO_CAPABLE);
    }

    public final boolean isLiked() {
        return this.flags.contains(Flags.LIKED);
    }

    @Override
    public boolean isMy() {
        // Membership in the user's own collection is equated with the LIKED flag.
        return isLiked();
    }

    @Override
    public boolean getReady() {
        // Readiness of the tracklist is the TRACKLIST_READY flag.
        return this.flags.contains(Flags.TRACKLIST_READY);
    }

    public final long getLastSync() {
        return this.lastSync;
    }

    public final void setLastSync(long lastSync) {
        this.lastSync = lastSync;
    }

    public final String getShareHash() {
        return this.shareHash;
    }

    public final void setShareHash(String shareHash) {
        this.shareHash = shareHash;
    }

    public final long getRecordLabelId() {
        return this.recordLabelId;
    }

    public final void setRecordLabelId(long recordLabelId) {
        this.recordLabelId = recordLabelId;
    }

    public final String getYear() {
        return this.year;
    }

    public final void setYear(String year) {
        this.year = year;
    }

    public final AlbumPermission getAlbumPermission() {
        return this.albumPermission;
    }

    public final void setAlbumPermission(AlbumPermission albumPermission) {
        Intrinsics.checkNotNullParameter(albumPermission, "<set-?>");
        this.albumPermission = albumPermission;
    }

    @Override
    public DownloadState getDownloadState() {
        return DownloadableEntityBasedTracklist.DefaultImpls.getDownloadState(this);
    }

    @Override
    public boolean getDownloadInProgress() {
        return this.flags.contains(Flags.DOWNLOAD_IN_PROGRESS);
    }

    @Override
    public void setDownloadInProgress(boolean inProgress) {
        // Only when setFlag returns true is the flag written through the album repository and the
        // state event fired. When it returns false, neither the database nor listeners are
        // touched.
        if (this.flags.setFlag(Flags.DOWNLOAD_IN_PROGRESS, inProgress)) {
            App2.getDatabase().getAlbumRepository().setFlag(this, Flags.DOWNLOAD_IN_PROGRESS, inProgress);
            // Signals the tracklist store's state event with Unit, carrying no payload.
            App2.getDataManager().getTracklistStore().getStateEvent().invoke(Unit.INSTANCE);
        }
    }

    @Override
    public void removeFromDownloadQueue(MusicDatabase musicDatabase) {
        DownloadableEntityBasedTracklist.DefaultImpls.removeFromDownloadQueue(this, musicDatabase);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase musicDatabase, TrackState trackState, ListeningSource listeningSource, String label) {
        return DownloadableEntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, musicDatabase, trackState, listeningSource, label);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase musicDatabase, boolean onlyMy, ListeningSource listeningSource, String label) {
        return DownloadableEntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, musicDatabase, onlyMy, listeningSource, label);
    }

    @Override
    public void addToDownloadQueue(MusicDatabase musicDatabase, String label) {
        DownloadableEntityBasedTracklist.DefaultImpls.addToDownloadQueue(this, musicDatabase, label);
    }

    @Override
    public String name() {
        return getName();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public DownloadableEntityBasedTracklist asDownloadableEntity(MusicDatabase musicDatabase) {
        // Loads the stored album through the album repository, so the result is a separate
        // instance from this one.
        return AlbumId.DefaultImpls.asEntity(this, musicDatabase);
    }

    @Override
    public Tracklist asEntity(MusicDatabase musicDatabase) {
        // Both entity accessors resolve the same way, through the repository lookup.
        return asDownloadableEntity(musicDatabase);
    }

    @Override
    public Tracklist reload() {
        // Forwards through AlbumId.DefaultImpls, which delegates to
        // EntityBasedTracklistId.DefaultImpls; the track query methods below follow the same
        // route.
        return AlbumId.DefaultImpls.reload(this);
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return AlbumId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public TracksScope getTracksScope() {
        return AlbumId.DefaultImpls.getTracksScope(this);
    }

    @Override
    public String getTracksLinksTable() {
        return AlbumId.DefaultImpls.getTracksLinksTable(this);
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return AlbumId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase musicDatabase, int offset, int limit, TrackState trackState) {
        return AlbumId.DefaultImpls.tracks(this, musicDatabase, offset, limit, trackState);
    }

    @Override
    public long tracksSize(TrackState trackState, String filter) {
        return AlbumId.DefaultImpls.tracksSize(this, trackState, filter);
    }

    @Override
    public long tracksDuration(TrackState trackState, String filter) {
        return AlbumId.DefaultImpls.tracksDuration(this, trackState, filter);
    }

    @Override
    public int tracksCount(TrackState trackState, String filter) {
        return AlbumId.DefaultImpls.tracksCount(this, trackState, filter);
    }

    @Override
    public int tracksCount(boolean onlyMy, String filter) {
        return AlbumId.DefaultImpls.tracksCount(this, onlyMy, filter);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase musicDatabase, String filter, TrackState trackState, int offset, int limit) {
        return AlbumId.DefaultImpls.listItems(this, musicDatabase, filter, trackState, offset, limit);
    }

    @Override
    public int indexOf(MusicDatabase musicDatabase, TrackState trackState, long trackId) {
        return AlbumId.DefaultImpls.indexOf(this, musicDatabase, trackState, trackId);
    }

    @Override
    public boolean isNotEmpty(TrackState trackState, String filter) {
        return AlbumId.DefaultImpls.isNotEmpty(this, trackState, filter);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase musicDatabase, String filter, boolean onlyMy, int offset, int limit) {
        return AlbumId.DefaultImpls.listItems(this, musicDatabase, filter, onlyMy, offset, limit);
    }

    @Override
    public int indexOf(MusicDatabase musicDatabase, boolean onlyMy, long trackId) {
        return AlbumId.DefaultImpls.indexOf(this, musicDatabase, onlyMy, trackId);
    }

    @Override
    public String getTracklistSource() {
        // Built from the server id, for example server id "42" gives "/album/42/tracks/". A null
        // server id yields "/album/null/tracks/".
        return "/album/" + getServerId() + "/tracks/";
    }
}
