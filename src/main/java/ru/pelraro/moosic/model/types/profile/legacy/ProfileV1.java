/*
 * Holds one user's profile state as a BaseSettings subclass: login credentials, screen and player
 * state, sync timestamps, subscription flags, and the linked person and avatar. Most nested state
 * objects are created once in final fields and handed out by getters, so callers change them in
 * place rather than replacing them. copyData pulls a server profile into this object through
 * ContentMerger and the app database, and onLogin stores the tokens from a login response. Person
 * and photo are transient, so for serializers that honour the modifier, personId is the field that
 * keeps the person link.
 */
package ru.pelraro.moosic.model.types.profile.legacy;

import unnamed.App2;
import ru.pelraro.moosic.api.model.GsonProfile;
import ru.pelraro.moosic.api.model.LoginResponse;
import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.types.profile.Credentials;
import ru.pelraro.moosic.model.types.profile.CustomBannerConfig;
import ru.pelraro.moosic.model.types.profile.FeedScreenState;
import ru.pelraro.moosic.model.types.profile.FilesMigration;
import ru.pelraro.moosic.model.types.profile.HomeScreenState;
import ru.pelraro.moosic.model.types.profile.MyMusicDownloadsState;
import ru.pelraro.moosic.model.types.profile.MyMusicState;
import ru.pelraro.moosic.model.types.profile.ProfileSyncState;
import ru.pelraro.moosic.model.types.profile.RadioScreenState;
import ru.pelraro.moosic.model.types.profile.Stat;
import ru.pelraro.moosic.model.types.profile.Status;
import ru.pelraro.moosic.service.PersonalRadioConfigs;
import ru.pelraro.moosic.service.PlayerConfig;
import ru.pelraro.moosic.service.UserSettings;

import unnamed.BaseSettings;
import unnamed.ContentMerger;
import unnamed.MusicDatabase;
import unnamed.PlayerSettingsArgs;

public class ProfileV1 extends BaseSettings {
    /**
     * Set only through setBackgroundPlayLimit and 0 until then; this class never derives or checks
     * it.
     */
    private long backgroundPlayLimit;
    private final Credentials credentials = new Credentials();
    private final MyMusicDownloadsState myMusicDownloads = new MyMusicDownloadsState();
    /**
     * Transient, so serializers that honour the modifier skip it; copyData and setPhoto replace
     * the whole instance.
     */
    private transient Photo photo = new Photo();
    private final PersonalRadioConfigs personalRadioConfig = new PersonalRadioConfigs();
    /**
     * copyData copies this id from person after the merge so the two agree, but setPerson and
     * setPersonId change them independently.
     */
    private Long personId;
    private transient Person person = new Person();
    private int notifications;
    private final MyMusicState myMusic = new MyMusicState();
    private final HomeScreenState homeScreen = new HomeScreenState();
    private final FeedScreenState feedScreen = new FeedScreenState();
    private final RadioScreenState radioScreen = new RadioScreenState();
    private final PlayerConfig player = new PlayerConfig();
    private final UserSettings settings = new UserSettings();
    private final FilesMigration boomMigration = new FilesMigration();
    private final SyncProgressState syncProgressState = new SyncProgressState();
    private CustomBannerConfig customBannerConfig = new CustomBannerConfig();
    /**
     * Volatile so a Subscriptions object swapped in by setSubscriptions on one thread is seen by
     * readers on another; copyData mutates whichever instance is current when it runs.
     */
    private volatile Subscriptions subscriptions = new Subscriptions();
    private String oauthId;
    private String oauthSource;
    /**
     * These three sync timestamps are only stored and returned here; this class never compares or
     * updates them itself.
     */
    private long lastProfileSyncTs;
    private long lastSubscriptionSyncTs;
    private long lastContentSyncTs;
    private PlayerSettingsArgs endSessionStat;
    /**
     * copyData writes server change times into updateTime, while syncTime is never written in this
     * class and is only exposed through getSyncTime.
     */
    private final ProfileSyncState updateTime = new ProfileSyncState();
    private final ProfileSyncState syncTime = new ProfileSyncState();
    private final Stat stat = new Stat();
    private final Status status = new Status();
    private String keyAlias;

    /**
     * Getters of final fields return the same live object every time, so edits made by callers
     * land directly in this profile.
     */
    public final PlayerConfig getPlayer() {
        return player;
    }

    public final UserSettings getSettings() {
        return settings;
    }

    public final FilesMigration getBoomMigration() {
        return boomMigration;
    }

    public final SyncProgressState getSyncProgressState() {
        return syncProgressState;
    }

    public final Photo getPhoto() {
        return photo;
    }

    public final void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public final MyMusicDownloadsState getMyMusicDownloads() {
        return myMusicDownloads;
    }

    public final PersonalRadioConfigs getPersonalRadioConfig() {
        return personalRadioConfig;
    }

    public final Credentials getCredentials() {
        return credentials;
    }

    public final Person getPerson() {
        return person;
    }

    public final void setPerson(Person person) {
        this.person = person;
    }

    public final Long getPersonId() {
        return personId;
    }

    public final void setPersonId(Long personId) {
        this.personId = personId;
    }

    public final int getNotifications() {
        return notifications;
    }

    public final void setNotifications(int notifications) {
        this.notifications = notifications;
    }

    /**
     * Overwrites only the fields assigned below and leaves all other profile state as it was;
     * appData is passed through to ContentMerger, which resolves the person and avatar against the
     * local database.
     */
    public final void copyData(MusicDatabase appData, GsonProfile gsonProfile) {
        // The nested parts of gsonProfile (counts, avatar, billing, status, updateTime,
        // playlistSyncProgress) are read without null checks, so all of them must be present.
        this.notifications = gsonProfile.getCounts().getNotification();
        ContentMerger merger = ContentMerger.INSTANCE;
        // mergePerson fills the existing person instance, so its id is read only afterwards;
        // reading it first would store the previous id.
        merger.mergePerson(appData, this.person, gsonProfile);
        Long id = this.person.get_id();
        this.personId = id;
        // The merged photo replaces the current one and its id becomes the person's avatar id,
        // which ties the two together.
        Photo mergePhoto = merger.mergePhoto(appData, gsonProfile.getAvatar());
        this.photo = mergePhoto;
        this.person.setAvatarId(mergePhoto.get_id());
        this.oauthId = gsonProfile.getOauthId();
        this.oauthSource = gsonProfile.getOauthSource();
        // Writes into the current subscriptions instance instead of replacing it, so other holders
        // of that object see the new flags.
        this.subscriptions.setTrialAvailable(gsonProfile.getBilling().getTrialAvailable());
        this.subscriptions.setComboAvailable(gsonProfile.getBilling().getComboAvailable());
        this.status.setResident(gsonProfile.getStatus().getResident());
        // Update times are scaled by 1000 onto the same millisecond scale that onLogin uses; the
        // long cast keeps the product in long arithmetic, so 1,700,000,000 becomes
        // 1,700,000,000,000.
        this.updateTime.setPlaylists(((long) 1000) * gsonProfile.getUpdateTime().getPlaylists());
        // The artists and albums lines go through local aliases of updateTime, which refer to the
        // same object, so all three values end up on one ProfileSyncState.
        ProfileSyncState artistsUpdateTime = this.updateTime;
        artistsUpdateTime.setArtists(((long) 1000) * gsonProfile.getUpdateTime().getArtists());
        ProfileSyncState albumsUpdateTime = this.updateTime;
        albumsUpdateTime.setAlbums(((long) 1000) * gsonProfile.getUpdateTime().getAlbums());
        // ready and total are copied as given, with no check that ready stays within total.
        this.syncProgressState.setReady(gsonProfile.getPlaylistSyncProgress().getReady());
        this.syncProgressState.setTotal(gsonProfile.getPlaylistSyncProgress().getTotal());
    }

    public final MyMusicState getMyMusic() {
        return myMusic;
    }

    public final HomeScreenState getHomeScreen() {
        return homeScreen;
    }

    public final FeedScreenState getFeedScreen() {
        return feedScreen;
    }

    public final RadioScreenState getRadioScreen() {
        return radioScreen;
    }

    public final CustomBannerConfig getCustomBannerConfig() {
        return customBannerConfig;
    }

    public final void setCustomBannerConfig(CustomBannerConfig customBannerConfig) {
        this.customBannerConfig = customBannerConfig;
    }

    public final Subscriptions getSubscriptions() {
        return subscriptions;
    }

    /**
     * Replaces the whole instance; a copyData running at the same time writes its flags into
     * whichever object it read from the field.
     */
    public final void setSubscriptions(Subscriptions subscriptions) {
        this.subscriptions = subscriptions;
    }

    /**
     * Sets the two tokens, the expiry span and the creation time; any other credential state is
     * left as it was.
     */
    public final void onLogin(LoginResponse loginResponse) {
        this.credentials.setAccessToken(loginResponse.access_token);
        this.credentials.setRefreshToken(loginResponse.refresh_token);
        // expires_in is scaled by 1000, so 3600 becomes 3,600,000, to match the millisecond
        // creation time stamped next.
        this.credentials.setTokenExpiresIn(loginResponse.expires_in * 1000);
        // The stamp comes from App2's time source, so replacing that source also controls this
        // value.
        this.credentials.setTokenCreateTime(App2.getTimeSource().currentTimeMillis());
    }

    public final String getOauthId() {
        return this.oauthId;
    }

    public final void setOauthId(String oauthId) {
        this.oauthId = oauthId;
    }

    public final String getOauthSource() {
        return this.oauthSource;
    }

    public final void setOauthSource(String oauthSource) {
        this.oauthSource = oauthSource;
    }

    public final long getLastProfileSyncTs() {
        return this.lastProfileSyncTs;
    }

    public final void setLastProfileSyncTs(long lastProfileSyncTs) {
        this.lastProfileSyncTs = lastProfileSyncTs;
    }

    public final long getLastSubscriptionSyncTs() {
        return this.lastSubscriptionSyncTs;
    }

    public final void setLastSubscriptionSyncTs(long lastSubscriptionSyncTs) {
        this.lastSubscriptionSyncTs = lastSubscriptionSyncTs;
    }

    public final long getLastContentSyncTs() {
        return this.lastContentSyncTs;
    }

    public final void setLastContentSyncTs(long lastContentSyncTs) {
        this.lastContentSyncTs = lastContentSyncTs;
    }

    public final long getBackgroundPlayLimit() {
        return this.backgroundPlayLimit;
    }

    public final void setBackgroundPlayLimit(long backgroundPlayLimit) {
        this.backgroundPlayLimit = backgroundPlayLimit;
    }

    public final ProfileSyncState getUpdateTime() {
        return this.updateTime;
    }

    public final ProfileSyncState getSyncTime() {
        return this.syncTime;
    }

    public final Stat getStat() {
        return this.stat;
    }

    public final Status getStatus() {
        return this.status;
    }

    /**
     * Null until setEndSessionStat is called; nothing in this class fills it.
     */
    public final PlayerSettingsArgs getEndSessionStat() {
        return this.endSessionStat;
    }

    public final void setEndSessionStat(PlayerSettingsArgs endSessionStat) {
        this.endSessionStat = endSessionStat;
    }

    /**
     * keyAlias is only stored and returned; no code in this class reads it.
     */
    public final String getKeyAlias() {
        return this.keyAlias;
    }

    public final void setKeyAlias(String keyAlias) {
        this.keyAlias = keyAlias;
    }
}
