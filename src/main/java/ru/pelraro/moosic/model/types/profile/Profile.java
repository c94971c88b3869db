/*
 * Holds the persisted user profile as a chain of schema versions: V1 to V5 come from the legacy
 * package, and the current V6 is nested here. On load, any older version that was stored is
 * migrated step by step until only V6 remains; if nothing was stored, a fresh V6 is created. V6
 * then restores its non-persisted links from the database. Changes go through edit(), which gives
 * a committing editor only to the profile the app currently returns from getProfile(). That
 * editor's close commits V6, notifying ProfileUpdateEventHandler listeners, and then the
 * file-level store.
 */
package ru.pelraro.moosic.model.types.profile;

import kotlin.io.CloseableKt;
import unnamed.App2;
import java.util.Iterator;

import ru.pelraro.moosic.api.model.GsonProfile;
import ru.pelraro.moosic.api.model.GsonSubscriptionPresentation;
import ru.pelraro.moosic.api.model.LoginResponse;
import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.types.profile.legacy.ProfileV1;
import ru.pelraro.moosic.model.types.profile.legacy.ProfileV2;
import ru.pelraro.moosic.model.types.profile.legacy.ProfileV3;
import ru.pelraro.moosic.model.types.profile.legacy.ProfileV4;
import ru.pelraro.moosic.model.types.profile.legacy.ProfileV5;
import ru.pelraro.moosic.service.AppConfig;
import ru.pelraro.moosic.service.PersonalRadioConfigs;
import ru.pelraro.moosic.service.PlayerConfig;
import ru.pelraro.moosic.service.UserSettings;
import ru.pelraro.toolkit.FilePersistentObject;

import unnamed.EntityStorage;
import unnamed.BaseSettings;
import unnamed.ContentMerger;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;
import unnamed.MusicStorage;
import unnamed.ReentrantFileLock;
import unnamed.SenderBoundHandler;
import unnamed.TrackStatTracker;
import kotlin.Unit;
import unnamed.VersionedStore;

public final class Profile extends FilePersistentObject implements java.lang.Cloneable {
    /**
     * Legacy slots are filled only when the stored data used that schema. A migrating onLoad nulls
     * each slot it consumes, so afterwards only v6 is set.
     */
    private ProfileV1 v1;
    private ProfileV2 v2;
    private ProfileV3 v3;
    private ProfileV4 v4;
    private ProfileV5 v5;
    private ru.pelraro.moosic.model.types.profile.Profile.V6 v6;

    @Override
    public Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public void commit() {
        // V6 commits and fires its update event before super.commit() runs, so listeners run
        // before the file-level commit.
        ru.pelraro.moosic.model.types.profile.Profile.V6 currentVersion = this.getCurrentVersion();
        currentVersion.commit();
        super.commit();
    }

    @Override
    public unnamed.VersionedStore.Editor edit() {
        unnamed.VersionedStore.Editor editor;
        // Compared with equals against the app's current profile. Any other Profile gets a
        // DummyEditor, whose close does nothing, so edits made through it are never committed
        // here.
        if (Intrinsics.areEqual(this, unnamed.App2.getApp().getProfile())) {
            editor = (unnamed.VersionedStore.Editor) (new ProfileEditor(this));
        } else {
            editor = (unnamed.VersionedStore.Editor) (new DummyEditor());
        }

        unnamed.VersionedStore.Editor result = editor;
        return result;
    }

    /**
     * checkNotNull throws while v6 is null, which holds until onLoad has run or after setV6(null).
     * Call this only on a loaded profile.
     */
    public final ru.pelraro.moosic.model.types.profile.Profile.V6 getCurrentVersion() {
        ru.pelraro.moosic.model.types.profile.Profile.V6 current = this.v6;
        Intrinsics.checkNotNull(current);
        return current;
    }

    public final ProfileV1 getV1() {
        return this.v1;
    }

    public final ProfileV2 getV2() {
        return this.v2;
    }

    public final ProfileV3 getV3() {
        return this.v3;
    }

    public final ProfileV4 getV4() {
        return this.v4;
    }

    public final ProfileV5 getV5() {
        return this.v5;
    }

    public final ru.pelraro.moosic.model.types.profile.Profile.V6 getV6() {
        return this.v6;
    }

    @Override
    public void onLoad(unnamed.VersionedStore store) {
        super.onLoad(store);
        // Migration runs only when no V6 was stored. Each block checks the field the previous
        // block may just have filled, so the steps cascade. For example, a profile stored only as
        // v3 goes v3→v4, v4→v5 and v5→V6, skipping the v1 and v2 blocks. Each consumed slot is
        // nulled.
        if (this.v6 == null) {
            if (this.v1 != null) {
                ProfileV2 currentVersion = new ProfileV2();
                ProfileV1 previousVersion = this.v1;
                Intrinsics.checkNotNull(previousVersion);
                currentVersion.migrateFrom(previousVersion);
                this.v2 = currentVersion;
                this.v1 = null;
            }

            if (this.v2 != null) {
                ProfileV3 currentVersion = new ProfileV3();
                ProfileV2 previousVersion = this.v2;
                Intrinsics.checkNotNull(previousVersion);
                currentVersion.migrateFrom(previousVersion);
                this.v3 = currentVersion;
                this.v2 = null;
            }

            if (this.v3 != null) {
                ProfileV4 currentVersion = new ProfileV4();
                ProfileV3 previousVersion = this.v3;
                Intrinsics.checkNotNull(previousVersion);
                currentVersion.migrateFrom(previousVersion);
                this.v4 = currentVersion;
                this.v3 = null;
            }

            if (this.v4 != null) {
                ProfileV5 currentVersion = new ProfileV5();
                ProfileV4 previousVersion = this.v4;
                Intrinsics.checkNotNull(previousVersion);
                currentVersion.migrateFrom(previousVersion);
                this.v5 = currentVersion;
                this.v4 = null;
            }

            ru.pelraro.moosic.model.types.profile.Profile.V6 latestVersion;
            // v5 is non-null here whenever any legacy slot was set, because every earlier block
            // feeds into it. Only a profile with nothing stored reaches the else branch.
            if (this.v5 != null) {
                latestVersion = new ru.pelraro.moosic.model.types.profile.Profile.V6();
                ProfileV5 previousVersion = this.v5;
                Intrinsics.checkNotNull(previousVersion);
                latestVersion.migrateFrom(previousVersion);
                this.v5 = null;
            } else {
                // fresh profile: start with the default music storage
                latestVersion = new ru.pelraro.moosic.model.types.profile.Profile.V6();
                Intrinsics.checkNotNull(latestVersion);
                latestVersion.getSettings().setMusicStorage(MusicStorage.INSTANCE.findDefaultStorage());
            }

            this.v6 = latestVersion;
        }

        // Runs on every load, migrated or not, so V6 can reload its transient person and photo and
        // attach its sub-configurations.
        this.getCurrentVersion().onLoad(this);
    }

    public final void setV1(ProfileV1 v1) {
        this.v1 = v1;
    }

    public final void setV2(ProfileV2 v2) {
        this.v2 = v2;
    }

    public final void setV3(ProfileV3 v3) {
        this.v3 = v3;
    }

    public final void setV4(ProfileV4 v4) {
        this.v4 = v4;
    }

    public final void setV5(ProfileV5 v5) {
        this.v5 = v5;
    }

    public final void setV6(ru.pelraro.moosic.model.types.profile.Profile.V6 v6) {
        this.v6 = v6;
    }

    /**
     * Returned by edit() for profiles other than the app's current one; closing it commits
     * nothing.
     */
    public static final class DummyEditor implements unnamed.VersionedStore.Editor {
        @Override
        public void close() {
        }

        public DummyEditor() {
        }
    }

    /**
     * Commits the profile on close while holding the lock from the superclass, then releases that
     * lock.
     */
    public static final class ProfileEditor extends FilePersistentObject.Editor {
        public ProfileEditor(ru.pelraro.moosic.model.types.profile.Profile obj) {
            super(obj);
            Intrinsics.checkNotNullParameter(obj, "obj");
        }

        @Override
        public void close() {
            // The lock is fetched before the try, so one of the closeFinally calls below releases
            // it on every path.
            ReentrantFileLock lock = this.getLock();

            try {
                // only the active profile gets persisted
                if (Intrinsics.areEqual(this.getObj(), unnamed.App2.getApp().getProfile())) {
                    this.getObj().commit();
                }

                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(lock, e);
                }
            }

            CloseableKt.closeFinally(lock, (Throwable) null);
        }
    }

    /**
     * Current profile schema: a tree of settings and state objects. Getters return the live
     * objects, so callers change them in place inside an edit() block and the editor's close
     * persists them.
     */
    public static final class V6 extends unnamed.BaseSettings {
        private long backgroundPlayLimit;
        private long dbGeneration;
        private boolean hasFeed;
        private String keyAlias;
        private long lastContentSyncTs;
        private long lastNotificationsStateStatisticsReportTs;
        private long lastProfileSyncTs;
        private int notifications;
        private String oauthId;
        private String oauthSource;
        /**
         * Used by onLoad to look the transient person and photo up again. copyData sets it from
         * the merged person's id.
         */
        private Long personId;
        private TrackStatTracker.ListenStatInfo trackListenStatInfo;
        private String vkConnectId;
        private TutorialProgress tutorial = new TutorialProgress();
        /**
         * Marked transient. Each notification calls onProfileUpdate on a handler, and commit()
         * fires it only after the base commit returns without throwing.
         */
        private final transient SenderBoundHandler<ProfileUpdateEventHandler, ru.pelraro.moosic.model.types.profile.Profile.V6, Unit> updateEvent = new SenderBoundHandler<ProfileUpdateEventHandler, ru.pelraro.moosic.model.types.profile.Profile.V6, Unit>(this) {
            @Override
            protected void notifyHandler(ProfileUpdateEventHandler handler, ru.pelraro.moosic.model.types.profile.Profile.V6 sender, Unit args) {
                Intrinsics.checkNotNullParameter(handler, "handler");
                Intrinsics.checkNotNullParameter(sender, "sender");
                Intrinsics.checkNotNullParameter(args, "args");
                handler.onProfileUpdate();
            }
        };
        /**
         * Both start as empty placeholders and are replaced only by onLoad or copyData. A profile
         * with no personId keeps them.
         */
        private transient Person person = new Person();
        private transient Photo photo = new Photo();
        private Credentials credentials = new Credentials();
        private HomeScreenState homeScreen = new HomeScreenState();
        private FeedScreenState feedScreen = new FeedScreenState();
        private RadioScreenState radioScreen = new RadioScreenState();
        private MyMusicState myMusic = new MyMusicState();
        private PlayerConfig player = new PlayerConfig();
        private UserSettings settings = new UserSettings();
        private final Migration migration = new Migration();
        private PersonalRadioConfigs personalRadioConfig = new PersonalRadioConfigs();
        private SubscriptionInfo subscription = new SubscriptionInfo();
        private ProfileSyncState updateTime = new ProfileSyncState();
        private ProfileSyncState syncTime = new ProfileSyncState();
        private Stat stat = new Stat();
        private final Status status = new Status();
        private CustomBannerConfig customBannerConfig = new CustomBannerConfig();
        private ProfileCounts counts = new ProfileCounts();
        private Interactions interactions = new Interactions();
        private ABExperiments abExperiments = new ABExperiments();
        private AlertsShowing alerts = new AlertsShowing();

        @Override
        public void commit() {
            // The base commit runs first, so handlers reacting to onProfileUpdate see the
            // committed values.
            super.commit();
            this.updateEvent.invoke(Unit.INSTANCE);
        }

        /**
         * Copies a server profile into this version: merges the person and avatar into appData
         * through ContentMerger, and overwrites counts, billing, status, update times and
         * playlist-sync progress. It does not commit, so call it inside an edit.
         */
        public final void copyData(MusicDatabase appData, GsonProfile gsonProfile) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            Intrinsics.checkNotNullParameter(gsonProfile, "gsonProfile");
            this.notifications = gsonProfile.getCounts().getNotification();
            ContentMerger merger = ContentMerger.instance;
            // mergePerson fills this.person in place, so personId is read only afterwards. The
            // avatar is merged separately and its id written back onto the person.
            merger.mergePerson(appData, this.person, gsonProfile);
            this.personId = this.person.get_id();
            this.photo = merger.mergePhoto(appData, gsonProfile.getAvatar());
            this.person.setAvatarId(this.photo.get_id());
            this.oauthId = gsonProfile.getOauthId();
            this.oauthSource = gsonProfile.getOauthSource();
            SubscriptionSummary summary = this.subscription.getSubscriptionSummary();
            SubscriptionSummaryState billingState = gsonProfile.getBilling().getState();
            SubscriptionSummaryState state;
            // A missing billing state is stored as none, never null.
            if (billingState == null) {
                state = SubscriptionSummaryState.none;
            } else {
                state = billingState;
            }

            summary.setState(state);
            summary = this.subscription.getSubscriptionSummary();
            // server sends seconds, stored in milliseconds
            long expiryDate = gsonProfile.getBilling().getExpiryDate() * (long) 1000;
            summary.setExpiryDate(expiryDate);
            summary = this.subscription.getSubscriptionSummary();
            summary.setTrialAvailable(gsonProfile.getBilling().getTrialAvailable());
            summary = this.subscription.getSubscriptionSummary();
            summary.setComboAvailable(gsonProfile.getBilling().getComboAvailable());
            status.setResident(gsonProfile.getStatus().getResident());
            status.setServiceAccount(gsonProfile.getStatus().getServiceAccount());
            // Every server update time is scaled by 1000 the same way; for example, 12 becomes
            // 12000.
            updateTime.setPlaylists(gsonProfile.getUpdateTime().getPlaylists() * (long) 1000);
            updateTime.setArtists(gsonProfile.getUpdateTime().getArtists() * (long) 1000);
            updateTime.setAlbums(gsonProfile.getUpdateTime().getAlbums() * (long) 1000);
            updateTime.setCelebrityPlaylists(gsonProfile.getUpdateTime().getCelebrityPlaylists() * (long) 1000);
            long audioUpdatesFeed = gsonProfile.getUpdateTime().getAudioUpdatesFeed() * (long) 1000;
            // Feed watchers are notified only when the scaled value changes. With a stored 5000, a
            // server value of 5 fires nothing, while a server value of 6 stores 6000 and fires
            // once.
            if (updateTime.getAudioUpdatesFeed() != audioUpdatesFeed) {
                updateTime.setAudioUpdatesFeed(audioUpdatesFeed);
                App2.getDataManager().getAppServices().getUpdatesFeedManager().getWatchedEvent().invoke(Unit.INSTANCE);
            }

            // Progress is copied as given, and the social migration is marked started
            // unconditionally, even when ready and total are zero.
            migration.getSocial().setReady(gsonProfile.getPlaylistSyncProgress().getReady());
            migration.getSocial().setTotal(gsonProfile.getPlaylistSyncProgress().getTotal());
            migration.getSocial().setStarted(true);
            hasFeed = gsonProfile.getHasFeed();
            // counts receives all five counters, including notification, which is also stored in
            // the notifications field above.
            counts.copyData(gsonProfile.getCounts());
            abExperiments.setExperiments(gsonProfile.getAbExperiments());
        }

        public final ABExperiments getAbExperiments() {
            return this.abExperiments;
        }

        public final AlertsShowing getAlerts() {
            return this.alerts;
        }

        public final long getBackgroundPlayLimit() {
            return this.backgroundPlayLimit;
        }

        public final ProfileCounts getCounts() {
            return this.counts;
        }

        public final Credentials getCredentials() {
            return this.credentials;
        }

        public final CustomBannerConfig getCustomBannerConfig() {
            return this.customBannerConfig;
        }

        public final long getDbGeneration() {
            return this.dbGeneration;
        }

        public final FeedScreenState getFeedScreen() {
            return this.feedScreen;
        }

        public final boolean getHasFeed() {
            return this.hasFeed;
        }

        public final HomeScreenState getHomeScreen() {
            return this.homeScreen;
        }

        public final Interactions getInteractions() {
            return this.interactions;
        }

        public final String getKeyAlias() {
            return this.keyAlias;
        }

        public final long getLastContentSyncTs() {
            return this.lastContentSyncTs;
        }

        public final long getLastNotificationsStateStatisticsReportTs() {
            return this.lastNotificationsStateStatisticsReportTs;
        }

        public final long getLastProfileSyncTs() {
            return this.lastProfileSyncTs;
        }

        public final Migration getMigration() {
            return this.migration;
        }

        public final MyMusicState getMyMusic() {
            return this.myMusic;
        }

        public final int getNotifications() {
            return this.notifications;
        }

        public final String getOauthId() {
            return this.oauthId;
        }

        public final String getOauthSource() {
            return this.oauthSource;
        }

        public final Person getPerson() {
            return this.person;
        }

        public final Long getPersonId() {
            return this.personId;
        }

        public final PersonalRadioConfigs getPersonalRadioConfig() {
            return this.personalRadioConfig;
        }

        public final Photo getPhoto() {
            return this.photo;
        }

        public final PlayerConfig getPlayer() {
            return this.player;
        }

        public final RadioScreenState getRadioScreen() {
            return this.radioScreen;
        }

        public final UserSettings getSettings() {
            return this.settings;
        }

        public final Stat getStat() {
            return this.stat;
        }

        public final Status getStatus() {
            return this.status;
        }

        public final SubscriptionInfo getSubscription() {
            return this.subscription;
        }

        public final ProfileSyncState getSyncTime() {
            return this.syncTime;
        }

        public final TrackStatTracker.ListenStatInfo getTrackListenStatInfo() {
            return this.trackListenStatInfo;
        }

        public final TutorialProgress getTutorial() {
            return this.tutorial;
        }

        public final SenderBoundHandler<ProfileUpdateEventHandler, ru.pelraro.moosic.model.types.profile.Profile.V6, Unit> getUpdateEvent() {
            return this.updateEvent;
        }

        public final ProfileSyncState getUpdateTime() {
            return this.updateTime;
        }

        public final String getVkConnectId() {
            return this.vkConnectId;
        }

        @Override
        public void migrateFrom(unnamed.VersionedStore prevVersion) {
            Intrinsics.checkNotNullParameter(prevVersion, "prevVersion");
            super.migrateFrom(prevVersion);
            // Only a ProfileV5 source adds anything beyond the base migration. An empty
            // subscription list leaves subscription at its default.
            if (prevVersion instanceof ProfileV5) {
                ProfileV5 p = (ProfileV5) prevVersion;
                if (!p.getSubscriptions().getList().isEmpty()) {
                    Iterator iterator = p.getSubscriptions().getList().iterator();

                    // pick the first subscription that has not expired yet
                    Object found;
                    // Loops until it finds a subscription whose expiry is strictly after now() or
                    // runs out of entries, then returns either way. With expiries 10 and 50 and
                    // now() at 20, the first is skipped and the second is used. With now() at 50,
                    // neither qualifies and subscription is left unchanged.
                    while (true) {
                        if (iterator.hasNext()) {
                            found = iterator.next();
                            GsonSubscriptionPresentation it = (GsonSubscriptionPresentation) found;
                            if (!(it.getExpiryDate() > App2.getTimeSource().now())) {
                                continue;
                            }
                        } else {
                            found = null;
                        }

                        GsonSubscriptionPresentation s = (GsonSubscriptionPresentation) found;
                        if (s != null) {
                            this.subscription.setSubscriptionPresentation(s);
                            this.subscription.setLastSubscriptionSummarySyncTs(0L);
                            SubscriptionInfo subscriptionInfo = this.subscription;
                            // A new SubscriptionSummary replaces the existing one instead of
                            // updating it. Trial and combo availability come from the V5
                            // subscriptions container, not from the chosen entry.
                            SubscriptionSummary summary = new SubscriptionSummary();
                            SubscriptionSummaryState summaryState;
                            // pending, active and expired map to the summary states of the same
                            // name; null or any other value becomes none.
                            if (s.getState() == null) {
                                summaryState = SubscriptionSummaryState.none;
                            } else {
                                switch (s.getState()) {
                                    case pending:
                                        summaryState = SubscriptionSummaryState.pending;
                                        break;
                                    case active:
                                        summaryState = SubscriptionSummaryState.active;
                                        break;
                                    case expired:
                                        summaryState = SubscriptionSummaryState.expired;
                                        break;
                                    default:
                                        summaryState = SubscriptionSummaryState.none;
                                }
                            }

                            summary.setState(summaryState);
                            summary.setExpiryDate(s.getExpiryDate());
                            summary.setTrialAvailable(p.getSubscriptions().getTrialAvailable());
                            summary.setComboAvailable(p.getSubscriptions().getComboAvailable());
                            subscriptionInfo.setSubscriptionSummary(summary);
                        }

                        return;
                    }
                }
            }

        }

        @Override
        public void onLoad(unnamed.VersionedStore store) {
            super.onLoad(store);
            // person and photo are transient, so they are looked up again by personId on each
            // load. If the person is not found, the placeholders stay. If the avatar id is null or
            // no photo matches it, a new empty Photo is used.
            if (this.personId != null) {
                EntityStorage persons = App2.getDatabase().getPersonDataSource();
                Long id = this.personId;
                Intrinsics.checkNotNull(id);
                Person p = (Person) persons.getById(id);
                if (p != null) {
                    this.person = p;
                    EntityStorage photos = App2.getDatabase().getPhotoDao();
                    Long avatarId = p.getAvatarId();
                    Photo avatar = avatarId == null ? null : (Photo) photos.getById(avatarId);
                    if (avatar == null) {
                        avatar = new Photo();
                    }

                    this.photo = avatar;
                }
            }

            // Sub-configurations are attached after the person data is restored, in the order
            // player, settings, personal radio, migration, and each receives this V6.
            this.player.onLoad(this);
            this.settings.onLoad(this);
            this.personalRadioConfig.onLoad(this);
            this.migration.onLoad(this);
        }

        /**
         * Stores the new tokens and records now() as their creation time. The expiry is scaled by
         * 1000, so an expires_in of 3600 is stored as 3600000. Like copyData, it does not commit
         * this profile.
         */
        public final void onLogin(LoginResponse loginResponse) {
            Intrinsics.checkNotNullParameter(loginResponse, "loginResponse");
            this.credentials.setAccessToken(loginResponse.access_token);
            this.credentials.setRefreshToken(loginResponse.refresh_token);
            this.credentials.setTokenExpiresIn(loginResponse.expires_in * 1000);
            this.credentials.setTokenCreateTime(App2.getTimeSource().now());
            // One-shot flag from the app version config. When set, the feed-following alert is
            // armed and its tutorial step reset to 0. The flag is then cleared under the config's
            // own editor, so later logins skip this block.
            if (App2.getAppVersion().getBehaviour().getShowNewFeedAlertAfterLogin()) {
                this.alerts.setMustShowFeedFollowingAlert(true);
                this.tutorial.setFeedFollowing(0L);
                AppConfig.V2 appConfig = App2.getAppVersion();
                VersionedStore.Editor editor = appConfig.edit();

                try {
                    appConfig.getBehaviour().setShowNewFeedAlertAfterLogin(false);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        // The config editor is closed with closeFinally on both paths, as the lock
                        // is in ProfileEditor.close.
                        CloseableKt.closeFinally(editor, e);
                    }
                }

                CloseableKt.closeFinally(editor, (Throwable) null);
            }

        }

        /**
         * Setters for object-typed fields reject null via checkNotNullParameter, so those fields
         * stay non-null. The String, Long, ListenStatInfo and primitive setters accept any value.
         */
        public final void setAbExperiments(ABExperiments abExperiments) {
            Intrinsics.checkNotNullParameter(abExperiments, "<set-?>");
            this.abExperiments = abExperiments;
        }

        public final void setAlerts(AlertsShowing alerts) {
            Intrinsics.checkNotNullParameter(alerts, "<set-?>");
            this.alerts = alerts;
        }

        public final void setBackgroundPlayLimit(long backgroundPlayLimit) {
            this.backgroundPlayLimit = backgroundPlayLimit;
        }

        public final void setCounts(ProfileCounts counts) {
            Intrinsics.checkNotNullParameter(counts, "<set-?>");
            this.counts = counts;
        }

        public final void setCredentials(Credentials credentials) {
            Intrinsics.checkNotNullParameter(credentials, "<set-?>");
            this.credentials = credentials;
        }

        public final void setCustomBannerConfig(CustomBannerConfig customBannerConfig) {
            Intrinsics.checkNotNullParameter(customBannerConfig, "<set-?>");
            this.customBannerConfig = customBannerConfig;
        }

        public final void setDbGeneration(long dbGeneration) {
            this.dbGeneration = dbGeneration;
        }

        public final void setFeedScreen(FeedScreenState feedScreen) {
            Intrinsics.checkNotNullParameter(feedScreen, "<set-?>");
            this.feedScreen = feedScreen;
        }

        public final void setHasFeed(boolean hasFeed) {
            this.hasFeed = hasFeed;
        }

        public final void setHomeScreen(HomeScreenState homeScreen) {
            Intrinsics.checkNotNullParameter(homeScreen, "<set-?>");
            this.homeScreen = homeScreen;
        }

        public final void setInteractions(Interactions interactions) {
            Intrinsics.checkNotNullParameter(interactions, "<set-?>");
            this.interactions = interactions;
        }

        public final void setKeyAlias(String keyAlias) {
            this.keyAlias = keyAlias;
        }

        public final void setLastContentSyncTs(long lastContentSyncTs) {
            this.lastContentSyncTs = lastContentSyncTs;
        }

        public final void setLastNotificationsStateStatisticsReportTs(long lastNotificationsStateStatisticsReportTs) {
            this.lastNotificationsStateStatisticsReportTs = lastNotificationsStateStatisticsReportTs;
        }

        public final void setLastProfileSyncTs(long lastProfileSyncTs) {
            this.lastProfileSyncTs = lastProfileSyncTs;
        }

        public final void setMyMusic(MyMusicState myMusic) {
            Intrinsics.checkNotNullParameter(myMusic, "<set-?>");
            this.myMusic = myMusic;
        }

        public final void setNotifications(int notifications) {
            this.notifications = notifications;
        }

        public final void setOauthId(String oauthId) {
            this.oauthId = oauthId;
        }

        public final void setOauthSource(String oauthSource) {
            this.oauthSource = oauthSource;
        }

        public final void setPerson(Person person) {
            Intrinsics.checkNotNullParameter(person, "<set-?>");
            this.person = person;
        }

        public final void setPersonId(Long personId) {
            this.personId = personId;
        }

        public final void setPersonalRadioConfig(PersonalRadioConfigs personalRadioConfig) {
            Intrinsics.checkNotNullParameter(personalRadioConfig, "<set-?>");
            this.personalRadioConfig = personalRadioConfig;
        }

        public final void setPhoto(Photo photo) {
            Intrinsics.checkNotNullParameter(photo, "<set-?>");
            this.photo = photo;
        }

        public final void setPlayer(PlayerConfig player) {
            Intrinsics.checkNotNullParameter(player, "<set-?>");
            this.player = player;
        }

        public final void setRadioScreen(RadioScreenState radioScreen) {
            Intrinsics.checkNotNullParameter(radioScreen, "<set-?>");
            this.radioScreen = radioScreen;
        }

        public final void setSettings(UserSettings settings) {
            Intrinsics.checkNotNullParameter(settings, "<set-?>");
            this.settings = settings;
        }

        public final void setStat(Stat stat) {
            Intrinsics.checkNotNullParameter(stat, "<set-?>");
            this.stat = stat;
        }

        public final void setSubscription(SubscriptionInfo subscription) {
            Intrinsics.checkNotNullParameter(subscription, "<set-?>");
            this.subscription = subscription;
        }

        public final void setSyncTime(ProfileSyncState syncTime) {
            Intrinsics.checkNotNullParameter(syncTime, "<set-?>");
            this.syncTime = syncTime;
        }

        public final void setTrackListenStatInfo(TrackStatTracker.ListenStatInfo trackListenStatInfo) {
            this.trackListenStatInfo = trackListenStatInfo;
        }

        public final void setTutorial(TutorialProgress tutorial) {
            Intrinsics.checkNotNullParameter(tutorial, "<set-?>");
            this.tutorial = tutorial;
        }

        public final void setUpdateTime(ProfileSyncState updateTime) {
            Intrinsics.checkNotNullParameter(updateTime, "<set-?>");
            this.updateTime = updateTime;
        }

        public final void setVkConnectId(String vkConnectId) {
            this.vkConnectId = vkConnectId;
        }
    }
}
