/*
 * Turns an incoming link into an app action, and builds outgoing share links. processPendingUri
 * takes the stored Uri, clears it, and sorts it three ways: share links on http(s), app-scheme
 * links under "boom", and a few web links that just open the main screen. Screen-only links start
 * MainActivity with a deep-link action and finish the calling activity. Entity links are looked up
 * in the local database first; when the entity is absent, this object registers as a listener on
 * the matching repository, starts a load and unregisters in the callback. Every resolved or failed
 * entity ends in playTracklist, which either opens the tracklist and notifies ResolveListeners, or
 * shows the error screen.
 */
package ru.pelraro.moosic.ui.deeplink;

import ru.pelraro.moosic.ui.main.MainActivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.uma.musicvl.R;

import java.util.List;

import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.AlbumIdImpl;
import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.ArtistIdImpl;
import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.entities.CelebrityPlaylistView;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.PersonIdImpl;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistBySocialUnit;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.PlaylistIdImpl;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.ServerBasedEntity;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.TrackIdImpl;
import ru.pelraro.moosic.model.types.OneTrackTracklist;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.service.TrackContentManager;
import ru.pelraro.utils.photomanager.PhotoContentProvider;

import unnamed.AlbumRepository;
import unnamed.App2;
import unnamed.ArtistManager;
import kotlin.collections.CollectionsKt;
import unnamed.CrashReporter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DimensUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PersonDataUpdater;
import unnamed.PlaylistRepository;
import unnamed.SenderBoundHandler;
import unnamed.ServerBasedEntityRepository;
import unnamed.ToastMessage;
import kotlin.Unit;

/**
 * Implements one callback interface per entity type so the same object can wait for album,
 * playlist, artist, track and person loads that resolveAlbum, resolvePlaylist, resolveArtist,
 * resolveTrack and resolvePerson start.
 */
public final class DeepLinkProcessor implements AlbumRepository.AlbumLoadedListener, PlaylistRepository.PlaylistListener, ArtistManager.SimpleArtistListener, TrackContentManager.TrackIdHandler, PersonDataUpdater.UpdateListener {

    public static final Companion companion = new Companion(null);
    /**
     * The link waiting to be handled, written by setPendingUri and read and cleared by
     * processPendingUri; null means nothing is waiting.
     */
    private Uri pendingUri;
    /**
     * Listeners added through getHandlers are told through this notifier when playTracklist has
     * opened a tracklist.
     */
    private final SenderBoundHandler<ResolveListener, DeepLinkProcessor, Unit> handlersNotifier = new SenderBoundHandler<ResolveListener, DeepLinkProcessor, Unit>(this) {
        @Override
        protected void notifyHandler(ResolveListener resolveListener, DeepLinkProcessor deepLinkProcessor, Unit unit) {
            Intrinsics.checkNotNullParameter(resolveListener, "handler");
            Intrinsics.checkNotNullParameter(deepLinkProcessor, "sender");
            Intrinsics.checkNotNullParameter(unit, "args");
            // The Unit args carry no data; a listener only learns that some link was resolved, not
            // which one.
            resolveListener.onResolved();
        }
    };

    private final void openRecommendedArtists(Activity activity) {
        startMainActivity(activity, "com.uma.musicvl.DEEP_LINK_OPEN_RECOMMENDED_ARTISTS", null);
    }

    /**
     * Returns null rather than throwing when the path is empty; callers treat null as a missing
     * id.
     */
    private final String getFirstPathSegment(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        Intrinsics.checkNotNullExpressionValue(pathSegments, "deepLinkUri.pathSegments");
        return CollectionsKt.getOrNull(pathSegments, 0);
    }

    private final void openSettings(Activity activity) {
        startMainActivity(activity, "com.uma.musicvl.DEEP_LINK_OPEN_SETTINGS", null);
    }

    private final String extractHost(Uri uri) {
        return uri.getHost();
    }

    /**
     * The action may be null, in which case MainActivity starts with no deep-link action, as the
     * "main" and web app links use. The data string is parsed into a Uri only when present.
     */
    private final void startMainActivity(Activity activity, String str, String str2) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setAction(str);
        if (str2 != null) {
            intent.setData(Uri.parse(str2));
        }
        activity.startActivity(intent);
        // The calling activity always finishes after the launch, so a caller must not rely on
        // still being shown afterwards.
        activity.finish();
    }

    private final void openMyMusic(Activity activity) {
        startMainActivity(activity, "com.uma.musicvl.DEEP_LINK_OPEN_MY_MUSIC", null);
    }

    /**
     * Album, Playlist, Artist and Person are each passed here as a TracklistId, and a database
     * miss arrives as null.
     */
    private final void playTracklist(TracklistId tracklistId) {
        if (tracklistId != null) {
            App2.getApp().openTracklist(App2.getApp(), tracklistId);
            // Listeners are notified only on success; on the null path no ResolveListener is
            // called.
            this.handlersNotifier.invoke(Unit.INSTANCE);
            return;
        }
        // A null id comes from a callback with no activity argument, so the error screen is shown
        // over the session's current activity, and skipped if there is none.
        AppCompatActivity currentActivity = App2.getSessionTracker().getActivity();
        if (currentActivity != null) {
            // Null uri and exception mean showDeepLinkError opens the error screen without
            // recording a crash.
            showDeepLinkError(currentActivity, null, null);
        }
    }

    /**
     * z true means the link came through the app scheme: the local table is skipped and the album
     * is always fetched with refreshAlbum; otherwise a cached album opens at once and a miss loads
     * the album with its related data.
     */
    private final void resolveAlbum(String str, boolean z) {
        Album album;
        if (!z) {
            album = App2.getDatabase().getAlbumRepository().findByServerId(str);
        } else {
            album = null;
        }
        if (album == null) {
            // Local id 0 with only the server id set; the trailing 1 and null are the
            // default-argument mask and marker that select the defaults for the other parameters.
            AlbumIdImpl albumIdImpl = new AlbumIdImpl(0L, str, 1, null);
            // Registration comes before the refresh so onAlbumLoaded has this listener in place
            // when the load reports back.
            App2.getDataManager().getAppServices().getAlbumRepository().getAlbumLoadedNotifier().plusAssign(this);
            AlbumRepository albumRepository = App2.getDataManager().getAppServices().getAlbumRepository();
            if (z) {
                albumRepository.refreshAlbum(albumIdImpl);
                return;
            }
            albumRepository.refreshAlbumWithRelatedData(albumIdImpl);
            return;
        }
        playTracklist(album);
    }

    /**
     * Same cache-or-load pattern as resolveAlbum; the app-scheme path asks for the playlist
     * through a social-unit request instead of loading by id.
     */
    private final void resolvePlaylist(String str, boolean z) {
        Playlist playlist;
        if (!z) {
            playlist = App2.getDatabase().getPlaylistDao().findByServerId(str);
        } else {
            playlist = null;
        }
        if (playlist == null) {
            PlaylistIdImpl playlistIdImpl = new PlaylistIdImpl(0L, str, 1, null);
            App2.getDataManager().getAppServices().getPlaylistRepository().getPlaylistChanged().plusAssign(this);
            if (z) {
                PlaylistBySocialUnit playlistBySocialUnit = new PlaylistBySocialUnit(str);
                PlaylistRepository playlistRepository = App2.getDataManager().getAppServices().getPlaylistRepository();
                // The completion lambda does nothing; the result arrives through
                // onPlaylistChanged, which this object registered for just above.
                playlistRepository.requestPlaylistBySocial(playlistBySocialUnit, false, unit -> Unit.INSTANCE);
                return;
            }
            App2.getDataManager().getAppServices().getPlaylistRepository().loadPlaylistWithRelatedData(playlistIdImpl);
            return;
        }
        playTracklist(playlist);
    }

    /**
     * Always opens the error screen first; a crash report with the failing Uri is recorded only
     * when both uri and exc are given, so the callback-side failures that pass nulls are not
     * reported.
     */
    private final void showDeepLinkError(Activity activity, Uri uri, Exception exc) {
        startMainActivity(activity, "com.uma.musicvl.DEEP_LINK_ERROR", null);
        if (uri != null && exc != null) {
            CrashReporter.INSTANCE.recordCrash(new Exception("Cannot process deeplink. See unprocessed URI in log below", new DeepLinkFailureException(uri, exc)));
        }
    }

    /**
     * Used for share links, where segment 0 names the entity type and segment 1 is the server id.
     */
    private final String getSecondPathSegment(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        Intrinsics.checkNotNullExpressionValue(pathSegments, "deepLink.pathSegments");
        return CollectionsKt.getOrNull(pathSegments, 1);
    }

    private final void openTariffs(Activity activity, String str) {
        startMainActivity(activity, "com.uma.musicvl.DEEP_LINK_OPEN_TARIFFS", str);
    }

    /**
     * Tracks have no app-scheme variant: the local table is always checked first, and a found
     * track plays as a single-track tracklist.
     */
    private final void resolveTrack(String str) {
        MusicTrack musicTrack = App2.getDatabase().getTrackDao().findByServerId(str);
        if (musicTrack == null) {
            TrackIdImpl trackIdImpl = new TrackIdImpl(0L, str, 1, null);
            App2.getDataManager().getAppServices().getTrackContentManager().getTrackIdNotifier().plusAssign(this);
            // The trailing 2 and null are the default-argument mask and marker, so the second
            // parameter takes its default value.
            TrackContentManager.loadTrackInfo$default(App2.getDataManager().getAppServices().getTrackContentManager(), trackIdImpl, null, 2, null);
            return;
        }
        playTracklist(new OneTrackTracklist(musicTrack));
    }

    /**
     * The first path segment is forwarded as the intent data even when it is null, in which case
     * startMainActivity sets no data.
     */
    private final void handleDownloadTrack(Activity activity, Uri uri) {
        String action;
        String firstPathSegment = getFirstPathSegment(uri);
        String queryParameter = uri.getQueryParameter("from");
        // The from query parameter selects one of two download actions; a missing or any other
        // value ends on the error screen with the value in the message.
        if (Intrinsics.areEqual(queryParameter, "vk")) {
            action = "com.uma.musicvl.DEEP_LINK_DOWNLOAD_VK_TRACK";
        } else if (Intrinsics.areEqual(queryParameter, "ok")) {
            action = "com.uma.musicvl.DEEP_LINK_DOWNLOAD_OK_TRACK";
        } else {
            showDeepLinkError(activity, uri, new IllegalArgumentException("Unsupported download track deeplink source: " + queryParameter));
            return;
        }
        startMainActivity(activity, action, firstPathSegment);
    }

    /**
     * Like resolveTrack, a person is always looked up locally first; a miss loads person info and
     * waits for onTracklistUpdated.
     */
    private final void resolvePerson(String str) {
        Person person = App2.getDatabase().getPersonDataSource().findByServerId(str);
        if (person == null) {
            PersonIdImpl personIdImpl = new PersonIdImpl(0L, str, 1, null);
            App2.getDataManager().getAppServices().getPersonDataUpdater().getUpdateNotifier().plusAssign(this);
            App2.getDataManager().getAppServices().getPersonDataUpdater().loadPersonInfo(personIdImpl);
            return;
        }
        playTracklist(person);
    }

    private final void openMyPlaylists(Activity activity) {
        startMainActivity(activity, "com.uma.musicvl.DEEP_LINK_OPEN_MY_PLAYLISTS", null);
    }

    // z is true for app-scheme links (entity type in the host, id in the first segment)
    // and false for share links (entity type in the first segment, id in the second)
    private final void resolveEntity(Activity activity, Uri uri, boolean z) {
        String str2;
        String secondPathSegment;
        // For example, an app-scheme link with host album and path /123 gives id 123 from segment
        // 0, while a share link with path album/123 gives the same id from segment 1.
        if (z) {
            secondPathSegment = getFirstPathSegment(uri);
        } else {
            secondPathSegment = getSecondPathSegment(uri);
        }
        // A missing id is reported before the type is read, so a link with neither id nor a known
        // type reports the id problem.
        if (secondPathSegment == null) {
            showDeepLinkError(activity, uri, new IndexOutOfBoundsException("Cannot parse serverId from " + uri));
            return;
        }
        if (z) {
            str2 = extractHost(uri);
        } else {
            str2 = getEntityTypeFromPath(uri);
        }
        // A null type falls through to the error below, whose message then shows "null".
        if (str2 != null) {
            switch (str2) {
                case "artist":
                    resolveArtist(secondPathSegment, z);
                    return;
                case "user":
                    resolvePerson(secondPathSegment);
                    return;
                case "album":
                    resolveAlbum(secondPathSegment, z);
                    return;
                case "track":
                    resolveTrack(secondPathSegment);
                    return;
                case "playlist":
                    resolvePlaylist(secondPathSegment, z);
                    return;
                // Both playlist type names are handled by the same playlist lookup and load.
                case "user_playlist":
                    resolvePlaylist(secondPathSegment, z);
                    return;
                default:
                    break;
            }
        }
        showDeepLinkError(activity, uri, new IllegalArgumentException("Unsupported entityType " + str2));
    }

    /**
     * The first path segment is the playlist id, passed to MainActivity as the intent data string.
     */
    private final void handleDownloadPlaylist(Activity activity, Uri uri) {
        String firstPathSegment = getFirstPathSegment(uri);
        if (firstPathSegment != null) {
            startMainActivity(activity, "com.uma.musicvl.DEEP_LINK_DOWNLOAD_PLAYLIST", firstPathSegment);
        } else {
            showDeepLinkError(activity, uri, new IndexOutOfBoundsException("Cannot parse playlistId from " + uri));
        }
    }

    /**
     * Same lookup as getFirstPathSegment, named for the share-link layout where segment 0 holds
     * the entity type.
     */
    private final String getEntityTypeFromPath(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        Intrinsics.checkNotNullExpressionValue(pathSegments, "deepLink.pathSegments");
        return CollectionsKt.getOrNull(pathSegments, 0);
    }

    /**
     * Same split as resolveAlbum: app-scheme links always fetch from the server, other links use
     * the local artist and refresh only on a miss.
     */
    private final void resolveArtist(String str, boolean z) {
        Artist artist;
        if (!z) {
            artist = App2.getDatabase().getArtistDao().findByServerId(str);
        } else {
            artist = null;
        }
        if (artist == null) {
            ArtistIdImpl artistIdImpl = new ArtistIdImpl(0L, str, 1, null);
            App2.getDataManager().getAppServices().getArtistManager().getSimpleArtistNotifier().plusAssign(this);
            ArtistManager artistManager = App2.getDataManager().getAppServices().getArtistManager();
            if (z) {
                artistManager.fetchArtistFromServer(artistIdImpl);
                return;
            }
            artistManager.refreshArtist(artistIdImpl);
            return;
        }
        playTracklist(artist);
    }

    /**
     * The result is the per-type share prefix, the server id, then "/?share_auth=" and the
     * entity's share hash; for an album with server id 42 and hash h the tail is
     * "42/?share_auth=h". Null or unset ids and hashes are appended as the text "null".
     */
    private final String buildShareUrl(ServerBasedEntity serverBasedEntity) {
        StringBuilder sb;
        String str;
        String serverId;
        String shareHash;
        // The instanceof checks run in this order, so an object matching more than one type takes
        // the first matching prefix.
        if (serverBasedEntity instanceof AlbumView) {
            sb = new StringBuilder();
            str = "https://share.boom.ru/album/";
            sb.append(str);
            serverId = serverBasedEntity.getServerId();
            shareHash = ((AlbumView) serverBasedEntity).getShareHash();
        } else if (serverBasedEntity instanceof ArtistView) {
            sb = new StringBuilder();
            str = "https://share.boom.ru/artist/";
            sb.append(str);
            serverId = serverBasedEntity.getServerId();
            shareHash = ((ArtistView) serverBasedEntity).getShareHash();
        } else if (serverBasedEntity instanceof PlaylistView) {
            sb = new StringBuilder();
            str = "https://share.boom.ru/playlist/";
            sb.append(str);
            serverId = serverBasedEntity.getServerId();
            shareHash = ((PlaylistView) serverBasedEntity).getShareHash();
        } else if (serverBasedEntity instanceof MusicTrack) {
            sb = new StringBuilder();
            str = "https://share.boom.ru/track/";
            sb.append(str);
            serverId = serverBasedEntity.getServerId();
            shareHash = ((MusicTrack) serverBasedEntity).getShareHash();
        } else if (serverBasedEntity instanceof Person) {
            sb = new StringBuilder();
            str = "https://share.boom.ru/user/";
            sb.append(str);
            serverId = serverBasedEntity.getServerId();
            shareHash = ((Person) serverBasedEntity).getShareHash();
        } else {
            // Any other entity type is reported as a crash and yields null, which share turns into
            // a toast.
            CrashReporter.INSTANCE.recordCrash(new IllegalArgumentException("Illegal entity type to share: " + serverBasedEntity.getEntityType()));
            return null;
        }
        sb.append(serverId);
        sb.append("/?share_auth=");
        sb.append(shareHash);
        return sb.toString();
    }

    /**
     * Builds the share link and hands it to the platform share flow; unsupported entity types show
     * the unsupported-link toast instead.
     */
    public final void share(Activity activity, ServerBasedEntity serverBasedEntity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(serverBasedEntity, "shareableEntity");
        String buildShareUrl = buildShareUrl(serverBasedEntity);
        if (buildShareUrl != null) {
            DimensUtils.shareUrl(activity, buildShareUrl);
        } else {
            new ToastMessage(R.string.unsupported_deep_link, new Object[0]).show();
        }
    }

    @Override
    public void onTrackChanged(TrackId trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        // The listener is removed on the first notification, so later track loads no longer reach
        // this object.
        App2.getDataManager().getAppServices().getTrackContentManager().getTrackIdNotifier().minusAssign(this);
        ServerBasedEntityRepository tracks = App2.getDatabase().getTrackDao();
        String serverId = trackId.getServerId();
        Intrinsics.checkNotNull(serverId);
        MusicTrack musicTrack = (MusicTrack) tracks.findByServerId(serverId);
        // Unlike the other callbacks, a miss is handled here rather than in playTracklist, because
        // a null track cannot be wrapped in a OneTrackTracklist.
        if (musicTrack != null) {
            playTracklist(new OneTrackTracklist(musicTrack));
            return;
        }
        AppCompatActivity currentActivity = App2.getSessionTracker().getActivity();
        if (currentActivity != null) {
            showDeepLinkError(currentActivity, null, null);
        }
    }

    @Override
    public void onArtistChanged(ArtistId artistId) {
        Intrinsics.checkNotNullParameter(artistId, "artistId");
        App2.getDataManager().getAppServices().getArtistManager().getSimpleArtistNotifier().minusAssign(this);
        ServerBasedEntityRepository artists = App2.getDatabase().getArtistDao();
        String serverId = artistId.getServerId();
        Intrinsics.checkNotNull(serverId);
        // A database miss passes null, and playTracklist then shows the error screen.
        playTracklist((Artist) artists.findByServerId(serverId));
    }

    @Override
    public void onAlbumLoaded(AlbumId albumId) {
        Intrinsics.checkNotNullParameter(albumId, "albumId");
        App2.getDataManager().getAppServices().getAlbumRepository().getAlbumLoadedNotifier().minusAssign(this);
        ServerBasedEntityRepository albums = App2.getDatabase().getAlbumRepository();
        String serverId = albumId.getServerId();
        Intrinsics.checkNotNull(serverId);
        // The album is read back from the local table after the load; null again leads to the
        // error screen.
        playTracklist((Album) albums.findByServerId(serverId));
    }

    /**
     * Implemented by screens that wait on a link; they are told once a tracklist has been opened.
     */
    public interface ResolveListener {
        void onResolved();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * True from setPendingUri with a non-null Uri until processPendingUri consumes it.
     */
    public final boolean hasPendingUri() {
        return this.pendingUri != null;
    }

    public final SenderBoundHandler<ResolveListener, DeepLinkProcessor, Unit> getHandlers() {
        return this.handlersNotifier;
    }

    public final void shareCelebrityPlaylist(Activity activity, CelebrityPlaylistView celeberityPlaylistView) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(celeberityPlaylistView, "playlist");
        // An image id of zero or below is not shared; the unsupported-link toast is shown instead.
        if (celeberityPlaylistView.getShareImage().get_id() > 0) {
            DimensUtils.shareImage(activity, null, PhotoContentProvider.Companion.buildUri(celeberityPlaylistView.getShareImage().get_id()));
        } else {
            new ToastMessage(R.string.unsupported_deep_link, new Object[0]).show();
        }
    }

    /**
     * Wraps the original failure so the crash report shows the Uri in its message and keeps the
     * cause.
     */
    public static final class DeepLinkFailureException extends Exception {
        public DeepLinkFailureException(Uri uri, Exception exc) {
            super("Failed to process deeplink " + uri, exc);
            Intrinsics.checkNotNullParameter(uri, "deepLink");
            Intrinsics.checkNotNullParameter(exc, "cause");
        }
    }

    @Override
    public void onPlaylistChanged(PlaylistId playlistId) {
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        // Removed before the lookup, so this callback runs at most once per registration.
        App2.getDataManager().getAppServices().getPlaylistRepository().getPlaylistChanged().minusAssign(this);
        ServerBasedEntityRepository playlists = App2.getDatabase().getPlaylistDao();
        String serverId = playlistId.getServerId();
        Intrinsics.checkNotNull(serverId);
        playTracklist((Playlist) playlists.findByServerId(serverId));
    }

    public final void setPendingUri(Uri uri) {
        this.pendingUri = uri;
    }

    /**
     * The update reason is not used; any update for a person triggers the lookup and playback.
     */
    @Override
    public void onTracklistUpdated(PersonId personId, Tracklist.UpdateReason updateReason) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(updateReason, "args");
        App2.getDataManager().getAppServices().getPersonDataUpdater().getUpdateNotifier().minusAssign(this);
        ServerBasedEntityRepository persons = App2.getDatabase().getPersonDataSource();
        String serverId = personId.getServerId();
        Intrinsics.checkNotNull(serverId);
        // A person still absent after the update ends on the error screen through playTracklist.
        playTracklist((Person) persons.findByServerId(serverId));
    }

    public final void processPendingUri(Activity activity) {
        boolean z;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Uri uri = this.pendingUri;
        if (uri != null) {
            Intrinsics.checkNotNull(uri);
            // Cleared before any dispatch, so a second call, or one made from a started activity,
            // does not handle the same link again.
            this.pendingUri = null;
            // Only an http or https link whose host is exactly the share host takes the share-link
            // route at the bottom with z false; every other link enters this branch.
            if (!CollectionsKt.contains(CollectionsKt.mutableListOf("http", "https"), uri.getScheme()) || !Intrinsics.areEqual(uri.getHost(), "share.boom.ru")) {
                // Web links on the two listed hosts whose first segment is app or apps just open
                // the main screen, with no action.
                if (CollectionsKt.contains(CollectionsKt.mutableListOf("boom.ru", "music.vk.com"), uri.getHost()) && CollectionsKt.contains(CollectionsKt.mutableListOf("app", "apps"), getEntityTypeFromPath(uri))) {
                    startMainActivity(activity, null, null);
                    return;
                } else if (!Intrinsics.areEqual(uri.getScheme(), "boom")) {
                    showDeepLinkError(activity, uri, new IllegalArgumentException("Cannot process deeplink with scheme " + uri.getScheme()));
                    return;
                } else {
                    String extractHost = extractHost(uri);
                    if (extractHost != null) {
                        switch (extractHost) {
                            case "tariffs":
                                // The tariffs link opens settings for a user with an active
                                // subscription and the tariffs screen with no data otherwise.
                                if (App2.getProfileVersion().getSubscription().isActive()) {
                                    openSettings(activity);
                                    return;
                                } else {
                                    openTariffs(activity, null);
                                    return;
                                }
                            case "megafonlisten":
                                // This host, like the one further down, opens the tariffs screen
                                // with its own host name passed as the data string.
                                openTariffs(activity, extractHost);
                                return;
                            case "recommended_artists":
                                openRecommendedArtists(activity);
                                return;
                            case "main":
                                startMainActivity(activity, null, null);
                                return;
                            // Only the path "/playlists" reaches openMyPlaylists; any other path
                            // under this host goes to the error screen.
                            case "user": {
                                String path = uri.getPath();
                                if (path != null && path.hashCode() == 1782939026 && path.equals("/playlists")) {
                                    openMyPlaylists(activity);
                                    return;
                                } else {
                                    showDeepLinkError(activity, uri, new IllegalArgumentException("Cannot process deeplink with scheme " + uri.getScheme()));
                                    return;
                                }
                            }
                            case "store_playlist":
                                handleDownloadPlaylist(activity, uri);
                                return;
                            case "store":
                                handleDownloadTrack(activity, uri);
                                return;
                            case "tele2music":
                                openTariffs(activity, extractHost);
                                return;
                            case "mymusic":
                                openMyMusic(activity);
                                return;
                            // An unlisted host is taken as an entity type, as in an album link
                            // with id 123 in the path, and resolved with z true.
                            default:
                                z = true;
                                break;
                        }
                    } else {
                        // A null host also goes to resolveEntity, where the missing type or id
                        // ends on the error screen.
                        z = true;
                    }
                }
            } else {
                z = false;
            }
            // z false is the share-link layout and z true the app-scheme layout, as described on
            // resolveEntity.
            resolveEntity(activity, uri, z);
        }
    }
}
