/*
 * Holds the identity of the my-downloads playlist as a local id and an optional server id, and
 * resolves that identity to the full playlist through the database's playlist DAO. Only the id and
 * server-id accessors, the tracklist type and asEntity are answered here. Every other operation
 * (counting, listing, indexing, duration, size, reload) passes this instance to
 * PlaylistId.DefaultImpls. The defaults therefore work from the values this object reports.
 */
package ru.pelraro.moosic.model.types;

import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.TracklistItem;

import unnamed.CloseableList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;

public final class MyDownloadsPlaylistTracksIdImpl implements PlaylistId {
    private long _id;
    /**
     * Set once in the constructor to MY_DOWNLOADS and never changed, so every instance reports the
     * same type; unlike the two id fields it has no setter.
     */
    private final Tracklist.Type tracklistType;
    private String serverId;

    /**
     * When bit 2 of mask is set, the given str is discarded and serverId starts as null. For
     * example, mask 2 with "abc" gives a null serverId, while mask 0 keeps "abc". No other bit of
     * mask is examined.
     */
    public MyDownloadsPlaylistTracksIdImpl(long j, String str, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(j, (mask & 2) != 0 ? null : str);
    }

    public MyDownloadsPlaylistTracksIdImpl(long j, String str) {
        this._id = j;
        this.serverId = str;
        this.tracklistType = Tracklist.Type.MY_DOWNLOADS;
    }

    /**
     * The stored _id and serverId play no part here, because getMyDownloads takes no key, so any
     * instance resolves to the same playlist. A null appData fails the Kotlin null check before
     * the DAO is reached.
     */
    @Override
    public MyDownloadsPlaylistTracks asEntity(MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        return appData.getPlaylistDao().getMyDownloads();
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return PlaylistId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public String getEntityType() {
        return PlaylistId.DefaultImpls.getEntityType(this);
    }

    @Override
    public String getServerId() {
        return this.serverId;
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return this.tracklistType;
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
    public long get_id() {
        return this._id;
    }

    /**
     * This pair of indexOf overloads, like the listItems and tracksCount pairs below, differs only
     * in taking a TrackState or a boolean flag. Each overload forwards its argument unchanged to
     * the matching default.
     */
    @Override
    public int indexOf(MusicDatabase appData, TrackState state, long j) {
        return PlaylistId.DefaultImpls.indexOf(this, appData, state, j);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean z, long j) {
        return PlaylistId.DefaultImpls.indexOf(this, appData, z, j);
    }

    @Override
    public boolean isMy() {
        return PlaylistId.DefaultImpls.isMy(this);
    }

    @Override
    public boolean isNotEmpty(TrackState state, String str) {
        return PlaylistId.DefaultImpls.isNotEmpty(this, state, str);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String str, TrackState state, int i, int i2) {
        return PlaylistId.DefaultImpls.listItems(this, appData, str, state, i, i2);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String str, boolean z, int i, int i2) {
        return PlaylistId.DefaultImpls.listItems(this, appData, str, z, i, i2);
    }

    @Override
    public Tracklist reload() {
        return PlaylistId.DefaultImpls.reload(this);
    }

    /**
     * Both setters overwrite the stored value with no checks: setServerId accepts null, and set_id
     * accepts any long, including zero or a negative value.
     */
    @Override
    public void setServerId(String str) {
        this.serverId = str;
    }

    @Override
    public void set_id(long j) {
        this._id = j;
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int i, int i2, TrackState state) {
        return PlaylistId.DefaultImpls.tracks(this, appData, i, i2, state);
    }

    @Override
    public int tracksCount(TrackState state, String str) {
        return PlaylistId.DefaultImpls.tracksCount(this, state, str);
    }

    @Override
    public int tracksCount(boolean z, String str) {
        return PlaylistId.DefaultImpls.tracksCount(this, z, str);
    }

    @Override
    public long tracksDuration(TrackState state, String str) {
        return PlaylistId.DefaultImpls.tracksDuration(this, state, str);
    }

    @Override
    public long tracksSize(TrackState state, String str) {
        return PlaylistId.DefaultImpls.tracksSize(this, state, str);
    }
}
