/*
 * Declares a view contract for tracklist screens that adds a message sink and an integer status
 * setter to EntityActions, plus a holder of static default implementations. Each static method
 * takes the view as its first argument and checks its non-null reference arguments with Kotlin's
 * Intrinsics.checkNotNullParameter. It then passes the same arguments, unchanged and in the same
 * order, to one method of EntityActions.Delegates. No state is kept here, and the view argument
 * itself is never null-checked, so how a null view is handled is up to the delegate.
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

/**
 * Adds two abstract methods to what EntityActions declares; implementers decide how a message and
 * an integer status are shown.
 */
public interface TracklistView extends EntityActions {
    void showMessage(String message);
    void setStatus(int status);

  /**
   * Реализации по умолчанию, делегирующие в {@link EntityActions.Delegates}.
   */
  public final class TracklistViewDelegates {
                /**
                 * Requires playlistId and sourceScreen to be non-null; musicUnit is passed through
                 * unchecked and may be null. Control goes to Delegates.openPlaylist, so behaviour
                 * changes belong there.
                 */
                public static void playPlaylist(TracklistView view, PlaylistId playlistId, ListeningSource sourceScreen, MusicUnit musicUnit) {
                    Intrinsics.checkNotNullParameter(playlistId, "playlistId");
                    Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
                    EntityActions.Delegates.openPlaylist(view, playlistId, sourceScreen, musicUnit);
                }

                /**
                 * Forwards to Delegates.removePlaylist; status is passed as is, with no range
                 * check on this side.
                 */
                public static void setPlaylistState(TracklistView view, PlaylistId playlistId, int status) {
                    Intrinsics.checkNotNullParameter(playlistId, "playlistId");
                    EntityActions.Delegates.removePlaylist(view, playlistId, status);
                }

                /**
                 * Forwards the non-null playlist view to Delegates.showPlaylistMenu.
                 */
                public static void showPlaylistInfo(TracklistView view, PlaylistView playlistView) {
                    Intrinsics.checkNotNullParameter(playlistView, "playlistView");
                    EntityActions.Delegates.showPlaylistMenu(view, playlistView);
                }

                /**
                 * Forwards to Delegates.onTrackLongClick; progress and total go through unchanged,
                 * and nothing here checks that progress is at most total.
                 */
                public static void setTrackProgress(TracklistView view, TrackId trackId, int progress, int total) {
                    Intrinsics.checkNotNullParameter(trackId, "trackId");
                    EntityActions.Delegates.onTrackLongClick(view, trackId, progress, total);
                }

                /**
                 * The three checks run in order (trackId, tracklistId, statInfo), so only the
                 * first null argument is reported; control then goes to Delegates.deleteTrack.
                 */
                public static void playTrackInTracklist(TracklistView view, TrackId trackId, TracklistId tracklistId, TracklistSourceParams tracklistSourceParams) {
                    Intrinsics.checkNotNullParameter(trackId, "trackId");
                    Intrinsics.checkNotNullParameter(tracklistId, "tracklistId");
                    // The label, not the parameter name, is what appears in the exception message:
                    // a null tracklistSourceParams throws NullPointerException naming "statInfo",
                    // and deleteTrack is never reached.
                    Intrinsics.checkNotNullParameter(tracklistSourceParams, "statInfo");
                    EntityActions.Delegates.deleteTrack(view, trackId, tracklistId, tracklistSourceParams);
                }

                /**
                 * Forwards to Delegates.playTracklist with the item and its integer status.
                 */
                public static void removeTracklistItem(TracklistView view, TracklistItem tracklistItem, int status) {
                    Intrinsics.checkNotNullParameter(tracklistItem, "tracklistItem");
                    EntityActions.Delegates.playTracklist(view, tracklistItem, status);
                }

                /**
                 * The track is checked under the label "trackId"; both ints and the boolean are
                 * forwarded untouched to Delegates.playTrackFromScreen.
                 */
                public static void updateTrackState(TracklistView view, AbsTrackImpl absTrackImpl, int status, int listeningSource, boolean result) {
                    Intrinsics.checkNotNullParameter(absTrackImpl, "trackId");
                    EntityActions.Delegates.playTrackFromScreen(view, absTrackImpl, status, listeningSource, result);
                }

                /**
                 * Forwards to Delegates.showTrackMenu, passing isLiked through as given.
                 */
                public static void toggleTrack(TracklistView view, AbsTrackImpl absTrackImpl, TracklistSourceParams tracklistSourceParams, boolean isLiked) {
                    Intrinsics.checkNotNullParameter(absTrackImpl, "track");
                    Intrinsics.checkNotNullParameter(tracklistSourceParams, "statInfo");
                    EntityActions.Delegates.showTrackMenu(view, absTrackImpl, tracklistSourceParams, isLiked);
                }

                /**
                 * Reaches Delegates.openTracklist; Delegates.downloadTracklist is reached through
                 * removeTracklist further down.
                 */
                public static void downloadTracklist(TracklistView view, DownloadableTracklist downloadableTracklist, ListeningSource sourceScreen) {
                    Intrinsics.checkNotNullParameter(downloadableTracklist, "tracklist");
                    Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
                    EntityActions.Delegates.openTracklist(view, downloadableTracklist, sourceScreen);
                }

                /**
                 * Only the item is checked; the entityId string may be null and goes with index to
                 * Delegates.playTracklistItemAt.
                 */
                public static void updateTracklistItem(TracklistView view, TracklistItem tracklistItem, int index, String entityId) {
                    Intrinsics.checkNotNullParameter(tracklistItem, "tracklistItem");
                    EntityActions.Delegates.playTracklistItemAt(view, tracklistItem, index, entityId);
                }

                /**
                 * The Function0 callback is passed unchecked to Delegates.requireTrackAccess,
                 * which decides whether and when it runs.
                 */
                public static void loadTrack(TracklistView view, TrackId trackId, Function0<Unit> unitResultInvoker) {
                    Intrinsics.checkNotNullParameter(trackId, "trackId");
                    EntityActions.Delegates.requireTrackAccess(view, trackId, unitResultInvoker);
                }

                /**
                 * Forwards to Delegates.showAlbumOptions with fromIndex unchanged.
                 */
                public static void setAlbumLiked(TracklistView view, AlbumId albumId, int fromIndex) {
                    Intrinsics.checkNotNullParameter(albumId, "albumId");
                    EntityActions.Delegates.showAlbumOptions(view, albumId, fromIndex);
                }

                /**
                 * All three reference arguments are checked before Delegates.showTrackDetails is
                 * called.
                 */
                public static void playMusicTrack(TracklistView view, MusicTrack track, TracklistId tracklistId, TracklistSourceParams tracklistSourceParams) {
                    Intrinsics.checkNotNullParameter(track, "track");
                    Intrinsics.checkNotNullParameter(tracklistId, "tracklistId");
                    Intrinsics.checkNotNullParameter(tracklistSourceParams, "statInfo");
                    EntityActions.Delegates.showTrackDetails(view, track, tracklistId, tracklistSourceParams);
                }

                /**
                 * One of the few wrappers whose delegate shares its name; optionMask is passed as
                 * is.
                 */
                public static void showAlbumMenu(TracklistView view, AlbumId albumId, int optionMask) {
                    Intrinsics.checkNotNullParameter(albumId, "albumId");
                    EntityActions.Delegates.showAlbumMenu(view, albumId, optionMask);
                }

                /**
                 * Forwards to Delegates.onPlaylistActionClick.
                 */
                public static void changePlaylistState(TracklistView view, PlaylistId playlistId, int fromIndex) {
                    Intrinsics.checkNotNullParameter(playlistId, "playlistId");
                    EntityActions.Delegates.onPlaylistActionClick(view, playlistId, fromIndex);
                }

                /**
                 * Arguments are checked under the labels "playlist" and "sourceScreen", then go to
                 * Delegates.onPlayClick.
                 */
                public static void openPlaylist(TracklistView view, PlaylistTracklistImpl playlistTracklistImpl, ListeningSource listeningSource) {
                    Intrinsics.checkNotNullParameter(playlistTracklistImpl, "playlist");
                    Intrinsics.checkNotNullParameter(listeningSource, "sourceScreen");
                    EntityActions.Delegates.onPlayClick(view, playlistTracklistImpl, listeningSource);
                }

                /**
                 * Forwards the non-null track id to Delegates.downloadTrack.
                 */
                public static void removeTrack(TracklistView view, TrackId trackId) {
                    Intrinsics.checkNotNullParameter(trackId, "trackId");
                    EntityActions.Delegates.downloadTrack(view, trackId);
                }

                /**
                 * Has no argument checks because its only parameter is the view; it goes to
                 * Delegates.refreshEntities.
                 */
                public static void refresh(TracklistView view) {
                    EntityActions.Delegates.refreshEntities(view);
                }

                /**
                 * Forwards to Delegates.handleActionClick.
                 */
                public static void openPerson(TracklistView view, PersonId personId) {
                    Intrinsics.checkNotNullParameter(personId, "personId");
                    EntityActions.Delegates.handleActionClick(view, personId);
                }

                /**
                 * fromIndex is an int and toIndex a string, and toIndex is unchecked and may be
                 * null; both go to Delegates.onAlbumItemClick.
                 */
                public static void showAlbumItem(TracklistView view, AlbumListItemView albumListItemView, int fromIndex, String toIndex) {
                    Intrinsics.checkNotNullParameter(albumListItemView, "album");
                    EntityActions.Delegates.onAlbumItemClick(view, albumListItemView, fromIndex, toIndex);
                }

                /**
                 * The id is checked under the label "radioRoot" before Delegates.openRadioRoot is
                 * called.
                 */
                public static void playRadio(TracklistView view, RadioRootId radioRootId, int listeningSource) {
                    Intrinsics.checkNotNullParameter(radioRootId, "radioRoot");
                    EntityActions.Delegates.openRadioRoot(view, radioRootId, listeningSource);
                }

                /**
                 * Forwards to Delegates.onAlbumLongClick with listeningSource unchanged.
                 */
                public static void onAlbumAction(TracklistView view, AlbumId albumId, int listeningSource) {
                    Intrinsics.checkNotNullParameter(albumId, "albumId");
                    EntityActions.Delegates.onAlbumLongClick(view, albumId, listeningSource);
                }

                /**
                 * The dynamic playlist id is checked under the label "playlistId", then goes to
                 * Delegates.openPlaylistTracks.
                 */
                public static void updateDynamicPlaylist(TracklistView view, DynamicPlaylistId dynamicPlaylistId, int fromIndex) {
                    Intrinsics.checkNotNullParameter(dynamicPlaylistId, "playlistId");
                    EntityActions.Delegates.openPlaylistTracks(view, dynamicPlaylistId, fromIndex);
                }

                /**
                 * The target playlistId is not checked and may be null; the call goes to
                 * Delegates.toggleLike.
                 */
                public static void addTrackToPlaylist(TracklistView view, AbsTrackImpl absTrackImpl, TracklistSourceParams tracklistSourceParams, PlaylistId playlistId) {
                    Intrinsics.checkNotNullParameter(absTrackImpl, "track");
                    Intrinsics.checkNotNullParameter(tracklistSourceParams, "statInfo");
                    EntityActions.Delegates.toggleLike(view, absTrackImpl, tracklistSourceParams, playlistId);
                }

                /**
                 * musicUnit is unchecked; the call goes to Delegates.onPlaylistSourceAction.
                 */
                public static void updatePlaylistUnit(TracklistView view, PlaylistId playlistId, int listeningSource, MusicUnit musicUnit) {
                    Intrinsics.checkNotNullParameter(playlistId, "playlistId");
                    EntityActions.Delegates.onPlaylistSourceAction(view, playlistId, listeningSource, musicUnit);
                }

                /**
                 * Only artistId is checked; musicUnit and toIndex may be null when passed to
                 * Delegates.handleArtistClick.
                 */
                public static void openArtist(TracklistView view, ArtistId artistId, int fromIndex, MusicUnit musicUnit, String toIndex) {
                    Intrinsics.checkNotNullParameter(artistId, "artistId");
                    EntityActions.Delegates.handleArtistClick(view, artistId, fromIndex, musicUnit, toIndex);
                }

                /**
                 * Forwards to Delegates.openAlbum; entityId is unchecked.
                 */
                public static void shareAlbum(TracklistView view, AlbumListItemView albumListItemView, ListeningSource listeningSource, String entityId) {
                    Intrinsics.checkNotNullParameter(albumListItemView, "album");
                    Intrinsics.checkNotNullParameter(listeningSource, "sourceScreen");
                    EntityActions.Delegates.openAlbum(view, albumListItemView, listeningSource, entityId);
                }

                /**
                 * The delegate shares this name; as in addTrackToPlaylist, playlistId is
                 * unchecked.
                 */
                public static void addEntityToPlaylist(TracklistView view, EntityId entityId, TracklistSourceParams tracklistSourceParams, PlaylistId playlistId) {
                    Intrinsics.checkNotNullParameter(entityId, "entityId");
                    Intrinsics.checkNotNullParameter(tracklistSourceParams, "statInfo");
                    EntityActions.Delegates.addEntityToPlaylist(view, entityId, tracklistSourceParams, playlistId);
                }

                /**
                 * Forwards to Delegates.onPlaylistMenuClick.
                 */
                public static void setPlaylistPosition(TracklistView view, PlaylistId playlistId, int status) {
                    Intrinsics.checkNotNullParameter(playlistId, "playlistId");
                    EntityActions.Delegates.onPlaylistMenuClick(view, playlistId, status);
                }

                /**
                 * Forwards to Delegates.onArtistPlayImpl with status unchanged.
                 */
                public static void changeArtistState(TracklistView view, ArtistId artistId, int status) {
                    Intrinsics.checkNotNullParameter(artistId, "artistId");
                    EntityActions.Delegates.onArtistPlayImpl(view, artistId, status);
                }

                /**
                 * Reaches Delegates.downloadTracklist, unlike the downloadTracklist wrapper above.
                 */
                public static void removeTracklist(TracklistView view, DownloadableTracklist downloadableTracklist) {
                    Intrinsics.checkNotNullParameter(downloadableTracklist, "tracklist");
                    EntityActions.Delegates.downloadTracklist(view, downloadableTracklist);
                }

                /**
                 * Forwards to Delegates.updateArtistView.
                 */
                public static void setArtistState(TracklistView view, ArtistId artistId, int status) {
                    Intrinsics.checkNotNullParameter(artistId, "artistId");
                    EntityActions.Delegates.updateArtistView(view, artistId, status);
                }

                /**
                 * The only wrapper that returns a value: it hands back the boolean from
                 * Delegates.isAlbumSaved unchanged, with no checks.
                 */
                public static boolean isScreenActive(TracklistView view) {
                    return EntityActions.Delegates.isAlbumSaved(view);
                }

                /**
                 * The id is checked under the label "compilationActivityId", then goes to
                 * Delegates.showCompilationActivity.
                 */
                public static void onActivityAction(TracklistView view, MusicActivityId musicActivityId) {
                    Intrinsics.checkNotNullParameter(musicActivityId, "compilationActivityId");
                    EntityActions.Delegates.showCompilationActivity(view, musicActivityId);
                }

                /**
                 * Forwards to Delegates.onAlbumClick.
                 */
                public static void playAlbum(TracklistView view, AlbumId albumId, int listeningSource) {
                    Intrinsics.checkNotNullParameter(albumId, "albumId");
                    EntityActions.Delegates.onAlbumClick(view, albumId, listeningSource);
                }

                /**
                 * Forwards to Delegates.onTracklistClick with listeningSource as an int.
                 */
                public static void updatePlaylistTracks(TracklistView view, PlaylistTracklistImpl playlistTracklistImpl, int listeningSource) {
                    Intrinsics.checkNotNullParameter(playlistTracklistImpl, "playlist");
                    EntityActions.Delegates.onTracklistClick(view, playlistTracklistImpl, listeningSource);
                }

                /**
                 * toIndex is unchecked; the other arguments go with it to
                 * Delegates.openAlbumWithSource.
                 */
                public static void openAlbumMenu(TracklistView view, AlbumId albumId, ListeningSource listeningSource, String toIndex) {
                    Intrinsics.checkNotNullParameter(albumId, "albumId");
                    Intrinsics.checkNotNullParameter(listeningSource, "sourceScreen");
                    EntityActions.Delegates.openAlbumWithSource(view, albumId, listeningSource, toIndex);
                }

                /**
                 * The delegate shares this name.
                 */
                public static void followPerson(TracklistView view, PersonId personId) {
                    Intrinsics.checkNotNullParameter(personId, "personId");
                    EntityActions.Delegates.followPerson(view, personId);
                }

                /**
                 * Forwards the full Artist object, not an id, to Delegates.showArtistMenu.
                 */
                public static void setArtistFollow(TracklistView view, Artist artist, int status) {
                    Intrinsics.checkNotNullParameter(artist, "artist");
                    EntityActions.Delegates.showArtistMenu(view, artist, status);
                }

                /**
                 * Forwards to Delegates.handlePlayClick.
                 */
                public static void setPersonState(TracklistView view, PersonId personId, int status) {
                    Intrinsics.checkNotNullParameter(personId, "personId");
                    EntityActions.Delegates.handlePlayClick(view, personId, status);
                }

                /**
                 * The view is checked under the label "playlist" and reaches
                 * Delegates.playPlaylist, which differs from this interface's playPlaylist wrapper
                 * at the top.
                 */
                public static void showDynamicPlaylist(TracklistView view, DynamicPlaylistView dynamicPlaylistView, int listeningSource) {
                    Intrinsics.checkNotNullParameter(dynamicPlaylistView, "playlist");
                    EntityActions.Delegates.playPlaylist(view, dynamicPlaylistView, listeningSource);
                }
  }
  
}
