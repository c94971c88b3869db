/*
 * A DownloadQueue row that names one track to download and the tracklist it came from. The
 * tracklist is described by tracklistId and tracklistType, which satisfy TracklistDescriptor. The
 * constructor sets the type to OTHER, and callers fill in the rest through setters.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptor;

import unnamed.Entity;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Column;
import unnamed.ForeignKey;
import unnamed.DbTable;

@DbTable(name = "DownloadQueue")
public final class DownloadTrack extends Entity implements TracklistDescriptor {
    /**
     * May stay null, because its setter accepts null.
     */
    private String searchParameters;
    /**
     * A foreign key into Tracks holding the track's id; it is 0 until setTrack is called.
     */
    @ForeignKey(table = "Tracks")
    private long track;
    /**
     * Mapped as a column under its default name.
     */
    @Column
    private long tracklistId;
    private Tracklist.Type tracklistType;

    public DownloadTrack() {
        // default id, passed through the default-arguments constructor
        super(0L, 1, null);
        this.tracklistType = Tracklist.Type.OTHER;
    }

    @Override
    public String getEntityType() {
        // Must match the DbTable name above.
        return "DownloadQueue";
    }

    public final String getSearchParameters() {
        return this.searchParameters;
    }

    public final long getTrack() {
        return this.track;
    }

    @Override
    public long getTracklistId() {
        return this.tracklistId;
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return this.tracklistType;
    }

    public final void setSearchParameters(String str) {
        this.searchParameters = str;
    }

    public final void setTrack(long j) {
        this.track = j;
    }

    public void setTracklistId(long j) {
        this.tracklistId = j;
    }

    public void setTracklistType(Tracklist.Type type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.tracklistType = type;
    }
}
