/*
 * Extends a playlist with four in-memory track counters, one for each of the ALL, DOWNLOADED,
 * AVAILABLE and TO_DOWNLOAD states. tracksCount and isNotEmpty answer from those counters when the
 * filter is null or empty; a non-empty filter, or any other state, goes to App2's track DAO over
 * this playlist's tracks scope. asEntity returns the object itself, and the remaining methods read
 * single flags from Playlist.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.Intrinsics;

import unnamed.App2;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.MusicDatabase;
import unnamed.TrackDao;


public class PlaylistTracklistImpl extends Playlist implements RadioRoot {
    /**
     * Counters for the unfiltered case. Nothing here fills them, so they stay 0 until the setters
     * run, and whatever value was last set is returned without checking against the database.
     */
    private transient int allTracks;
    private transient int availableTracks;
    private transient int downloadedTracks;
    private transient int toDownloadTracks;

    /**
     * Returns this object without any DAO lookup, unlike Playlist. The database argument must
     * still be non-null.
     */
    @Override
    public PlaylistTracklistImpl asEntity(MusicDatabase musicDatabase) {
        Intrinsics.checkNotNullParameter(musicDatabase, "appData");
        return this;
    }

    public final int getAllTracks() {
        return this.allTracks;
    }

    public final int getAvailableTracks() {
        return this.availableTracks;
    }

    public final int getDownloadedTracks() {
        return this.downloadedTracks;
    }

    public final int getToDownloadTracks() {
        return this.toDownloadTracks;
    }

    /**
     * These flag accessors only read Playlist's flag set and never touch the database.
     */
    public final boolean isDefault() {
        return getFlags().contains(Playlist.Flags.DEFAULT);
    }

    public final boolean isDownloads() {
        return getFlags().contains(Playlist.Flags.DOWNLOADS);
    }

    public final boolean isLiked() {
        return getFlags().contains(Playlist.Flags.LIKED);
    }

    /**
     * Example: with filter null or empty and state DOWNLOADED, downloadedTracks 3 gives true and 0
     * gives false, with no query. With filter "rock", the answer comes from hasTracks on the track
     * DAO instead.
     */
    @Override
    public boolean isNotEmpty(TrackState trackState, String str) {
        boolean z;
        Intrinsics.checkNotNullParameter(trackState, "state");
        boolean z2 = false;
        if (str == null || str.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        // Without a filter the cached counters answer directly
        if (z) {
            switch (trackState) {
                case ALL:
                    if (this.allTracks > 0) {
                        z2 = true;
                    }
                    return z2;
                case DOWNLOADED:
                    if (this.downloadedTracks > 0) {
                        z2 = true;
                    }
                    return z2;
                case AVAILABLE:
                    if (this.availableTracks > 0) {
                        z2 = true;
                    }
                    return z2;
                case TO_DOWNLOAD:
                    if (this.toDownloadTracks > 0) {
                        z2 = true;
                    }
                    return z2;
                // Any state outside the four handled ones falls through to the database query
                // below, even without a filter.
                default:
                    break;
            }
        }
        TracksScope tracksScope = getTracksScope();
        return App2.getDatabase().getTrackDao().hasTracks(tracksScope, trackState, str);
    }

    public final boolean isOldBoomPlaylist() {
        return getFlags().contains(Playlist.Flags.OLD_BOOM);
    }

    @Override
    public boolean isRadioCapable() {
        return getFlags().contains(Playlist.Flags.RADIO_CAPABLE);
    }

    public final void setAllTracks(int i) {
        this.allTracks = i;
    }

    public final void setAvailableTracks(int i) {
        this.availableTracks = i;
    }

    public final void setDownloadedTracks(int i) {
        this.downloadedTracks = i;
    }

    public final void setToDownloadTracks(int i) {
        this.toDownloadTracks = i;
    }

    /**
     * Same mapping as isNotEmpty: with no filter, state AVAILABLE returns availableTracks
     * directly. With a filter, a COUNT aggregate over the tracks scope is queried, and its result
     * is narrowed by the int cast.
     */
    @Override
    public int tracksCount(TrackState trackState, String str) {
        Intrinsics.checkNotNullParameter(trackState, "state");
        if (str == null || str.length() == 0) {
            switch (trackState) {
                case ALL:
                    return this.allTracks;
                case DOWNLOADED:
                    return this.downloadedTracks;
                case AVAILABLE:
                    return this.availableTracks;
                case TO_DOWNLOAD:
                    return this.toDownloadTracks;
                default:
                    break;
            }
        }
        TracksScope tracksScope = getTracksScope();
        return (int) App2.getDatabase().getTrackDao().aggregateTracks(tracksScope, trackState, str, TrackDao.TrackAggregate.COUNT);
    }
}
