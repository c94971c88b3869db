/*
 * Represents a stored playlist row of the "Playlists" table, with foreign keys to its owner person
 * and a special cover photo, plus a flag set that records liked, readiness, download and other
 * states. Nearly every tracklist, queue and download operation is forwarded to static helpers in
 * PlaylistId.DefaultImpls or DownloadableEntityBasedTracklist.DefaultImpls, with this playlist
 * passed as the subject. The few methods computed here read the flags together with global state
 * from App2: the current profile's person decides ownership, and search engine activity affects
 * readiness. A change to download progress is written to the playlist DAO before the tracklist
 * store is notified.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Unit;

import unnamed.App2;
import ru.pelraro.moosic.model.types.DownloadableEntityBasedTracklist;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.CloseableList;
import unnamed.Column;
import unnamed.DownloadState;
import unnamed.EnumFlags;
import unnamed.ForeignKey;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;
import unnamed.DbTable;



@DbTable(name = "Playlists")
public class Playlist extends AbsPlaylist implements PlaylistId, DownloadableEntityBasedTracklist {
    public static final long RECOMMENDATIONS_TTL = 86400000;
    public static final String UNKNOWN = "Unknown Playlist";
    /**
     * Person row id of the owner. isOwn compares it with the current profile's person id, so it
     * must be set before ownership checks give a meaningful answer.
     */
    @Column(name = "owner")
    @ForeignKey(table = "Persons")
    private long ownerId;
    private long recommendationsTs;
    private String shareHash;
    @Column(name = "specialCover")
    @ForeignKey(table = "Photos")
    private long specialCoverId;
    public static final Companion Companion = new Companion(null);
    /**
     * Created once per instance and never replaced. getFlags hands out this same object, so
     * changes made through it alter the playlist in memory only; setDownloadInProgress is the one
     * path here that also writes the flag to the database.
     */
    private final EnumFlags<Flags> flags = new EnumFlags<>(Flags.class);
    private int matchPlaylistPercentage;
    private long duration;

    public Playlist() {
        super(0L, 1, null);
    }

    /**
     * Bits held in flags. In this class, LIKED feeds isMy, TRACKLIST_READY and TRACKLIST_OUTDATED
     * feed getReady, and DOWNLOAD_IN_PROGRESS backs the download-progress property.
     * PlaylistTracklistImpl reads DEFAULT, DOWNLOADS, OLD_BOOM and RADIO_CAPABLE.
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
        ENHANCED,
        CAN_PARSE_LINKS,
        CELEBRITY_PLAYLIST
    }

    /**
     * Holds no state. Its public constructor ignores the marker argument and only calls the
     * private one, which is how the static Companion field gets built.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Looks the playlist up through the supplied database's playlist DAO, so the result is the
     * stored row for this id rather than this object. PlaylistTracklistImpl overrides this to
     * return itself.
     */
    @Override
    public Tracklist asEntity(MusicDatabase musicDatabase) {
        return PlaylistId.DefaultImpls.asEntity(this, musicDatabase);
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
    public TracklistDescriptorImpl getDescriptor() {
        return PlaylistId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public boolean getDownloadInProgress() {
        return getFlags().contains(Flags.DOWNLOAD_IN_PROGRESS);
    }

    @Override
    public DownloadState getDownloadState() {
        return DownloadableEntityBasedTracklist.DefaultImpls.getDownloadState(this);
    }

    public final long getDuration() {
        return this.duration;
    }

    @Override
    public String getEntityType() {
        return PlaylistId.DefaultImpls.getEntityType(this);
    }

    public final EnumFlags<Flags> getFlags() {
        return this.flags;
    }

    public final int getMatchPlaylistPercentage() {
        return this.matchPlaylistPercentage;
    }

    public final long getOwnerId() {
        return this.ownerId;
    }

    /**
     * Ready needs TRACKLIST_READY. If TRACKLIST_OUTDATED is also set, the playlist stays ready
     * only when it is own or liked and the search engine is inactive. Example: flags
     * {TRACKLIST_READY, TRACKLIST_OUTDATED, LIKED} give true while search is idle and false while
     * it is active. {TRACKLIST_READY} alone gives true without checking ownership or search.
     */
    @Override
    public boolean getReady() {
        if (this.flags.contains(Flags.TRACKLIST_READY)) {
            return !this.flags.contains(Flags.TRACKLIST_OUTDATED) || (isMy() && !App2.getSearchEngine().isActive());
        }
        return false;
    }

    public final long getRecommendationsTs() {
        return this.recommendationsTs;
    }

    public final String getShareHash() {
        return this.shareHash;
    }

    public final long getSpecialCoverId() {
        return this.specialCoverId;
    }

    /**
     * Builds the server path from the server id, e.g. id "42" gives "/playlist/42/tracks/". A null
     * id is concatenated as the text null.
     */
    @Override
    public String getTracklistSource() {
        return "/playlist/" + getServerId() + "/tracks/";
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return PlaylistId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public String getTracksLinksTable() {
        return PlaylistId.DefaultImpls.getTracksLinksTable(this);
    }

    @Override
    public TracksScope getTracksScope() {
        return PlaylistId.DefaultImpls.getTracksScope(this);
    }

    @Override
    public int indexOf(MusicDatabase musicDatabase, TrackState trackState, long j) {
        return PlaylistId.DefaultImpls.indexOf(this, musicDatabase, trackState, j);
    }

    @Override
    public int indexOf(MusicDatabase musicDatabase, boolean z, long j) {
        return PlaylistId.DefaultImpls.indexOf(this, musicDatabase, z, j);
    }

    /**
     * True for playlists owned by the current user or flagged LIKED. isOwn runs first, so the
     * profile lookup happens on every call.
     */
    @Override
    public boolean isMy() {
        return isOwn() || this.flags.contains(Flags.LIKED);
    }

    @Override
    public boolean isNotEmpty(TrackState trackState, String str) {
        return PlaylistId.DefaultImpls.isNotEmpty(this, trackState, str);
    }

    /**
     * Compares the owner with the person of the current profile taken from App2. The answer
     * therefore follows whichever profile is active and depends on that profile and its person
     * being available.
     */
    public final boolean isOwn() {
        return this.ownerId == App2.getProfileVersion().getPerson().get_id();
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase musicDatabase, String str, TrackState trackState, int i, int i2) {
        return PlaylistId.DefaultImpls.listItems(this, musicDatabase, str, trackState, i, i2);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase musicDatabase, String str, boolean z, int i, int i2) {
        return PlaylistId.DefaultImpls.listItems(this, musicDatabase, str, z, i, i2);
    }

    @Override
    public String name() {
        return getName();
    }

    @Override
    public Tracklist reload() {
        return PlaylistId.DefaultImpls.reload(this);
    }

    @Override
    public void removeFromDownloadQueue(MusicDatabase musicDatabase) {
        DownloadableEntityBasedTracklist.DefaultImpls.removeFromDownloadQueue(this, musicDatabase);
    }

    /**
     * The DAO write and the state event happen only when setFlag returns true; otherwise neither
     * the database nor the listeners are touched. The single flag is persisted before the
     * tracklist store event fires, so listeners that re-read the playlist see the new value.
     */
    @Override
    public void setDownloadInProgress(boolean z) {
        if (this.flags.setFlag(Flags.DOWNLOAD_IN_PROGRESS, z)) {
            App2.getDatabase().getPlaylistDao().updateFlag(this, Flags.DOWNLOAD_IN_PROGRESS, z);
            App2.getDataManager().getTracklistStore().getStateEvent().invoke(Unit.INSTANCE);
        }
    }

    public final void setDuration(long j) {
        this.duration = j;
    }

    public final void setMatchPlaylistPercentage(int i) {
        this.matchPlaylistPercentage = i;
    }

    public final void setOwnerId(long j) {
        this.ownerId = j;
    }

    public final void setRecommendationsTs(long j) {
        this.recommendationsTs = j;
    }

    public final void setShareHash(String str) {
        this.shareHash = str;
    }

    public final void setSpecialCoverId(long j) {
        this.specialCoverId = j;
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase musicDatabase, int i, int i2, TrackState trackState) {
        return PlaylistId.DefaultImpls.tracks(this, musicDatabase, i, i2, trackState);
    }

    @Override
    public int tracksCount(TrackState trackState, String str) {
        return PlaylistId.DefaultImpls.tracksCount(this, trackState, str);
    }

    @Override
    public int tracksCount(boolean z, String str) {
        return PlaylistId.DefaultImpls.tracksCount(this, z, str);
    }

    @Override
    public long tracksDuration(TrackState trackState, String str) {
        return PlaylistId.DefaultImpls.tracksDuration(this, trackState, str);
    }

    @Override
    public long tracksSize(TrackState trackState, String str) {
        return PlaylistId.DefaultImpls.tracksSize(this, trackState, str);
    }
}
