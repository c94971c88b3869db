/*
 * Holds a later stored form of the user profile, with the same reference-in, reference-out getters
 * and setters as ProfileV3. It drops lastSubscriptionSyncTs and endSessionStat and adds
 * listenStatInfo. migrateFrom runs the BaseSettings step first. Then, only when the previous store
 * is a ProfileV3 whose endSessionStat is non-null, it builds one TrackStatTracker.ListenStatInfo
 * from it: seconds become milliseconds, string and numeric codes become booleans, and the repeat
 * string becomes a MusicPlayer.RepeatMode. The new object is stored only after all its fields are
 * filled, so a failure midway leaves listenStatInfo as it was.
 */
package ru.pelraro.moosic.model.types.profile.legacy;

import java.util.Locale;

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
import unnamed.TrackStatTracker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.VersionedStore;
import unnamed.MusicPlayer;

public final class ProfileV4 extends BaseSettings {
  /**
   * As in ProfileV3, object fields other than personId, the three strings and listenStatInfo start
   * as default instances, and setters store null without checks.
   */
  private TutorialProgressV1 tutorial = new TutorialProgressV1();

  /**
   * transient keeps person and photo out of Java serialization and any serializer honoring the
   * modifier, so they are not restored from stored data.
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
   * Final without a setter; callers change migration progress only through the object that
   * getMigration returns.
   */
  private final Migration migration = new Migration();

  private PersonalRadioConfigs personalRadioConfig = new PersonalRadioConfigs();

  /**
   * volatile covers only the reference swap done by setSubscriptions, not changes made inside the
   * Subscriptions object.
   */
  private volatile Subscriptions subscriptions = new Subscriptions();

  private ProfileSyncState updateTime = new ProfileSyncState();
  private ProfileSyncState syncTime = new ProfileSyncState();
  private Stat stat = new Stat();

  private final Status status = new Status();
  private CustomBannerConfig customBannerConfig = new CustomBannerConfig();
  private ProfileCounts counts = new ProfileCounts();

  private Long personId;

  private String keyAlias;

  private String oauthId;

  private String oauthSource;

  private int notifications;

  private long lastProfileSyncTs;

  private long lastContentSyncTs;

  private long backgroundPlayLimit;

  /**
   * Null until setListenStatInfo or migrateFrom assigns it; migrateFrom leaves it untouched when
   * the ProfileV3 had no endSessionStat.
   */
  private TrackStatTracker.ListenStatInfo listenStatInfo;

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

  public final long getLastProfileSyncTs() {
    return this.lastProfileSyncTs;
  }

  public final long getLastContentSyncTs() {
    return this.lastContentSyncTs;
  }

  public final long getBackgroundPlayLimit() {
    return this.backgroundPlayLimit;
  }

  public final TrackStatTracker.ListenStatInfo getListenStatInfo() {
    return this.listenStatInfo;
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

  public final void setLastProfileSyncTs(long lastProfileSyncTs) {
    this.lastProfileSyncTs = lastProfileSyncTs;
  }

  public final void setLastContentSyncTs(long lastContentSyncTs) {
    this.lastContentSyncTs = lastContentSyncTs;
  }

  public final void setBackgroundPlayLimit(long backgroundPlayLimit) {
    this.backgroundPlayLimit = backgroundPlayLimit;
  }

  public final void setListenStatInfo(TrackStatTracker.ListenStatInfo listenStatInfo) {
    this.listenStatInfo = listenStatInfo;
  }

  /**
   * The base step runs before the ProfileV3 conversion; for any other prevVersion type only the
   * base step runs.
   */
  @Override
  public void migrateFrom(VersionedStore prevVersion) {
    super.migrateFrom(prevVersion);
    if (prevVersion instanceof ProfileV3) {
      // With no end-of-session record there is nothing to convert, so listenStatInfo keeps its
      // current value.
      PlayerSettingsArgs endSessionStat = ((ProfileV3) prevVersion).getEndSessionStat();
      if (endSessionStat != null) {
        TrackStatTracker.ListenStatInfo listenStatInfo = new TrackStatTracker.ListenStatInfo();
        listenStatInfo.setTrackId(endSessionStat.getTrackId());
        // stored times are in seconds, converted to milliseconds
        listenStatInfo.setStartTime(endSessionStat.getStartTime() * 1000L);
        // A missing stop time falls back to the start time before scaling, giving a zero-length
        // session: start 1500 with no stop yields a start and a stop of 1500000 ms.
        Long stopTime = endSessionStat.getStopTime();
        listenStatInfo.setStopTime((stopTime != null ? stopTime.longValue() : endSessionStat.getStartTime()) * 1000L);
        // Only the value 1 counts as played from file; 0, 2 or any other value gives false.
        listenStatInfo.setPlayedFromFile(endSessionStat.getPlayedFromFile() == 1);
        // Intrinsics.areEqual is a null-safe equals, so shuffle is true only for exactly "on";
        // null, "off" or "ON" give false.
        listenStatInfo.setShuffle(Intrinsics.areEqual(endSessionStat.getShuffle(), "on"));
        String repeat = endSessionStat.getRepeat();
        // Uppercasing with Locale.US keeps the result independent of the default locale, whose
        // casing rules (Turkish i, for one) could otherwise change the letters that valueOf sees.
        String upperCase = repeat != null ? repeat.toUpperCase(Locale.US) : null;
        // A null repeat maps to OFF, and "off" becomes "OFF" and maps there too. Any other string
        // must uppercase to an exact RepeatMode constant name, otherwise Enum.valueOf throws
        // IllegalArgumentException and migrateFrom exits before listenStatInfo is assigned.
        listenStatInfo.setRepeat(MusicPlayer.RepeatMode.valueOf(upperCase != null ? upperCase : "OFF"));
        // Both app-state flags are true only for exactly "active"; any other string or null gives
        // false.
        listenStatInfo.setAppStateStart(Intrinsics.areEqual(endSessionStat.getAppStateStart(), "active"));
        listenStatInfo.setAppStateEnd(Intrinsics.areEqual(endSessionStat.getAppStateEnd(), "active"));
        // Starts false and is raised only by the download condition below.
        boolean tapDownload = false;
        // One addAction code drives two flags: ADDED_ONLY sets only the add flag, DOWNLOADED_ONLY
        // only the download flag, ADDED_AND_DOWNLOADED sets both, and any other code sets neither.
        listenStatInfo.setTapAddToMyMusicWhilePlaying(Intrinsics.areEqual(endSessionStat.getAddAction(), TrackStatTracker.TapState.ADDED_ONLY.getNumber()) || Intrinsics.areEqual(endSessionStat.getAddAction(), TrackStatTracker.TapState.ADDED_AND_DOWNLOADED.getNumber()));
        if (Intrinsics.areEqual(endSessionStat.getAddAction(), TrackStatTracker.TapState.DOWNLOADED_ONLY.getNumber()) || Intrinsics.areEqual(endSessionStat.getAddAction(), TrackStatTracker.TapState.ADDED_AND_DOWNLOADED.getNumber())) {
          tapDownload = true;
        }
        listenStatInfo.setTapDownloadWhilePlaying(tapDownload);
        // timer and equalizer are true only for Boolean.TRUE; false and null both give false.
        listenStatInfo.setTimerIsOn(Intrinsics.areEqual(endSessionStat.getTimer(), Boolean.TRUE));
        listenStatInfo.setEqualizerIsOn(Intrinsics.areEqual(endSessionStat.getEqualizer(), Boolean.TRUE));
        // The previous track and playlist ids are copied unchanged, nulls included.
        listenStatInfo.setPrevTrackId(endSessionStat.getPrevTrackId());
        listenStatInfo.setPrevPlaylistId(endSessionStat.getPrevPlaylistId());
        // Assigned last, so this method never leaves a partly filled ListenStatInfo in the field.
        this.listenStatInfo = listenStatInfo;
      }
    }
  }
}
