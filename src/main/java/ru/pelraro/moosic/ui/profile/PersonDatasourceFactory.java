/*
 * Builds the blocks of a person's profile music page from the local database, one item list per
 * block index. create maps indices 0 to 4 to a reader method and wraps its items in a
 * BlockItemsAdapter with the shared callback and the user_profile_music listening source. Each
 * reader returns an empty list when it finds nothing; otherwise it returns a block title item,
 * then content, and in most blocks a trailing spacer item. Most readers fetch one row more than
 * they show, so the title's show-all flag can tell whether more rows exist. Cursor rows are copied
 * into lists before the cursor is closed.
 */
package ru.pelraro.moosic.ui.profile;

import com.uma.musicvl.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.entities.MusicPage;
import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistTrack;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.ui.base.musiclist.BlockTitleItem;
import ru.pelraro.moosic.ui.base.musiclist.EmptyItem;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselItem;

import unnamed.App2;
import unnamed.ArtistDao;
import unnamed.BlockItemsAdapter;
import kotlin.io.CloseableKt;
import unnamed.ClickTarget;
import kotlin.collections.CollectionsKt;
import unnamed.CursorBackedList;
import unnamed.DataSource3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EntityActions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import kotlin.Pair;
import unnamed.PlaylistDao;
import unnamed.SequenceUtilsKt2;
import unnamed.TappableItem;
import unnamed.TrackArtistListenerGroup;

public class PersonDatasourceFactory implements TrackArtistListenerGroup.Factory {
    /**
     * Number of blocks that create accepts, indices 0 to 4; getCount reports it, so it has to
     * match the branches in create.
     */
    private final int count = 5;
    private final Person person;
    /**
     * Passed to every BlockItemsAdapter that create builds, so all blocks share one action
     * handler.
     */
    private final EntityActions callback;
    public static final Companion companion = new Companion(null);

public final EntityActions getCallback() {
        return callback;
}

    /**
     * Both arguments are required; a null throws before any field is set.
     */
    public PersonDatasourceFactory(Person person, EntityActions callback) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.person = person;
        this.callback = callback;
    }

    /**
     * Index 0 is the person's playlists, 1 top tracks, 2 linked artists, 3 default-playlist tracks
     * and 4 the merged top albums and playlists. Every reader here gets isOwn false, so the
     * view-all and block targets are the user_ variants. Any other index throws
     * IllegalArgumentException; for example, create(5) fails with "index = 5".
     */
    @Override
    public DataSource3 create(int index) {
        BlockItemsAdapter artistTracksDataSource;
        if (index != 0) {
            if (index == 1) {
                artistTracksDataSource = new BlockItemsAdapter(readTopTracks(false), this.callback, ListeningSource.user_profile_music);
            } else if (index == 2) {
                artistTracksDataSource = new BlockItemsAdapter(readArtists(false),  this.callback, ListeningSource.user_profile_music);
            } else if (index == 3) {
                artistTracksDataSource = new BlockItemsAdapter(readSocialTracks(),  this.callback, ListeningSource.user_profile_music);
            } else if (index == 4) {
                artistTracksDataSource = new BlockItemsAdapter(readPlaylistsAndAlbums(false),  this.callback, ListeningSource.user_profile_music);
            } else {
                throw new IllegalArgumentException("index = " + index);
            }
        } else {
            artistTracksDataSource = new BlockItemsAdapter(readPlaylists(), this.callback, ListeningSource.user_profile_music);
        }
        return artistTracksDataSource;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    /**
     * Looks up the person's default playlist first; if there is none, it returns an empty list
     * without opening a cursor.
     */
    public final ArrayList<TappableItem> readSocialTracks() {
        ArrayList<TappableItem> tracks = new ArrayList<>();
        Playlist defaultPlaylist = App2.getDatabase().getPlaylistDao().getDefaultPlaylist(this.person);
        if (defaultPlaylist == null) {
            return tracks;
        }
        // Queries with TrackState.ALL, an empty filter, 0 and 6. Getting up to six rows while
        // showing five lets the title know that more exist.
        CursorBackedList<PlaylistTrack> query = App2.getDatabase().getTrackDao().listPlaylistTracks(defaultPlaylist, TrackState.ALL, "", 0, 6);
        CursorBackedList<PlaylistTrack> tracksCursor = query;
        try {
             // The title is added only when the cursor has rows; with zero rows the addAll below
             // adds nothing, so the result stays empty.
             if (tracksCursor.size() > 0) {
                // A person whose oauth source equals "ok" gets the ok_tracks title; any other
                // value, null included, gets vk_tracks.
                String string = Intrinsics.areEqual(this.person.getOauthSource(), "ok") ? App2.getApp().getString(R.string.ok_tracks) : App2.getApp().getString(R.string.vk_tracks);
                Intrinsics.checkNotNullExpressionValue(string, "if (person.oauthSource =\u2026tring(R.string.vk_tracks)");
                String title = string;
                // Example: six rows make showAll true and five tracks are shown; five rows make it
                // false.
                boolean showAll = tracksCursor.size() > 5;
                MusicPage.ListType listType = MusicPage.ListType.TRACKS;
                Playlist source = defaultPlaylist;
                ClickTarget viewAllTarget = ClickTarget.user_vk_music_view_all;
                tracks.add(new BlockTitleItem.Data(title, "", showAll, listType, source, viewAllTarget));
            }
            // The tracks are copied into the list inside the try, because the cursor is closed
            // straight after.
            CollectionsKt.addAll(tracks, tracksCursor.take(5).map(PersonDatasourceFactory$readSocialTracks$1$1.INSTANCE));
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(tracksCursor, e);
            }
        }
        // Success path: closes the cursor with no pending exception.
        CloseableKt.closeFinally(tracksCursor, null);
        return tracks;
    }

    /**
     * Reads the person's items through listItems with an empty filter, false, 0 and 6, and turns
     * them into a list with toList.
     */
    public final ArrayList<TappableItem> readTopTracks(boolean isOwn) {
        ArrayList<TappableItem> tracks = new ArrayList<>();
        List entities = person.listItems(App2.getDatabase(), "", false, 0, 6).toList();
        if (!entities.isEmpty()) {
            String string = App2.getApp().getString(R.string.top_tracks);
            Intrinsics.checkNotNullExpressionValue(string, "app().getString(R.string.top_tracks)");
            // More than five entries mark the title as show-all. Only five entries are mapped into
            // ordered track rows, each using the same isOwn flag as the view-all target.
            boolean showAll = !(entities.size() <= 5);
            MusicPage.ListType type = MusicPage.ListType.TRACKS;
            Person currentPerson = person;
            ClickTarget viewAllTarget = isOwn ? ClickTarget.my_tracks_view_all : ClickTarget.user_tracks_view_all;
            tracks.add(new BlockTitleItem.Data(string, "", showAll, type, currentPerson, viewAllTarget));
            CollectionsKt.addAll(tracks, SequenceUtilsKt2.listToSequence(entities).map(new OrderedTracksMapper(isOwn)).take(5));
            // Trailing spacer whose height comes from the layout dimensions' empty item height.
            tracks.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
        }
        return tracks;
    }

    public final ArrayList<TappableItem> readPlaylists() {
        // Queries playlists linked to the person with 0, 6 and an empty filter; as in the other
        // readers, the sixth row only feeds the show-all flag.
        List entities = App2.getDatabase().getPlaylistDao().queryByEntity(this.person, 0, 6, "").toList();
        ArrayList<TappableItem> playlists = new ArrayList<>();
        if (!entities.isEmpty()) {
            String string = App2.getApp().getString(R.string.person_playlists);
            Intrinsics.checkNotNullExpressionValue(string, "app().getString(R.string.person_playlists)");
            // Although named priority, this is the title's show-all flag: it is true only when
            // more than five playlists came back.
            boolean priority = entities.size() > 5;
            MusicPage.ListType type = MusicPage.ListType.PLAYLISTS;
            Person currentPerson = this.person;
            ClickTarget viewAllTarget = ClickTarget.user_playlists_view_all;
            playlists.add(new BlockTitleItem.Data(string, "", priority, type, currentPerson, viewAllTarget));
            // Wraps each playlist with the shared mapper and keeps the first five for one
            // carousel. Its click target is user_playlists_block whatever the ownership.
            List data = SequenceUtilsKt2.mapList(entities, PersonDatasourceFactory$readPlaylists$carouselData$1.INSTANCE).take(5).toList();
            ClickTarget blockTarget = ClickTarget.user_playlists_block;
            playlists.add(new CarouselItem.CarouselData(data, blockTarget));
            playlists.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
        }
        return playlists;
    }

    public final ArrayList<TappableItem> readArtists(boolean isOwn) {
        // Reads linked artists with null, 0 and 10 as query arguments; at most nine are shown.
        CursorBackedList<ArtistView> query = App2.getDatabase().getArtistDao().queryLinked(this.person, null, 0, 10);
        CursorBackedList<ArtistView> artistsCursor = query;
        ArrayList<TappableItem> artists;
        try {
             artists = new ArrayList<>();
            int artistsSize = artistsCursor.size();
            if (artistsSize != 0) {
                String string = App2.getApp().getString(R.string.top_artists);
                Intrinsics.checkNotNullExpressionValue(string, "app().getString(R.string.top_artists)");
                // Example: ten rows give showAll true; nine give false.
                boolean showAll = artistsSize > 9;
                MusicPage.ListType type = MusicPage.ListType.ARTISTS;
                Person currentPerson = this.person;
                ClickTarget viewAllTarget = isOwn ? ClickTarget.my_artists_view_all : ClickTarget.user_artists_view_all;
                artists.add(new BlockTitleItem.Data(string, "", showAll, type, currentPerson, viewAllTarget));
                // The artists go into a single carousel, not one row each, and toList copies them
                // before the cursor closes below.
                List data = artistsCursor.take(9).map(PersonDatasourceFactory$readArtists$1$1.INSTANCE).toList();
                // The carousel target ignores isOwn; only the view-all target depends on it.
                ClickTarget blockTarget = ClickTarget.user_artists_block;
                artists.add(new CarouselItem.CarouselData(data, blockTarget));
                artists.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(artistsCursor, e);
            }
        }
        CloseableKt.closeFinally(artistsCursor, null);
        return artists;
    }

    /**
     * Merges up to nine ranked albums and nine ranked playlists into one carousel ordered by each
     * item's rank.
     */
    public final ArrayList<TappableItem> readPlaylistsAndAlbums(final boolean isOwn) {
        Collection albumsAndPlaylistsHolders;
        CursorBackedList<Pair<Integer, AlbumListItemView>> personTopAlbums = App2.getDatabase().getAlbumRepository().personTopAlbums(this.person, 9);
        CursorBackedList<Pair<Integer, AlbumListItemView>> albums = personTopAlbums;
        try {
             // The playlists cursor opens inside the albums try, so it is closed first and the
             // albums cursor last, even when mapping fails.
             CursorBackedList<Pair<Integer, PlaylistView>> personTopPlaylists = App2.getDatabase().getPlaylistDao().queryPersonTopPlaylists(this.person, 9);
            CursorBackedList<Pair<Integer, PlaylistView>> playlists = personTopPlaylists;
            try {
                // Each side is mapped to carousel data carrying its rank. cast lets albums and
                // playlists share one list, and toList reads both cursors before they close.
                albumsAndPlaylistsHolders = albums.map(PersonDatasourceFactory$readPlaylistsAndAlbums$albumsAndPlaylistsHolders$1$1$1.INSTANCE).cast().concat(playlists.map(PersonDatasourceFactory$readPlaylistsAndAlbums$albumsAndPlaylistsHolders$1$1$2.INSTANCE)).toList();
            } catch (Throwable e1) {
                try {
                    throw e1;
                } finally {
                    CloseableKt.closeFinally(playlists, e1);
                }
            }
            CloseableKt.closeFinally(playlists, null);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(albums, e);
            }
        }
        CloseableKt.closeFinally(albums, null);
        ArrayList<TappableItem> playlistsAndAlbums = new ArrayList<>();
        // When both cursors are empty, the method returns an empty list with neither title nor
        // spacer.
        if (!albumsAndPlaylistsHolders.isEmpty()) {
            String string = App2.getApp().getString(R.string.persons_favorite_playlists_and_albums);
            Intrinsics.checkNotNullExpressionValue(string, "app().getString(R.string…ite_playlists_and_albums)");
            ClickTarget titleTarget = ClickTarget.None;
            // This title has no show-all: the false flag, ListType.NONE, no source and
            // ClickTarget.None.
            playlistsAndAlbums.add(new BlockTitleItem.Data(string, "", false, MusicPage.ListType.NONE, null, titleTarget));
            ClickTarget blockTarget = isOwn ? ClickTarget.my_top_albums_playlists_block : ClickTarget.user_top_albums_playlists_block;
            // Sorting is by rank, ascending. Kotlin's sortedWith is stable, so an album and a
            // playlist with equal rank keep the albums-first order of the concatenation. Example:
            // albums ranked 0 and 2 and a playlist ranked 1 give album, playlist, album.
            playlistsAndAlbums.add(new CarouselItem.CarouselData(CollectionsKt.sortedWith(albumsAndPlaylistsHolders, new PersonDatasourceFactory$readPlaylistsAndAlbums$$inlined$sortedBy$1<>()), blockTarget));
            playlistsAndAlbums.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
        }
        return playlistsAndAlbums;
    }

    /**
     * Holds no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
