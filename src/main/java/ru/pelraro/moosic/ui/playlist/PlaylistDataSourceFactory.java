/*
 * Builds the blocks of a playlist screen as six positioned sources, in this order: celebrity
 * share, description, tracks, artists, listeners and similar playlists. Each create call reads the
 * database afresh for its block. It wraps the resulting item list in a BlockItemsAdapter that
 * carries the shared EntityActions callback. Four of the six blocks also carry a listening-source
 * tag. The playlist's track count is read once in the constructor and decides whether any block is
 * offered. A block with nothing to show returns an empty list rather than failing, and the artist,
 * track and similar-playlist cursors are closed before their blocks return.
 */
package ru.pelraro.moosic.ui.playlist;

import com.uma.musicvl.R;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.entities.MusicPage;
import ru.pelraro.moosic.model.entities.MusicUnitId;
import ru.pelraro.moosic.model.entities.PersonView;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistTrack;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.ui.base.musiclist.BlockFooter;
import ru.pelraro.moosic.ui.base.musiclist.BlockTitleItem;
import ru.pelraro.moosic.ui.base.musiclist.CommentItem;
import ru.pelraro.moosic.ui.base.musiclist.EmptyItem;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselItem;
import ru.pelraro.moosic.ui.base.views.TextViewItem;

import unnamed.App2;
import unnamed.BlockItemsAdapter;
import unnamed.ClickTarget;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import unnamed.CursorBackedList;
import unnamed.DataSource3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EntityActions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.SequenceUtilsKt2;
import unnamed.TappableItem;
import unnamed.TextFormatter;
import unnamed.TrackArtistListenerGroup;
import kotlin.Unit;

public final class PlaylistDataSourceFactory implements TrackArtistListenerGroup.Factory {
    public static final PlaylistDataSourceFactory.Companion companion = new PlaylistDataSourceFactory.Companion((DefaultConstructorMarker)null);
    private final PlaylistView playlistView;
    private final EntityActions callback;
    private final MusicUnitId unitId;
    /**
     * This is the track count read in the constructor. getCount looks only at whether it is
     * positive.
     */
    private final int count;

    private final List<TappableItem> artistsBlock() {
        // No artists block is shown until the flag for a ready first tracklist batch is set, even
        // when linked artists exist.
        if (!this.playlistView.getFlags().contains(Playlist.Flags.TRACKLIST_FIRST_BATCH_READY)) {
            return CollectionsKt.emptyList();
        }
        // The 10 passed here is one more than the nine cards shown, which lets count > 9 below
        // tell whether more artists exist. For example, 10 rows give show all plus nine cards, and
        // 7 rows give seven cards with no show all.
        CursorBackedList<ArtistView> artists = App2.getDatabase().getArtistDao().queryLinked(this.playlistView, null, 0, 10);
        List<TappableItem> result;
        try {
            int count = artists.count();
            if (count == 0) {
                result = CollectionsKt.emptyList();
            } else {
                ArrayList<TappableItem> items = new ArrayList<>();
                String title = App2.getApp().getString(R.string.artists);
                Intrinsics.checkNotNullExpressionValue(title, "app().getString(R.string.artists)");
                boolean showAll = count > 9;
                items.add(new BlockTitleItem.Data(title, "", showAll, MusicPage.ListType.ARTISTS, this.playlistView, ClickTarget.artists_view_all));
                List artistItems = artists.take(9).map(PlaylistDataSourceFactory$readArtists$1$1.INSTANCE).toList();
                items.add(new CarouselItem.CarouselData(artistItems, ClickTarget.artists_block));
                // A spacer of the shared empty-item height closes the block. Every non-empty block
                // except the celebrity one ends this way.
                int height = App2.getLayoutDimensions().getEmptyItemHeight();
                items.add(new EmptyItem.EmptyData(height));
                result = items;
            }
        } catch (Throwable e) {
            // The cursor is closed with the failure attached, and then the throwable is rethrown,
            // so the cursor is closed on both paths.
            CloseableKt.closeFinally(artists, e);
            throw e;
        }
        CloseableKt.closeFinally(artists, null);
        return result;
    }

    private final List<TappableItem> descriptionBlock() {
        String text = this.playlistView.getDescription();
        // An empty description yields no items, and position 1 then gets an adapter over an empty
        // list. The CAN_PARSE_LINKS flag is passed through as the text item's last argument.
        if (text.length() > 0) {
            return CollectionsKt.arrayListOf(new TappableItem[]{
                    new TextViewItem.TextItemData(text, null, null, this.playlistView.getFlags().contains(Playlist.Flags.CAN_PARSE_LINKS)),
                    new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight())});
        } else {
            return CollectionsKt.emptyList();
        }
    }

    private final List<TappableItem> listenersBlock() {
        ArrayList<TappableItem> items = new ArrayList<>();
        // Six listeners are asked for but at most five are shown, so a sixth row only switches on
        // show all. For example, 6 rows give show all and five items, and 3 rows give three items
        // with no show all.
        List<PersonView> listeners = App2.getDatabase().getPersonDataSource().listPlaylistListeners(this.playlistView, 0, 6).toList();
        if (!listeners.isEmpty()) {
            String title = App2.getApp().getString(R.string.listeners);
            Intrinsics.checkNotNullExpressionValue(title, "app().getString(R.string.listeners)");
            boolean showAll = listeners.size() > 5;
            items.add(new BlockTitleItem.Data(title, "", showAll, MusicPage.ListType.LISTENERS, this.playlistView, ClickTarget.fans_view_all));
            // mapIndexed gives each listener its zero-based position before take(5) trims the
            // sequence, so the indices run from 0 to 4.
            CollectionsKt.addAll(items, SequenceUtilsKt2.listToSequence(listeners).mapIndexed(PlaylistDataSourceFactory$readListeners$1.INSTANCE).take(5));
            int height = App2.getLayoutDimensions().getEmptyItemHeight();
            items.add(new EmptyItem.EmptyData(height));
        }

        return items;
    }

    private final List<TappableItem> celebrityBlock() {
        // The block shows only for celebrity playlists whose match percentage is zero or more. A
        // negative percentage hides the share item even on such a playlist.
        if (this.playlistView.getFlags().contains(Playlist.Flags.CELEBRITY_PLAYLIST) && this.playlistView.getMatchPlaylistPercentage() >= 0) {
            return CollectionsKt.listOf(new ShareCelebrityItem.PlaylistData(this.playlistView));
        } else {
            return CollectionsKt.emptyList();
        }
    }

    private final List<TappableItem> similarPlaylistsBlock() {
        // As with artists, the 10 is one above the nine carousel cards, so a count above nine sets
        // show all. For example, 10 rows give nine cards and show all.
        CursorBackedList<PlaylistView> playlists = App2.getDatabase().getPlaylistDao().queryByParentPlaylist(this.playlistView, 10);
        List<TappableItem> result;
        try {
            int count = playlists.count();
            if (count == 0) {
                result = CollectionsKt.emptyList();
            } else {
                ArrayList<TappableItem> items = new ArrayList<>();
                String title = App2.getApp().getString(R.string.title_suggest);
                Intrinsics.checkNotNullExpressionValue(title, "app().getString(R.string.title_suggest)");
                boolean showAll = count > 9;
                items.add(new BlockTitleItem.Data(title, "", showAll, MusicPage.ListType.PLAYLISTS, this.playlistView, ClickTarget.similar_playlists_view_all));
                List playlistItems = playlists.take(9).map(PlaylistDataSourceFactory$readRelevantPlaylists$1$1.INSTANCE).toList();
                items.add(new CarouselItem.CarouselData(playlistItems, ClickTarget.similar_playlists_block));
                int height = App2.getLayoutDimensions().getEmptyItemHeight();
                items.add(new EmptyItem.EmptyData(height));
                result = items;
            }
        } catch (Throwable e) {
            CloseableKt.closeFinally(playlists, e);
            throw e;
        }
        CloseableKt.closeFinally(playlists, null);
        return result;
    }

    private final List<TappableItem> tracksBlock() {
        ArrayList<TappableItem> items = new ArrayList<>();
        // Sixteen rows are asked for, but fifteen at most are shown, so a sixteenth row only adds
        // the show-all footer. TrackState.ALL and the empty filter string are passed as they are.
        CursorBackedList<PlaylistTrack> tracks = App2.getDatabase().getTrackDao().listPlaylistTracks(this.playlistView, TrackState.ALL, "", 0, 16);
        try {
            if (tracks.count() > 0) {
                // For example, 16 rows give fifteen track items followed by the footer, and 15
                // rows give fifteen items with no footer.
                CollectionsKt.addAll(items, SequenceUtilsKt2.toSequence(tracks).map(PlaylistDataSourceFactory$readTracks$1$1.INSTANCE).take(15));
                if (tracks.count() > 15) {
                    String title = App2.getApp().getString(R.string.show_all_tracks);
                    Intrinsics.checkNotNullExpressionValue(title, "app().getString(R.string.show_all_tracks)");
                    items.add(new BlockFooter.Data(title, MusicPage.ListType.TRACKS, this.playlistView, ClickTarget.tracks_view_all));
                }

                // The summary uses the playlist's own track total and duration, not the cursor
                // size, so it can name more tracks than the rows shown. The plural form is chosen
                // from that same total.
                String count = App2.getApp().getResources().getQuantityString(R.plurals.tracks, this.playlistView.getTracks(), Integer.valueOf(this.playlistView.getTracks())) + ", " + TextFormatter.INSTANCE.formatExactDuration(this.playlistView.getDuration());
                String updatedAt = TextFormatter.INSTANCE.formatPlaylistUpdate(this.playlistView.getUpdatedAt());
                items.add(new CommentItem.Data(count, updatedAt));
                int height = App2.getLayoutDimensions().getEmptyItemHeight();
                items.add(new EmptyItem.EmptyData(height));
            }

            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            CloseableKt.closeFinally(tracks, e);
            throw e;
        }
        CloseableKt.closeFinally(tracks, null);
        return items;
    }

    // All blocks are shown only when the playlist has tracks.
    @Override
    public int getCount() {
        // count is final and set only in the constructor, so the answer does not change for an
        // instance even if tracks are added or removed later.
        return this.count > 0 ? 6 : 0;
    }

    @Override
    public DataSource3 create(int position) {
        BlockItemsAdapter source;
        // Any position outside 0 to 5 throws IllegalArgumentException naming the index. A block
        // that builds no items still yields an adapter, over an empty list.
        switch (position) {
            case 0:
                // The null and the 4 leave the third argument at its default, so the celebrity and
                // description blocks get no explicit listening-source tag.
                source = new BlockItemsAdapter(this.celebrityBlock(), this.callback, null, 4, null);
                break;
            case 1:
                source = new BlockItemsAdapter(this.descriptionBlock(), this.callback, null, 4, null);
                break;
            case 2:
                // Celebrity playlists tag their tracks as main_celebs_recs_playlist_track, and
                // every other playlist uses playlist_tracks.
                source = new BlockItemsAdapter(this.tracksBlock(), this.callback, this.playlistView.getFlags().contains(Playlist.Flags.CELEBRITY_PLAYLIST) ? ListeningSource.main_celebs_recs_playlist_track : ListeningSource.playlist_tracks);
                break;
            case 3:
                source = new BlockItemsAdapter(this.artistsBlock(), this.callback, ListeningSource.playlist_artists);
                break;
            case 4:
                source = new BlockItemsAdapter(this.listenersBlock(), this.callback, ListeningSource.playlist_fans);
                break;
            case 5:
                source = new BlockItemsAdapter(this.similarPlaylistsBlock(), this.callback, ListeningSource.playlist_similar_playlists);
                break;
            default:
                throw new IllegalArgumentException("index = " + position);
        }

        return source;
    }

    public PlaylistDataSourceFactory(PlaylistView playlistView, EntityActions callback, MusicUnitId unitId) {
        Intrinsics.checkNotNullParameter(playlistView, "playlistView");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        this.playlistView = playlistView;
        this.callback = callback;
        this.unitId = unitId;
        // This is read once. The blocks themselves query again on each create call.
        this.count = App2.getDatabase().getPlaylistDao().getTrackCount(playlistView);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
