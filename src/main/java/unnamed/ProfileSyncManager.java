/*
 * Brings the signed-in account's server state into the local profile, app config and content
 * stores, and tells listeners when parts change. Registered as an AppActivityTracker stop
 * listener, onStop picks a full startSync when content is over 24 hours old or a resync is
 * pending; otherwise it calls syncProfileAndReschedule. startSync runs system settings, profile,
 * social migration polling and user settings on a background executor. It then clears syncing and
 * wakes threads blocked in waitForProfile on syncLock. Only after that does it reload caches and
 * content, guarded by profileSyncRunning. Every persisted change is wrapped in a VersionedStore
 * editor that CloseableKt.closeFinally closes whether or not the changes threw.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.pelraro.appcore.AppActivityTracker;
import ru.pelraro.moosic.api.model.GsonHomePageSettings;
import ru.pelraro.moosic.api.model.GsonProfile;
import ru.pelraro.moosic.api.model.GsonProfileResponse;
import ru.pelraro.moosic.api.model.GsonSyncProgressResponse;
import ru.pelraro.moosic.api.model.GsonSystemSettingsAndroid;
import ru.pelraro.moosic.api.model.GsonSystemSettingsAndroidSystem;
import ru.pelraro.moosic.api.model.GsonSystemSettingsResponse;
import ru.pelraro.moosic.api.model.GsonUserSettings;
import ru.pelraro.moosic.api.model.GsonUserSettingsResponse;
import ru.pelraro.moosic.api.model.LoginResponse;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.profile.CustomBanner;
import ru.pelraro.moosic.model.types.profile.CustomBannerConfig;
import ru.pelraro.moosic.model.types.profile.Profile;
import ru.pelraro.moosic.model.types.profile.SubscriptionSummaryState;
import ru.pelraro.moosic.service.AppConfig;
import ru.pelraro.moosic.service.BodyIsNullException;
import ru.pelraro.moosic.service.UpdateSubscriptionService;
import ru.pelraro.moosic.service.UserSettings;
import ru.pelraro.moosic.service.notifications.FcmService;
import ru.pelraro.moosic.ui.deeplink.DeepLinkProcessor;
import ru.pelraro.moosic.ui.subscription.RestrictionAlertActivity;
import ru.pelraro.moosic.ui.subscription.RestrictionAlertRouter;
import ru.pelraro.utils.TextFormatUtils;
import retrofit2.HttpException;
import retrofit2.Response;
import kotlin.io.CloseableKt;

public final class ProfileSyncManager implements AppActivityTracker.StopListener {
    /**
     * Reports whether an activity is present; used to gate onStop, the restriction alert in
     * setMyMusicViewMode and the banner session count in applySystemSettings.
     */
    private final AppActivityTracker appState;
    private final AppServices appServices;
    private final DeepLinkProcessor deepLinkProcessor;
    private final ExperimentFlags experimentFlags;
    /**
     * Set from outside through setContentSyncPending; onStop consumes it by zeroing the last
     * content sync time, which forces a full startSync, and then clears it.
     */
    private boolean contentSyncPending;
    /**
     * Each event handler is built in the constructor, and its notifyHandler forwards an invoke to
     * the matching listener interface's single method with this manager as sender.
     */
    private final SenderBoundHandler<CelebrityListener, ProfileSyncManager, Unit> celebrityEvent;
    private final SenderBoundHandler<ContentSyncListener, ProfileSyncManager, Unit> contentSyncEvent;
    /**
     * True while syncProfileAndReschedule has a rerun timer pending; it stops a second timer being
     * scheduled, and the timer clears it just before rerunning.
     */
    private AtomicBoolean contentSyncRunning;
    private final ConcurrentSkipListSet<Object> pendingTasks;
    /**
     * Guards the cache and content phase of startSync: compareAndSet lets only one run enter it,
     * and a run that finds it taken skips that phase.
     */
    private AtomicBoolean profileSyncRunning;
    private final SenderBoundHandler<SyncCompleteListener, ProfileSyncManager, Unit> syncCompleteEvent;
    /**
     * Monitor that waitForProfile waits on and startSync's onFinished notifies; waiting and
     * notifying both hold it, as Object.wait and notifyAll require.
     */
    private final Object syncLock;
    /**
     * Returned by getSubscriptionManager; syncProfileAndReschedule refreshes its presentation, and
     * syncProfileData sends its authorized signal after each profile fetch.
     */
    private final SubscriptionManager syncStateFlow;
    /**
     * Set true as startSync queues its task and false in that task's onFinished; onStop, isSyncing
     * and waitForProfile read it to avoid a second sync and to decide whether to wait.
     */
    private boolean syncing;
    private final DownloadController2 tracklistStore;
    /**
     * How many of the artists, albums and playlists steps succeeded in the last syncContent run,
     * from 0 to 3; reset to 0 at the start of each run.
     */
    private int updatedCount;
    private final SenderBoundHandler<UserSettingsListener, ProfileSyncManager, Unit> userSettingsEvent;
    /**
     * 24 hours in milliseconds (24 × 60 × 60 × 1000). onStop compares the notifications report age
     * with this constant, and the content sync age with the same value written as a literal.
     */
    private static final long CONTENT_SYNC_INTERVAL_MS = 86400000L;
    public static final Companion Companion = new Companion(null);

    /**
     * Clears all saved search queries; startSync calls it before reloading My Music and the
     * recommendation lists.
     */
    private final void resetCachedData() {
        App2.getDatabase().getSearchQueryDao().clearAll();
    }

    /**
     * Loads the recommendation lists for artists, albums, playlists and tracks in that order, from
     * the same database handle.
     */
    private final void refreshCaches(final MusicDatabase appData) {
        this.appServices.getRecommendationsLoader().loadArtists(appData);
        this.appServices.getRecommendationsLoader().loadAlbums(appData);
        this.appServices.getRecommendationsLoader().loadPlaylists(appData);
        this.appServices.getRecommendationsLoader().loadTracks(appData);
    }

    /**
     * Captures the current profile and posts a PushStatusReporter at low priority; the reporter
     * stamps the report time that onStop compares with the 24-hour interval.
     */
    private final void reportNotificationsState() {
        Profile.V6 profile = App2.getProfileVersion();
        PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.LOW, new PushStatusReporter(profile));
    }

    /**
     * Default-argument bridge: when bit 0 of the mask is set the passed callback is replaced by
     * the no-op action; onStop calls it with a null callback and mask 1.
     */
    public static void startSyncDefault$default(ProfileSyncManager profileSyncManager, Function0 function0, int i, Object obj) {
        if ((i & 1) != 0) {
            function0 = NoOpAction.INSTANCE;
        }
        profileSyncManager.startSync(function0);
    }

    /**
     * Syncs the playback history's tracks into the database; startSync runs it between clearing
     * search queries and refreshing the recommendation caches.
     */
    private final void syncMyMusic(MusicDatabase appData) {
        this.appServices.getPlaybackHistoryUpdater().syncTracks(appData);
    }

    /**
     * Applies the login response to the current profile version, then commits the app's profile so
     * the new login state is saved.
     */
    public final void onLogin2(LoginResponse loginResponse) {
        Intrinsics.checkNotNullParameter(loginResponse, "body");
        App2.getProfileVersion().onLogin(loginResponse);
        App2.getApp().getProfile().commit();
    }

    /**
     * Fetches user settings on the high-priority executor; onFinished fires userSettingsEvent so
     * listeners reread the settings that fetchUserSettings applied.
     */
    public final void syncUserSettings() {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.HIGH).execute(new BackgroundTask("user_settings") {
            @Override
            protected void execute(MusicDatabase appData) {
                Intrinsics.checkNotNullParameter(appData, "appData");
                ProfileSyncManager.this.fetchUserSettings();
            }

            @Override
            protected void onFinished() {
                ProfileSyncManager.this.getUserSettingsEvent().invoke(Unit.INSTANCE);
            }
        });
    }

    /**
     * Starts a token fetch; FcmTokenHandler receives the result and queues registration when the
     * fetch succeeded and a user access token exists.
     */
    public final void registerFcmToken() {
        FcmService.Companion.fetchToken(FcmTokenHandler.INSTANCE);
    }

    public final void setContentSyncPending(boolean z) {
        this.contentSyncPending = z;
    }

    /**
     * Downloaded-only mode needs an active subscription. Without one the mode stays unchanged and
     * a restriction alert is shown, or nothing at all happens when there is no activity to show it
     * on.
     */
    public final void setMyMusicViewMode(MusicViewMode musicViewMode) {
        Intrinsics.checkNotNullParameter(musicViewMode, "mode");
        if (musicViewMode == MusicViewMode.DOWNLOADED_ONLY && !App2.getProfileVersion().getSubscription().isActive()) {
            if (!this.appState.hasActivity()) {
                return;
            }
            RestrictionAlertRouter.Companion.showRestrictionAlert$default(RestrictionAlertRouter.instance, RestrictionAlertActivity.RestrictionReason.SAVED_TRACKS, null, 2, null);
        } else {
            // The setter runs inside the profile editor; closeFinally closes it after success, and
            // when the setter throws it closes it and rethrows the original error.
            VersionedStore.Editor edit = App2.getProfileVersion().edit();
            try {
                App2.getProfileVersion().getMyMusic().setViewMode(musicViewMode);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(edit, e);
                }
            }
            CloseableKt.closeFinally(edit, null);
        }
    }

    /**
     * These static accessors let the anonymous BackgroundTask and Runnable subclasses below reach
     * this class's private fields and methods.
     */
    public static final AtomicBoolean access$getProfileSyncRunning$p(ProfileSyncManager profileSyncManager) {
        return profileSyncManager.profileSyncRunning;
    }

    public static final AtomicBoolean access$getContentSyncRunning$p(ProfileSyncManager profileSyncManager) {
        return profileSyncManager.contentSyncRunning;
    }

    public static final Object access$getSyncLock$p(ProfileSyncManager profileSyncManager) {
        return profileSyncManager.syncLock;
    }

    public static final void access$refreshCaches(ProfileSyncManager profileSyncManager, MusicDatabase appData) {
        profileSyncManager.refreshCaches(appData);
    }

    public static final void access$resetCachedData(ProfileSyncManager profileSyncManager) {
        profileSyncManager.resetCachedData();
    }

    public static final boolean access$syncContent(ProfileSyncManager profileSyncManager, MusicDatabase appData, Profile.V6 v6) {
        return profileSyncManager.syncContent(appData, v6);
    }

    public static final void access$setSyncing$p(ProfileSyncManager profileSyncManager, boolean z) {
        profileSyncManager.syncing = z;
    }

    public static final void access$syncMyMusic(ProfileSyncManager profileSyncManager, MusicDatabase appData) {
        profileSyncManager.syncMyMusic(appData);
    }

    /**
     * Marks syncing before queueing, so onStop and waitForProfile see a sync in progress even
     * before the task starts.
     */
    public final void startSync(final Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, "syncCallback");
        this.syncing = true;
        final Profile.V6 profile = App2.getProfileVersion();
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new BackgroundTask("syncProfile") {
            @Override
            protected boolean shouldRetry() {
                return false;
            }

            @Override
            protected void execute(MusicDatabase appData) {
                Intrinsics.checkNotNullParameter(appData, "appData");
                // The four steps share one try, so a failure in one skips the rest; a non-200
                // system settings reply, for example, also stops the profile fetch. IOExceptions
                // are only printed, and other exceptions are sent to CrashReporter.
                try {
                    applySystemSettings(appData);
                    syncProfileData(appData, profile);
                    syncSocialMigration();
                    fetchUserSettings();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e2) {
                    CrashReporter.INSTANCE.recordCrash(e2);
                }
                // onFinished is called right after the profile phase, so waiters, the callback and
                // syncCompleteEvent are released before the slower content phase below.
                onFinished();
                // A run that loses this compareAndSet skips the whole content phase and does not
                // stamp a content sync time.
                if (access$getProfileSyncRunning$p(ProfileSyncManager.this).compareAndSet(false, true)) {
                    try {
                        // the calls below may throw IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        resetCachedData();
                        syncMyMusic(appData);
                        refreshCaches(appData);
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    } catch (Exception e4) {
                        CrashReporter.INSTANCE.recordCrash(e4);
                    }
                    // The content sync time is stamped only when every syncContent step succeeded.
                    // After a partial failure the old stamp stays, so a later onStop past the
                    // 24-hour limit runs a full sync again.
                    if (syncContent(appData, profile)) {
                        VersionedStore.Editor edit = profile.edit();
                        try {
                            Profile.V6 v6 = profile;
                            v6.setLastContentSyncTs(App2.getTimeSource().now());
                            Unit unit = Unit.INSTANCE;
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(edit, e);
                            }
                        }
                        CloseableKt.closeFinally(edit, null);
                    }
                    // Released after the stamp so another run can enter the content phase.
                    access$getProfileSyncRunning$p(ProfileSyncManager.this).set(false);
                }
            }

            // Each pass sleeps 2 seconds, fetches sync progress and writes it into the profile;
            // the loop exits once the profile stops reporting a social migration in progress.
            private final void syncSocialMigration() throws IOException, InterruptedException, BodyIsNullException, HttpException {
                while (profile.getMigration().getSocial().getInProgress()) {
                    Thread.sleep(2000L);
                    Response<GsonSyncProgressResponse> execute = App2.getMusicApi().getSyncProgress().execute();
                    // A 404 is treated as done, so ready is set to total and started to true; any
                    // other non-200 code throws HttpException, which ends the rest of the profile
                    // phase in startSync.
                    if (execute.code() == 404) {
                        VersionedStore.Editor edit = profile.edit();
                        Profile.V6 v6 = profile;
                        try {
                            v6.getMigration().getSocial().setReady(v6.getMigration().getSocial().getTotal());
                            v6.getMigration().getSocial().setStarted(true);
                            Unit unit = Unit.INSTANCE;
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(edit, e);
                            }
                        }
                        CloseableKt.closeFinally(edit, null);
                    } else {
                        if (execute.code() != 200) {
                            throw new HttpException(execute);
                        }
                        // A 200 with an empty body throws BodyIsNullException instead of writing
                        // zero progress.
                        GsonSyncProgressResponse body = execute.body();
                        if (body == null) {
                            throw new BodyIsNullException();
                        }
                        VersionedStore.Editor edit2 = profile.edit();
                        Profile.V6 v62 = profile;
                        try {
                            v62.getMigration().getSocial().setTotal(body.getData().getPlaylistSyncProgress().getTotal());
                            v62.getMigration().getSocial().setReady(body.getData().getPlaylistSyncProgress().getReady());
                            v62.getMigration().getSocial().setStarted(true);
                            Unit unit2 = Unit.INSTANCE;
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(edit2, e);
                            }
                        }
                        CloseableKt.closeFinally(edit2, null);
                    }
                    // Listeners are notified after every poll, whether it wrote 404 completion or
                    // fresh totals, so progress views can follow ready out of total.
                    profile.getUpdateEvent().invoke(Unit.INSTANCE);
                }
            }

            @Override
            protected void onFinished() {
                // syncing is cleared before notifyAll, so a thread woken in waitForProfile sees it
                // false on its next check; the notify itself runs while holding syncLock.
                Unit unit;
                ProfileSyncManager.access$setSyncing$p(ProfileSyncManager.this, false);
                Object syncLock = ProfileSyncManager.access$getSyncLock$p(ProfileSyncManager.this);
                ProfileSyncManager manager = ProfileSyncManager.this;
                synchronized (syncLock) {
                    ProfileSyncManager.access$getSyncLock$p(manager).notifyAll();
                    unit = Unit.INSTANCE;
                }
                // The caller's callback runs before the syncCompleteEvent listeners are told.
                function0.invoke();
                ProfileSyncManager.this.getSyncCompleteEvent().invoke(unit);
            }
        });
    }

    /**
     * Refreshes only the profile and the subscription presentation. With an active subscription it
     * also schedules itself to run again when the subscription summary's expiry time arrives.
     */
    public final void syncProfileAndReschedule() {
        final Profile.V6 profile = App2.getProfileVersion();
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new BackgroundTask("syncProfileOnly") {
            @Override
            protected boolean shouldRetry() {
                return false;
            }

            @Override
            protected void execute(MusicDatabase appData) {
                Intrinsics.checkNotNullParameter(appData, "appData");
                try {
                    // syncProfileData may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    ProfileSyncManager.this.syncProfileData(appData, profile);
                    ProfileSyncManager.this.getSubscriptionManager().refreshPresentation();
                    // contentSyncRunning blocks a second timer while one is pending; it is set
                    // before scheduling and cleared inside the timer, just before the rerun.
                    if (profile.getSubscription().isActive() && !ProfileSyncManager.access$getContentSyncRunning$p(ProfileSyncManager.this).get()) {
                        // The delay is the time left before expiry; for example, an expiry one
                        // hour ahead gives 3,600,000 ms, while an expiry already reached gives no
                        // timer.
                        long expiryDate = profile.getSubscription().getSubscriptionSummary().getExpiryDate() - App2.getTimeSource().now();
                        if (expiryDate > 0L) {
                            ProfileSyncManager.access$getContentSyncRunning$p(ProfileSyncManager.this).set(true);
                            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = PriorityExecutors.scheduledExecutor;
                            final ProfileSyncManager profileSyncManager = ProfileSyncManager.this;
                            scheduledThreadPoolExecutor.schedule(new Runnable() {
                                @Override
                                public final void run() {
                                    ProfileSyncManager.access$getContentSyncRunning$p(profileSyncManager).set(false);
                                    profileSyncManager.syncProfileAndReschedule();
                                }
                            }, expiryDate, TimeUnit.MILLISECONDS);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e2) {
                    CrashReporter.INSTANCE.recordCrash(e2);
                }
            }

            @Override
            protected void onFinished() {
            }
        });
    }

    /**
     * Fetches the profile with the stored access token sent as a Bearer header, applies it and
     * stamps the sync times. It then fires the events and logs an analytics summary. Any
     * throwable, checked ones included, is rethrown unchanged through sneakyThrow.
     */
    public final void syncProfileData(MusicDatabase appData, Profile.V6 v6) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(v6, "profile");
            Response<GsonProfileResponse> execute = App2.getMusicApi().getProfile("Bearer " + v6.getCredentials().getAccessToken()).execute();
            // A non-200 reply throws HttpException; a 200 without a body is only reported to
            // CrashReporter and returns, leaving the profile and its timestamps untouched.
            if (execute.code() != 200) {
                throw new HttpException(execute);
            }
            GsonProfileResponse body = execute.body();
            if (body == null) {
                CrashReporter.INSTANCE.recordCrash(new BodyIsNullException());
                return;
            }
            // Both are read before applyProfile overwrites the profile (and schedules the renewal check of a
            // changed expiry), so they hold the values from before this sync.
            SubscriptionSummaryState state = v6.getSubscription().getSubscriptionSummary().getState();
            long celebrityPlaylists2 = v6.getUpdateTime().getCelebrityPlaylists();
            applyProfile(appData, v6, body.getData().getUser());
            VersionedStore.Editor edit = v6.edit();
            Unit unit;
            try {
                // Stamps the same profile and subscription sync times that applyProfile has just
                // set, again inside an editor.
                v6.setLastProfileSyncTs(App2.getTimeSource().now());
                v6.getSubscription().setLastSubscriptionSummarySyncTs(App2.getTimeSource().now());
                unit = Unit.INSTANCE;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(edit, e);
                }
            }
            CloseableKt.closeFinally(edit, null);
            // Fires only on the change from -1 before this sync to a positive value after it; for
            // example -1 then 1700 fires, while 1700 then 1800 does not.
            if (celebrityPlaylists2 == -1L && v6.getUpdateTime().getCelebrityPlaylists() > 0L) {
                this.celebrityEvent.invoke(unit);
            }
            // The signal is true only when the subscription state read before applyProfile was
            // active.
            this.syncStateFlow.getAuthorizedSignal().invoke(Boolean.valueOf(state == SubscriptionSummaryState.active));
            StringBuilder sb = new StringBuilder();
            sb.append("Profile synchronized. Subscription state: ");
            sb.append(v6.getSubscription().getSubscriptionSummary().getState());
            sb.append(".");
            // The expiry is appended only when a subscription is present; otherwise the message
            // ends after the state.
            if (!v6.getSubscription().isAbsent()) {
                TextFormatUtils trackTitleFormatter = TextFormatUtils.INSTANCE;
                sb.append(" Expiration: " + trackTitleFormatter.formatExpiryDate(v6.getSubscription().getSubscriptionSummary().getExpiryDate()) + ".");
            }
            App2.getAnalytics().track("Subscriptions.Sync", 0L, "", sb.toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs applySystemSettings alone on the medium-priority executor; every exception, HTTP errors
     * included, is only printed.
     */
    public final void syncSystemSettings() {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new BackgroundTask("sync_system_settings") {
            @Override
            protected void execute(MusicDatabase appData) {
                Intrinsics.checkNotNullParameter(appData, "appData");
                try {
                    ProfileSyncManager.this.applySystemSettings(appData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFinished() {
            }
        });
    }

    /**
     * A blocking request. A 200 with a body applies the settings, a 200 without a body only
     * notifies the search engine, and any other status throws ApiException3 with the status code
     * and message, rethrown through sneakyThrow.
     */
    public final void fetchUserSettings() {
        try {
            Response<GsonUserSettingsResponse> execute = App2.getMusicApi().getUserSettings().execute();
            if (execute.code() == 200) {
                GsonUserSettingsResponse body = execute.body();
                if (body == null) {
                    App2.getSearchEngine().notifyEmptyResponse();
                    return;
                }
                applyUserSettings(body.getData().getUser().getSettings());
                return;
            }
            throw new ApiException3(execute.code(), execute.message());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Artists, albums and playlists are synced only when their server update time is newer than
     * the local sync time; downloads and tracks are synced on every call. Each step has its own
     * try so one failure doesn't stop the rest, and the result is true only if none failed.
     */
    private final boolean syncContent(MusicDatabase appData, Profile.V6 v6) {
        boolean z = true;
        this.updatedCount = 0;
        if (v6.getUpdateTime().getArtists() > v6.getSyncTime().getArtists()) {
            try {
                // the Kotlin sync may throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                this.appServices.getArtistManager().syncMyArtists(appData);
                this.updatedCount++;
            } catch (IOException e) {
                z = false;
            } catch (Exception e2) {
                CrashReporter.INSTANCE.recordCrash(e2);
                z = false;
            }
            // The notifier fires even when the sync threw, so its listeners reload whatever is
            // stored.
            this.appServices.getArtistManager().getEmptyNotifier().invoke(Unit.INSTANCE);
        }
        if (v6.getUpdateTime().getAlbums() > v6.getSyncTime().getAlbums()) {
            try {
                // the Kotlin sync may throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                this.appServices.getAlbumRepository().fetchMyAlbums(appData);
                this.updatedCount++;
            } catch (IOException e3) {
                z = false;
            } catch (Exception e4) {
                CrashReporter.INSTANCE.recordCrash(e4);
                z = false;
            }
            this.appServices.getAlbumRepository().getMyAlbumsNotifier().invoke(Unit.INSTANCE);
        }
        if (v6.getUpdateTime().getPlaylists() > v6.getSyncTime().getPlaylists()) {
            try {
                // the Kotlin sync may throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                this.appServices.getPlaylistRepository().syncAllPlaylists(appData);
                this.updatedCount++;
            } catch (IOException e5) {
                z = false;
            } catch (Exception e6) {
                CrashReporter.INSTANCE.recordCrash(e6);
                z = false;
            }
            this.appServices.getPlaylistRepository().getRefreshed().invoke(Unit.INSTANCE);
        }
        try {
            // the calls below may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            // Local downloads are synced only when the app config enables it; they share a try
            // with the server-side downloads sync, so a failure here skips that sync too.
            if (App2.getAppVersion().getMyDownloads().getSyncLocalDownloads()) {
                this.appServices.getTrackContentManager().syncLocalDownloads(appData, v6);
            }
            // My Downloads as the server holds it; its screen shows progress until this has loaded it once.
            this.appServices.getPlaylistRepository().syncDownloads(appData, v6);
        } catch (IOException e7) {
            z = false;
        } catch (Exception e8) {
            CrashReporter.INSTANCE.recordCrash(e8);
            z = false;
        }
        try {
            // the call below may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            this.appServices.getTrackContentManager().syncTracks(appData, v6.getPerson());
        } catch (IOException e9) {
            z = false;
        } catch (Exception e10) {
            CrashReporter.INSTANCE.recordCrash(e10);
            z = false;
        }
        // Tracklist listeners are told that everything changed, whether or not the steps above
        // succeeded.
        this.appServices.getTrackContentManager().getTracklistNotifier().invoke(Tracklist.UpdateReason.ALL.INSTANCE);
        return z;
    }

    /**
     * Goes through onStop, so the retry is skipped while a sync runs, when no activity is present
     * or when the app is not authorized.
     */
    private final void retrySync() {
        onStop();
    }

    /**
     * Copies the server profile into the local one and stamps the profile and subscription sync
     * times. When the expiry changed, it schedules UpdateSubscriptionService for the new expiry.
     */
    public final void applyProfile(MusicDatabase appData, Profile.V6 v6, GsonProfile gsonProfile) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(v6, "profile");
        Intrinsics.checkNotNullParameter(gsonProfile, "gsonProfile");
        // Read before copyData overwrites it, so the comparison below can detect a changed expiry.
        long expiryDate = v6.getSubscription().getSubscriptionSummary().getExpiryDate();
        v6.copyData(appData, gsonProfile);
        VersionedStore.Editor edit = v6.edit();
        try {
            Profile.V6 v62 = v6;
            v62.setLastProfileSyncTs(App2.getTimeSource().now());
            v62.getSubscription().setLastSubscriptionSummarySyncTs(App2.getTimeSource().now());
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(edit, e);
            }
        }
        CloseableKt.closeFinally(edit, null);
        if (v6.getSubscription().getSubscriptionSummary().getExpiryDate() != expiryDate) {
            UpdateSubscriptionService.Companion.schedule(v6.getSubscription().getSubscriptionSummary().getExpiryDate());
        }
    }

    /**
     * Blocks for up to j milliseconds until a profile sync has completed at least once and no sync
     * is running. It returns whether a profile sync time exists, giving up early when the time
     * runs out or the search engine reports inactive.
     */
    public final boolean waitForProfile(long j) {
        long elapsedRealtime;
        if (PriorityExecutors.isMainThread()) {
            // A call from the UI thread is logged as an exception but still goes on to wait.
            CrashReporter.INSTANCE.logException(new IllegalStateException("Do not lock UI-thread!"), true);
        }
        while (true) {
            boolean z = App2.getProfileVersion().getLastProfileSyncTs() > 0L;
            if (z && !this.syncing) {
                return true;
            }
            if (j <= 0L) {
                return z;
            }
            if (!App2.getSearchEngine().isActive()) {
                return z;
            }
            // With no profile yet and no sync running, each pass posts a retry to the main thread;
            // onStop's checks there decide whether a sync actually starts.
            if (!z && !this.syncing) {
                PriorityExecutors.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        ProfileSyncManager.this.retrySync();
                    }
                });
            }
            synchronized (this.syncLock) {
                elapsedRealtime = SystemClock.elapsedRealtime();
                try {
                    // The state is checked again under the lock, so a notifyAll that came before
                    // this block isn't waited for; a sync that already finished returns on the
                    // next pass.
                    if (this.syncing || App2.getProfileVersion().getLastProfileSyncTs() <= 0L) {
                        this.syncLock.wait(j);
                    }
                } catch (InterruptedException interrupted) {
                    // An interrupt sets the remaining time to zero, so the next pass returns the
                    // current state instead of waiting again.
                    j = 0L;
                }
                // The real time spent is subtracted; for example, j = 5000 and a 1200 ms wait
                // leave 3800 ms, and an early wakeup just loops and rechecks.
                j -= SystemClock.elapsedRealtime() - elapsedRealtime;
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    /**
     * Copies ten server flags into the local settings inside a single settings editor; the
     * server's push and mail flags map to the ByNotifications and ByMail setters.
     */
    public final void applyUserSettings(GsonUserSettings gsonUserSettings) {
        Intrinsics.checkNotNullParameter(gsonUserSettings, "gsonSettings");
        VersionedStore.Editor edit = App2.getProfileVersion().getSettings().edit();
        try {
            UserSettings settings = App2.getProfileVersion().getSettings();
            settings.setPrivateAccount(gsonUserSettings.getPrivateAccount());
            settings.setFilterExplicitRecommendations(gsonUserSettings.getFilterExplicitRecommendations());
            settings.setSendNewMusicByNotifications(gsonUserSettings.getPushOnNewMusic());
            settings.setSendNewMusicByMail(gsonUserSettings.getMailOnNewMusic());
            settings.setSendPlaylistUpdatesByNotifications(gsonUserSettings.getPushOnPlaylistsUpdate());
            settings.setSendPlaylistUpdatesByMail(gsonUserSettings.getMailOnPlaylistsUpdate());
            settings.setSendNewsByNotifications(gsonUserSettings.getPushOnNews());
            settings.setSendNewsByMail(gsonUserSettings.getMailOnNews());
            settings.setSendRecommendationsByNotifications(gsonUserSettings.getPushOnRecommendations());
            settings.setSendRecommendationsByMail(gsonUserSettings.getMailOnRecommendations());
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(edit, e);
            }
        }
        CloseableKt.closeFinally(edit, null);
    }

    /**
     * Fetches the system settings and writes them into the app config and the profile, inside one
     * app config editor. A non-200 reply throws HttpException; an empty body only notifies the
     * search engine and changes nothing.
     */
    public final void applySystemSettings(MusicDatabase appData) throws IOException, HttpException {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Response<GsonSystemSettingsResponse> execute = App2.getMusicApi().getSystemSettings().execute();
        if (execute.code() != 200) {
            throw new HttpException(execute);
        }
        GsonSystemSettingsResponse body = execute.body();
        if (body == null) {
            App2.getSearchEngine().notifyEmptyResponse();
            return;
        }
        GsonSystemSettingsAndroid android = body.getData().getV1().getAndroid();
        AppConfig.V2 v2 = App2.getAppVersion();
        VersionedStore.Editor edit = v2.edit();
        try {
            App2.getTimeSource().recordResponse(execute);
            // A banner is kept only when it is enabled and has button text, a click action, a
            // background and a non-zero stat id; otherwise the stored banner is cleared.
            if (android.getCustomBannerEnabled() && android.getCustomBanner().getButtonText() != null && android.getCustomBanner().getOnClick() != null && android.getCustomBanner().getBackground() != null && android.getCustomBanner().getStatId() != 0) {
                CustomBanner customBanner = App2.getProfileVersion().getCustomBannerConfig().getCustomBanner();
                // A banner with a new stat id, or none stored yet, gets a new session number: app
                // starts, plus one when no activity is present; for example, 12 starts and no
                // activity give 13.
                if (!(customBanner != null && customBanner.getStatId() == android.getCustomBanner().getStatId())) {
                    App2.getProfileVersion().getCustomBannerConfig().setSessionNumber(v2.counters.appStarts + (this.appState.hasActivity() ? 0 : 1));
                }
                CustomBannerConfig customBannerConfig2 = App2.getProfileVersion().getCustomBannerConfig();
                CustomBanner customBanner2 = new CustomBanner();
                String text = android.getCustomBanner().getText();
                // Text may be null here, and it becomes an empty string; the button text and click
                // action fall back the same way.
                customBanner2.setText(text != null ? text : "");
                String buttonText = android.getCustomBanner().getButtonText();
                customBanner2.setButtonText(buttonText != null ? buttonText : "");
                String onClick = android.getCustomBanner().getOnClick();
                customBanner2.setOnClick(onClick != null ? onClick : "");
                customBanner2.setStatId(android.getCustomBanner().getStatId());
                // The background is resolved only for a banner other than the last dismissed one;
                // a banner whose stat id was dismissed gets the empty photo.
                if (android.getCustomBanner().getBackground() != null && customBanner2.getStatId() != App2.getProfileVersion().getCustomBannerConfig().getLastDismissedCustomBannerStatId()) {
                    String background = android.getCustomBanner().getBackground();
                    PhotoDao photos = appData.getPhotoDao();
                    Intrinsics.checkNotNull(background);
                    Photo photoByUrl = photos.getPhotoByUrl(background);
                    // An unknown URL gets a new Photo whose server id is the Base64.DEFAULT form
                    // of the URL's UTF-8 bytes; it is saved so later runs find it by URL.
                    if (photoByUrl == null) {
                        photoByUrl = new Photo();
                        photoByUrl.setUrl(background);
                        Charset charset = kotlin.text.Charsets.UTF_8;
                        byte[] bytes = background.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                        byte[] encode = Base64.encode(bytes, 0);
                        Intrinsics.checkNotNullExpressionValue(encode, "encode(bytes, Base64.DEFAULT)");
                        photoByUrl.setServerId(new String(encode, charset));
                        photoByUrl.setAccentColorReady(false);
                        appData.getPhotoDao().save(photoByUrl);
                    }
                    customBanner2.setBackground(photoByUrl);
                } else {
                    customBanner2.setBackground(Photo.Companion.getEMPTY());
                }
                customBannerConfig2.setCustomBanner(customBanner2);
            } else {
                App2.getProfileVersion().getCustomBannerConfig().setCustomBanner(null);
            }
            // The server value is multiplied by 1000 before it is stored; for example, 60 becomes
            // 60000.
            App2.getProfileVersion().setBackgroundPlayLimit(android.getBackgroundPlayLimit() * 1000);
            v2.getRateUsConfig().setRemoteEnabled(android.getGooglePlayRatingShow());
            v2.getBehaviour().setFeedbackViaWebFormEnabled(android.getFeedbackViaWebFormEnabled());
            v2.getBehaviour().setFeedbackEnabled(android.getFeedbackEnabled());
            v2.getBehaviour().setRestrictionAlertCustomisationEnabled2(android.getRestrictionAlertCustomisationEnabled2());
            v2.getBehaviour().setShowVkPayComboInVkPassportDashboard(android.getShowVkPassportDashboard());
            AppConfig.V2.Behaviour behaviour = v2.getBehaviour();
            // GC is enabled when any comma-separated version range matches this build
            String matchedVersions;
            try {
                GsonSystemSettingsAndroidSystem system = android.getSystem();
                String gcEnabledVersions;
                List list;
                Sequence sequence;
                // A missing system block or version list leaves matchedVersions null and GC off;
                // for example, "10200-10300,10310-" matches on its second entry.
                if (system != null && (gcEnabledVersions = system.getGcEnabledVersions()) != null
                        && (list = StringsKt.split(gcEnabledVersions, new char[]{','}, false, 0)) != null
                        && (sequence = CollectionsKt.asSequence(list)) != null) {
                    matchedVersions = SequencesKt.firstOrNull(sequence, GcVersionMatcher.INSTANCE);
                } else {
                    matchedVersions = null;
                }
            } catch (NumberFormatException e) {
                CrashReporter.INSTANCE.recordCrash(e);
                matchedVersions = null;
            }
            behaviour.setGcEnabled(matchedVersions != null);
            AppConfig.V2.Behaviour behaviour2 = v2.getBehaviour();
            GsonSystemSettingsAndroidSystem system2 = android.getSystem();
            behaviour2.setHlsHackEnabled(system2 != null ? system2.getHlsHackEnabled() : false);
            v2.getBehaviour().setHlsEnabled(android.getHlsEnabled());
            v2.getBehaviour().setHlsMetaTTL(android.getHlsMetaTTL());
            AppConfig.V2.Behaviour behaviour3 = v2.getBehaviour();
            GsonSystemSettingsAndroidSystem system3 = android.getSystem();
            behaviour3.setConsiderTimeRelevance(system3 == null ? false : system3.getConsiderTimeRelevance());
            AppConfig.V2.HomePageConfig homePage = v2.getHomePage();
            GsonHomePageSettings homePage2 = android.getHomePage();
            Integer lastSinglesCount = homePage2 == null ? null : homePage2.getLastSinglesCount();
            // Each home page count falls back to its default when the home page block or that
            // field is absent: 30, 5, 6, 5, 9 and 9 in order.
            homePage.setLastSinglesCount(lastSinglesCount == null ? 30 : lastSinglesCount.intValue());
            AppConfig.V2.HomePageConfig homePage3 = v2.getHomePage();
            GsonHomePageSettings homePage4 = android.getHomePage();
            Integer recomClusterTracksCount = homePage4 == null ? null : homePage4.getRecomClusterTracksCount();
            homePage3.setRecomClusterTracksCount(recomClusterTracksCount == null ? 5 : recomClusterTracksCount.intValue());
            AppConfig.V2.HomePageConfig homePage5 = v2.getHomePage();
            GsonHomePageSettings homePage6 = android.getHomePage();
            Integer friendsListenCount = homePage6 == null ? null : homePage6.getFriendsListenCount();
            homePage5.setFriendsListenCount(friendsListenCount == null ? 6 : friendsListenCount.intValue());
            AppConfig.V2.HomePageConfig homePage7 = v2.getHomePage();
            GsonHomePageSettings homePage8 = android.getHomePage();
            Integer newReleaseCount = homePage8 == null ? null : homePage8.getNewReleaseCount();
            homePage7.setNewReleaseCount(newReleaseCount == null ? 5 : newReleaseCount.intValue());
            AppConfig.V2.HomePageConfig homePage9 = v2.getHomePage();
            GsonHomePageSettings homePage10 = android.getHomePage();
            Integer ugcPromoPlaylistsCount = homePage10 == null ? null : homePage10.getUgcPromoPlaylistsCount();
            homePage9.setUgcPromoPlaylistsCount(ugcPromoPlaylistsCount == null ? 9 : ugcPromoPlaylistsCount.intValue());
            AppConfig.V2.HomePageConfig homePage11 = v2.getHomePage();
            GsonHomePageSettings homePage12 = android.getHomePage();
            Integer celebrityPlaylistsCount = homePage12 == null ? null : homePage12.getCelebrityPlaylistsCount();
            homePage11.setCelebrityPlaylistsCount(celebrityPlaylistsCount == null ? 9 : celebrityPlaylistsCount.intValue());
            AppConfig.V2.Behaviour behaviour4 = v2.getBehaviour();
            AppConfig.NonInteractiveMode[] values = AppConfig.NonInteractiveMode.values();
            // The server sends an index into NonInteractiveMode's declaration order; an
            // out-of-range index, a negative one included, falls back to OFF.
            AppConfig.NonInteractiveMode nonInteractiveMode = ArraysKt.getOrNull(values, body.getData().getV1().getAndroid().getNonInteractiveMode());
            if (nonInteractiveMode == null) {
                nonInteractiveMode = AppConfig.NonInteractiveMode.OFF;
            }
            behaviour4.setNonInteractiveMode(nonInteractiveMode);
            v2.getBehaviour().setUseRenderScriptToolkitForBlur(android.getUseRenderScriptToolkitForBlur());
            v2.getBehaviour().setPurchaseWithComboMiniAppOnly(android.getPurchaseWithComboMiniAppOnly());
            v2.getBehaviour().setComboMiniAppUrl(android.getComboMiniAppUrl());
            v2.getBehaviour().setComboMiniAppUrlHms(android.getComboMiniAppUrlHms());
            // Inconsistent combo settings are reported to CrashReporter but are still stored as
            // received.
            if (v2.getBehaviour().getPurchaseWithComboMiniAppOnly() && TextUtils.isEmpty(v2.getBehaviour().getComboMiniAppUrl())) {
                CrashReporter.INSTANCE.recordCrash(new RuntimeException("Invalid system settings: purchaseWithComboMiniAppOnly = true, comboMiniAppUrl is empty"));
            }
            if (TextUtils.isEmpty(v2.getBehaviour().getComboMiniAppUrlHms())) {
                CrashReporter.INSTANCE.recordCrash(new RuntimeException("Invalid system settings: comboMiniAppUrlHms is empty"));
            }
            v2.getBehaviour().setUrlsAllowedInWebViews(android.getUrlsAllowedInWebViews());
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(edit, e);
            }
        }
        CloseableKt.closeFinally(edit, null);
    }

    /**
     * Runs for each stop notification from AppActivityTracker. It does nothing while a sync runs,
     * when no activity is present or when the app is not authorized.
     */
    @Override
    public void onStop() {
        if (this.syncing) {
            return;
        }
        if (!this.appState.hasActivity()) {
            return;
        }
        if (!App2.getAppVersion().getAuthorized()) {
            return;
        }
        Profile.V6 profile = App2.getProfileVersion();
        // A pending request zeroes the last content sync time, so the 24-hour check below passes
        // for any current time above 86,400,000 ms.
        if (this.contentSyncPending) {
            profile.setLastContentSyncTs(0L);
            this.contentSyncPending = false;
        }
        // More than 86,400,000 ms since the last content sync runs the full startSync with no
        // callback; otherwise only the profile is refreshed and its renewal rerun scheduled.
        if (App2.getTimeSource().now() - profile.getLastContentSyncTs() > 86400000L) {
            startSyncDefault$default(this, null, 1, null);
        } else {
            syncProfileAndReschedule();
        }
        // The notifications report runs at most once per interval, since PushStatusReporter stamps
        // its time after sending.
        if (App2.getTimeSource().now() - profile.getLastNotificationsStateStatisticsReportTs() > CONTENT_SYNC_INTERVAL_MS) {
            reportNotificationsState();
        }
    }

    public final DeepLinkProcessor getDeepLinkProcessor() {
        return this.deepLinkProcessor;
    }

    public final int getUpdatedCount() {
        return this.updatedCount;
    }

    public final ExperimentFlags getExperimentFlags() {
        return this.experimentFlags;
    }

    public final DownloadController2 getTracklistStore() {
        return this.tracklistStore;
    }

    public final SenderBoundHandler<ContentSyncListener, ProfileSyncManager, Unit> getContentSyncEvent() {
        return this.contentSyncEvent;
    }

    public final SenderBoundHandler<SyncCompleteListener, ProfileSyncManager, Unit> getSyncCompleteEvent() {
        return this.syncCompleteEvent;
    }

    public final SubscriptionManager getSubscriptionManager() {
        return this.syncStateFlow;
    }

    public final boolean isSyncing() {
        return this.syncing;
    }

    public final ConcurrentSkipListSet<Object> getPendingTasks() {
        return this.pendingTasks;
    }

    public final AppServices getAppServices() {
        return this.appServices;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Creates the owned services, the sync flags, the lock and the four event handlers. It
     * registers itself as a stop listener only as its last step, after every field is set.
     */
    public ProfileSyncManager(AppActivityTracker appActivityTracker) {
        Intrinsics.checkNotNullParameter(appActivityTracker, "appStateObserver");
        this.appState = appActivityTracker;
        this.appServices = new AppServices();
        this.tracklistStore = new DownloadController2();
        this.deepLinkProcessor = new DeepLinkProcessor();
        this.syncStateFlow = new SubscriptionManager();
        this.pendingTasks = new ConcurrentSkipListSet<>();
        this.experimentFlags = new ExperimentFlags();
        this.profileSyncRunning = new AtomicBoolean();
        this.contentSyncRunning = new AtomicBoolean();
        this.syncLock = new Object();
        this.userSettingsEvent = new SenderBoundHandler<UserSettingsListener, ProfileSyncManager, Unit>(this) {
            @Override
            protected void notifyHandler(UserSettingsListener userSettingsListener, ProfileSyncManager profileSyncManager, Unit unit) {
                Intrinsics.checkNotNullParameter(userSettingsListener, "handler");
                Intrinsics.checkNotNullParameter(profileSyncManager, "sender");
                Intrinsics.checkNotNullParameter(unit, "args");
                userSettingsListener.onUserSettingsUpdated();
            }
        };
        this.contentSyncEvent = new SenderBoundHandler<ContentSyncListener, ProfileSyncManager, Unit>(this) {
            @Override
            protected void notifyHandler(ContentSyncListener contentSyncListener, ProfileSyncManager profileSyncManager, Unit unit) {
                Intrinsics.checkNotNullParameter(contentSyncListener, "handler");
                Intrinsics.checkNotNullParameter(profileSyncManager, "sender");
                Intrinsics.checkNotNullParameter(unit, "args");
                contentSyncListener.onContentSynced();
            }
        };
        this.syncCompleteEvent = new SenderBoundHandler<SyncCompleteListener, ProfileSyncManager, Unit>(this) {
            @Override
            protected void notifyHandler(SyncCompleteListener syncCompleteListener, ProfileSyncManager profileSyncManager, Unit unit) {
                Intrinsics.checkNotNullParameter(syncCompleteListener, "handler");
                Intrinsics.checkNotNullParameter(profileSyncManager, "sender");
                Intrinsics.checkNotNullParameter(unit, "args");
                syncCompleteListener.onSyncComplete();
            }
        };
        this.celebrityEvent = new SenderBoundHandler<CelebrityListener, ProfileSyncManager, Unit>(this) {
            @Override
            protected void notifyHandler(CelebrityListener celebrityListener, ProfileSyncManager profileSyncManager, Unit unit) {
                Intrinsics.checkNotNullParameter(celebrityListener, "handler");
                Intrinsics.checkNotNullParameter(profileSyncManager, "sender");
                Intrinsics.checkNotNullParameter(unit, "args");
                celebrityListener.onCelebrityPlaylistsAppeared();
            }
        };
        appActivityTracker.stopListeners.plusAssign(this);
    }

    public final SenderBoundHandler<UserSettingsListener, ProfileSyncManager, Unit> getUserSettingsEvent() {
        return this.userSettingsEvent;
    }

    /**
     * syncContent resets this to 0 at the start of each run, overwriting any value set here.
     */
    public final void setUpdatedCount(int i) {
        this.updatedCount = i;
    }

    public final SenderBoundHandler<CelebrityListener, ProfileSyncManager, Unit> getCelebrityEvent() {
        return this.celebrityEvent;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original throwable propagates
        // unchanged; the return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Each listener interface is called through the matching SenderBoundHandler built in the
     * constructor, with no arguments.
     */
    public interface UserSettingsListener {
        void onUserSettingsUpdated();
    }

    public interface ContentSyncListener {
        void onContentSynced();
    }

    public interface SyncCompleteListener {
        void onSyncComplete();
    }

    public interface CelebrityListener {
        void onCelebrityPlaylistsAppeared();
    }

    /** After this app's package was replaced: the new version loads the profile, the settings and the content again. */
    public final void onAppUpdated() {
        // The callback is a no-op, so completion is seen only through syncCompleteEvent and the
        // other events.
        startSync(() -> Unit.INSTANCE);
    }
}
