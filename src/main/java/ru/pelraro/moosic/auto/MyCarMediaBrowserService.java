/*
 * Serves the car's media browser tree and playback controls from the app's player, database and
 * search services. Media IDs are slash-separated paths such as "/home", "/mm/ALBUM" or
 * "/track/<playId>/<type>/<id>". The build methods create them, onLoadChildren splits them to
 * choose which add method fills the list, and SessionCallback.onPlayFromMediaId splits them again
 * to start playback. Searches go through searchOnce, which either reuses lastSearchQuery or chains
 * SearchOnceListener and SearchReadyListener until results are paged in, then hands the query to a
 * callback that lists or plays them. onCreate subscribes the service to six notifiers whose
 * callbacks reload a browse path or post a player refresh, and onDestroy removes the same six.
 */
package ru.pelraro.moosic.auto;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.media.MediaBrowserServiceCompat;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.uma.musicvl.R;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.model.entities.AbsTrackImpl;
import ru.pelraro.moosic.model.entities.AlbumIdImpl;
import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.entities.ArtistIdImpl;
import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.entities.MusicTagIdImpl;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.PlaylistIdImpl;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.RadioRootId;
import ru.pelraro.moosic.model.entities.SearchQuery;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.PlaybackHistory;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.service.TrackContentManager;

import unnamed.AlbumRepository2;
import unnamed.App2;
import unnamed.ArtistDao;
import unnamed.BitmapUtils;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import unnamed.CloseableList;
import unnamed.CursorBackedList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.HomeContentSync;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Logger2;
import kotlin.jvm.internal.Ref;
import unnamed.ListeningSource;
import unnamed.MusicPlayer;
import unnamed.PagedRequest;
import unnamed.PlaybackHistoryUpdater;
import unnamed.PlayerBase;
import unnamed.PriorityExecutors;
import unnamed.RadioContentManager;
import unnamed.TracklistSourceParams;
import unnamed.VersionedStore;
import kotlin.text.StringsKt;
import kotlin.Unit;

/**
 * Implements the listener interfaces so this one instance can be registered on the app notifiers
 * in onCreate. The browse lists are rebuilt on every onLoadChildren call and not cached, so each
 * notification only has to name the path that clients should reload.
 */
public final class MyCarMediaBrowserService extends MediaBrowserServiceCompat implements TrackContentManager.TrackIdHandler, MusicPlayer.RefreshListener, RadioContentManager.RadioChangeListener, PlaybackHistoryUpdater.Listener, HomeContentSync.SyncListener, TrackContentManager.TracklistUpdateHandler {
    public static final Companion Companion = new Companion(null);
    /**
     * Enum constant names used as media ID segments. onLoadChildren and onPlayFromMediaId compare
     * path segments against these same strings, so the build methods and the parsers agree only
     * through these fields.
     */
    private static final String artistType = Tracklist.Type.ARTIST.name();
    private static final String playlistType = Tracklist.Type.PLAYLIST.name();
    private static final String albumType = Tracklist.Type.ALBUM.name();
    private static final String personType = Tracklist.Type.PERSON.name();
    /**
     * Pixel sizes: trackIconSize goes into track photo URIs, radioIconSize into the library,
     * search and radio card URIs, and iconSize sets the square bitmaps of the three root tabs.
     */
    private static int trackIconSize = 136;
    private static int radioIconSize = 384;
    private static int iconSize = 44;
    /**
     * Nine fallback mix icons. RadioClusterMapper cycles through them by index when a cluster has
     * no cover photo.
     */
    private static final int[] autoMixIcons = {R.drawable.auto_mix_1, R.drawable.auto_mix_2, R.drawable.auto_mix_3, R.drawable.auto_mix_4, R.drawable.auto_mix_5, R.drawable.auto_mix_6, R.drawable.auto_mix_7, R.drawable.auto_mix_8, R.drawable.auto_mix_9};
    /**
     * Set once addRecent has asked for a history refresh and cleared by onTracklistChanged.
     * Together with lastSyncElapsed it allows at most one refresh request per window after the
     * last change.
     */
    private boolean historySynced;
    private long lastSyncElapsed;
    /**
     * The most recently completed search, set by SearchReadyListener. searchOnce reuses it when
     * its text starts with a new query, and onLoadChildren tries it for "/search/<query>" paths
     * before falling back to the database.
     */
    private SearchQuery lastSearchQuery;

    /**
     * Static bridges to private members, so that the helper classes in this package (mappers,
     * listeners, function references) can reach them.
     */
    public static final Uri photoUriFor(MyCarMediaBrowserService service, Photo photo, int size, MoosicPhotoProvider.ThumbnailShape shape) {
        return service.photoUri(photo, size, shape);
    }

    public static final MediaBrowserCompat.MediaItem playlistItemFor(MyCarMediaBrowserService service, PlaylistView playlist, int iconSize) {
        return service.buildPlaylistItem(playlist, iconSize);
    }

    public static final MediaBrowserCompat.MediaItem radioArtistItemFor(MyCarMediaBrowserService service, ArtistView artist, String title) {
        return service.buildRadioArtistItem(artist, title);
    }

    public static final MediaBrowserCompat.MediaItem artistItemFor(MyCarMediaBrowserService service, ArtistView artist, int iconSize) {
        return service.buildArtistItem(artist, iconSize);
    }

    public static final MediaBrowserCompat.MediaItem trackItemFor(MyCarMediaBrowserService service, TracklistItem track, TracklistId container) {
        return service.buildTrackItem(track, container);
    }

    public static final MediaBrowserCompat.MediaItem albumItemFor(MyCarMediaBrowserService service, AlbumListItemView album, int iconSize) {
        return service.buildAlbumItem(album, iconSize);
    }

    public static final void searchReady(MyCarMediaBrowserService service, SearchQuery query, Function1 onReady) {
        service.awaitSearch(query, onReady);
    }

    public static final void searchOnceStatic(MyCarMediaBrowserService service, String query, Function1 onReady) {
        service.searchOnce(query, onReady);
    }

    public static final void loadSearchResultsStatic(MyCarMediaBrowserService service, SearchQuery searchQuery, MediaBrowserServiceCompat.Result callback) {
        service.loadSearchResults(searchQuery, callback);
    }

    /**
     * Called by SearchReadyListener once the paged results for a query have arrived.
     */
    public static final void setLastQuery(MyCarMediaBrowserService service, SearchQuery searchQuery) {
        service.lastSearchQuery = searchQuery;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Any launch intent for this package becomes the session activity, so the car's
        // now-playing screen can open the app. FLAG_IMMUTABLE stops holders of the PendingIntent
        // from changing it. With no package manager or no launch intent, the session activity is
        // set to null.
        PackageManager packageManager = this.getPackageManager();
        Intent launchIntentForPackage;
        PendingIntent pendingIntent;
        if (packageManager != null
                && (launchIntentForPackage = packageManager.getLaunchIntentForPackage(this.getPackageName())) != null) {
            pendingIntent = PendingIntent.getActivity(this, 0, launchIntentForPackage, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = null;
        }
        // Reuses the player's existing media session. The callback routes car commands to the
        // player, and publishing the session token is what lets browser clients reach those
        // controls.
        MediaSessionCompat session = App2.getPlayer().getMediaSession();
        session.setSessionActivity(pendingIntent);
        session.setCallback(new SessionCallback());
        session.setActive(true);
        this.setSessionToken(session.getSessionToken());
        // Each registration here has a matching minusAssign in onDestroy. Without that removal,
        // the app services would keep calling into a destroyed service.
        App2.getDataManager().getAppServices().getTrackContentManager().getTrackIdNotifier().plusAssign(this);
        App2.getDataManager().getAppServices().getHomeContentSync().getSyncedNotifier().plusAssign(this);
        App2.getDataManager().getAppServices().getPlaybackHistoryUpdater().getTracklistListeners().plusAssign(this);
        App2.getDataManager().getAppServices().getRadioContentManager().getChangeEvents().plusAssign(this);
        App2.getDataManager().getAppServices().getTrackContentManager().getTracklistNotifier().plusAssign(this);
        App2.getPlayer().getErrorEvent().plusAssign(this);
        if (!App2.getAppVersion().getAuthorized()) {
            App2.getPlayer().getPlayerController().showError(this.getString(R.string.error_authorization_required), 1);
            App2.getPlayer().play();
        }
        App2.getAnalytics().getStats().onStart();
    }

    @Override
    public void onDestroy() {
        App2.getDataManager().getAppServices().getTrackContentManager().getTrackIdNotifier().minusAssign(this);
        App2.getDataManager().getAppServices().getHomeContentSync().getSyncedNotifier().minusAssign(this);
        App2.getDataManager().getAppServices().getPlaybackHistoryUpdater().getTracklistListeners().minusAssign(this);
        App2.getDataManager().getAppServices().getRadioContentManager().getChangeEvents().minusAssign(this);
        App2.getDataManager().getAppServices().getTrackContentManager().getTracklistNotifier().minusAssign(this);
        App2.getPlayer().getErrorEvent().minusAssign(this);
        // onStop pairs with onStart in onCreate. super.onDestroy runs last, after every listener
        // has been removed.
        App2.getAnalytics().getStats().onStop();
        super.onDestroy();
    }

    @Override
    public MediaBrowserServiceCompat.BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        Intrinsics.checkNotNullParameter(clientPackageName, "clientPackageName");
        Logger2.reset();
        Bundle extras = new Bundle();
        extras.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 1);
        extras.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 2);
        extras.putBoolean("android.media.browse.SEARCH_SUPPORTED", true);
        App2.getAnalytics().getStats().onGetRoot();
        return new MediaBrowserServiceCompat.BrowserRoot("/", extras);
    }

    @Override
    public void onLoadChildren(String parentId, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        Intrinsics.checkNotNullParameter(result, "result");
        App2.getAnalytics().getStats().onLoadChildren(parentId);
        ArrayList<MediaBrowserCompat.MediaItem> items = new ArrayList<>(10);
        char[] delimiters = {'/'};
        int limit = 0;
        boolean ignoreCase = false;
        List<String> parts = StringsKt.split(parentId, delimiters, ignoreCase, limit);
        String type = parts.get(1);
        if (Intrinsics.areEqual(type, "")) {
            addRootItems(items);
        } else if (Intrinsics.areEqual(type, "home")) {
            addHome(items);
        } else if (Intrinsics.areEqual(type, "recent")) {
            addRecent(items);
        } else if (Intrinsics.areEqual(type, "mm")) {
            // "/mm" alone lists the five library folders. "/mm/<folder>" fills that folder, and a
            // folder name that matches none of them leaves the list empty.
            if (parts.size() == 2) {
                addMmRoot(items);
            } else {
                String divider = parts.get(2);
                if (Intrinsics.areEqual(divider, playlistType)) {
                    addPlaylists(items);
                } else if (Intrinsics.areEqual(divider, albumType)) {
                    addAlbums(items);
                } else if (Intrinsics.areEqual(divider, artistType)) {
                    addArtists(items);
                } else if (Intrinsics.areEqual(divider, "downloads")) {
                    addDownloads(items);
                } else if (Intrinsics.areEqual(divider, "DEFAULT")) {
                    addLibraryTracks(items);
                }
            }
        } else {
            TracklistId id;
            if (Intrinsics.areEqual(type, playlistType)) {
                // Long.parseLong throws NumberFormatException if the id segment is not a number.
                id = new PlaylistIdImpl(Long.parseLong(parts.get(2)), (String) null, 2, (DefaultConstructorMarker) null);
                addTracklist(id, items);
            } else if (Intrinsics.areEqual(type, albumType)) {
                id = new AlbumIdImpl(Long.parseLong(parts.get(2)), (String) null, 2, (DefaultConstructorMarker) null);
                addTracklist(id, items);
            } else if (Intrinsics.areEqual(type, artistType)) {
                id = new ArtistIdImpl(Long.parseLong(parts.get(2)), (String) null, 2, (DefaultConstructorMarker) null);
                addTracklist(id, items);
            } else if (Intrinsics.areEqual(type, "search") && parts.size() > 2) {
                // Reuses the cached search when its text equals the path segment exactly, which
                // avoids a database lookup. Otherwise the query is fetched by its string, and if
                // none is stored the list stays empty.
                SearchQuery query = this.lastSearchQuery;
                if (!Intrinsics.areEqual(query != null ? query.getQueryString() : null, parts.get(2))) {
                    query = App2.getDatabase().getSearchQueryDao().findByQueryString(parts.get(2));
                }
                if (query != null) {
                    // "/search/<q>" shows the artist and track folders, "/search/<q>/ARTIST" shows
                    // the artists, and "/search/<q>/track" shows the tracks.
                    if (parts.size() == 3) {
                        addSearchTopLevel(query, items);
                    } else if (Intrinsics.areEqual(parts.get(3), artistType)) {
                        addSearchArtists(query, items);
                    } else if (Intrinsics.areEqual(parts.get(3), "track")) {
                        addSearchTracks(query, items);
                    }
                }
            }
        }
        // A result that was not detached must be sent before this method returns, so it is sent
        // even when no branch added any items.
        result.sendResult(items);
    }

    @Override
    public void onSearch(String query, Bundle extras, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(result, "result");
        App2.getAnalytics().getStats().onSearch(query);
        result.detach();
        // Wraps the search as a Function0 for PriorityExecutors.post. It captures query and result
        // from the enclosing call.
        final class SearchTask extends Lambda implements Function0 {
            SearchTask() {
                super(0);
            }

            @Override
            public Object invoke() {
                runSearch();
                return Unit.INSTANCE;
            }

            /**
             * Runs on the executor thread. searchOnce may invoke the handler right here when the
             * cached search already matches.
             */
            public final void runSearch() {
                MyCarMediaBrowserService service = MyCarMediaBrowserService.this;
                MyCarMediaBrowserService.searchOnceStatic(service, query, new SearchResultsHandler(service, result));
            }
        }
        PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.MEDIUM, new SearchTask());
    }

    @Override
    public void onTracklistChanged() {
        this.lastSyncElapsed = SystemClock.elapsedRealtime();
        this.historySynced = false;
        notifyChildrenChanged("/recent");
    }

    @Override
    public void onTracklistUpdated(Tracklist.UpdateReason reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        notifyChildrenChanged("");
    }

    @Override
    public void onRadioChanged() {
        notifyChildrenChanged("/home");
    }

    @Override
    public void onSynced() {
        notifyChildrenChanged("/home");
    }

    @Override
    public void onTrackChanged(TrackId trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        PlayerTrackView currentView = App2.getPlayer().getDataSource().getCurrentTrack();
        boolean same = Intrinsics.areEqual(trackId, currentView != null ? currentView.getTrack() : null);
        if (same) {
            PriorityExecutors.mainHandler.post(MyCarMediaBrowserService::refreshPlayerTwo);
        }
    }

    @Override
    public void onRefresh() {
        PriorityExecutors.mainHandler.post(MyCarMediaBrowserService::refreshPlayerOne);
    }

    /**
     * Body posted from onRefresh. refreshPlayerTwo does the same work for onTrackChanged.
     */
    private static final void refreshPlayerOne() {
        App2.getPlayer().getPlayerController().refresh();
    }

    private static final void refreshPlayerTwo() {
        App2.getPlayer().getPlayerController().refresh();
    }

    public static final int getRadioIconSize() {
        return radioIconSize;
    }

    public static final String getArtistType() {
        return artistType;
    }

    public static final int[] getAutoMixIcons() {
        return autoMixIcons;
    }

    /**
     * Chooses the shape of the search page from what the query found. Artists and tracks together
     * give the two folders from addSearchTopLevel, one kind alone is listed directly, and neither
     * sends an empty list. Artists are probed with a one-row query (offset 0, limit 1), so only
     * their existence is checked. The cursor is closed on both normal and exceptional exit, and
     * any exception is rethrown.
     */
    private final void loadSearchResults(SearchQuery searchQuery, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> resultCallback) {
        boolean hasTracks = App2.getDatabase().getTrackDao().hasTracks(searchQuery.getTracksScope(), TrackState.ALL, null);
        ArtistDao artistDao = App2.getDatabase().getArtistDao();
        boolean hasArtists = false;
        CursorBackedList<ArtistView> artists = artistDao.getSearchQueryArtists(searchQuery, 0, 1);
        int count;
        try {
            count = artists.count();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(artists, e);
            }
        }
        if (count > 0) {
            hasArtists = true;
        }
        CloseableKt.closeFinally(artists, null);
        ArrayList<MediaBrowserCompat.MediaItem> arrayList = new ArrayList<>();
        if (hasTracks && hasArtists) {
            addSearchTopLevel(searchQuery, arrayList);
        } else if (hasArtists) {
            addSearchArtists(searchQuery, arrayList);
        } else if (hasTracks) {
            addSearchTracks(searchQuery, arrayList);
        }
        resultCallback.sendResult(arrayList);
    }

    /**
     * Gives the nested and helper classes access to the static fields: the artist type, the
     * fallback icon array and the radio icon size.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getArtistType() {
            return MyCarMediaBrowserService.artistType;
        }

        public final int[] getAutoMixIconsArray() {
            return MyCarMediaBrowserService.autoMixIcons;
        }

        public final int getRadioIconSize() {
            return MyCarMediaBrowserService.radioIconSize;
        }
    }

    /**
     * Routes the car's transport controls to the global player. Callbacks that the player does not
     * handle only call Logger2.reset and the default implementation.
     */
    public final class SessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            // Each handled command calls the player first and then the default implementation,
            // which does nothing by default.
            Logger2.reset();
            App2.getPlayer().play();
            super.onPlay();
        }

        @Override
        public void onPause() {
            Logger2.reset();
            App2.getPlayer().pause();
            super.onPause();
        }

        @Override
        public void onStop() {
            Logger2.reset();
            // Stop is mapped to pause on the player; nothing here clears the tracklist.
            App2.getPlayer().pause();
            super.onStop();
        }

        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            Logger2.reset();
            // The default implementation decodes the media button key and dispatches it to onPlay,
            // onPause, onSkipToNext and the other callbacks in this class.
            return super.onMediaButtonEvent(mediaButtonEvent);
        }

        @Override
        public void onSkipToNext() {
            Logger2.reset();
            App2.getPlayer().playNext();
            super.onSkipToNext();
        }

        @Override
        public void onSkipToPrevious() {
            Logger2.reset();
            App2.getPlayer().playPrevious();
            super.onSkipToPrevious();
        }

        @Override
        public void onFastForward() {
            Logger2.reset();
            // Jumps 20000 ms ahead: a position of 65000 ms seeks to 85000 ms.
            App2.getPlayer().seek(App2.getPlayer().getPosition() + 20000);
            super.onFastForward();
        }

        @Override
        public void onRewind() {
            Logger2.reset();
            super.onRewind();
        }

        @Override
        public void onSkipToQueueItem(long id) {
            Logger2.reset();
            super.onSkipToQueueItem(id);
        }

        @Override
        public void onSeekTo(long pos) {
            Logger2.reset();
            App2.getPlayer().seek(pos);
            super.onSeekTo(pos);
        }

        @Override
        public void onSetPlaybackSpeed(float speed) {
            Logger2.reset();
            super.onSetPlaybackSpeed(speed);
        }

        @Override
        public void onSetRepeatMode(int repeatMode) {
            Logger2.reset();
            super.onSetRepeatMode(repeatMode);
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
            Logger2.reset();
            super.onCustomAction(action, extras);
            if (action != null) {
                switch (action.hashCode()) {
                    case -579176947:
                        if (action.equals("")) {
                            App2.getPlayer().seek(0L);
                            App2.getPlayer().play();
                            return;
                        }
                        return;
                    case -478989507:
                        if (action.equals("")) {
                            // Acts on the current track. A liked track is removed from the
                            // library. Otherwise the track is added with default source
                            // parameters, passing the current tracklist when it is a playlist.
                            // With no current track, or no track object, nothing changes.
                            PlayerTrackView playerTrackView = App2.getPlayer().getDataSource().getCurrentTrack();
                            if (playerTrackView != null) {
                                AbsTrackImpl track = playerTrackView.getTrack();
                                if (track != null) {
                                    if (track.getFlags().contains(MusicTrack.Flags.LIKED)) {
                                        App2.getDataManager().getAppServices().getTrackContentManager().removeTrackFromMyMusic(track);
                                        return;
                                    }
                                    TrackContentManager manager = App2.getDataManager().getAppServices().getTrackContentManager();
                                    TracklistSourceParams statInfo = new TracklistSourceParams(ListeningSource.None, null, 0, null, null, null, 62, null);
                                    Tracklist tracklist = App2.getPlayer().getTracklist();
                                    manager.addTrackToMyMusic(track, statInfo, tracklist instanceof PlaylistId ? (PlaylistId) tracklist : null);
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    case 203218291:
                        if (action.equals("")) {
                            // XOR with true inverts the current isRepeating value, so each call
                            // toggles repeat.
                            App2.getPlayer().setRepeat(true ^ App2.getPlayer().isRepeating());
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }

        @Override
        public void onSetCaptioningEnabled(boolean enabled) {
            Logger2.reset();
            super.onSetCaptioningEnabled(enabled);
        }

        @Override
        public void onSetRating(RatingCompat rating) {
            Logger2.reset();
            super.onSetRating(rating);
        }

        @Override
        public void onSetRating(RatingCompat rating, Bundle extras) {
            Logger2.reset();
            super.onSetRating(rating, extras);
        }

        @Override
        public void onSetShuffleMode(int shuffleMode) {
            Logger2.reset();
            super.onSetShuffleMode(shuffleMode);
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            App2.getAnalytics().getStats().onPlay(mediaId);
            if (mediaId != null) {
                List<String> parts = StringsKt.split(mediaId, new char[]{'/'}, false, 0);
                if (parts != null) {
                    String type = parts.get(1);
                    if (Intrinsics.areEqual(type, "radio")) {
                        String radioType = parts.get(2);
                        if (Intrinsics.areEqual(radioType, "personal")) {
                            // The cluster id is written through an editor that is closed on both
                            // normal and exceptional exit, rethrowing any failure. The personal
                            // radio then starts with the mix_smart source.
                            VersionedStore.Editor editor = App2.getProfileVersion().getPersonalRadioConfig().edit();
                            try {
                                App2.getProfileVersion().getPersonalRadioConfig().setCurrentClusterId(parts.get(3));
                                Unit unit = Unit.INSTANCE;
                            } catch (Throwable t) {
                                try {
                                    throw t;
                                } finally {
                                    CloseableKt.closeFinally(editor, t);
                                }
                            }
                            CloseableKt.closeFinally(editor, null);
                            App2.getPlayer().playRadio(App2.getProfileVersion().getPerson(), ListeningSource.mix_smart);
                        } else {
                            PlayerBase player;
                            RadioRootId radioId;
                            ListeningSource source;
                            if (Intrinsics.areEqual(radioType, MyCarMediaBrowserService.Companion.getArtistType())) {
                                player = App2.getPlayer();
                                // Artist radio uses the mix_artist source; the tag branch below
                                // starts a genre radio with mix_genre.
                                radioId = new ArtistIdImpl(Long.parseLong(parts.get(3)), null, 2, null);
                                source = ListeningSource.mix_artist;
                                player.playRadio(radioId, source);
                            } else if (Intrinsics.areEqual(radioType, "tag")) {
                                player = App2.getPlayer();
                                radioId = new MusicTagIdImpl(Long.parseLong(parts.get(3)), null);
                                source = ListeningSource.mix_genre;
                                player.playRadio(radioId, source);
                            }
                        }
                    } else if (Intrinsics.areEqual(type, "track")) {
                        long trackId = Long.parseLong(parts.get(2));
                        // Rebuilds the container from its type name and id, so playback continues
                        // through the list the track was browsed from. valueOf throws on an
                        // unknown type name. A null tracklist returns before the default
                        // implementation runs.
                        TracklistId tracklist = TracklistId.Companion.fromDescriptor(Tracklist.Type.valueOf(parts.get(3)), Long.parseLong(parts.get(4)));
                        if (tracklist == null) {
                            return;
                        }
                        PlayerBase.startTracklistDefault(App2.getPlayer(), tracklist, false, ListeningSource.playlist, trackId, true, null, 32, null);
                    } else if (Intrinsics.areEqual(type, MyCarMediaBrowserService.Companion.getArtistType())) {
                        // An artist card starts that artist's tracklist, with the my_music_artist
                        // source.
                        PlayerBase.startTracklistDefault(App2.getPlayer(), new ArtistIdImpl(Long.parseLong(parts.get(2)), null, 2, null), false, ListeningSource.my_music_artist, 0L, false, null, 56, null);
                    }
                    super.onPlayFromMediaId(mediaId, extras);
                }
            }
        }

        @Override
        public void onPlayFromSearch(String query, Bundle extras) {
            App2.getAnalytics().getStats().onSearch(query);
            if (query == null) {
                return;
            }
            MyCarMediaBrowserService.searchOnceStatic(MyCarMediaBrowserService.this, query, new PlaySearchResultsRef(this));
        }

        @Override
        public void onPlayFromUri(Uri uri, Bundle extras) {
            Logger2.reset();
            super.onPlayFromUri(uri, extras);
        }

        @Override
        public void onPrepare() {
            Logger2.reset();
            super.onPrepare();
        }

        @Override
        public void onPrepareFromMediaId(String mediaId, Bundle extras) {
            Logger2.reset();
            super.onPrepareFromMediaId(mediaId, extras);
        }

        @Override
        public void onPrepareFromSearch(String query, Bundle extras) {
            Logger2.logDebug(query);
            super.onPrepareFromSearch(query, extras);
        }

        @Override
        public void onPrepareFromUri(Uri uri, Bundle extras) {
            Logger2.reset();
            super.onPrepareFromUri(uri, extras);
        }

        @Override
        public void onAddQueueItem(MediaDescriptionCompat description) {
            Logger2.reset();
            super.onAddQueueItem(description);
        }

        @Override
        public void onAddQueueItem(MediaDescriptionCompat description, int index) {
            Logger2.reset();
            super.onAddQueueItem(description, index);
        }

        @Override
        public void onRemoveQueueItem(MediaDescriptionCompat description) {
            Logger2.reset();
            super.onRemoveQueueItem(description);
        }

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            super.onCommand(command, extras, cb);
            Logger2.logDebug(command == null ? "null" : command);
        }

        /**
         * Reads the top artist on the calling thread, which is the thread that delivers the search
         * events. It then posts the choice to the main handler so the player is started on the
         * main thread.
         */
        private final void playSearchResults(SearchQuery query) {
            ArtistView artist = App2.getDatabase().getArtistDao().getSearchQueryArtists(query, 0, 1).first();
            PriorityExecutors.mainHandler.post(() -> playArtistOrSearch(artist, query));
        }

        // Plays the artist's radio when the query names the top artist, otherwise the search results.
        private static final void playArtistOrSearch(ArtistView artistView, SearchQuery searchQuery) {
            Intrinsics.checkNotNullParameter(searchQuery, "$searchQuery");
            // The prefix test ignores case: artist "Queen" with query "que" starts the radio,
            // while query "queen live" falls back to the track results.
            if (artistView != null && StringsKt.startsWith(artistView.getName(), searchQuery.getQueryString(), true)) {
                App2.getPlayer().playRadio(artistView, ListeningSource.global_search);
            } else {
                // Otherwise the search query itself is played as a tracklist, with the query's
                // track qid and the global_search source.
                PlayerBase.startTracklistDefault(App2.getPlayer(), searchQuery, false, ListeningSource.global_search, 0L, false, searchQuery.getTrackQid(), 24, null);
            }
        }

        /**
         * Lets PlaySearchResultsRef call the private playSearchResults on its bound receiver.
         */
        public static final void playSearchResultsFor(MyCarMediaBrowserService.SessionCallback callback, SearchQuery searchQuery) {
            callback.playSearchResults(searchQuery);
        }
    }

    /**
     * Each folder's hints describe its own children. Playlist and album cards are browsable and
     * shown as a grid, and artist cards are playable and also shown as a grid. Track rows under
     * downloads and library tracks use a list. The library-tracks entry also carries page extras
     * (size 20, page 0).
     */
    private final void addMmRoot(ArrayList<MediaBrowserCompat.MediaItem> items) {
        Bundle extras = new Bundle();
        extras.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2);
        extras.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 1);
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder().setMediaId("/mm/" + playlistType).setTitle(getString(R.string.playlists)).setExtras(extras);
        MediaDescriptionCompat description = builder.build();
        items.add(new MediaBrowserCompat.MediaItem(description, 1));
        MediaDescriptionCompat.Builder builder2 = new MediaDescriptionCompat.Builder().setMediaId("/mm/" + albumType).setTitle(getString(R.string.albums)).setExtras(extras);
        MediaDescriptionCompat description2 = builder2.build();
        items.add(new MediaBrowserCompat.MediaItem(description2, 1));
        Bundle extras2 = new Bundle();
        extras2.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2);
        extras2.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 2);
        MediaDescriptionCompat.Builder builder3 = new MediaDescriptionCompat.Builder().setMediaId("/mm/" + artistType).setTitle(getString(R.string.artists)).setExtras(extras2);
        MediaDescriptionCompat description3 = builder3.build();
        items.add(new MediaBrowserCompat.MediaItem(description3, 1));
        Bundle extras3 = new Bundle();
        extras3.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2);
        extras3.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 1);
        MediaDescriptionCompat.Builder builder4 = new MediaDescriptionCompat.Builder().setMediaId("/mm/downloads").setTitle(getString(R.string.downloads)).setExtras(extras3);
        MediaDescriptionCompat description4 = builder4.build();
        items.add(new MediaBrowserCompat.MediaItem(description4, 1));
        Bundle extras4 = new Bundle();
        extras4.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2);
        extras4.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 1);
        extras4.putInt("android.media.browse.extra.PAGE_SIZE", 20);
        extras4.putInt("android.media.browse.extra.PAGE", 0);
        MediaDescriptionCompat.Builder builder5 = new MediaDescriptionCompat.Builder().setMediaId("/mm/DEFAULT").setTitle(getString(Intrinsics.areEqual(App2.getProfileVersion().getOauthSource(), "") ? R.string.tracks_from_ok : R.string.tracks_from_vk)).setExtras(extras4);
        MediaDescriptionCompat description5 = builder5.build();
        items.add(new MediaBrowserCompat.MediaItem(description5, 1));
    }

    /**
     * Lists up to 1000 playlists from the filtered query as browsable cards with rounded covers at
     * the radio icon size. Opening one reaches onLoadChildren as "/PLAYLIST/<id>".
     */
    private final void addPlaylists(ArrayList<MediaBrowserCompat.MediaItem> items) {
        final class PlaylistMapper extends Lambda<MediaBrowserCompat.MediaItem> implements Function1<PlaylistView, MediaBrowserCompat.MediaItem> {
            PlaylistMapper() {
                super(1);
            }

            @Override
            public final MediaBrowserCompat.MediaItem invoke(PlaylistView playlist) {
                Intrinsics.checkNotNullParameter(playlist, "");
                return MyCarMediaBrowserService.playlistItemFor(MyCarMediaBrowserService.this, playlist, MyCarMediaBrowserService.Companion.getRadioIconSize());
            }
        }
        CollectionsKt.addAll(items, CollectionsKt.map(App2.getDatabase().getPlaylistDao().queryFiltered(true, true, false, "", 0, 1000).toList(), new PlaylistMapper()));
    }

    /**
     * The first 1000 liked albums, as browsable cards that open through "/ALBUM/<id>".
     */
    private final void addAlbums(ArrayList<MediaBrowserCompat.MediaItem> items) {
        final class AlbumMapper extends Lambda<MediaBrowserCompat.MediaItem> implements Function1<AlbumListItemView, MediaBrowserCompat.MediaItem> {
            AlbumMapper() {
                super(1);
            }

            @Override
            public final MediaBrowserCompat.MediaItem invoke(AlbumListItemView album) {
                Intrinsics.checkNotNullParameter(album, "");
                return MyCarMediaBrowserService.albumItemFor(MyCarMediaBrowserService.this, album, MyCarMediaBrowserService.Companion.getRadioIconSize());
            }
        }
        CollectionsKt.addAll(items, CollectionsKt.map(AlbumRepository2.filteredLikedAlbums$default(App2.getDatabase().getAlbumRepository(), false, 0, 1000, null, 8, null).toList(), new AlbumMapper()));
    }

    /**
     * The first 1000 liked artists, as playable cards whose "/ARTIST/<id>" id starts the artist
     * tracklist in onPlayFromMediaId.
     */
    private final void addArtists(ArrayList<MediaBrowserCompat.MediaItem> items) {
        final class ArtistMapper extends Lambda<MediaBrowserCompat.MediaItem> implements Function1<ArtistView, MediaBrowserCompat.MediaItem> {
            ArtistMapper() {
                super(1);
            }

            @Override
            public final MediaBrowserCompat.MediaItem invoke(ArtistView artist) {
                Intrinsics.checkNotNullParameter(artist, "");
                return MyCarMediaBrowserService.artistItemFor(MyCarMediaBrowserService.this, artist, MyCarMediaBrowserService.Companion.getRadioIconSize());
            }
        }
        CollectionsKt.addAll(items, CollectionsKt.map(App2.getDatabase().getArtistDao().getLikedArtistsView(false, 0, 1000).toList(), new ArtistMapper()));
    }

    /**
     * Library tracks and downloads are shown as the tracks of the recently-added and downloads
     * playlists, so their items carry those playlists as the container.
     */
    private final void addLibraryTracks(ArrayList<MediaBrowserCompat.MediaItem> items) {
        addTracklist(App2.getDatabase().getPlaylistDao().getRecentlyAdded(), items);
    }

    private final void addDownloads(ArrayList<MediaBrowserCompat.MediaItem> items) {
        addTracklist(App2.getDatabase().getPlaylistDao().getMyDownloads(), items);
    }

    /**
     * Signed-out users get an empty home page. Before listing, a profile sync is requested when
     * the subscription is inactive, its expiry time has passed, and the summary was last synced
     * more than 60000 ms (one minute) ago. Personal mixes come before the radio artists.
     */
    private final void addHome(ArrayList<MediaBrowserCompat.MediaItem> items) {
        if (!App2.getAppVersion().getAuthorized()) {
            return;
        }
        if (!App2.getProfileVersion().getSubscription().isActive() && App2.getTimeSource().getCurrentTime() > App2.getProfileVersion().getSubscription().getSubscriptionSummary().getExpiryDate() && App2.getTimeSource().getCurrentTime() > App2.getProfileVersion().getSubscription().getLastSubscriptionSummarySyncTs() + 60000) {
            App2.getDataManager().syncProfileAndReschedule();
        }
        addPersonalMixes(items);
        addRadioArtists(items);
    }

    /**
     * Requests a history refresh only if none was requested since the last onTracklistChanged and
     * more than 1800000 ms (30 minutes) have passed since that change. Because lastSyncElapsed
     * starts at 0, the first load requests a refresh once the device has been up for more than 30
     * minutes. The items are then built from PlaybackHistory as a tracklist.
     */
    private final void addRecent(ArrayList<MediaBrowserCompat.MediaItem> items) {
        if (!this.historySynced && SystemClock.elapsedRealtime() - this.lastSyncElapsed > 1800000L) {
            App2.getDataManager().getAppServices().getPlaybackHistoryUpdater().onTracklistChanged(PlaybackHistory.INSTANCE);
            this.historySynced = true;
        }
        addTracklist(PlaybackHistory.INSTANCE, items);
    }

    /**
     * Starts a radio sync when the last one is more than 3600000 ms (one hour) old. It then lists
     * the recommended artists as playable radio cards grouped under one heading. The artist cursor
     * is closed whether mapping succeeds or throws.
     */
    private final void addRadioArtists(ArrayList<MediaBrowserCompat.MediaItem> items) {
        String title = getString(R.string.radios_by_artists);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.radios_by_artists)");
        if (App2.getTimeSource().getCurrentTime() - App2.getProfileVersion().getRadioScreen().getLastSyncTs() > 3600000L) {
            App2.getDataManager().getAppServices().getRadioContentManager().syncRadios();
        }
        CursorBackedList<ArtistView> artists = App2.getDatabase().getArtistDao().getByIds(App2.getProfileVersion().getRadioScreen().getArtistsRecommendedForRadio());
        try {
            final class RadioArtistMapper extends Lambda<MediaBrowserCompat.MediaItem> implements Function1<ArtistView, MediaBrowserCompat.MediaItem> {
                RadioArtistMapper() {
                    super(1);
                }

                @Override
                public final MediaBrowserCompat.MediaItem invoke(ArtistView artist) {
                    Intrinsics.checkNotNullParameter(artist, "");
                    return MyCarMediaBrowserService.radioArtistItemFor(MyCarMediaBrowserService.this, artist, title);
                }
            }
            // take(9) caps the list before mapping, so at most nine cards and photo URIs are
            // built.
            CollectionsKt.addAll(items, artists.take(9).map(new RadioArtistMapper()));
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(artists, e);
            }
        }
        CloseableKt.closeFinally(artists, null);
    }

    /**
     * Builds one playable card per personal radio cluster, grouped under the "your mix" heading.
     * Equal inDensity and inTargetDensity make BitmapFactory decode the fallback icons without
     * density scaling. A fresh IntRef restarts the icon rotation at the first icon on every load.
     */
    private final void addPersonalMixes(ArrayList<MediaBrowserCompat.MediaItem> items) {
        String title = getString(R.string.your_mix);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.your_mix)");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = 1;
        options.inTargetDensity = 1;
        Ref.IntRef iconIndex = new Ref.IntRef();
        CollectionsKt.addAll(items, CollectionsKt.map(App2.getProfileVersion().getPersonalRadioConfig().getRadioClusters(), new RadioClusterMapper(title, this, iconIndex, options)));
    }

    /**
     * Used when a query has both kinds of results. The ids "/search/<query>/ARTIST" and
     * "/search/<query>/track" are routed by onLoadChildren to the artist and track lists.
     */
    private final void addSearchTopLevel(SearchQuery query, ArrayList<MediaBrowserCompat.MediaItem> items) {
        Bundle extras = new Bundle();
        extras.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2);
        extras.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 2);
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder().setMediaId("/search/" + query.getQueryString() + "/" + artistType).setTitle(getString(R.string.artists)).setExtras(extras);
        MediaDescriptionCompat description = builder.build();
        items.add(new MediaBrowserCompat.MediaItem(description, 1));
        Bundle extras2 = new Bundle();
        extras2.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2);
        extras2.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 1);
        MediaDescriptionCompat.Builder builder2 = new MediaDescriptionCompat.Builder().setMediaId("/search/" + query.getQueryString() + "/track").setTitle(getString(R.string.tracks)).setExtras(extras2);
        MediaDescriptionCompat description2 = builder2.build();
        items.add(new MediaBrowserCompat.MediaItem(description2, 1));
    }

    private final void addSearchTracks(SearchQuery query, ArrayList<MediaBrowserCompat.MediaItem> items) {
        addTracklist(query, items);
    }

    /**
     * Shows the first 20 artists for the query as playable cards with circular avatars.
     */
    private final void addSearchArtists(SearchQuery query, ArrayList<MediaBrowserCompat.MediaItem> items) {
        final class SearchArtistMapper extends Lambda<MediaBrowserCompat.MediaItem> implements Function1<ArtistView, MediaBrowserCompat.MediaItem> {
            SearchArtistMapper() {
                super(1);
            }

            @Override
            public final MediaBrowserCompat.MediaItem invoke(ArtistView artist) {
                Intrinsics.checkNotNullParameter(artist, "");
                return MyCarMediaBrowserService.artistItemFor(MyCarMediaBrowserService.this, artist, MyCarMediaBrowserService.Companion.getRadioIconSize());
            }
        }
        CursorBackedList<ArtistView> artists = App2.getDatabase().getArtistDao().getSearchQueryArtists(query, 0, 20);
        CollectionsKt.addAll(items, CollectionsKt.map(artists.toList(), new SearchArtistMapper()));
    }

    /**
     * Playable artist card with a circular avatar. Its "/ARTIST/<id>" id is handled by
     * onPlayFromMediaId, not by browsing.
     */
    private final MediaBrowserCompat.MediaItem buildArtistItem(ArtistView artist, int iconSize) {
        String mediaId = "/" + MyCarMediaBrowserService.artistType + "/" + artist.get_id();
        Uri photo = photoUri(artist.getAvatar(), iconSize, MoosicPhotoProvider.ThumbnailShape.CIRCLE);
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(artist.getName()).setIconUri(photo);
        MediaDescriptionCompat description = builder.build();
        return new MediaBrowserCompat.MediaItem(description, 2);
    }

    /**
     * Browsable album card with a rounded cover. Its tracks are requested as "/ALBUM/<id>" and
     * shown as a list.
     */
    private final MediaBrowserCompat.MediaItem buildAlbumItem(AlbumListItemView album, int iconSize) {
        String mediaId = "/" + MyCarMediaBrowserService.albumType + "/" + album.get_id();
        Bundle extras = new Bundle();
        extras.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2);
        extras.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 1);
        Uri photo = photoUri(album.getCover(), iconSize, MoosicPhotoProvider.ThumbnailShape.R16);
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(album.getName()).setExtras(extras).setIconUri(photo);
        MediaDescriptionCompat description = builder.build();
        return new MediaBrowserCompat.MediaItem(description, 1);
    }

    /**
     * Browsable playlist card built the same way as the album card, opened through
     * "/PLAYLIST/<id>".
     */
    private final MediaBrowserCompat.MediaItem buildPlaylistItem(PlaylistView playlist, int iconSize) {
        String mediaId = "/" + MyCarMediaBrowserService.playlistType + "/" + playlist.get_id();
        Bundle extras = new Bundle();
        extras.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2);
        extras.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 1);
        Uri photo = photoUri(playlist.getCover(), iconSize, MoosicPhotoProvider.ThumbnailShape.R16);
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(playlist.getName()).setExtras(extras).setIconUri(photo);
        MediaDescriptionCompat description = builder.build();
        return new MediaBrowserCompat.MediaItem(description, 1);
    }

    /**
     * The id records the track's play id and its container: play id 7 in a tracklist with id 3
     * gives "/track/7/<type>/3". This lets onPlayFromMediaId restart playback inside the same
     * list. Explicit tracks get the IS_EXPLICIT extra set to 1; other tracks carry no extras.
     */
    private final MediaBrowserCompat.MediaItem buildTrackItem(TracklistItem track, TracklistId container) {
        String mediaId = "/track/" + track.getPlayId() + "/" + container.getTracklistType() + "/" + container.get_id();
        Uri photo = photoUri(track.getCover(), trackIconSize, MoosicPhotoProvider.ThumbnailShape.R16);
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(track.getName()).setSubtitle(track.getArtistName()).setIconUri(photo);
        if (track.getFlags().contains(MusicTrack.Flags.EXPLICIT)) {
            Bundle extras = new Bundle();
            extras.putLong("android.media.IS_EXPLICIT", 1L);
            builder.setExtras(extras);
        }
        MediaDescriptionCompat description = builder.build();
        return new MediaBrowserCompat.MediaItem(description, 2);
    }

    /**
     * Loads up to 10000 items of any track state from the tracklist. Each becomes a playable track
     * item that records this tracklist as its container. The list is closed after mapping, on
     * success or on exception.
     */
    private final void addTracklist(TracklistId tracklist, ArrayList<MediaBrowserCompat.MediaItem> items) {
        CloseableList<? extends TracklistItem> tracks = tracklist.listItems(App2.getDatabase(), "", TrackState.ALL, 0, 10000);
        try {
            final class TrackMapper extends Lambda<MediaBrowserCompat.MediaItem> implements Function1<TracklistItem, MediaBrowserCompat.MediaItem> {
                TrackMapper() {
                    super(1);
                }

                @Override
                public final MediaBrowserCompat.MediaItem invoke(TracklistItem track) {
                    Intrinsics.checkNotNullParameter(track, "track");
                    return MyCarMediaBrowserService.trackItemFor(MyCarMediaBrowserService.this, track, tracklist);
                }
            }
            CollectionsKt.addAll(items, tracks.map(new TrackMapper()));
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(tracks, e);
            }
        }
        CloseableKt.closeFinally(tracks, null);
    }

    /**
     * Concatenates the photo id, the size twice, the thumbnail shape and the photo's error time. A
     * change in any of these, including the error time, gives a different URI.
     */
    private final Uri photoUri(Photo photo, int iconSize, MoosicPhotoProvider.ThumbnailShape shape) {
        return Uri.parse("" + photo.get_id() + iconSize + iconSize + shape + photo.getErrorTime());
    }

    /**
     * Playable artist radio card. "/radio/ARTIST/<id>" makes onPlayFromMediaId start the artist's
     * radio rather than the artist tracklist. A non-null group title adds the group heading hint.
     */
    private final MediaBrowserCompat.MediaItem buildRadioArtistItem(ArtistView artist, String groupTitle) {
        String mediaId = "/radio/" + MyCarMediaBrowserService.artistType + "/" + artist.get_id();
        Bundle extras = new Bundle();
        extras.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2);
        extras.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 2);
        if (groupTitle != null) {
            extras.putString("android.media.browse.CONTENT_STYLE_GROUP_TITLE_HINT", groupTitle);
        }
        Uri photo = photoUri(artist.getAvatar(), radioIconSize, MoosicPhotoProvider.ThumbnailShape.CIRCLE);
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(artist.getName()).setExtras(extras).setIconUri(photo);
        MediaDescriptionCompat description = builder.build();
        return new MediaBrowserCompat.MediaItem(description, 2);
    }

    /**
     * The three root tabs: home, history and library. Each is browsable and has a bitmap icon
     * rendered from a drawable at iconSize pixels square. checkNotNull throws if a drawable is
     * missing.
     */
    private final void addRootItems(ArrayList<MediaBrowserCompat.MediaItem> items) {
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_home_auto);
        Intrinsics.checkNotNull(drawable);
        Bundle extras = new Bundle();
        extras.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 1);
        extras.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 2);
        int size = MyCarMediaBrowserService.iconSize;
        Bitmap icon = BitmapUtils.drawableToBitmap(drawable, size, size);
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder().setMediaId("/home").setTitle(getString(R.string.navigation_home)).setExtras(extras).setIconBitmap(icon);
        MediaDescriptionCompat description = builder.build();
        MediaBrowserCompat.MediaItem home = new MediaBrowserCompat.MediaItem(description, 1);
        Drawable drawable2 = AppCompatResources.getDrawable(this, R.drawable.ic_history_auto);
        Intrinsics.checkNotNull(drawable2);
        Bundle extras2 = new Bundle();
        // History's browsable-children hint is grid (2) for a signed-in user and list (1)
        // otherwise.
        if (App2.getAppVersion().getAuthorized()) {
            extras2.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2);
        } else {
            extras2.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 1);
        }
        extras2.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 1);
        int size2 = MyCarMediaBrowserService.iconSize;
        Bitmap icon2 = BitmapUtils.drawableToBitmap(drawable2, size2, size2);
        MediaDescriptionCompat.Builder builder2 = new MediaDescriptionCompat.Builder().setMediaId("/recent").setTitle(getString(R.string.feed_page_title_last_listen)).setExtras(extras2).setIconBitmap(icon2);
        MediaDescriptionCompat description2 = builder2.build();
        MediaBrowserCompat.MediaItem history = new MediaBrowserCompat.MediaItem(description2, 1);
        Drawable drawable3 = AppCompatResources.getDrawable(this, R.drawable.ic_library_auto);
        Intrinsics.checkNotNull(drawable3);
        Bundle extras3 = new Bundle();
        extras3.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 1);
        extras3.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 1);
        int size3 = MyCarMediaBrowserService.iconSize;
        Bitmap icon3 = BitmapUtils.drawableToBitmap(drawable3, size3, size3);
        MediaDescriptionCompat.Builder builder3 = new MediaDescriptionCompat.Builder().setMediaId("/mm").setTitle(getString(R.string.navigation_music)).setExtras(extras3).setIconBitmap(icon3);
        MediaDescriptionCompat description3 = builder3.build();
        MediaBrowserCompat.MediaItem library = new MediaBrowserCompat.MediaItem(description3, 1);
        items.add(home);
        items.add(history);
        items.add(library);
    }

    /**
     * Reuses lastSearchQuery when its text starts with the new query, ignoring case. After
     * "Beatles", a search for "beat" is answered at once, but "beatles live" is not. Otherwise a
     * SearchOnceListener is registered before the search starts, so an event raised during the
     * call is not missed. search is used when the engine is inactive and executeSearch when it is
     * active.
     */
    private final void searchOnce(String query, Function1<? super SearchQuery, Unit> onReady) {
        SearchQuery value = this.lastSearchQuery;
        boolean matches = false;
        if (value != null) {
            String queryString = value.getQueryString();
            if (queryString != null && StringsKt.startsWith(queryString, query, true)) {
                matches = true;
            }
        }
        if (matches) {
            onReady.invoke(value);
            return;
        }
        SearchOnceListener listener = new SearchOnceListener(query, this, onReady);
        App2.getDataManager().getAppServices().getSearchQueryManager().getQueryEvent().plusAssign(listener);
        if (!App2.getSearchEngine().isActive()) {
            App2.getDataManager().getAppServices().getSearchQueryManager().search(query);
        } else {
            App2.getDataManager().getAppServices().getSearchQueryManager().executeSearch(query);
        }
    }

    /**
     * Creates a new PagedRequest for the query and registers a SearchReadyListener that waits for
     * that request. Only then are the paged tracks loaded, so a fast reply still finds the
     * listener in place.
     */
    private final void awaitSearch(SearchQuery searchQuery, Function1<? super SearchQuery, Unit> onReady) {
        PagedRequest<SearchQuery> request = new PagedRequest<>(searchQuery);
        SearchReadyListener listener = new SearchReadyListener(request, this, searchQuery, onReady);
        App2.getDataManager().getAppServices().getSearchQueryManager().getPagedEvent().plusAssign(listener);
        App2.getDataManager().getAppServices().getSearchQueryManager().loadPagedTracks(request, 100);
    }
}
