/*
 * Holds one user's persisted profile state in its fifth layout on top of BaseSettings: account
 * identifiers, sync timestamps, per-screen UI state, player and user settings, subscriptions and
 * tutorial progress, each reached through a getter and setter pair. Object-typed fields start as
 * fresh default instances, while the strings, personId and trackListenStatInfo start null. Getters
 * hand back the stored objects themselves, so callers change nested state in place. Beyond the
 * base-class step, migrateFrom builds this layout from a ProfileV4 by seeding tutorial progress
 * from the older profile's tutorial flags and radio clusters. Fields marked transient, the update
 * event among them, are left out of Java serialization.
 */
package ru.pelraro.moosic.model.types.profile.legacy;

import unnamed.App2;
import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.types.profile.Credentials;
import ru.pelraro.moosic.model.types.profile.CustomBannerConfig;
import ru.pelraro.moosic.model.types.profile.FeedScreenState;
import ru.pelraro.moosic.model.types.profile.HomeScreenState;
import ru.pelraro.moosic.model.types.profile.Interactions;
import ru.pelraro.moosic.model.types.profile.Migration;
import ru.pelraro.moosic.model.types.profile.MyMusicDownloadsState;
import ru.pelraro.moosic.model.types.profile.MyMusicState;
import ru.pelraro.moosic.model.types.profile.ProfileCounts;
import ru.pelraro.moosic.model.types.profile.ProfileSyncState;
import ru.pelraro.moosic.model.types.profile.ProfileUpdateEventHandler;
import ru.pelraro.moosic.model.types.profile.RadioScreenState;
import ru.pelraro.moosic.model.types.profile.Stat;
import ru.pelraro.moosic.model.types.profile.Status;
import ru.pelraro.moosic.model.types.profile.TutorialProgress;
import ru.pelraro.moosic.service.PersonalRadioConfigs;
import ru.pelraro.moosic.service.PlayerConfig;
import ru.pelraro.moosic.service.UserSettings;

import unnamed.BaseSettings;
import unnamed.SenderBoundHandler;
import kotlin.Unit;
import unnamed.TrackStatTracker;
import unnamed.VersionedStore;

public final class ProfileV5 extends BaseSettings {

    private long backgroundPlayLimit;
    private long dbGeneration;

    /**
     * Starts as a fresh instance, but setCredentials, like the other object setters, accepts any
     * reference including null, so the getter can later return null.
     */
    private Credentials credentials = new Credentials();

    private boolean hasFeed;
    private String keyAlias;
    private long lastContentSyncTs;
    private long lastNotificationsStateStatisticsReportTs;
    private long lastProfileSyncTs;
    private int notifications;
    private String oauthId;
    private String oauthSource;
    /**
     * Boxed Long so it can be null; it stays null until setPersonId is called, so callers that
     * unbox it must check first.
     */
    private Long personId;
    private   TrackStatTracker.ListenStatInfo trackListenStatInfo;
    private String vkConnectId;

    private TutorialProgress tutorial = new TutorialProgress();
    /**
     * Event bound to this profile as its sender; notifyHandler ignores both the sender and the
     * Unit argument and just calls onProfileUpdate on the handler it is given. It is final with no
     * setter, so registrations last as long as this instance, and transient so they stay out of
     * the serialized form.
     */
    private final transient SenderBoundHandler<ProfileUpdateEventHandler, ProfileV5, Unit> updateEvent = new SenderBoundHandler<ProfileUpdateEventHandler, ProfileV5, Unit>(this) {
        @Override
        protected void notifyHandler(ProfileUpdateEventHandler handler, ProfileV5 sender, Unit args) {
            handler.onProfileUpdate();
        }
    };
    /**
     * Transient, unlike personId, so the Person and Photo objects are not part of the serialized
     * state; their setters can replace them at any time.
     */
    private transient Person person = new Person();
    private transient Photo photo = new Photo();

    private HomeScreenState homeScreen = new HomeScreenState();
    private FeedScreenState feedScreen = new FeedScreenState();
    private RadioScreenState radioScreen = new RadioScreenState();
    private MyMusicState myMusic = new MyMusicState();
    private MyMusicDownloadsState myMusicDownloads = new MyMusicDownloadsState();
    private PlayerConfig player = new PlayerConfig();
    private UserSettings settings = new UserSettings();
    /**
     * Final with no setter: migration and status below keep one instance for the profile's
     * lifetime and change only through their own methods.
     */
    private final Migration migration = new Migration();
    private PersonalRadioConfigs personalRadioConfig = new PersonalRadioConfigs();
    /**
     * volatile makes a Subscriptions reference stored by setSubscriptions visible to other threads
     * calling getSubscriptions; changes made inside the Subscriptions object get no such
     * guarantee.
     */
    private volatile Subscriptions subscriptions = new Subscriptions();
    /**
     * updateTime and syncTime are two separate ProfileSyncState instances, so changing one never
     * touches the other.
     */
    private ProfileSyncState updateTime = new ProfileSyncState();
    private ProfileSyncState syncTime = new ProfileSyncState();
    private Stat stat = new Stat();
    private final Status status = new Status();
    private CustomBannerConfig customBannerConfig = new CustomBannerConfig();
    private ProfileCounts counts = new ProfileCounts();
    private Interactions interactions = new Interactions();

    public final long getBackgroundPlayLimit() {
        return backgroundPlayLimit;
    }

    public final ProfileCounts getCounts() {
        return counts;
    }

    public final Credentials getCredentials() {
        return credentials;
    }

    public final CustomBannerConfig getCustomBannerConfig() {
        return customBannerConfig;
    }

    public final long getDbGeneration() {
        return dbGeneration;
    }

    public final FeedScreenState getFeedScreen() {
        return feedScreen;
    }

    public final boolean getHasFeed() {
        return hasFeed;
    }

    public final HomeScreenState getHomeScreen() {
        return homeScreen;
    }

    public final Interactions getInteractions() {
        return interactions;
    }

    public final String getKeyAlias() {
        return keyAlias;
    }

    public final long getLastContentSyncTs() {
        return lastContentSyncTs;
    }

    public final long getLastNotificationsStateStatisticsReportTs() {
        return lastNotificationsStateStatisticsReportTs;
    }

    public final long getLastProfileSyncTs() {
        return lastProfileSyncTs;
    }

    public final Migration getMigration() {
        return migration;
    }

    public final MyMusicState getMyMusic() {
        return myMusic;
    }

    public final MyMusicDownloadsState getMyMusicDownloads() {
        return myMusicDownloads;
    }

    public final int getNotifications() {
        return notifications;
    }

    public final String getOauthId() {
        return oauthId;
    }

    public final String getOauthSource() {
        return oauthSource;
    }

    public final Person getPerson() {
        return person;
    }

    public final Long getPersonId() {
        return personId;
    }

    public final PersonalRadioConfigs getPersonalRadioConfig() {
        return personalRadioConfig;
    }

    public final Photo getPhoto() {
        return photo;
    }

    public final PlayerConfig getPlayer() {
        return player;
    }

    public final RadioScreenState getRadioScreen() {
        return radioScreen;
    }

    public final UserSettings getSettings() {
        return settings;
    }

    public final Stat getStat() {
        return stat;
    }

    public final Status getStatus() {
        return status;
    }

    public final Subscriptions getSubscriptions() {
        return subscriptions;
    }

    public final ProfileSyncState getSyncTime() {
        return syncTime;
    }

    public final TrackStatTracker.ListenStatInfo getTrackListenStatInfo() {
        return trackListenStatInfo;
    }

    public final TutorialProgress getTutorial() {
        return tutorial;
    }

    /**
     * Returns the same final instance on every call; handlers registered on it are reached through
     * onProfileUpdate.
     */
    public final SenderBoundHandler<ProfileUpdateEventHandler, ProfileV5, Unit> getUpdateEvent() {
        return updateEvent;
    }

    public final ProfileSyncState getUpdateTime() {
        return updateTime;
    }

    public final String getVkConnectId() {
        return vkConnectId;
    }

    /**
     * The base-class migration runs first and only then is the type checked, so a non-ProfileV4
     * argument throws IllegalArgumentException naming its class after the base step. A null
     * argument fails instanceof and then getClass() throws NullPointerException, provided the base
     * step returned. Every timestamp comes from its own App2.getTimeSource().getTimestamp() call,
     * so the stamped values may differ slightly.
     */
    @Override
    public void migrateFrom(VersionedStore prevVersion) {
        super.migrateFrom(prevVersion);
        if (!(prevVersion instanceof ProfileV4)) {
            throw new IllegalArgumentException("Could not migrate to Profile.V5 from " + prevVersion.getClass());
        }
        ProfileV4 v = (ProfileV4) prevVersion;
        // Reads clusters from the old profile, not from this one's fresh personalRadioConfig: with
        // 2 clusters the miniplayer tip gets the current timestamp, with 0 or 1 it is left as it
        // was.
        if (v.getPersonalRadioConfig().getRadioClusters().size() > 1) {
            this.tutorial.setMiniplayer(App2.getTimeSource().getTimestamp());
        }
        // The recommendation-cluster and mix-button tips are stamped for every migrated profile,
        // whatever the old flags say.
        this.tutorial.setRecommendationCluster(App2.getTimeSource().getTimestamp());
        this.tutorial.setMixButton(App2.getTimeSource().getTimestamp());
        // The old field is numeric and any positive value collapses to a single showing: a legacy
        // value of 4 becomes personalRadioFeatItemTimesShown = 1.
        if (v.getTutorial().getPersonalRadioFeatItem() > 0) {
            this.tutorial.setPersonalRadioFeatItemTimesShown(1);
            // Each satisfied legacy check, this one and the four below, raises displayingOrder by
            // one from its current value; for example only radioNavbar true and allTracks = 3
            // gives a rise of 2, and all five satisfied gives 5.
            this.tutorial.setDisplayingOrder(this.tutorial.getDisplayingOrder()+ 1);
        }
        if (v.getTutorial().getRadioNavbar()) {
            // The old boolean only records that the tip happened, so it is recorded with the
            // current time and a count of one.
            this.tutorial.setRadioNavbarShown(App2.getTimeSource().getTimestamp());
            this.tutorial.setRadioNavbarTimesShown(1);
            this.tutorial.setDisplayingOrder(this.tutorial.getDisplayingOrder() + 1);
        }
        // This flag, personalRadioPlayer and the allTracks count change only displayingOrder; no
        // shown time or count is carried over for them.
        if (v.getTutorial().getDownloadedOnlySwitch()) {
            this.tutorial.setDisplayingOrder(this.tutorial.getDisplayingOrder() + 1);
        }
        if (v.getTutorial().getPersonalRadioPlayer()) {
            this.tutorial.setDisplayingOrder(this.tutorial.getDisplayingOrder() + 1);
        }
        if (v.getTutorial().getAllTracks() > 0) {
            this.tutorial.setDisplayingOrder(this.tutorial.getDisplayingOrder() + 1);
        }
    }

    public final void setBackgroundPlayLimit(long backgroundPlayLimit) {
        this.backgroundPlayLimit = backgroundPlayLimit;
    }

    public final void setCounts(ProfileCounts counts) {
        this.counts = counts;
    }

    public final void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public final void setCustomBannerConfig(CustomBannerConfig customBannerConfig) {
        this.customBannerConfig = customBannerConfig;
    }

    public final void setDbGeneration(long dbGeneration) {
        this.dbGeneration = dbGeneration;
    }

    public final void setFeedScreen(FeedScreenState feedScreen) {
        this.feedScreen = feedScreen;
    }

    public final void setHasFeed(boolean hasFeed) {
        this.hasFeed = hasFeed;
    }

    public final void setHomeScreen(HomeScreenState homeScreen) {
        this.homeScreen = homeScreen;
    }

    public final void setInteractions(Interactions interactions) {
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
        this.myMusic = myMusic;
    }

    public final void setMyMusicDownloads(MyMusicDownloadsState myMusicDownloads) {
        this.myMusicDownloads = myMusicDownloads;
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
        this.person = person;
    }

    public final void setPersonId(Long personId) {
        this.personId = personId;
    }

    public final void setPersonalRadioConfig(PersonalRadioConfigs personalRadioConfig) {
        this.personalRadioConfig = personalRadioConfig;
    }

    public final void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public final void setPlayer(PlayerConfig player) {
        this.player = player;
    }

    public final void setRadioScreen(RadioScreenState radioScreen) {
        this.radioScreen = radioScreen;
    }

    public final void setSettings(UserSettings settings) {
        this.settings = settings;
    }

    public final void setStat(Stat stat) {
        this.stat = stat;
    }

    public final void setSubscriptions(Subscriptions subscriptions) {
        this.subscriptions = subscriptions;
    }

    public final void setSyncTime(ProfileSyncState syncTime) {
        this.syncTime = syncTime;
    }

    public final void setTrackListenStatInfo(TrackStatTracker.ListenStatInfo trackListenStatInfo) {
        this.trackListenStatInfo = trackListenStatInfo;
    }

    /**
     * migrateFrom writes into whichever TutorialProgress is current, so replacing it afterwards
     * discards the seeded progress.
     */
    public final void setTutorial(TutorialProgress tutorial) {
        this.tutorial = tutorial;
    }

    public final void setUpdateTime(ProfileSyncState updateTime) {
        this.updateTime = updateTime;
    }

    public final void setVkConnectId(String vkConnectId) {
        this.vkConnectId = vkConnectId;
    }
}
