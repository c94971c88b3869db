/*
 * Holds the identity of the recently added tracks playlist as a mutable local id and an optional
 * server id, and resolves that identity to the full tracklist through the playlist DAO. The
 * tracklist type is a constant returned directly. Apart from the id accessors, the type and
 * asEntity, every operation passes this instance to PlaylistId.DefaultImpls, so counting, listing,
 * indexing and reload rely on the values reported here.
 */
package ru.pelraro.moosic.model.types;

import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.TracklistItem;

import unnamed.CloseableList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;

public final class RecentlyAddedTracksIdImpl implements PlaylistId {
    /**
     * Local id, changed only through set_id; the entity returned by asEntity does not depend on
     * it.
     */
    private long _id;
    private String serverId;

    /**
     * If bit 2 of mask is set, str is replaced with null. For example, mask 2 with "xyz" leaves
     * serverId null, while mask 0 keeps "xyz". Other bits have no effect.
     */
    public RecentlyAddedTracksIdImpl(long j, String str, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(j, (mask & 2) != 0 ? null : str);
    }

    public RecentlyAddedTracksIdImpl(long j, String str) {
        this._id = j;
        this.serverId = str;
    }

    /**
     * getRecentlyAdded takes no key, so the stored _id and serverId are ignored and every instance
     * resolves to the same tracklist. A null appData fails the null check before the DAO call.
     */
    @Override
    public RecentlyAddedTracks asEntity(MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        return appData.getPlaylistDao().getRecentlyAdded();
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

    /**
     * Returns the constant directly instead of holding it in a field, so the type cannot vary
     * between instances.
     */
    @Override
    public Tracklist.Type getTracklistType() {
        return Tracklist.Type.RECENTLY_ADDED;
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

    @Override
    public int indexOf(MusicDatabase appData, TrackState trackState, long j) {
        return PlaylistId.DefaultImpls.indexOf(this, appData, trackState, j);
    }

    /**
     * The TrackState and boolean overloads of indexOf, listItems and tracksCount forward their
     * argument unchanged to the matching default.
     */
    @Override
    public int indexOf(MusicDatabase appData, boolean z, long j) {
        return PlaylistId.DefaultImpls.indexOf(this, appData, z, j);
    }

    @Override
    public boolean isMy() {
        return PlaylistId.DefaultImpls.isMy(this);
    }

    @Override
    public boolean isNotEmpty(TrackState trackState, String str) {
        return PlaylistId.DefaultImpls.isNotEmpty(this, trackState, str);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String str, TrackState trackState, int i, int i2) {
        return PlaylistId.DefaultImpls.listItems(this, appData, str, trackState, i, i2);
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
     * Both setters overwrite the stored value without validation: a null server id and any long id
     * are accepted.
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
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int i, int i2, TrackState trackState) {
        return PlaylistId.DefaultImpls.tracks(this, appData, i, i2, trackState);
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
