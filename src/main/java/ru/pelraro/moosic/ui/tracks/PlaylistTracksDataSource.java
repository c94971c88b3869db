/*
 * Supplies a playlist's tracks to a paged music list, optionally limited to downloaded tracks and
 * to a filter text. The constructor fixes two values: the listening source, chosen from the
 * playlist's flags, and the total count from the playlist itself. loadItems does not go through
 * the playlist. It turns the downloaded flag into a track state and asks the database's track DAO
 * directly for one offset/limit window. Each row is then wrapped as a track item with no
 * decoration and no click target.
 */
package ru.pelraro.moosic.ui.tracks;

import java.util.List;

import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistTrack;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;

import unnamed.App2;
import unnamed.ClickTarget;
import kotlin.io.CloseableKt;
import unnamed.CursorBackedList;
import unnamed.EntityActions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class PlaylistTracksDataSource extends MusicPagedDataSource {
    private final EntityActions callback;
    private final Playlist playlist;
    private final boolean downloadedOnly;
    private final String filterQuery;
    private final ListeningSource sourceType;
    private final int tracksCount;

    public PlaylistTracksDataSource(EntityActions callback, Playlist playlist, boolean downloadedOnly, String filterQuery) {
        // Created before the null checks because Java requires the superclass call to come first.
        super(new DecoratedTrackItem.DecoratedTrackData(TracklistItem.Companion.getEMPTY(), false, ClickTarget.None));

        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        Intrinsics.checkNotNullParameter(filterQuery, "filterQuery");

        this.callback = callback;
        this.playlist = playlist;
        this.downloadedOnly = downloadedOnly;
        this.filterQuery = filterQuery;

        // A playlist carrying the celebrity flag is reported under the celebrity recommendations
        // source. Any other playlist is reported as a plain playlist.
        sourceType = playlist.getFlags().contains(Playlist.Flags.CELEBRITY_PLAYLIST) ? ListeningSource.main_celebs_recs_playlist : ListeningSource.playlist;
        // Counted through the playlist with the boolean flag, while loadItems filters through the
        // DAO with a TrackState. Both are derived from the same downloadedOnly value.
        tracksCount = playlist.tracksCount(downloadedOnly, filterQuery);
    }

    @Override
    public EntityActions getCallback() {
        return callback;
    }

    @Override
    protected List<TappableItem> loadItems(int offset, int limit) {
        // For example, downloadedOnly true selects DOWNLOADED, so only downloaded rows are listed.
        // False selects ALL.
        TrackState state = downloadedOnly ? TrackState.DOWNLOADED : TrackState.ALL;
        CursorBackedList<PlaylistTrack> tracks = App2.getDatabase().getTrackDao().listPlaylistTracks(playlist, state, filterQuery, offset, limit);
        List list;
        // the list is closed whether mapping succeeds or fails
        try {
            list = tracks.map(item -> {
                Intrinsics.checkNotNullParameter(item, "item");
                return new DecoratedTrackItem.DecoratedTrackData(item, false, ClickTarget.None);
            }).toList();
        } catch (Throwable e) {
            // Any exception thrown by close is added to the mapping error as suppressed, and that
            // error is rethrown.
            CloseableKt.closeFinally(tracks, e);
            throw e;
        }
        CloseableKt.closeFinally(tracks, null);
        return list;
    }

    @Override
    public int getCount() {
        // Returns the count taken at construction; it is not refreshed per page.
        return tracksCount;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return sourceType;
    }
}
