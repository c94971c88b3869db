/*
 * Turns one updates-feed event into the list of rows that display it. A recommendation event
 * becomes a single hint row. Any other event becomes a header, then a capped number of content
 * rows, then either a "view all" footer or a flag on the last row, then a spacer. The content rows
 * come from linked playlists, linked albums, an updated-playlist card and tracks, in that order.
 * Playlists and albums are read through the database's DAO and repository, and tracks through the
 * event itself. An event with nothing to show yields an empty list.
 */
package ru.pelraro.moosic.ui.main.updates_feed;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.model.entities.AuthorType;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlock;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockView;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventType;
import ru.pelraro.moosic.ui.base.musiclist.EmptyItem;

import unnamed.AlbumRepository2;
import unnamed.MusicDatabase;
import unnamed.App2;
import unnamed.ClickTarget;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import unnamed.PlaylistDao;
import unnamed.TappableItem;

public final class UpdatesFeedEventBlockFactory {
    /**
     * Reads the albums linked to the event and wraps each one in an album row that reports an
     * album tap. The query result is closed when the try block ends, so it must be fully collected
     * into a list inside it.
     */
    private final List<TappableItem> readAlbums(final MusicDatabase appData, UpdatesFeedEventBlock event) {
        try (var albums = appData.getAlbumRepository().entityAlbumViews(event, appData.getUpdatesFeedEventAlbumLink(), 0, null, "")) {
            return albums
                    .<TappableItem>map(albumView -> {
                        Intrinsics.checkNotNullParameter(albumView, "albumView");
                        return new UpdatesFeedAlbumItem.Data(albumView, ClickTarget.album);
                    })
                    .toList();
        }
    }

    private final List<TappableItem> readPlaylists(MusicDatabase appData, UpdatesFeedEventBlock event) {
        try (var playlists = appData.getPlaylistDao().queryByEntity(event, null, null, "")) {
            return playlists
                    .<TappableItem>map((playlistView) -> {
                        Intrinsics.checkNotNullParameter(playlistView, "playlistView");
                        return new UpdatesFeedPlaylistItem.Data(playlistView, ClickTarget.playlist);
                    })
                    .toList();
        }
    }

    /**
     * Chooses the tap target for the header from the event's author type. A null type counts as
     * None, and the default branch throws only for a constant not listed here.
     */
    private final ClickTarget mapAuthorType(AuthorType authorType) {
        ClickTarget clickTarget;
        if (authorType == null) {
            return ClickTarget.None;
        }
        switch (authorType) {
            case NONE:
                clickTarget = ClickTarget.None;
                break;
            case USER:
                clickTarget = ClickTarget.user;
                break;
            case ARTIST:
                clickTarget = ClickTarget.artist;
                break;
            case GROUP:
                clickTarget = ClickTarget.group;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return clickTarget;
    }

    public final List<TappableItem> createEventBlockItem(final MusicDatabase appData, final UpdatesFeedEventBlockView event) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(event, "event");
        // Recommendation blocks get no header, content or footer and are shown as one hint row.
        if (event.getType() == UpdatesFeedEventType.RECOMMEND_BLOCK) {
            return CollectionsKt.listOf(new UpdatesFeedRecommendBlockItem.RecommendBlockItem(event));
        }
        UpdatesFeedEventHeaderItem.EventHeaderItem headerItem = new UpdatesFeedEventHeaderItem.EventHeaderItem(event, mapAuthorType(event.getAuthorType()));
        List<TappableItem> content = new ArrayList<>();
        content.addAll(readPlaylists(appData, event));
        content.addAll(readAlbums(appData, event));
        // Playlist updates allow four content rows, because one of them is taken by the
        // updated-playlist card. Other events allow three.
        int itemMax = event.getType() == UpdatesFeedEventType.PLAYLIST_UPDATE ? 4 : 3;
        // one extra track is read to tell whether the "view all" footer is needed
        List<TracklistItem> listItems = new ArrayList<>(event.listItems(appData, "", false, 0, itemMax + 1).toList());
        if (event.getType() == UpdatesFeedEventType.PLAYLIST_UPDATE) {
            // A playlist update with no playlist id or no tracks is dropped entirely, as is one
            // whose playlist view cannot be loaded, rather than being shown as a bare header.
            if (event.getPlaylistId() == 0 || listItems.isEmpty()) {
                return CollectionsKt.mutableListOf();
            }
            PlaylistView playlistView = appData.getPlaylistDao().getViewById(event.getPlaylistId());
            if (playlistView == null) {
                return CollectionsKt.mutableListOf();
            }
            // The new-track count given to the card is the number of tracks read, so it is at most
            // itemMax + 1, which is 5.
            content.add(new UpdatesFeedUpdatedPlaylistItem.UpdatedPlaylistItem(playlistView, listItems.size(), ClickTarget.None));
        }
        List<UpdatesFeedTrackItem.TrackItem> tracks = CollectionsKt.map(listItems, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            return new UpdatesFeedTrackItem.TrackItem(it, ClickTarget.track);
        });
        CollectionsKt.addAll(content, tracks);
        if (content.isEmpty()) {
            return CollectionsKt.mutableListOf();
        }
        List<TappableItem> result = new ArrayList<>();
        result.add(headerItem);
        // Example: a track event (itemMax 3) with one linked playlist and three tracks has four
        // content items. The header is followed by the playlist, two tracks and the footer. With
        // only two tracks all three items fit, and the last track is flagged instead.
        result.addAll(CollectionsKt.take(content, itemMax));
        if (content.size() > itemMax) {
            result.add(new UpdatesFeedEventFooter.Data(event, event.getListType(), ClickTarget.view_all));
        } else {
            // content is non-empty here, so lastOrNull returns an item. The track row uses this
            // flag to pick a closing background, since no footer follows it.
            TappableItem lastItem = CollectionsKt.lastOrNull(content);
            lastItem.setFlagged(true);
        }
        // A fixed-height spacer closes every non-recommendation block, whether or not it has a
        // footer.
        result.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getUpdatesFeedEmptyItemHeight()));
        return result;
    }
}
