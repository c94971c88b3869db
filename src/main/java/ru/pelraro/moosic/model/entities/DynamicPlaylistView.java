/*
 * Holds a dynamic playlist together with four cached track counters and a cover photo, so count
 * and emptiness questions can be answered without the database when no text filter is given.
 * Callers fill the counters through the setters. tracksCount and isNotEmpty then read them for the
 * ALL, DOWNLOADED, AVAILABLE and TO_DOWNLOAD states. With a non-empty filter, or any other state,
 * both methods fall through to a TrackDao query over getTracksScope(). A shared EMPTY PlaylistView
 * with a blank name is built once when the class loads and is handed out through Companion.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.App2;
import ru.pelraro.moosic.model.types.TrackState;

import unnamed.MusicDatabase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TrackDao;

public final class DynamicPlaylistView extends DynamicPlaylist implements RadioRoot {
    /**
     * Single holder whose getEMPTY returns the same static PlaylistView to every caller.
     */
    public static final Companion Companion = new Companion(null);
    private static final PlaylistView EMPTY;
    /**
     * The counters are transient, so Java serialization skips them. They stay 0 until a setter
     * runs, and until then an unfiltered tracksCount returns 0 for the matching state without
     * querying.
     */
    private transient int allTracks;
    private transient int availableTracks;
    /**
     * Created once per instance and never replaced; getCover hands out this same object.
     */
    private final transient Photo cover = new Photo();
    private transient int downloadedTracks;
    private transient int toDownloadTracks;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PlaylistView getEMPTY() {
            return DynamicPlaylistView.EMPTY;
        }
    }

    static {
        PlaylistView view = new PlaylistView();
        view.setName("");
        EMPTY = view;
    }

    @Override
    public DynamicPlaylistView asEntity(MusicDatabase appData) {
        Intrinsics.checkParameterIsNotNull(appData, "appData");
        return this;
    }

    public final int getAllTracks() {
        return this.allTracks;
    }

    public final int getAvailableTracks() {
        return this.availableTracks;
    }

    public final Photo getCover() {
        return this.cover;
    }

    public final int getDownloadedTracks() {
        return this.downloadedTracks;
    }

    public final int getToDownloadTracks() {
        return this.toDownloadTracks;
    }

    public final boolean isLiked() {
        return getFlags().contains(DynamicPlaylist.Flags.LIKED);
    }

    @Override
    public boolean isNotEmpty(TrackState state, String filterText) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        // Null and "" are treated alike. For example, state DOWNLOADED with downloadedTracks 3
        // returns true with no query, while a filter such as "rock" skips the counters entirely.
        if (filterText == null || filterText.length() == 0) {
            switch (state) {
                case ALL:
                    if (this.allTracks > 0) {
                        return true;
                    }
                    return false;
                case DOWNLOADED:
                    if (this.downloadedTracks > 0) {
                        return true;
                    }
                    return false;
                case AVAILABLE:
                    if (this.availableTracks > 0) {
                        return true;
                    }
                    return false;
                case TO_DOWNLOAD:
                    if (this.toDownloadTracks > 0) {
                        return true;
                    }
                    return false;
                // A TrackState outside the four cached ones leaves the switch and reaches the DAO
                // query even without a filter.
                default:
                    break;
            }
        }
        // Asks the database whether any track in this playlist's scope matches the state and
        // filter.
        return App2.getDatabase().getTrackDao().hasTracks(getTracksScope(), state, filterText);
    }

    @Override
    public boolean isRadioCapable() {
        return getFlags().contains(DynamicPlaylist.Flags.RADIO_CAPABLE);
    }

    public final void setAllTracks(int allTracks) {
        this.allTracks = allTracks;
    }

    public final void setAvailableTracks(int availableTracks) {
        this.availableTracks = availableTracks;
    }

    public final void setDownloadedTracks(int downloadedTracks) {
        this.downloadedTracks = downloadedTracks;
    }

    public final void setToDownloadTracks(int toDownloadTracks) {
        this.toDownloadTracks = toDownloadTracks;
    }

    @Override
    public int tracksCount(TrackState state, String filterText) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        // Same shortcut as isNotEmpty: an unfiltered request for a cached state returns the stored
        // counter directly, so a stale counter yields a stale count.
        if (filterText == null || filterText.length() == 0) {
            switch (state) {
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
        // Counts matching tracks with the COUNT aggregate and casts the result to int.
        return (int) App2.getDatabase().getTrackDao().aggregateTracks(getTracksScope(), state, filterText, TrackDao.TrackAggregate.COUNT);
    }
}
