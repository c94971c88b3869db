/*
 * Refreshes four recommendation lists (albums, artists, playlists and tracks) from the music API
 * into the local database. Each load method calls execute(), which blocks until the response
 * arrives, and requires status 200 and a body. Then, inside one database transaction, it clears
 * its link table, drops liked entries, fetches matching local entities by server id in one query,
 * merges each API entry into its local or new entity, and saves a link carrying the entry's
 * position. onTracklistChanged runs loadTracks in a background task and then fires the tracks
 * event to TracksLoadedListener handlers.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import ru.pelraro.moosic.api.model.GsonAlbum;
import ru.pelraro.moosic.api.model.GsonAlbumsResponse;
import ru.pelraro.moosic.api.model.GsonArtist;
import ru.pelraro.moosic.api.model.GsonArtistsResponse;
import ru.pelraro.moosic.api.model.GsonBaseEntry;
import ru.pelraro.moosic.api.model.GsonPlaylist;
import ru.pelraro.moosic.api.model.GsonPlaylistsResponse;
import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.api.model.GsonTracksResponse;
import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.links.RecommendationAlbumLink;
import ru.pelraro.moosic.model.entities.links.RecommendationArtistLink;
import ru.pelraro.moosic.model.entities.links.RecommendationPlaylistLink;
import ru.pelraro.moosic.model.entities.links.RecommendationTrackLink;
import ru.pelraro.moosic.model.types.RecommendedAlbums;
import ru.pelraro.moosic.model.types.RecommendedArtists;
import ru.pelraro.moosic.model.types.RecommendedPlaylists;
import ru.pelraro.moosic.model.types.RecommendedTracks;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.service.BodyIsNullException;
import retrofit2.Response;
import kotlin.io.CloseableKt;

public final class RecommendationsLoader extends TracklistNotifier<RecommendedTracks> {
    public static final Companion companion = new Companion(null);
    /**
     * Each of the four event fields is bound to this loader as sender and calls its handler's
     * onLoaded. The Unit argument carries no data.
     */
    private final SenderBoundHandler<
            TracksLoadedListener, RecommendationsLoader, Unit> tracksLoadedEvent =
            new SenderBoundHandler<TracksLoadedListener, RecommendationsLoader, Unit>(this) {
                @Override
                protected void notifyHandler(
                        RecommendationsLoader.TracksLoadedListener handler,
                        RecommendationsLoader sender,
                        Unit args) {
                    Intrinsics.checkNotNullParameter(handler, "handler");
                    Intrinsics.checkNotNullParameter(sender, "sender");
                    Intrinsics.checkNotNullParameter(args, "args");
                    handler.onLoaded();
                }
            };
    private final SenderBoundHandler<
            AlbumsLoadedListener, RecommendationsLoader, Unit> albumsLoadedEvent =
            new SenderBoundHandler<AlbumsLoadedListener, RecommendationsLoader, Unit>(this) {
                @Override
                protected void notifyHandler(
                        RecommendationsLoader.AlbumsLoadedListener handler,
                        RecommendationsLoader sender,
                        Unit args) {
                    Intrinsics.checkNotNullParameter(handler, "handler");
                    Intrinsics.checkNotNullParameter(sender, "sender");
                    Intrinsics.checkNotNullParameter(args, "args");
                    handler.onLoaded();
                }
            };
    private final SenderBoundHandler<
            PlaylistsLoadedListener, RecommendationsLoader, Unit> playlistsLoadedEvent =
            new SenderBoundHandler<PlaylistsLoadedListener, RecommendationsLoader, Unit>(this) {
                @Override
                protected void notifyHandler(
                        RecommendationsLoader.PlaylistsLoadedListener handler,
                        RecommendationsLoader sender,
                        Unit args) {
                    Intrinsics.checkNotNullParameter(handler, "handler");
                    Intrinsics.checkNotNullParameter(sender, "sender");
                    Intrinsics.checkNotNullParameter(args, "args");
                    handler.onLoaded();
                }
            };
    private final SenderBoundHandler<ArtistsLoadedListener, RecommendationsLoader, Unit> artistsLoadedEvent =
            new SenderBoundHandler<ArtistsLoadedListener, RecommendationsLoader, Unit>(this) {
                @Override
                protected void notifyHandler(
                        RecommendationsLoader.ArtistsLoadedListener handler,
                        RecommendationsLoader sender,
                        Unit args) {
                    Intrinsics.checkNotNullParameter(handler, "handler");
                    Intrinsics.checkNotNullParameter(sender, "sender");
                    Intrinsics.checkNotNullParameter(args, "args");
                    handler.onLoaded();
                }
            };

    /**
     * Replaces the recommended album links. Throws ApiException3 for any status other than 200
     * and BodyIsNullException for a null body, both before the database is touched.
     */
    public final
    void loadAlbums(MusicDatabase appData) {
        try {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Response<GsonAlbumsResponse> apiResponse =
                    App2.getMusicApi().getRecommendedAlbums().execute();

            // Any status other than 200 counts as failure, including other 2xx codes.
            if (apiResponse.code() != 200) {
                throw new ApiException3(apiResponse);
            }
            GsonAlbumsResponse body = apiResponse.body();
            if (body == null) {
                throw new BodyIsNullException();
            }

            // From here on the transaction is open. failure records a thrown error so closeFinally
            // can close the transaction and add any close error to it as suppressed, instead of
            // letting the close error replace it.
            MusicDatabase.Transaction transaction = appData.beginTransaction();
            Throwable failure = null;

            try {
                // Old links are cleared first, so after commit the table holds only this
                // response's non-liked albums.
                appData.getRecommendationAlbumLink().clearTable();
                GsonAlbum[] albums = body.getData().getAlbums();
                ArrayList albumsBuffer = new ArrayList();
                GsonAlbum[] gsonAlbumArray = albums;

                for (GsonAlbum album : gsonAlbumArray) {
                    Boolean liked = album.isLiked();
                    // isLiked returns a Boolean. A null flag throws NullPointerException here and
                    // aborts the load before commit.
                    Intrinsics.checkNotNull(liked);
                    if (!liked.booleanValue()) {
                        albumsBuffer.add(album);
                    }
                }

                // One query covers all kept albums, keyed by server id through
                // AlbumServerIdMapper, so the loop can look each entry up by its apiId.
                HashMap existingAlbums = appData.getAlbumRepository().queryByServerIds((GsonAlbum[]) albumsBuffer.toArray(new GsonAlbum[0])).toHashMap(AlbumServerIdMapper.INSTANCE);
                Iterator iterator = albumsBuffer.iterator();
                int position = 0;

                while (iterator.hasNext()) {
                    GsonAlbum gsonAlbum = (GsonAlbum) iterator.next();
                    // Positions count only kept entries. For [A liked, B, C], B gets 0 and C gets
                    // 1, in server order.
                    int index = position++;
                    Album album = (Album) existingAlbums.get(gsonAlbum.apiId);
                    if (album == null) {
                        album = new Album();
                    }

                    Intrinsics.checkNotNullExpressionValue(album,
                            "existingAlbums[gsonAlbum.apiId] ?: Album()");
                    // Merging comes before the link is built, so the link wraps the album after
                    // the server data has been applied. An album with no local match starts as a
                    // fresh Album.
                    ContentMerger.mergeAlbum$default(ContentMerger.instance,
                            appData,
                            album,
                            gsonAlbum,
                            false,
                            8,
                            null);
                    RecommendationAlbumLink link =
                            new RecommendationAlbumLink(RecommendedAlbums.INSTANCE,
                                    album,
                                    index);
                    appData.getRecommendationAlbumLink().save(link);
                }

                // Commit is reached only when every kept entry was merged and saved. Any throw
                // skips it.
                transaction.commit();
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(transaction, failure);
            }
        } catch (Throwable undeclared) {
            // Wraps the whole method so checked exceptions from execute() and the transaction
            // leave unchanged without a throws clause. The throw keyword itself never runs,
            // because sneakyThrow throws first.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Same checks and transaction flow as loadAlbums, for artists. A non-200 status throws
     * ApiException3 and a null body throws BodyIsNullException, both before the transaction opens.
     */
    public final
    void loadArtists(MusicDatabase appData) {
        try {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Response<GsonArtistsResponse> apiResponse =
                    App2.getMusicApi().getArtistRecommendations().execute();

            if (apiResponse.code() != 200) {
                throw new ApiException3(apiResponse);
            }
            GsonArtistsResponse body = apiResponse.body();
            if (body == null) {
                throw new BodyIsNullException();
            }

            MusicDatabase.Transaction transaction = appData.beginTransaction();
            Throwable failure = null;

            try {
                appData.getRecommendationArtistLink().clearTable();
                GsonArtist[] artists = body.getData().getArtists();
                ArrayList artistsBuffer = new ArrayList();
                GsonArtist[] gsonArtists = artists;

                for (GsonArtist gsonArtist : gsonArtists) {
                    Boolean liked = gsonArtist.isLiked();
                    Intrinsics.checkNotNull(liked);
                    if (!liked.booleanValue()) {
                        artistsBuffer.add(gsonArtist);
                    }
                }

                // The lookup map is built once before the loop, from the filtered artists only.
                HashMap existingArtists = appData.getArtistDao().queryByServerIds((GsonArtist[]) artistsBuffer.toArray(new GsonArtist[0])).toHashMap(ArtistServerIdMapper.INSTANCE);
                Iterator iterator = artistsBuffer.iterator();
                int position = 0;

                while (iterator.hasNext()) {
                    GsonArtist gsonArtist = (GsonArtist) iterator.next();
                    int index = position++;
                    Artist artist = (Artist) existingArtists.get(gsonArtist.apiId);
                    if (artist == null) {
                        // Artists with no local match start as a new Artist before merging.
                        artist = new Artist(0L, 1, null);
                    }

                    Intrinsics.checkNotNullExpressionValue(artist,
                            "existingArtists[gsonArtist.apiId] ?: Artist()");
                    ContentMerger.mergeArtist$default(ContentMerger.instance,
                            appData,
                            artist,
                            gsonArtist,
                            false,
                            8,
                            null);
                    RecommendationArtistLink link =
                            new RecommendationArtistLink(RecommendedArtists.INSTANCE,
                                    artist,
                                    index);
                    // The link position is the index among non-liked artists only.
                    appData.getRecommendationArtistLink().save(link);
                }

                transaction.commit();
            } catch (Throwable throwable) {
                failure = throwable;
                throw throwable;
            } finally {
                // Runs whether or not commit happened, so the transaction is closed on every path.
                CloseableKt.closeFinally(transaction, failure);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Gives callers access to the tracks event, which onTracklistChanged fires after each
     * background load.
     */
    public final
    SenderBoundHandler<TracksLoadedListener, RecommendationsLoader, Unit> getTracksLoadedEvent() {
        return this.tracksLoadedEvent;
    }

    @Override
    public
    void onTracklistChanged(
            RecommendedTracks tracklist) {
        Intrinsics.checkNotNullParameter(tracklist, "tracklist");
        // The work goes to the medium-priority executor as a BackgroundTask named
        // recommended_tracks. Its execute receives the database that loadTracks writes into.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new BackgroundTask("recommended_tracks") {
            @Override
            protected void execute(MusicDatabase appData) {
                Intrinsics.checkNotNullParameter(appData, "appData");
                RecommendationsLoader.this.loadTracks(appData);
            }

            @Override
            protected void onFinished() {
                // The tracks event fires from onFinished, not from loadTracks. Direct callers of
                // loadTracks therefore cause no onLoaded call.
                RecommendationsLoader.this.getTracksLoadedEvent().invoke(Unit.INSTANCE);
            }
        });
    }

    /**
     * Same checks and transaction flow as loadAlbums, applied to playlists and the playlist link
     * table.
     */
    public final
    void loadPlaylists(MusicDatabase appData) {
        try {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Response<GsonPlaylistsResponse> apiResponse =
                    App2.getMusicApi().getRecommendedPlaylistProfiles().execute();

            if (apiResponse.code() != 200) {
                throw new ApiException3(apiResponse);
            }
            GsonPlaylistsResponse body = apiResponse.body();
            if (body == null) {
                throw new BodyIsNullException();
            }

            MusicDatabase.Transaction transaction = appData.beginTransaction();
            Throwable failure = null;

            try {
                appData.getRecommendationPlaylistLink().clearTable();
                // Read once per load, inside the transaction, and compared with every playlist's
                // owner below.
                String currentUserServerId = App2.getProfileVersion()
                        .getPerson()
                        .getServerId();
                GsonPlaylist[] playlists = body.getData().getPlaylists();
                ArrayList playlistsBuffer = new ArrayList();
                GsonPlaylist[] gsonPlaylistArray = playlists;

                for (GsonPlaylist gsonPlaylist : gsonPlaylistArray) {
                    Boolean liked = gsonPlaylist.isLiked();
                    Intrinsics.checkNotNull(liked);
                    if (!liked.booleanValue()) {
                        // playlists owned by the current user are not recommended
                        GsonBaseEntry owner = gsonPlaylist.getOwner();
                        // A playlist without an owner compares null with the user id, so it is
                        // kept unless that id is also null. Example: owner null and user id "u1"
                        // keeps the playlist.
                        if (!Intrinsics.areEqual(owner != null ? owner.apiId : null,
                                currentUserServerId)) {
                            playlistsBuffer.add(gsonPlaylist);
                        }
                    }
                }

                // Built from the filtered list, so neither liked playlists nor the user's own are
                // looked up.
                HashMap existingPlaylists = appData.getPlaylistDao().queryByServerIds((GsonPlaylist[]) playlistsBuffer.toArray(new GsonPlaylist[0]))
                        .toHashMap(PlaylistServerIdMapper.INSTANCE);
                Iterator iterator = playlistsBuffer.iterator();
                int position = 0;

                while (iterator.hasNext()) {
                    GsonPlaylist gsonPlaylist = (GsonPlaylist) iterator.next();
                    int index = position++;
                    Playlist playlist = (Playlist) existingPlaylists.get(gsonPlaylist.apiId);
                    if (playlist == null) {
                        playlist = new Playlist();
                    }

                    Intrinsics.checkNotNullExpressionValue(playlist,
                            "existingPlaylists[gsonPl…list.apiId] ?: Playlist()");
                    ContentMerger.mergePlaylist$default(ContentMerger.instance,
                            appData,
                            playlist,
                            gsonPlaylist,
                            false,
                            8,
                            null);
                    RecommendationPlaylistLink link =
                            new RecommendationPlaylistLink(RecommendedPlaylists.INSTANCE,
                                    playlist,
                                    index);
                    // position advances only for kept playlists, so link indices run from 0 with
                    // no gaps.
                    appData.getRecommendationPlaylistLink().save(link);
                }

                transaction.commit();
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(transaction, failure);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Same flow as loadAlbums for tracks, passing 50 to getRecommendedTracks. After commit it also
     * notifies the app-wide tracklist notifier.
     */
    public final
    void loadTracks(MusicDatabase appData) {
        try {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Response<GsonTracksResponse> apiResponse =
                    App2.getMusicApi().getRecommendedTracks(50).execute();

            if (apiResponse.code() != 200) {
                throw new ApiException3(apiResponse);
            }
            GsonTracksResponse body = apiResponse.body();
            if (body == null) {
                throw new BodyIsNullException();
            }

            MusicDatabase.Transaction transaction = appData.beginTransaction();
            Throwable failure = null;

            try {
                appData.getRecommendationTrackLink().clearTable();
                // Tracks come from getTracksEx. Liked tracks are dropped here, as liked entries
                // are for the other kinds.
                GsonTrack[] tracks = body.getData().getTracksEx();
                ArrayList tracksBuffer = new ArrayList();
                GsonTrack[] gsonTrackArray = tracks;

                for (GsonTrack gsonTrack : gsonTrackArray) {
                    if (!gsonTrack.isLiked()) {
                        tracksBuffer.add(gsonTrack);
                    }
                }

                // Local tracks are matched through TrackServerIdMapper, the same server-id keying
                // the other kinds use.
                HashMap existingTracks =
                        appData.getTrackDao().queryByServerIds((GsonTrack[]) tracksBuffer.toArray(new GsonTrack[0])).toHashMap(
                                TrackServerIdMapper.INSTANCE);
                Iterator iterator = tracksBuffer.iterator();
                int position = 0;

                while (iterator.hasNext()) {
                    GsonTrack gsonTrack = (GsonTrack) iterator.next();
                    int index = position++;
                    MusicTrack musicTrack = (MusicTrack) existingTracks.get(gsonTrack.apiId);
                    if (musicTrack == null) {
                        musicTrack = new MusicTrack();
                    }

                    Intrinsics.checkNotNullExpressionValue(musicTrack,
                            "existingTracks[gsonTrack.apiId] ?: MusicTrack()");
                    // The existing or new track gets the server fields before its link is created
                    // at its filtered position.
                    ContentMerger.instance.mergeTrack(appData,
                            musicTrack,
                            gsonTrack);
                    RecommendationTrackLink link =
                            new RecommendationTrackLink(RecommendedTracks.INSTANCE,
                                    musicTrack,
                                    index);
                    appData.getRecommendationTrackLink().save(link);
                }

                transaction.commit();
            } catch (Throwable throwable) {
                failure = throwable;
                throw throwable;
            } finally {
                CloseableKt.closeFinally(transaction, failure);
            }

            // Reached only after the transaction closed following a commit, since any earlier
            // throw skips this line. The TRACKS notification therefore follows only a completed
            // load.
            App2.getDataManager().getAppServices().getTrackContentManager().getTracklistNotifier().invoke(Tracklist.UpdateReason.TRACKS.INSTANCE);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to T only satisfies the type checker. The original throwable is rethrown as is,
        // so callers see, for example, an IOException with its own stack trace.
        throw (T) thrown;
    }

    /**
     * Each of the four listener interfaces has a single no-argument onLoaded, called through its
     * matching event field.
     */
    public interface AlbumsLoadedListener {
        void onLoaded();
    }

    public interface ArtistsLoadedListener {
        void onLoaded();
    }

    /**
     * Has no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface PlaylistsLoadedListener {
        void onLoaded();
    }

    public interface TracksLoadedListener {
        void onLoaded();
    }
}
