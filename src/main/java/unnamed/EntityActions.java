/*
 * Gathers album, artist, playlist, person, track menu, radio, connection and compilation callbacks
 * into one interface for screens that show music entities. isLoading is resolved to the
 * PersonScreen default, and getListeningSource answers with getSourceScreen for the same position.
 * The nested Delegates class holds static bridges that take an EntityActions instance first,
 * reject some null object arguments through Kotlin's parameter checks, and pass everything on
 * unchanged to a default implementation in one of the parent interfaces.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.AbsTrackImpl;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.DynamicPlaylistId;
import ru.pelraro.moosic.model.entities.DynamicPlaylistView;
import ru.pelraro.moosic.model.entities.MusicActivityId;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.MusicUnit;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.PlaylistTracklistImpl;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.RadioRootId;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.DownloadableTracklist;
import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.ui.main.MainActivity;

public interface EntityActions extends AlbumClickListener, PersonScreen, PlaylistEventListener, PlaylistClickListener, PlaylistEntityLauncher, ArtistClickListener, TrackMenuView, RadioRootCallback, ConnectionHandle, CompilationActivityLauncher {

    /**
     * A list host is loading while its list says so.
     */
    @Override
    default boolean isLoading() {
        return PersonScreen.super.isLoading();
    }
    
    /**
     * Methods here check some object arguments for null and forward the rest unchanged; int
     * positions, strings and some nullable ids pass through unchecked.
     */
    public static final class Delegates {

        /**
         * Forwards the playlist and the int position to PlaylistEventListener's default tracklist
         * click; a null playlist fails before the call.
         */
        public static void onTracklistClick(EntityActions entityActions, PlaylistTracklistImpl playlistTracklistImpl, int n) {
            Intrinsics.checkNotNullParameter(playlistTracklistImpl, "playlist");
            PlaylistEventListener.Defaults.onTracklistClick(entityActions, playlistTracklistImpl, n);
        }

        /**
         * Needs both playlist and source screen non-null, then hands them to
         * PlaylistEventListener's default play-click handler.
         */
        public static void onPlayClick(EntityActions entityActions, PlaylistTracklistImpl playlistTracklistImpl, ListeningSource listeningSource) {
            Intrinsics.checkNotNullParameter(playlistTracklistImpl, "playlist");
            Intrinsics.checkNotNullParameter(listeningSource, "sourceScreen");
            PlaylistEventListener.Defaults.onPlayClick(entityActions, playlistTracklistImpl, listeningSource);
        }

        /**
         * Opening a radio root goes through RadioRootCallback's onRadioRootClick default with the
         * same root and position.
         */
        public static void openRadioRoot(EntityActions entityActions, RadioRootId radioRootId, int n) {
            Intrinsics.checkNotNullParameter(radioRootId, "radioRoot");
            RadioRootCallback.DefaultImpls.onRadioRootClick(entityActions, radioRootId, n);
        }

        /**
         * Passes the playlist id and position to PlaylistEventListener's default action-click
         * handler after the null check.
         */
        public static void onPlaylistActionClick(EntityActions entityActions, PlaylistId playlistId, int n) {
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            PlaylistEventListener.Defaults.onPlaylistActionClick(entityActions, playlistId, n);
        }

        /**
         * Same pattern for the playlist menu: checked id, unchecked position,
         * PlaylistEventListener default.
         */
        public static void onPlaylistMenuClick(EntityActions entityActions, PlaylistId playlistId, int n) {
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            PlaylistEventListener.Defaults.onPlaylistMenuClick(entityActions, playlistId, n);
        }

        /**
         * Takes a dynamic playlist id and forwards to PlaylistClickListener's default
         * openPlaylistTracks, not the PlaylistEventListener defaults used above.
         */
        public static void openPlaylistTracks(EntityActions entityActions, DynamicPlaylistId dynamicPlaylistId, int n) {
            Intrinsics.checkNotNullParameter(dynamicPlaylistId, "playlistId");
            PlaylistClickListener.Defaults.openPlaylistTracks(entityActions, dynamicPlaylistId, n);
        }

        /**
         * musicUnit is not null-checked here, so a null reaches PlaylistEventListener's
         * onPlaylistSourceAction as is.
         */
        public static void onPlaylistSourceAction(EntityActions entityActions, PlaylistId playlistId, int n, MusicUnit musicUnit) {
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            PlaylistEventListener.Defaults.onPlaylistSourceAction(entityActions, playlistId, n, musicUnit);
        }

        /**
         * Checks the id and source screen only; musicUnit passes through even when null.
         */
        public static void openPlaylist(EntityActions entityActions, PlaylistId playlistId, ListeningSource listeningSource, MusicUnit musicUnit) {
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            Intrinsics.checkNotNullParameter(listeningSource, "sourceScreen");
            PlaylistEventListener.Defaults.openPlaylist(entityActions, playlistId, listeningSource, musicUnit);
        }

        /**
         * Routes to PlaylistEventListener's showPlaylistOptions default with the checked id and
         * position.
         */
        public static void removePlaylist(EntityActions entityActions, PlaylistId playlistId, int n) {
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            PlaylistEventListener.Defaults.showPlaylistOptions(entityActions, playlistId, n);
        }

        /**
         * Passes the whole playlist view, not an id, to the default showPlaylistMenu.
         */
        public static void showPlaylistMenu(EntityActions entityActions, PlaylistView playlistView) {
            Intrinsics.checkNotNullParameter(playlistView, "playlistView");
            PlaylistEventListener.Defaults.showPlaylistMenu(entityActions, playlistView);
        }

        /**
         * Both int arguments go unchecked to TrackMenuView's onTrackLongClick helper.
         */
        public static void onTrackLongClick(EntityActions entityActions, TrackId trackId, int n, int n2) {
            Intrinsics.checkNotNullParameter(trackId, "trackId");
            TrackMenuView.TrackMenuViewKt.onTrackLongClick(entityActions, trackId, n, n2);
        }

        /**
         * All three object arguments must be non-null; a null tracklistSourceParams is reported
         * under the name statInfo.
         */
        public static void deleteTrack(EntityActions entityActions, TrackId trackId, TracklistId tracklistId, TracklistSourceParams tracklistSourceParams) {
            Intrinsics.checkNotNullParameter(trackId, "trackId");
            Intrinsics.checkNotNullParameter(tracklistId, "tracklistId");
            Intrinsics.checkNotNullParameter(tracklistSourceParams, "statInfo");
            TrackMenuView.TrackMenuViewKt.deleteTrack(entityActions, trackId, tracklistId, tracklistSourceParams);
        }

        /**
         * Checks the tracklist item, then lets TrackMenuView's helper play it with the given int.
         */
        public static void playTracklist(EntityActions entityActions, TracklistItem tracklistItem, int n) {
            Intrinsics.checkNotNullParameter(tracklistItem, "tracklistItem");
            TrackMenuView.TrackMenuViewKt.playTracklist(entityActions, tracklistItem, n);
        }

        /**
         * Routes to TrackMenuView's onTrackClick helper; the track object is checked under the
         * name trackId.
         */
        public static void playTrackFromScreen(EntityActions entityActions, AbsTrackImpl absTrackImpl, int n, int n2, boolean bl) {
            Intrinsics.checkNotNullParameter(absTrackImpl, "trackId");
            TrackMenuView.TrackMenuViewKt.onTrackClick(entityActions, absTrackImpl, n, n2, bl);
        }

        /**
         * Forwards the track, source params and flag to TrackMenuView's showTrackMenu helper after
         * null checks on the first two.
         */
        public static void showTrackMenu(EntityActions entityActions, AbsTrackImpl absTrackImpl, TracklistSourceParams tracklistSourceParams, boolean bl) {
            Intrinsics.checkNotNullParameter(absTrackImpl, "track");
            Intrinsics.checkNotNullParameter(tracklistSourceParams, "statInfo");
            TrackMenuView.TrackMenuViewKt.showTrackMenu(entityActions, absTrackImpl, tracklistSourceParams, bl);
        }

        /**
         * Opens a downloadable tracklist via TrackMenuView's openTracklist helper; tracklist and
         * source screen must be non-null.
         */
        public static void openTracklist(EntityActions entityActions, DownloadableTracklist downloadableTracklist, ListeningSource listeningSource) {
            Intrinsics.checkNotNullParameter(downloadableTracklist, "tracklist");
            Intrinsics.checkNotNullParameter(listeningSource, "sourceScreen");
            TrackMenuView.TrackMenuViewKt.openTracklist(entityActions, downloadableTracklist, listeningSource);
        }

        /**
         * Hands the flag to TrackMenuView's setDeleteConfirmationShown helper; nothing is checked
         * since the argument is primitive.
         */
        public static void onSelectionChanged(EntityActions entityActions, boolean bl) {
            TrackMenuView.TrackMenuViewKt.setDeleteConfirmationShown(entityActions, bl);
        }

        /**
         * Passes the flag to TrackMenuView's setDontAskAgain helper.
         */
        public static void setLoading(EntityActions entityActions, boolean bl) {
            TrackMenuView.TrackMenuViewKt.setDontAskAgain(entityActions, bl);
        }

        /**
         * The string argument is not null-checked; only the tracklist item is.
         */
        public static void playTracklistItemAt(EntityActions entityActions, TracklistItem tracklistItem, int n, String string) {
            Intrinsics.checkNotNullParameter(tracklistItem, "tracklistItem");
            TrackMenuView.TrackMenuViewKt.playTracklistItemAt(entityActions, tracklistItem, n, string);
        }

        /**
         * Album menu requests go to AlbumClickDefaults.showAlbumMenu with the checked id and
         * position.
         */
        public static void showAlbumMenu(EntityActions entityActions, AlbumId albumId, int n) {
            Intrinsics.checkNotNullParameter(albumId, "albumId");
            AlbumClickListener.AlbumClickDefaults.showAlbumMenu(entityActions, albumId, n);
        }

        /**
         * Result comes straight from AlbumClickDefaults.isVisible.
         */
        public static boolean isAlbumSaved(EntityActions entityActions) {
            return AlbumClickListener.AlbumClickDefaults.isVisible(entityActions);
        }

        /**
         * Takes a full Artist object rather than an id and passes it to ArtistClickListener's
         * showArtistMenu default.
         */
        public static void showArtistMenu(EntityActions entityActions, Artist artist, int n) {
            Intrinsics.checkNotNullParameter(artist, "artist");
            ArtistClickListener.DefaultImpls.showArtistMenu(entityActions, artist, n);
        }

        /**
         * The activity comes from AlbumClickDefaults.getMainActivity for this instance.
         */
        public static MainActivity getMainActivity(EntityActions entityActions) {
            return AlbumClickListener.AlbumClickDefaults.getMainActivity(entityActions);
        }

        /**
         * Forwards the checked artist id and position to ArtistClickListener's onArtistPlayImpl
         * default.
         */
        public static void onArtistPlayImpl(EntityActions entityActions, ArtistId artistId, int n) {
            Intrinsics.checkNotNullParameter(artistId, "artistId");
            ArtistClickListener.DefaultImpls.onArtistPlayImpl(entityActions, artistId, n);
        }

        /**
         * Passes the person id to PersonScreen.PersonActions.handleOpenClick; no position is
         * involved.
         */
        public static void followPerson(EntityActions entityActions, PersonId personId) {
            Intrinsics.checkNotNullParameter(personId, "personId");
            PersonScreen.PersonActions.handleOpenClick(entityActions, personId);
        }

        /**
         * Routes to AlbumClickDefaults.onAlbumActionClick with the checked album id and position.
         */
        public static void showAlbumOptions(EntityActions entityActions, AlbumId albumId, int n) {
            Intrinsics.checkNotNullParameter(albumId, "albumId");
            AlbumClickListener.AlbumClickDefaults.onAlbumActionClick(entityActions, albumId, n);
        }

        /**
         * Album clicks by id and position go to AlbumClickDefaults.onAlbumClickAt.
         */
        public static void onAlbumClick(EntityActions entityActions, AlbumId albumId, int n) {
            Intrinsics.checkNotNullParameter(albumId, "albumId");
            AlbumClickListener.AlbumClickDefaults.onAlbumClickAt(entityActions, albumId, n);
        }

        /**
         * No arguments besides the instance; ConnectionHandleDefaults.handle does all the work.
         */
        public static void handle(EntityActions entityActions) {
            ConnectionHandle.ConnectionHandleDefaults.handle(entityActions);
        }

        /**
         * Starts from a checked downloadable tracklist and defers to TrackMenuView's
         * downloadTracklist helper.
         */
        public static void downloadTracklist(EntityActions entityActions, DownloadableTracklist downloadableTracklist) {
            Intrinsics.checkNotNullParameter(downloadableTracklist, "tracklist");
            TrackMenuView.TrackMenuViewKt.downloadTracklist(entityActions, downloadableTracklist);
        }

        /**
         * Sends an album list item, position and unchecked string to
         * AlbumClickDefaults.onAlbumPlayClickAt.
         */
        public static void onAlbumItemClick(EntityActions entityActions, AlbumListItemView albumListItemView, int n, String string) {
            Intrinsics.checkNotNullParameter(albumListItemView, "album");
            AlbumClickListener.AlbumClickDefaults.onAlbumPlayClickAt(entityActions, albumListItemView, n, string);
        }

        public static boolean isArtistSaved(EntityActions entityActions) {
            // Result comes from AlbumClickDefaults.isHidden; no artist-specific check is
            // made here.
            return AlbumClickListener.AlbumClickDefaults.isHidden(entityActions);
        }

        /**
         * Plays a dynamic playlist view through PlaylistClickListener's default playPlaylist.
         */
        public static void playPlaylist(EntityActions entityActions, DynamicPlaylistView dynamicPlaylistView, int n) {
            Intrinsics.checkNotNullParameter(dynamicPlaylistView, "playlist");
            PlaylistClickListener.Defaults.playPlaylist(entityActions, dynamicPlaylistView, n);
        }

        /**
         * Only the artist id is checked; musicUnit and the string reach ArtistClickListener's
         * onArtistClick even if null.
         */
        public static void handleArtistClick(EntityActions entityActions, ArtistId artistId, int n, MusicUnit musicUnit, String string) {
            Intrinsics.checkNotNullParameter(artistId, "artistId");
            ArtistClickListener.DefaultImpls.onArtistClick(entityActions, artistId, n, musicUnit, string);
        }

        /**
         * Person play clicks go to PersonScreen.PersonActions.handlePlayClick with the checked id
         * and position.
         */
        public static void handlePlayClick(EntityActions entityActions, PersonId personId, int n) {
            Intrinsics.checkNotNullParameter(personId, "personId");
            PersonScreen.PersonActions.handlePlayClick(entityActions, personId, n);
        }

        /**
         * Checks entityId and source params but not playlistId, then calls
         * PlaylistEntityLauncher's showEntity default.
         */
        public static void addEntityToPlaylist(EntityActions entityActions, EntityId entityId, TracklistSourceParams tracklistSourceParams, PlaylistId playlistId) {
            Intrinsics.checkNotNullParameter(entityId, "entityId");
            Intrinsics.checkNotNullParameter(tracklistSourceParams, "statInfo");
            PlaylistEntityLauncher.DefaultImpls.showEntity(entityActions, entityId, tracklistSourceParams, playlistId);
        }

        /**
         * The callback passes through unchecked to TrackMenuView's requireTrackAccess helper along
         * with the checked track id.
         */
        public static void requireTrackAccess(EntityActions entityActions, TrackId trackId, Function0<Unit> resultInvoker) {
            Intrinsics.checkNotNullParameter(trackId, "trackId");
            TrackMenuView.TrackMenuViewKt.requireTrackAccess(entityActions, trackId, resultInvoker);
        }

        /**
         * Result is TrackMenuView's isOfflineEnabled answer for this instance.
         */
        public static boolean isTrackSaved(EntityActions entityActions) {
            return TrackMenuView.TrackMenuViewKt.isOfflineEnabled(entityActions);
        }

        /**
         * Opens an album list item with a source screen through
         * AlbumClickDefaults.onAlbumPlayClick; the string is unchecked.
         */
        public static void openAlbum(EntityActions entityActions, AlbumListItemView albumListItemView, ListeningSource listeningSource, String string) {
            Intrinsics.checkNotNullParameter(albumListItemView, "album");
            Intrinsics.checkNotNullParameter(listeningSource, "sourceScreen");
            AlbumClickListener.AlbumClickDefaults.onAlbumPlayClick(entityActions, albumListItemView, listeningSource, string);
        }

        /**
         * Requires track, tracklist id and source params, then calls TrackMenuView's
         * playTrackFromTracklist helper.
         */
        public static void showTrackDetails(EntityActions entityActions, MusicTrack musicTrack, TracklistId tracklistId, TracklistSourceParams tracklistSourceParams) {
            Intrinsics.checkNotNullParameter(musicTrack, "track");
            Intrinsics.checkNotNullParameter(tracklistId, "tracklistId");
            Intrinsics.checkNotNullParameter(tracklistSourceParams, "statInfo");
            TrackMenuView.TrackMenuViewKt.playTrackFromTracklist(entityActions, musicTrack, tracklistId, tracklistSourceParams);
        }

        /**
         * Id-based counterpart of openAlbum: calls AlbumClickDefaults.onAlbumClick with checked id
         * and source screen.
         */
        public static void openAlbumWithSource(EntityActions entityActions, AlbumId albumId, ListeningSource listeningSource, String string) {
            Intrinsics.checkNotNullParameter(albumId, "albumId");
            Intrinsics.checkNotNullParameter(listeningSource, "sourceScreen");
            AlbumClickListener.AlbumClickDefaults.onAlbumClick(entityActions, albumId, listeningSource, string);
        }

        /**
         * Routes to AlbumClickDefaults.onAlbumActionClickAt with the checked id and position.
         */
        public static void onAlbumLongClick(EntityActions entityActions, AlbumId albumId, int n) {
            Intrinsics.checkNotNullParameter(albumId, "albumId");
            AlbumClickListener.AlbumClickDefaults.onAlbumActionClickAt(entityActions, albumId, n);
        }

        /**
         * Result is TrackMenuView's isFavoriteEnabled answer.
         */
        public static boolean isTrackLiked(EntityActions entityActions) {
            return TrackMenuView.TrackMenuViewKt.isFavoriteEnabled(entityActions);
        }

        /**
         * Calls ArtistClickListener's showArtistOptionsImpl default with the checked artist id and
         * position.
         */
        public static void updateArtistView(EntityActions entityActions, ArtistId artistId, int n) {
            Intrinsics.checkNotNullParameter(artistId, "artistId");
            ArtistClickListener.DefaultImpls.showArtistOptionsImpl(entityActions, artistId, n);
        }

        /**
         * Both ints pass unchanged to AlbumClickDefaults.onRangeDefault.
         */
        public static void showItemRange(EntityActions entityActions, int n, int n2) {
            AlbumClickListener.AlbumClickDefaults.onRangeDefault(entityActions, n, n2);
        }

        /**
         * Person action clicks go to PersonScreen.PersonActions.handleActionClick.
         */
        public static void handleActionClick(EntityActions entityActions, PersonId personId) {
            Intrinsics.checkNotNullParameter(personId, "personId");
            PersonScreen.PersonActions.handleActionClick(entityActions, personId);
        }

        /**
         * Calls AlbumClickDefaults.onDataSourceChangedDefault for this instance.
         */
        public static void refreshEntities(EntityActions entityActions) {
            AlbumClickListener.AlbumClickDefaults.onDataSourceChangedDefault(entityActions);
        }

        /**
         * Checks the track id, then defers to TrackMenuView's downloadTrack helper.
         */
        public static void downloadTrack(EntityActions entityActions, TrackId trackId) {
            Intrinsics.checkNotNullParameter(trackId, "trackId");
            TrackMenuView.TrackMenuViewKt.downloadTrack(entityActions, trackId);
        }

        /**
         * The count goes unchanged to AlbumClickDefaults.onItemChangedDefault.
         */
        public static void setEntityCount(EntityActions entityActions, int n) {
            AlbumClickListener.AlbumClickDefaults.onItemChangedDefault(entityActions, n);
        }

        /**
         * Requires a non-null activity id, reported as compilationActivityId if null, and calls
         * CompilationActivityLauncher's default.
         */
        public static void showCompilationActivity(EntityActions entityActions, MusicActivityId musicActivityId) {
            Intrinsics.checkNotNullParameter(musicActivityId, "compilationActivityId");
            CompilationActivityLauncher.DefaultImpls.showCompilationActivity(entityActions, musicActivityId);
        }

        /**
         * Track and source params are checked; playlistId may be null and goes to TrackMenuView's
         * toggleLike helper unchanged.
         */
        public static void toggleLike(EntityActions entityActions, AbsTrackImpl absTrackImpl, TracklistSourceParams tracklistSourceParams, PlaylistId playlistId) {
            Intrinsics.checkNotNullParameter(absTrackImpl, "track");
            Intrinsics.checkNotNullParameter(tracklistSourceParams, "statInfo");
            TrackMenuView.TrackMenuViewKt.toggleLike(entityActions, absTrackImpl, tracklistSourceParams, playlistId);
        }
    }

    /**
     * The listening source that radio or a track started from a row reports: the row's own source.
     * Declared here because TrackMenuView and RadioRootCallback both ask for it.
     */
    @Override
    default ListeningSource getListeningSource(int position) {
        return getSourceScreen(position);
    }
}
