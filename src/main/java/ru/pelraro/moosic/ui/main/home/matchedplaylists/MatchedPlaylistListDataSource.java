/*
 * Supplies a paged list of matched playlists of one type, read only from the local database's
 * matched-playlist storage. The constructor maps the playlist type to a listening source and
 * counts the stored rows once. loadStoredItems reads a cursor-backed window at the given offset
 * and limit and wraps each row as a MatchedPlaylistItemData. requestNextPage adds nothing, so the
 * list never grows past what is already stored.
 */
package ru.pelraro.moosic.ui.main.home.matchedplaylists;

import java.util.List;

import ru.pelraro.moosic.model.entities.HomeMusicPageId;
import ru.pelraro.moosic.model.entities.MatchedPlaylistData;
import ru.pelraro.moosic.model.entities.MatchedPlaylistView;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.MatchedPlaylistListItem;
import ru.pelraro.moosic.ui.base.musiclist.PlaylistListItem;

import unnamed.App2;
import kotlin.io.CloseableKt;
import unnamed.CursorBackedList;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.PagedEntityDataSource;
import unnamed.PagedRequest;
import unnamed.TappableItem;

public final class MatchedPlaylistListDataSource extends PagedEntityDataSource<HomeMusicPageId> {
    private final MatchedPlaylistData.MatchedPlaylistType playlistType;
    private final DataSourceCallback callback;
    private final ListeningSource sourceType;
    private final long totalCount;

    public MatchedPlaylistListDataSource(
            PagedRequest<HomeMusicPageId> params,
            MatchedPlaylistData.MatchedPlaylistType playlistType,
            DataSourceCallback callback
    ) {
        // The superclass gets the request, an empty string and a default item built around a new,
        // empty PlaylistView.
        super(
                params,
                "",
                new PlaylistListItem.PlaylistListData(new PlaylistView(), null, 2, null)
        );
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(playlistType, "playlistType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.playlistType = playlistType;
        this.callback = callback;
        ListeningSource main_celebs_recs_playlist;
        // Only UGC_PROMO and CELEBRITY_PLAYLIST get a real listening source; any other type, such
        // as UNKNOWN, falls to None.
        switch (playlistType) {
            case UGC_PROMO: {
                main_celebs_recs_playlist = ListeningSource.main_ugc_recs_playlist;
                break;
            }
            case CELEBRITY_PLAYLIST: {
                main_celebs_recs_playlist = ListeningSource.main_celebs_recs_playlist;
                break;
            }
            default: {
                main_celebs_recs_playlist = ListeningSource.None;
                break;
            }
        }
        this.sourceType = main_celebs_recs_playlist;
        // The count is taken once, here, and getCount returns it cast to int, so rows stored after
        // construction are not reflected until a new data source is built.
        this.totalCount = App2.getDatabase().getMatchedPlaylistStorage()
                .countMatchedPlaylists(playlistType);
    }

    @Override
    public DataSourceCallback getCallback() {
        return callback;
    }

    @Override
    public List<TappableItem> loadStoredItems(int offset, int limit) {
        CursorBackedList<MatchedPlaylistView> matchedPlaylists =
                App2.getDatabase().getMatchedPlaylistStorage()
                        .getMatchedPlaylists(playlistType, offset, limit);
        List<TappableItem> items;
        // The cursor is closed on both paths: on failure closeFinally gets the thrown error before
        // it is rethrown, and on success it gets null after the items have been built.
        try {
            items = matchedPlaylists.map(ugcPromoPlaylist -> {
                Intrinsics.checkNotNullParameter(ugcPromoPlaylist, "ugcPromoPlaylist");
                return (TappableItem) new MatchedPlaylistListItem.MatchedPlaylistItemData(ugcPromoPlaylist);
            }).toList();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(matchedPlaylists, e);
            }
        }
        CloseableKt.closeFinally(matchedPlaylists, null);
        return items;
    }

    @Override
    public int getCount() {
        return (int) totalCount;
    }

    @Override
    public void requestNextPage(PagedRequest<HomeMusicPageId> params) {
        Intrinsics.checkNotNullParameter(params, "params");
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.sourceType;
    }
}
