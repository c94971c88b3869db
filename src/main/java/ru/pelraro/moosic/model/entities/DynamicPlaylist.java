/*
 * A dynamic playlist stored in DynamicPlaylists that works as a downloadable tracklist. Tracklist
 * queries such as counts, items, index lookup, reload and the descriptor go to
 * DynamicPlaylistId.DefaultImpls. Queueing and download actions go to
 * DownloadableEntityBasedTracklist.DefaultImpls. State lives in one EnumFlags set, which answers
 * readiness, liked status and download progress. setDownloadInProgress writes a change through to
 * the database and then fires the tracklist store's state event.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.App2;
import ru.pelraro.moosic.api.model.GsonDynamicPlaylistType;
import ru.pelraro.moosic.model.types.DownloadableEntityBasedTracklist;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.MusicDatabase;
import kotlin.Unit;
import unnamed.DownloadState;
import unnamed.ListeningSource;
import kotlin.jvm.internal.Intrinsics;
import unnamed.EnumFlags;
import unnamed.CloseableList;
import unnamed.DbTable;

@DbTable(name = "DynamicPlaylists")
public class DynamicPlaylist extends AbsPlaylist implements DynamicPlaylistId, DownloadableEntityBasedTracklist {
    /**
     * Final and exposed by getFlags, so callers can toggle flags directly. Only
     * setDownloadInProgress also persists the change and notifies listeners.
     */
    private final EnumFlags<Flags> flags = new EnumFlags<>(Flags.class);
    /**
     * Starts as unknown, and setType rejects null.
     */
    private GsonDynamicPlaylistType type = GsonDynamicPlaylistType.unknown;

    /**
     * This class reads or writes only LIKED, TRACKLIST_READY, TRACKLIST_OUTDATED and
     * DOWNLOAD_IN_PROGRESS; the other constants are not referenced here.
     */
    public enum Flags {
        LIKED,
        TRACKLIST_READY,
        TRACKLIST_FIRST_BATCH_READY,
        TRACKLIST_OUTDATED,
        DEFAULT,
        DOWNLOADS,
        FAVORITE,
        DOWNLOAD_IN_PROGRESS,
        LOADING_COMPLETE,
        OLD_BOOM,
        DELETED,
        RADIO_CAPABLE,
        WAS_OPENED,
        CAN_PARSE_LINKS
    }

    public DynamicPlaylist() {
        // default id, passed through the default-arguments constructor
        super(0L, 1, null);
    }

    @Override
    public void addToDownloadQueue(MusicDatabase musicDatabase, String str) {
        DownloadableEntityBasedTracklist.DefaultImpls.addToDownloadQueue(this, musicDatabase, str);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase musicDatabase, TrackState trackState, ListeningSource listeningSource, String str) {
        return DownloadableEntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, musicDatabase, trackState, listeningSource, str);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase musicDatabase, boolean z, ListeningSource listeningSource, String str) {
        return DownloadableEntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, musicDatabase, z, listeningSource, str);
    }

    @Override
    public Tracklist asEntity(MusicDatabase musicDatabase) {
        // Loads the playlist through the DAO instead of returning this, unlike
        // ArtistView.asEntity.
        return DynamicPlaylistId.DefaultImpls.asEntity(this, musicDatabase);
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return DynamicPlaylistId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public boolean getDownloadInProgress() {
        // Reads the in-memory flag only; the stored value changes only through
        // setDownloadInProgress.
        return this.flags.contains(Flags.DOWNLOAD_IN_PROGRESS);
    }

    @Override
    public DownloadState getDownloadState() {
        return DownloadableEntityBasedTracklist.DefaultImpls.getDownloadState(this);
    }

    @Override
    public String getEntityType() {
        return DynamicPlaylistId.DefaultImpls.getEntityType(this);
    }

    public final EnumFlags<Flags> getFlags() {
        return this.flags;
    }

    @Override
    public boolean getReady() {
        // Both conditions are needed. With TRACKLIST_READY and TRACKLIST_OUTDATED both set, the
        // result is false, so an outdated tracklist counts as not ready.
        return this.flags.contains(Flags.TRACKLIST_READY) && !this.flags.contains(Flags.TRACKLIST_OUTDATED);
    }

    @Override
    public String getTracklistSource() {
        // For server id "abc" this gives "/dynamic_playlist/abc/tracks/".
        return "/dynamic_playlist/" + getServerId() + "/tracks/";
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return DynamicPlaylistId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public String getTracksLinksTable() {
        return DynamicPlaylistId.DefaultImpls.getTracksLinksTable(this);
    }

    @Override
    public TracksScope getTracksScope() {
        return DynamicPlaylistId.DefaultImpls.getTracksScope(this);
    }

    public final GsonDynamicPlaylistType getType() {
        return this.type;
    }

    @Override
    public int indexOf(MusicDatabase musicDatabase, TrackState trackState, long j) {
        return DynamicPlaylistId.DefaultImpls.indexOf(this, musicDatabase, trackState, j);
    }

    @Override
    public int indexOf(MusicDatabase musicDatabase, boolean z, long j) {
        return DynamicPlaylistId.DefaultImpls.indexOf(this, musicDatabase, z, j);
    }

    @Override
    public boolean isMy() {
        // Counts as the user's own only when LIKED is set; FAVORITE is not consulted.
        return this.flags.contains(Flags.LIKED);
    }

    @Override
    public boolean isNotEmpty(TrackState trackState, String str) {
        return DynamicPlaylistId.DefaultImpls.isNotEmpty(this, trackState, str);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase musicDatabase, String str, TrackState trackState, int i, int i2) {
        return DynamicPlaylistId.DefaultImpls.listItems(this, musicDatabase, str, trackState, i, i2);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase musicDatabase, String str, boolean z, int i, int i2) {
        return DynamicPlaylistId.DefaultImpls.listItems(this, musicDatabase, str, z, i, i2);
    }

    @Override
    public String name() {
        // Returns the stored name as is, while ArtistView formats a resource string.
        return getName();
    }

    @Override
    public Tracklist reload() {
        return DynamicPlaylistId.DefaultImpls.reload(this);
    }

    @Override
    public void removeFromDownloadQueue(MusicDatabase musicDatabase) {
        DownloadableEntityBasedTracklist.DefaultImpls.removeFromDownloadQueue(this, musicDatabase);
    }

    @Override
    public void setDownloadInProgress(boolean z) {
        // persist and notify only when the flag actually changed
        if (this.flags.setFlag(Flags.DOWNLOAD_IN_PROGRESS, z)) {
            App2.getDatabase().getDynamicPlaylistDao().setFlag(this, Flags.DOWNLOAD_IN_PROGRESS, z);
            // When the state event fires, the in-memory flag and the stored row both already hold
            // the new value, so listeners that re-read either one see it.
            App2.getDataManager().getTracklistStore().getStateEvent().invoke(Unit.INSTANCE);
        }
    }

    public final void setType(GsonDynamicPlaylistType gsonDynamicPlaylistType) {
        Intrinsics.checkNotNullParameter(gsonDynamicPlaylistType, "<set-?>");
        this.type = gsonDynamicPlaylistType;
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase musicDatabase, int i, int i2, TrackState trackState) {
        return DynamicPlaylistId.DefaultImpls.tracks(this, musicDatabase, i, i2, trackState);
    }

    @Override
    public int tracksCount(TrackState trackState, String str) {
        return DynamicPlaylistId.DefaultImpls.tracksCount(this, trackState, str);
    }

    @Override
    public int tracksCount(boolean z, String str) {
        return DynamicPlaylistId.DefaultImpls.tracksCount(this, z, str);
    }

    @Override
    public long tracksDuration(TrackState trackState, String str) {
        return DynamicPlaylistId.DefaultImpls.tracksDuration(this, trackState, str);
    }

    @Override
    public long tracksSize(TrackState trackState, String str) {
        return DynamicPlaylistId.DefaultImpls.tracksSize(this, trackState, str);
    }
}
