package unnamed;

import android.content.Context;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * The statistics facade (App2.getAnalytics): every event is one JSON object, with the time, the
 * session, a name, a value and two string parameters, appended to the EventBatchWriter batch of
 * table "events" that sends its files to the statistics server.
 */
public final class Analytics {
    private final EventBatchWriter events;
    private final LoginTracker loginTracker = new LoginTracker();
    public static final Tracker tracker = new Tracker();
    private final PurchaseEvents purchaseEvents = new PurchaseEvents();
    private final MainTapEvents mainTapEvents = new MainTapEvents();
    private final TrackEvents trackEvents = new TrackEvents();
    private String sessionId;
    private boolean appActive;

    public Analytics(Context context) {
        events = new EventBatchWriter(context.getFilesDir(), "events");
    }

    /** Records one event. */
    public final void logEvent2(String name, long value, String param1, String param2) {
        JsonObject event = new JsonObject();
        event.addProperty("time", System.currentTimeMillis());
        event.addProperty("session", sessionId);
        event.addProperty("active", appActive);
        event.addProperty("name", name);
        event.addProperty("value", value);
        event.addProperty("p1", param1);
        event.addProperty("p2", param2);
        events.addEvent(event.toString().getBytes(StandardCharsets.UTF_8), name);
    }

    public final void sendEvent(String name, long value, String param1, String param2) {
        logEvent2(name, value, param1, param2);
    }

    public final void sendEvent(String name) {
        logEvent2(name, 0L, "", "");
    }

    public final void logEvent(String name, long value, String param1, String param2) {
        logEvent2(name, value, param1, param2);
    }

    /** An event with named parameters, written as "key=value" pairs in its first parameter. */
    public final void logEvent(String name, ConfigEntry<?>... params) {
        java.util.Map<String, String> values = new java.util.LinkedHashMap<>();
        for (ConfigEntry<?> param : params) {
            param.putInto(values);
        }
        logEvent2(name, 0L, values.toString(), "");
    }

    public final void track(String name, long value, String param1, String param2) {
        logEvent2(name, value, param1, param2);
    }

    public final void reportTiming(String name, long millis, String param1, String param2) {
        logEvent2(name, millis, param1, param2);
    }

    /** sendEvent with Kotlin's default arguments: bit 2 a zero value, bits 4 and 8 empty parameters. */
    public static void sendEvent$default(Analytics analytics, String name, long value, String param1, String param2, int mask, Object unused) {
        if ((mask & 2) != 0) {
            value = 0L;
        }
        if ((mask & 4) != 0) {
            param1 = "";
        }
        if ((mask & 8) != 0) {
            param2 = "";
        }
        analytics.sendEvent(name, value, param1, param2);
    }

    /** logEvent2 with Kotlin's default arguments, as sendEvent$default. */
    public static void logEvent2$default(Analytics analytics, String name, long value, String param1, String param2, int mask, Object unused) {
        sendEvent$default(analytics, name, value, param1, param2, mask, unused);
    }

    /** Records a crash: the thread's name, whether it was caught (silent), and the stack trace. */
    public final void logCrash(Thread thread, Throwable error, boolean silent) {
        logEvent2(silent ? "SilentCrash" : "Crash", 0L, thread.getName(), android.util.Log.getStackTraceString(error));
    }

    /** logEvent2 with Kotlin's default arguments, as sendEvent$default. */
    public static void logEvent(Analytics analytics, String name, long value, String param1, String param2, int mask, Object unused) {
        sendEvent$default(analytics, name, value, param1, param2, mask, unused);
    }

    public final void logAppStart(boolean fromLauncher) {
        logEvent2("AppStartSession", 0L, String.valueOf(fromLauncher), "");
    }

    public static void logAppStart$default(Analytics analytics, boolean fromLauncher, int mask, Object unused) {
        if ((mask & 1) != 0) {
            fromLauncher = true;
        }
        analytics.logAppStart(fromLauncher);
    }

    /** Closes the session: its length is recorded, and later events carry no session until the next one starts. */
    public final void logEndSession(String sessionId, long durationMillis) {
        this.sessionId = sessionId;
        logEvent2("EndSession", durationMillis, sessionId == null ? "" : sessionId, "");
        this.sessionId = null;
    }

    /** Writes the events gathered so far to their file; with sendNow the closed files are sent too. */
    public final void resetLogs(boolean sendNow) {
        EventBatchWriter.flush$default(events, false, 0, null);
        if (sendNow) {
            PriorityExecutors.getExecutor(PriorityExecutors.Priority.LOWEST).execute(this::flushPendingStats);
        }
    }

    /** Sends every closed batch file, and writes the listening statistics' pending events (which send themselves); false when a file could not be sent. */
    public final boolean flushPendingStats() {
        TrackStatTracker tracks = trackStatTracker; // one not made yet holds no stats
        if (tracks != null) tracks.flushPendingStats();
        events.flushEvents(false);
        return events.sendPendingFiles();
    }

    public final void setAppActive(boolean active) {
        appActive = active;
    }

    public final void logFatalError(String stackTrace) {
        logEvent2("FatalError", 0L, stackTrace, "");
        events.flushEvents(false);
    }

    public final LoginTracker getLoginTracker() {
        return loginTracker;
    }

    public final PurchaseEvents getPurchaseEvents() {
        return purchaseEvents;
    }

    public final MainTapEvents getMainTapEvents() {
        return mainTapEvents;
    }

    public final TrackEvents getTrackEvents() {
        return trackEvents;
    }

    /** Events of the app's screens, sent through the running app's statistics with named parameters. */
    public static final class Tracker {
        public final void trackEvent(String name, ConfigEntry<?>... params) {
            App2.getAnalytics().logEvent(name, params);
        }
    }

    /** The purchase funnel: offers shown and taps towards buying, one event each. */
    public final class PurchaseEvents {
        public final void trackEvent(String name) {
            logEvent2("Purchase." + name, 0L, "", "");
        }

        public final void trackPurchaseBackgroundShow(String variant) {
            logEvent2("Purchase.BackgroundShow", 0L, variant, "");
        }

        public final void trackPurchaseBackgroundTap(String variant) {
            logEvent2("Purchase.BackgroundTap", 0L, variant, "");
        }

        public final void trackDownloadsPurchase() {
            logEvent2("Purchase.Downloads", 0L, "", "");
        }

        /** A restriction shown to the user, by its reason. */
        public final void trackUserRestriction(String reason) {
            logEvent2("Purchase.UserRestriction", 0L, reason, "");
        }

        /** The purchase offer opened, from the place it was opened from. */
        public final void trackOffer(String from) {
            logEvent2("Purchase.Offer", 0L, from, "");
        }

        /** The purchase screen shown; the variant names its mini-app-only form, else null. */
        public final void logPurchaseOffer(String variant) {
            logEvent2("Purchase.Screen", 0L, variant == null ? "" : variant, "");
        }

        /** An event the purchase page sends through its bridge, with the page's data. */
        public final void handlePurchaseEvent(String event, org.json.JSONObject data) {
            logEvent2("Purchase." + event, 0L, data.toString(), "");
        }
    }

    /** Taps on the app's controls: one event a tap, with the control tapped. */
    public final class MainTapEvents {
        public final void trackWidgetTap(ClickTarget target) {
            logEvent2("Tap.Widget", 0L, target.name(), "");
        }

        public final void tap(ClickTarget target) {
            logEvent2("Tap", 0L, target.name(), "");
        }

        public final void trackTap(ClickTarget target) {
            logEvent2("Tap", 0L, target.name(), "");
        }

        public final void trackSearchTap(ClickTarget target) {
            logEvent2("Tap.Search", 0L, target.name(), "");
        }

        /** A tap on an artist page; fromSearch tells whether the page was opened from search. */
        public final void trackArtistTap(ClickTarget target, boolean fromSearch) {
            logEvent2("Tap.Artist", 0L, target.name(), String.valueOf(fromSearch));
        }

        public final void trackAlbumTap(ClickTarget target, boolean fromSearch) {
            logEvent2("Tap.Album", 0L, target.name(), String.valueOf(fromSearch));
        }

        public final void trackPlaylistTap(ClickTarget target) {
            logEvent2("Tap.Playlist", 0L, target.name(), "");
        }

        public final void trackPlaylistTap(ClickTarget target, boolean fromSearch) {
            logEvent2("Tap.Playlist", 0L, target.name(), String.valueOf(fromSearch));
        }

        public final void trackCarouselTap(ClickTarget target) {
            logEvent2("Tap.Carousel", 0L, target.name(), "");
        }

        /** A carousel tap, with the server id of the entity tapped. */
        public final void trackCarouselTap(ClickTarget target, String serverId) {
            logEvent2("Tap.Carousel", 0L, target.name(), serverId);
        }

        /** A tap on a genre page, with the genre's server id. */
        public final void trackGenresTap(ClickTarget target, String genreServerId) {
            logEvent2("Tap.Genres", 0L, target.name(), genreServerId);
        }

        public final void trackProfileTap(ClickTarget target) {
            logEvent2("Tap.Profile", 0L, target.name(), "");
        }

        public final void trackMyMusicTap(ClickTarget target) {
            logEvent2("Tap.MyMusic", 0L, target.name(), "");
        }

        public final void trackHomeTap(ClickTarget target) {
            logEvent2("Tap.Home", 0L, target.name(), "");
        }

        public final void trackFeedTap(ClickTarget target) {
            logEvent2("Tap.Feed", 0L, target.name(), "");
        }

        public final void trackFeedFollowingTap(ClickTarget target) {
            logEvent2("Tap.FeedFollowing", 0L, target.name(), "");
        }

        public final void trackFriendsListening(ClickTarget target) {
            logEvent2("Tap.FriendsListening", 0L, target.name(), "");
        }

        public final void trackPlayerTap(ClickTarget target) {
            logEvent2("Tap.Player", 0L, target.name(), "");
        }

        public final void trackSettingsTap(ClickTarget target) {
            logEvent2("Tap.Settings", 0L, target.name(), "");
        }

        /** A tap that starts a mix (the personal radio, from its cluster list). */
        public final void trackMixTap(ClickTarget target) {
            logEvent2("Tap.Mix", 0L, target.name(), "");
        }

        /** A tap on the My Music marketing banner's button or close, by its statistics id. */
        public final void trackBannerTap(String data, int statId, ClickTarget target) {
            logEvent2("Tap.Banner", 0L, target.name(), String.valueOf(statId));
        }
    }

    /** Track actions: a track added to My Music, with the list and place it was added from, and listen durations. */
    public final class TrackEvents {
        public final void addTrack(ru.pelraro.moosic.model.entities.MusicTrack track, TracklistSourceParams source) {
            logEvent2("Track.Added", source.getIndex(), String.valueOf(track.getServerId()), String.valueOf(source.getListeningSource()));
        }

        /** How long a track was listened to, in seconds, with the screen it was played from. */
        public final void trackListenDuration(ru.pelraro.moosic.model.entities.PlayerTrackView playerTrack, long seconds) {
            logEvent2("Track.ListenDuration", seconds, String.valueOf(playerTrack.getTrack().getServerId()), String.valueOf(playerTrack.getPlaySourceScreen()));
        }
    }

    /** Sign-in funnel: the app starts are counted with whether a user was signed in. */
    public final class LoginTracker {
        public final void notifyAppStart() {
            logEvent2("Login.AppStart", 0L, String.valueOf(App2.getAppVersion().getAuthorized()), "");
        }

        /** The sign-in screen is shown (LoginActivity.onStart). */
        public final void start() {
            logEvent2("Login.Screen", 0L, "", "");
        }

        /** The sign-in button is tapped. */
        public final void onLoginClick() {
            logEvent2("Login.Click", 0L, "", "");
        }
    }

    /** A screen shown, with how long it took and two parameters. */
    public final void logScreen(String name, long value, String param1, String param2) {
        logEvent2("Screen." + name, value, param1, param2);
    }

    /** logScreen with Kotlin's default arguments, as sendEvent$default. */
    public static void logScreen$default(Analytics analytics, String name, long value, String param1, String param2, int mask, Object unused) {
        analytics.logScreen(name, (mask & 2) != 0 ? 0L : value, (mask & 4) != 0 ? "" : param1, (mask & 8) != 0 ? "" : param2);
    }

    /** Screen and navigation events; BaseActivity logs each activity shown through it. */
    private final ScreenTracker screenTracker = new ScreenTracker(this);

    public final ScreenTracker getScreenTracker() {
        return this.screenTracker;
    }

    private final LimitEventsDispatcher limitEvents = new LimitEventsDispatcher(this);

    public final LimitEventsDispatcher getLimitEvents() {
        return limitEvents;
    }

    private final SourceTracker sourceTracker = new SourceTracker();
    private final PlaylistStats playlistStats = new PlaylistStats();

    public final SourceTracker getSourceTracker() {
        return sourceTracker;
    }

    public final PlaylistStats getPlaylistStats() {
        return playlistStats;
    }

    /** Tracks added to a playlist: the screen they were added from, and whether a new playlist was made for them. */
    public final class SourceTracker {
        public final void reportSource(ListeningSource source, boolean newPlaylist) {
            logEvent2("Playlist.AddTrack", newPlaylist ? 1L : 0L, String.valueOf(source), "");
        }
    }

    /** Playlists added to My Music, with the screen they were added from, and playlists taken out of it. */
    public final class PlaylistStats {
        public final void onPlaylistAdded(ru.pelraro.moosic.model.entities.PlaylistId playlist, ListeningSource source) {
            logEvent2("Playlist.Added", 0L, String.valueOf(playlist.getServerId()), String.valueOf(source));
        }

        public final void reportRemoved() {
            logEvent2("Playlist.Removed", 0L, "", "");
        }
    }

    private final CarServiceTracker stats = new CarServiceTracker(this);

    /** The Android Auto service's events. */
    public final CarServiceTracker getStats() {
        return stats;
    }

    private final NotificationStatistics notificationStatistics = new NotificationStatistics();

    /** Push messages: each one received and each notification posted, with its uuid and type. */
    public final NotificationStatistics getNotificationStatistics() {
        return notificationStatistics;
    }

    public final class NotificationStatistics {
        public final void logReceived(String uuid, String type) {
            logEvent2("Push.Received", 0L, String.valueOf(uuid), String.valueOf(type));
        }

        public final void sendNotificationClick(String uuid, String type) {
            logEvent2("Push.Shown", 0L, String.valueOf(uuid), String.valueOf(type));
        }
    }

    private final ArtistStats artistStats = new ArtistStats();
    private final AlbumEvents albumEvents = new AlbumEvents();

    /** A search: the kinds of results it found (no_results when none), one event a search. */
    public final void logSearch(PromoSection... sections) {
        logEvent2("Search", sections.length, java.util.Arrays.toString(sections), "");
    }

    public final ArtistStats getArtistStats() {
        return artistStats;
    }

    public final AlbumEvents getAlbumEvents() {
        return albumEvents;
    }

    /** Artists added to My Music, with the list they were added from, and artists removed. */
    public final class ArtistStats {
        public final void onArtistAdded(ListeningSource source) {
            logEvent2("Artist.Added", 0L, String.valueOf(source), "");
        }

        public final void onArtistRemoved() {
            logEvent2("Artist.Removed", 0L, "", "");
        }
    }

    /** Albums added to My Music, with the list they were added from, and albums removed. */
    public final class AlbumEvents {
        public final void addToMyMusic(ru.pelraro.moosic.model.entities.AlbumId albumId, ListeningSource source) {
            logEvent2("Album.Added", 0L, String.valueOf(albumId.getServerId()), String.valueOf(source));
        }

        public final void removedFromMyMusic() {
            logEvent2("Album.Removed", 0L, "", "");
        }
    }

    /** Download session events: start, end and cancel of the download service's work. */
    private final DownloadSessionTracker navigationEvents = new DownloadSessionTracker(this);

    public final DownloadSessionTracker getNavigationEvents() {
        return this.navigationEvents;
    }

    /** The end of the earlier app's files migration: its duration, error rounds and the track counts. */
    public final void logMigration(long durationMillis, int errors, int total, int success, int notFound, int failed) {
        logEvent2("Migration", durationMillis, "errors=" + errors + " total=" + total, "success=" + success + " not_found=" + notFound + " failed=" + failed);
    }

    /** A background service or job started (RequestVkIdTokenService, SyncDownloadedTracksService). */
    public final void logStart(String service) {
        logEvent2("Service.Start", 0L, service, "");
    }

    private TrackStatTracker trackStatTracker;

    /** The signed-in user's listening statistics over the player, created on first use. */
    public final synchronized TrackStatTracker getTrackStatTracker() {
        if (trackStatTracker == null) {
            trackStatTracker = new TrackStatTracker(App2.getAppVersion().getUid(), App2.getPlayer(), App2.getSessionTracker());
        }
        return trackStatTracker;
    }

    private final PlayerEvents playerEvents = new PlayerEvents();

    public final PlayerEvents getPlayerEvents() {
        return playerEvents;
    }

    /** The player's controls and settings: taps on the player, the sleep timer, autoplay. */
    public final class PlayerEvents {
        public final void logClick(ClickTarget target) {
            logEvent2("Tap.Player", 0L, target.name(), "");
        }

        /** The sleep timer switched: "on", or how it went off. */
        public final void trackTimer(String state) {
            logEvent2("Player.SleepTimer", 0L, state, "");
        }

        public final void onAutoPlayToggled(boolean enabled) {
            logEvent2("Player.AutoPlay", 0L, String.valueOf(enabled), "");
        }
    }

    private final PromoEvents promoEvents = new PromoEvents();

    /** Taps on the play and mix controls of an entity screen (promo) or a My Music screen's header, with whether the entity is in My Music. */
    public final PromoEvents getPromoEvents() {
        return promoEvents;
    }

    public final class PromoEvents {
        public final void trackAlbumPromo(ClickTarget target, boolean my) {
            logEvent2("Promo.Album", 0L, target.name(), String.valueOf(my));
        }

        public final void trackArtistPromo(ClickTarget target, boolean my) {
            logEvent2("Promo.Artist", 0L, target.name(), String.valueOf(my));
        }

        public final void trackPlaylistPromo(ClickTarget target, boolean my) {
            logEvent2("Promo.Playlist", 0L, target.name(), String.valueOf(my));
        }

        public final void trackAlbumHeader(ClickTarget target, boolean my) {
            logEvent2("Header.Album", 0L, target.name(), String.valueOf(my));
        }

        public final void trackArtistHeader(ClickTarget target, boolean my) {
            logEvent2("Header.Artist", 0L, target.name(), String.valueOf(my));
        }

        public final void trackPlaylistHeader(ClickTarget target, boolean my) {
            logEvent2("Header.Playlist", 0L, target.name(), String.valueOf(my));
        }
    }

    /** The audio effects dialog closed. */
    public final void onAudioFxClosed() {
        logEvent2("AudioFx.Close", 0L, "", "");
    }

    private final ContextMenuEvents contextMenu = new ContextMenuEvents();

    /** The entity menus' actions, by the entity ("track", "artist", "user" ...). */
    public final ContextMenuEvents getContextMenu() {
        return contextMenu;
    }

    public final class ContextMenuEvents {
        public final void onShare(String entity) {
            logEvent2("Menu.Share", 0L, entity, "");
        }

        public final void onStartMix(String entity) {
            logEvent2("Menu.Mix", 0L, entity, "");
        }
    }

    private final ItemShowTracker itemShowTracker = new ItemShowTracker();

    /** The editors' items shown on the main screens, each logged once until cleared. */
    public final ItemShowTracker getTracker() {
        return itemShowTracker;
    }

    private final QueueEvents queue = new QueueEvents();

    /** The menus' queue actions: an entity put next in the player's queue or at its end. */
    public final QueueEvents getQueue() {
        return queue;
    }

    public final class QueueEvents {
        public final void onPlayNext() {
            logEvent2("Queue.PlayNext", 0L, "", "");
        }

        public final void onAddToQueue() {
            logEvent2("Queue.Add", 0L, "", "");
        }
    }

    /** The My Music marketing banner was shown, by its statistics id. */
    public final void logMarketingBannerShown(String data, int statId) {
        logEvent2("MarketingBanner.Show", 0L, String.valueOf(statId), "");
    }

    /** A silent token exchange failed (SilentTokenExchanger): its workflow ("vk", "ok") and the error's message. */
    public final void logLoginError(String workflow, String message) {
        logEvent2("Login.Error", 0L, workflow, message);
    }

    /** A silent token exchange signed the user in, in this many milliseconds. */
    public final void logLoginSuccess(String workflow, long millis) {
        reportTiming(workflow, millis, "", "");
    }
}
