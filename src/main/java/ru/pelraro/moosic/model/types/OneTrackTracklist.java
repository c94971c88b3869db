/*
 * Wraps one track id as a tracklist that is always ready and contains exactly that track. Its own
 * overrides answer directly: the id is the track's id, the name is empty, the index is 0, and
 * listings are one-element closeable sequences built from a track DAO lookup. Queueing, counting,
 * duration, size and reload go to Tracklist.DefaultImpls with this instance. The scope object made
 * in the constructor also refers back to this instance.
 */
package ru.pelraro.moosic.model.types;

import unnamed.App2;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.ServerBasedEntity;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.TracklistItem;

import unnamed.CloseableList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;
import unnamed.SequenceUtilsKt2;

public final class OneTrackTracklist implements Tracklist {
    private final TracksScope tracksScope;
    private final TrackId trackId;

    /**
     * The scope is built once here from this, so getTracksScope returns the same SingleTrack
     * object for the whole life of the tracklist.
     */
    public OneTrackTracklist(TrackId trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        this.trackId = trackId;
        this.tracksScope = new TracksScope.SingleTrack(this);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, TrackState trackState, ListeningSource listeningSource, String str) {
        return Tracklist.DefaultImpls.addToPlayerQueue(this, appData, trackState, listeningSource, str);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, boolean z, ListeningSource listeningSource, String str) {
        return Tracklist.DefaultImpls.addToPlayerQueue(this, appData, z, listeningSource, str);
    }

    @Override
    public Tracklist asEntity(MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        return this;
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return Tracklist.DefaultImpls.getDescriptor(this);
    }

    @Override
    public boolean getReady() {
        return true;
    }

    public final TrackId getTrackId() {
        return this.trackId;
    }

    /**
     * Looks the track up through the app-wide database from App2, not a passed-in MusicDatabase.
     * If no track is found the source is null; otherwise it is the share path plus the server id,
     * so server id 42 gives /share/file/42.
     */
    @Override
    public String getTracklistSource() {
        MusicTrack trackView = App2.getDatabase().getTrackDao().getByEntity(this.trackId);
        ServerBasedEntity entity = (ServerBasedEntity) trackView;
        if (entity != null) {
            return "/share/file/" + entity.getServerId();
        }
        return null;
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return Tracklist.Type.TRACK;
    }

    @Override
    public TracksScope getTracksScope() {
        return this.tracksScope;
    }

    /**
     * Returns the wrapped track's own id, so the tracklist and its only track share a single id
     * value.
     */
    @Override
    public long get_id() {
        return this.trackId.get_id();
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState trackState, long j) {
        return Tracklist.DefaultImpls.indexOf(this, appData, trackState, j);
    }

    /**
     * With a single track the position is 0 for any track id j and any flag z; appData is the only
     * argument that is checked, and only for null.
     */
    @Override
    public int indexOf(MusicDatabase appData, boolean z, long j) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        return 0;
    }

    @Override
    public boolean isNotEmpty(TrackState trackState, String str) {
        return Tracklist.DefaultImpls.isNotEmpty(this, trackState, str);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String str, TrackState trackState, int i, int i2) {
        return Tracklist.DefaultImpls.listItems(this, appData, str, trackState, i, i2);
    }

    /**
     * The filter must be non-null but is never applied, and z, i and i2 are ignored. The single
     * item comes from the DAO, which is given the track id, this tracklist, 0L and 0.
     */
    @Override
    public CloseableList<TracklistItem> listItems(MusicDatabase appData, String filter, boolean z, int i, int i2) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(filter, "filter");
        return SequenceUtilsKt2.sequenceOf(appData.getTrackDao().getTracklistItem(this.trackId, this, 0L, 0)).asCloseable();
    }

    @Override
    public String name() {
        return "";
    }

    @Override
    public Tracklist reload() {
        return Tracklist.DefaultImpls.reload(this);
    }

    /**
     * The paging arguments i and i2 are ignored. If the DAO finds no track for the id,
     * checkNotNull throws a NullPointerException instead of returning an empty list.
     */
    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int i, int i2, TrackState trackState) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(trackState, "state");
        MusicTrack track = appData.getTrackDao().getByEntity(this.trackId);
        Intrinsics.checkNotNull(track);
        return SequenceUtilsKt2.sequenceOf(track).asCloseable();
    }

    @Override
    public int tracksCount(TrackState trackState, String str) {
        return Tracklist.DefaultImpls.tracksCount(this, trackState, str);
    }

    @Override
    public int tracksCount(boolean z, String str) {
        return Tracklist.DefaultImpls.tracksCount(this, z, str);
    }

    @Override
    public long tracksDuration(TrackState trackState, String str) {
        return Tracklist.DefaultImpls.tracksDuration(this, trackState, str);
    }

    @Override
    public long tracksSize(TrackState trackState, String str) {
        return Tracklist.DefaultImpls.tracksSize(this, trackState, str);
    }
}
