/*
 * Holds one stored form of the user profile: screen states, player and user settings, sync
 * timestamps, migration progress and account identifiers. Its getters and setters pass object
 * references in and out without copying them. The only logic is migrateFrom, which runs the
 * BaseSettings step first. When the previous store is a ProfileV2, it then copies that object's
 * subscription sync time, file migration counters and social sync progress into the nested
 * Subscriptions and Migration objects. ProfileV4.migrateFrom later reads endSessionStat from an
 * instance of this class, so the values stored here feed the next migration step.
 */
package ru.pelraro.moosic.model.types.profile.legacy;

import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.types.profile.Credentials;
import ru.pelraro.moosic.model.types.profile.CustomBannerConfig;
import ru.pelraro.moosic.model.types.profile.FeedScreenState;
import ru.pelraro.moosic.model.types.profile.HomeScreenState;
import ru.pelraro.moosic.model.types.profile.Migration;
import ru.pelraro.moosic.model.types.profile.MyMusicDownloadsState;
import ru.pelraro.moosic.model.types.profile.MyMusicState;
import ru.pelraro.moosic.model.types.profile.ProfileCounts;
import ru.pelraro.moosic.model.types.profile.ProfileSyncState;
import ru.pelraro.moosic.model.types.profile.RadioScreenState;
import ru.pelraro.moosic.model.types.profile.Stat;
import ru.pelraro.moosic.model.types.profile.Status;
import ru.pelraro.moosic.service.PersonalRadioConfigs;
import ru.pelraro.moosic.service.PlayerConfig;
import ru.pelraro.moosic.service.UserSettings;

import unnamed.BaseSettings;
import unnamed.PlayerSettingsArgs;
import unnamed.VersionedStore;

public final class ProfileV3 extends BaseSettings {
  /**
   * Every object field except personId, keyAlias, oauthId, oauthSource and endSessionStat starts
   * as a fresh default instance, so its getter returns a non-null object until a setter replaces
   * it; the setters store whatever they are given, null included, without checks.
   */
  private TutorialProgressV1 tutorial = new TutorialProgressV1();

  /**
   * transient keeps person and photo out of Java serialization and out of any serializer that
   * honors the modifier, so a loaded profile does not get them from stored data.
   */
  private transient Person person = new Person();

  private transient Photo photo = new Photo();

  private Credentials credentials = new Credentials();
  private HomeScreenState homeScreen = new HomeScreenState();
  private FeedScreenState feedScreen = new FeedScreenState();
  private RadioScreenState radioScreen = new RadioScreenState();
  private MyMusicState myMusic = new MyMusicState();
  private MyMusicDownloadsState myMusicDownloads = new MyMusicDownloadsState();
  private PlayerConfig player = new PlayerConfig();
  private UserSettings settings = new UserSettings();

  /**
   * Final and without a setter, so this one Migration instance lasts as long as the profile;
   * migrateFrom fills it in place through getFiles() and getSocial() rather than replacing it.
   */
  private final Migration migration = new Migration();

  private PersonalRadioConfigs personalRadioConfig = new PersonalRadioConfigs();

  /**
   * volatile makes a reference stored by setSubscriptions visible to threads that later call
   * getSubscriptions, but it does not guard or order changes made inside the Subscriptions object,
   * such as the setLastSyncTs call in migrateFrom.
   */
  private volatile Subscriptions subscriptions = new Subscriptions();

  private ProfileSyncState updateTime = new ProfileSyncState();
  private ProfileSyncState syncTime = new ProfileSyncState();
  private Stat stat = new Stat();

  /**
   * Also final with no setter; callers change status only through the object that getStatus
   * returns.
   */
  private final Status status = new Status();
  private CustomBannerConfig customBannerConfig = new CustomBannerConfig();
  private ProfileCounts counts = new ProfileCounts();

  /**
   * Boxed so that null can mean no id is set; unboxing a null personId into a long would throw
   * NullPointerException.
   */
  private Long personId;

  private String keyAlias;

  private String oauthId;

  private String oauthSource;

  private int notifications;

  /**
   * Null unless set; ProfileV4.migrateFrom converts it into a ListenStatInfo, reads its start and
   * stop times as seconds, and skips the conversion when it is null.
   */
  private PlayerSettingsArgs endSessionStat;

  /**
   * migrateFrom does not write this field; the ProfileV2 subscription sync time goes to
   * subscriptions.setLastSyncTs instead.
   */
  private long lastSubscriptionSyncTs;

  private long lastProfileSyncTs;

  private long lastContentSyncTs;

  private long backgroundPlayLimit;

  public final TutorialProgressV1 getTutorial() {
    return this.tutorial;
  }

  public final Person getPerson() {
    return this.person;
  }

  public final Photo getPhoto() {
    return this.photo;
  }

  public final Credentials getCredentials() {
    return this.credentials;
  }

  public final HomeScreenState getHomeScreen() {
    return this.homeScreen;
  }

  public final FeedScreenState getFeedScreen() {
    return this.feedScreen;
  }

  public final RadioScreenState getRadioScreen() {
    return this.radioScreen;
  }

  public final MyMusicState getMyMusic() {
    return this.myMusic;
  }

  public final MyMusicDownloadsState getMyMusicDownloads() {
    return this.myMusicDownloads;
  }

  public final PlayerConfig getPlayer() {
    return this.player;
  }

  public final UserSettings getSettings() {
    return this.settings;
  }

  public final Migration getMigration() {
    return this.migration;
  }

  public final PersonalRadioConfigs getPersonalRadioConfig() {
    return this.personalRadioConfig;
  }

  public final Subscriptions getSubscriptions() {
    return this.subscriptions;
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

  public final CustomBannerConfig getCustomBannerConfig() {
    return this.customBannerConfig;
  }

  public final ProfileCounts getCounts() {
    return this.counts;
  }

  public final Long getPersonId() {
    return this.personId;
  }

  public final String getKeyAlias() {
    return this.keyAlias;
  }

  public final String getOauthId() {
    return this.oauthId;
  }

  public final String getOauthSource() {
    return this.oauthSource;
  }

  public final int getNotifications() {
    return this.notifications;
  }

  public final PlayerSettingsArgs getEndSessionStat() {
    return this.endSessionStat;
  }

  public final long getLastSubscriptionSyncTs() {
    return this.lastSubscriptionSyncTs;
  }

  public final long getLastProfileSyncTs() {
    return this.lastProfileSyncTs;
  }

  public final long getLastContentSyncTs() {
    return this.lastContentSyncTs;
  }

  public final long getBackgroundPlayLimit() {
    return this.backgroundPlayLimit;
  }

  public final void setTutorial(TutorialProgressV1 tutorialProgressV1) {
    this.tutorial = tutorialProgressV1;
  }

  public final void setPerson(Person person) {
    this.person = person;
  }

  public final void setPhoto(Photo photo) {
    this.photo = photo;
  }

  public final void setCredentials(Credentials credentials) {
    this.credentials = credentials;
  }

  public final void setHomeScreen(HomeScreenState homeScreenState) {
    this.homeScreen = homeScreenState;
  }

  public final void setFeedScreen(FeedScreenState feedScreenState) {
    this.feedScreen = feedScreenState;
  }

  public final void setRadioScreen(RadioScreenState radioScreenState) {
    this.radioScreen = radioScreenState;
  }

  public final void setMyMusic(MyMusicState myMusicState) {
    this.myMusic = myMusicState;
  }

  public final void setMyMusicDownloads(MyMusicDownloadsState myMusicDownloadsState) {
    this.myMusicDownloads = myMusicDownloadsState;
  }

  public final void setPlayer(PlayerConfig playerConfig) {
    this.player = playerConfig;
  }

  public final void setSettings(UserSettings userSettings) {
    this.settings = userSettings;
  }

  public final void setPersonalRadioConfig(PersonalRadioConfigs personalRadioConfigs) {
    this.personalRadioConfig = personalRadioConfigs;
  }

  public final void setSubscriptions(Subscriptions subscriptions) {
    this.subscriptions = subscriptions;
  }

  public final void setUpdateTime(ProfileSyncState profileSyncState) {
    this.updateTime = profileSyncState;
  }

  public final void setSyncTime(ProfileSyncState profileSyncState) {
    this.syncTime = profileSyncState;
  }

  public final void setStat(Stat stat) {
    this.stat = stat;
  }

  public final void setCustomBannerConfig(CustomBannerConfig customBannerConfig) {
    this.customBannerConfig = customBannerConfig;
  }

  public final void setCounts(ProfileCounts profileCounts) {
    this.counts = profileCounts;
  }

  public final void setPersonId(Long personId) {
    this.personId = personId;
  }

  public final void setKeyAlias(String keyAlias) {
    this.keyAlias = keyAlias;
  }

  public final void setOauthId(String oauthId) {
    this.oauthId = oauthId;
  }

  public final void setOauthSource(String oauthSource) {
    this.oauthSource = oauthSource;
  }

  public final void setNotifications(int notifications) {
    this.notifications = notifications;
  }

  public final void setEndSessionStat(PlayerSettingsArgs playerSettingsArgs) {
    this.endSessionStat = playerSettingsArgs;
  }

  public final void setLastSubscriptionSyncTs(long lastSubscriptionSyncTs) {
    this.lastSubscriptionSyncTs = lastSubscriptionSyncTs;
  }

  public final void setLastProfileSyncTs(long lastProfileSyncTs) {
    this.lastProfileSyncTs = lastProfileSyncTs;
  }

  public final void setLastContentSyncTs(long lastContentSyncTs) {
    this.lastContentSyncTs = lastContentSyncTs;
  }

  public final void setBackgroundPlayLimit(long backgroundPlayLimit) {
    this.backgroundPlayLimit = backgroundPlayLimit;
  }

  /**
   * super.migrateFrom runs before the ProfileV2-specific copying, so the values set below win over
   * anything the base step may write to the same nested objects. For any other prevVersion type
   * only the base step runs.
   */
  @Override
  public void migrateFrom(VersionedStore prevVersion) {
    super.migrateFrom(prevVersion);
    if (prevVersion instanceof ProfileV2) {
      // The previous lastSubscriptionSyncTs moves into the Subscriptions object, not into this
      // class's own field of the same name.
      this.subscriptions.setLastSyncTs(((ProfileV2) prevVersion).getLastSubscriptionSyncTs());
      // Each file counter below is read from ProfileV2.getBoomMigration() and written into the
      // Files part of the single Migration instance. The chains need getBoomMigration() and
      // getFiles() to return objects, since a null there throws NullPointerException partway
      // through, leaving the earlier counters already copied.
      Migration migration = this.migration;
      migration.getFiles().setHasPendingStatistics(((ProfileV2) prevVersion).getBoomMigration().getHasPendingStatistics());
      Migration migration2 = this.migration;
      migration2.getFiles().setTracksTotal(((ProfileV2) prevVersion).getBoomMigration().getTracksTotal());
      Migration migration3 = this.migration;
      migration3.getFiles().setTracksNotFound(((ProfileV2) prevVersion).getBoomMigration().getTracksNotFound());
      Migration migration4 = this.migration;
      migration4.getFiles().setTracksSuccess(((ProfileV2) prevVersion).getBoomMigration().getTracksSuccess());
      Migration migration5 = this.migration;
      migration5.getFiles().setRounds(((ProfileV2) prevVersion).getBoomMigration().getRounds());
      Migration migration6 = this.migration;
      migration6.getFiles().setMigrationStart(((ProfileV2) prevVersion).getBoomMigration().getMigrationStart());
      Migration migration7 = this.migration;
      migration7.getFiles().setInProgress(((ProfileV2) prevVersion).getBoomMigration().getInProgress());
      Migration migration8 = this.migration;
      migration8.getFiles().setErrors(((ProfileV2) prevVersion).getBoomMigration().getErrors());
      Migration migration9 = this.migration;
      // Social progress comes from another source, ProfileV2.getSyncProgressState(), and ready and
      // total are copied unchanged.
      migration9.getSocial().setReady(((ProfileV2) prevVersion).getSyncProgressState().getReady());
      Migration migration10 = this.migration;
      migration10.getSocial().setTotal(((ProfileV2) prevVersion).getSyncProgressState().getTotal());
      Migration migration11 = this.migration;
      // started is derived, not copied: it is true only when the old lastProfileSyncTs is above
      // zero, so 0 gives false, 1700 gives true and any negative value gives false.
      migration11.getSocial().setStarted(((ProfileV2) prevVersion).getLastProfileSyncTs() > 0);
    }
  }
}
