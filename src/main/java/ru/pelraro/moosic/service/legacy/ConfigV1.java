/*
 * Holds application state as one mutable object that the superclass loads from a VersionedStore.
 * Top-level flags and identifiers sit beside nested groups such as settings, downloads, search,
 * review state and home page counts. Each group is created once and exposed through a getter, so
 * callers change it in place rather than replacing it. The superclass gets a fresh
 * AppConfig.Counters at construction, and onLoad runs the superclass load first, then passes this
 * instance to time.onLoad. The three id strings must be set before they are read, and
 * authorization is derived only from uid.
 */
package ru.pelraro.moosic.service.legacy;

import ru.pelraro.appcore.AbsAppStateData;
import ru.pelraro.moosic.service.AppConfig;

import kotlin.jvm.internal.Intrinsics;
import unnamed.VersionedStore;
import java.util.ArrayDeque;
import unnamed.StatisticsData;

public final class ConfigV1 extends AbsAppStateData {
    /**
     * Pairs the download options with the gc flag; the Download instance is created with Settings
     * and cannot be swapped, only changed through its setters.
     */
    public static final class Settings {
        private final Download download = new Download();
        private boolean gcEnabled;

        public final Download getDownload() {
            return this.download;
        }

        public final boolean getGcEnabled() {
            return this.gcEnabled;
        }

        public final void setGcEnabled(boolean gcEnabled) {
            this.gcEnabled = gcEnabled;
        }
    }

    public static final class Download {
        /**
         * Defaults to true, so encryption stays on unless switched off explicitly; the other two
         * download flags default to false.
         */
        private boolean encryptionEnabled = true;
        private boolean saveOnPlay;
        private boolean wifiOnly;

        public final boolean getEncryptionEnabled() {
            return this.encryptionEnabled;
        }

        public final boolean getSaveOnPlay() {
            return this.saveOnPlay;
        }

        public final boolean getWifiOnly() {
            return this.wifiOnly;
        }

        public final void setEncryptionEnabled(boolean encryptionEnabled) {
            this.encryptionEnabled = encryptionEnabled;
        }

        public final void setSaveOnPlay(boolean saveOnPlay) {
            this.saveOnPlay = saveOnPlay;
        }

        public final void setWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
        }
    }

    public static final class SearchParameters {
        private long lastSyncTime;
        /**
         * Starts as an empty array rather than null, so callers can iterate it without a null
         * check; the setter keeps it non-null.
         */
        private String[] popularSearchRequests = new String[0];

        public final long getLastSyncTime() {
            return this.lastSyncTime;
        }

        public final String[] getPopularSearchRequests() {
            return this.popularSearchRequests;
        }

        public final void setLastSyncTime(long lastSyncTime) {
            this.lastSyncTime = lastSyncTime;
        }

        /**
         * Throws on null, which keeps the non-null guarantee the getter relies on; the array is
         * stored as given, so the caller and this object share it.
         */
        public final void setPopularSearchRequests(String[] popularSearchRequests) {
            Intrinsics.checkNotNullParameter((Object) popularSearchRequests, "<set-?>");
            this.popularSearchRequests = popularSearchRequests;
        }
    }

    /**
     * Each date field is a boxed Long that stays null until set, so null tells "never recorded"
     * apart from a stored zero; the two string fields are likewise null until set.
     */
    public static final class RateUsConfig {
        /**
         * The constructor argument is only an initial capacity, not a limit: ArrayDeque grows past
         * three elements, so any cap must be kept by whoever adds to it. getLastSessions returns
         * this same deque for in-place changes.
         */
        private final ArrayDeque<Long> lastSessions = new ArrayDeque<>(3);
        private Long falseReviewDate;
        private String falseReviewVersion;
        private Long firstLaunch;
        private Long ignoreDate;
        private Long lastNegativeEventDate;
        private boolean remoteEnabled;
        private boolean successReview;
        private String version;

        public final Long getFalseReviewDate() {
            return this.falseReviewDate;
        }

        public final String getFalseReviewVersion() {
            return this.falseReviewVersion;
        }

        public final Long getFirstLaunch() {
            return this.firstLaunch;
        }

        public final Long getIgnoreDate() {
            return this.ignoreDate;
        }

        public final Long getLastNegativeEventDate() {
            return this.lastNegativeEventDate;
        }

        public final ArrayDeque<Long> getLastSessions() {
            return this.lastSessions;
        }

        public final boolean getRemoteEnabled() {
            return this.remoteEnabled;
        }

        public final boolean getSuccessReview() {
            return this.successReview;
        }

        public final String getVersion() {
            return this.version;
        }

        public final void setFalseReviewDate(Long falseReviewDate) {
            this.falseReviewDate = falseReviewDate;
        }

        public final void setFalseReviewVersion(String falseReviewVersion) {
            this.falseReviewVersion = falseReviewVersion;
        }

        public final void setFirstLaunch(Long firstLaunch) {
            this.firstLaunch = firstLaunch;
        }

        public final void setIgnoreDate(Long ignoreDate) {
            this.ignoreDate = ignoreDate;
        }

        public final void setLastNegativeEventDate(Long lastNegativeEventDate) {
            this.lastNegativeEventDate = lastNegativeEventDate;
        }

        public final void setRemoteEnabled(boolean remoteEnabled) {
            this.remoteEnabled = remoteEnabled;
        }

        public final void setSuccessReview(boolean successReview) {
            this.successReview = successReview;
        }

        public final void setVersion(String version) {
            this.version = version;
        }
    }

    public static final class MyDownloads {
        /**
         * Starts true and stays true until setFirstOpen(false) is called, while synLocalDownloads
         * starts false.
         */
        private boolean firstOpen = true;
        private boolean synLocalDownloads;

        public final boolean getFirstOpen() {
            return this.firstOpen;
        }

        public final boolean getSynLocalDownloads() {
            return this.synLocalDownloads;
        }

        public final void setFirstOpen(boolean firstOpen) {
            this.firstOpen = firstOpen;
        }

        public final void setSynLocalDownloads(boolean synLocalDownloads) {
            this.synLocalDownloads = synLocalDownloads;
        }
    }

    public static final class ExtAppKeys {
        private String okAppPublicKey;
        private String vkAppPrivateKey;

        public final String getOkAppPublicKey() {
            return this.okAppPublicKey;
        }

        public final String getVkAppPrivateKey() {
            return this.vkAppPrivateKey;
        }

        public final void setOkAppPublicKey(String okAppPublicKey) {
            this.okAppPublicKey = okAppPublicKey;
        }

        public final void setVkAppPrivateKey(String vkAppPrivateKey) {
            this.vkAppPrivateKey = vkAppPrivateKey;
        }
    }

    public static final class HomePageConfig {
        /**
         * Default counts are 6, 30, 5 and 5; the setters store any int, zero or negative included,
         * with no range check.
         */
        private int friendsListenCount = 6;
        private int lastSinglesCount = 30;
        private int newReleaseCount = 5;
        private int recomClusterTracksCount = 5;

        public final int getFriendsListenCount() {
            return this.friendsListenCount;
        }

        public final int getLastSinglesCount() {
            return this.lastSinglesCount;
        }

        public final int getNewReleaseCount() {
            return this.newReleaseCount;
        }

        public final int getRecomClusterTracksCount() {
            return this.recomClusterTracksCount;
        }

        public final void setFriendsListenCount(int friendsListenCount) {
            this.friendsListenCount = friendsListenCount;
        }

        public final void setLastSinglesCount(int lastSinglesCount) {
            this.lastSinglesCount = lastSinglesCount;
        }

        public final void setNewReleaseCount(int newReleaseCount) {
            this.newReleaseCount = newReleaseCount;
        }

        public final void setRecomClusterTracksCount(int recomClusterTracksCount) {
            this.recomClusterTracksCount = recomClusterTracksCount;
        }
    }

    public static final class SyncPermissionsServiceConfig {
        private long lastSyncStartTime;

        public final long getLastSyncStartTime() {
            return this.lastSyncStartTime;
        }

        public final void setLastSyncStartTime(long lastSyncStartTime) {
            this.lastSyncStartTime = lastSyncStartTime;
        }
    }

    /**
     * Boxed so it has three states: null until assigned, then true or false; callers must handle
     * null before unboxing.
     */
    private Boolean appUpdateAlertMustBeShown;
    private boolean dropAbExperiments;
    private boolean feedbackViaWebFormEnabled;
    private boolean restrictionAlertCustomisationEnabled2;
    private boolean showVkPassportDashboard;

    /**
     * Nested groups are final and created with this object, so their getters never return null and
     * always return the same instance.
     */
    private final Settings settings = new Settings();

    private final RateUsConfig rateUsConfig = new RateUsConfig();

    private final SearchParameters search = new SearchParameters();

    private final AppConfig.Debug debug = new AppConfig.Debug();

    private final MyDownloads myDownloads = new MyDownloads();

    private final ExtAppKeys extAppKeys = new ExtAppKeys();

    private final HomePageConfig homePage = new HomePageConfig();
    /**
     * Public and null after construction; getDeviceId throws until setDeviceId or a direct
     * assignment gives it a value. installId and instanceId below follow the same rule.
     */
    public String deviceId;

    private final SyncPermissionsServiceConfig syncPermissionsService = new SyncPermissionsServiceConfig();
    public String installId;
    public String instanceId;

    /**
     * Starts at OFF; because the setter refuses null, setNonInteractiveMode can never make it
     * null.
     */
    private AppConfig.NonInteractiveMode nonInteractiveMode = AppConfig.NonInteractiveMode.OFF;

    private final StatisticsData statisticsData = new StatisticsData();

    /**
     * The literal "anonymous" doubles as the signed-out marker: getAuthorized compares against it,
     * so a fresh instance reports not authorized.
     */
    private String uid = "anonymous";

    /**
     * Gives the superclass a new AppConfig.Counters, so each ConfigV1 owns its own counters
     * object.
     */
    public ConfigV1() {
        super(new AppConfig.Counters());
    }

    /**
     * Empty static method; calling it has no effect.
     */
    public static void getStatisticsData$annotations() {
    }

    /**
     * Constant result that depends on no field.
     */
    public final String getAppId() {
        return "android";
    }

    public final Boolean getAppUpdateAlertMustBeShown() {
        return this.appUpdateAlertMustBeShown;
    }

    /**
     * True for any uid other than exactly "anonymous", compared with equals and so case-sensitive.
     * For example, uid "12345" gives true, and setUid("anonymous") makes it false again.
     */
    public final boolean getAuthorized() {
        return !Intrinsics.areEqual((Object) this.uid, (Object) "anonymous");
    }

    public final AppConfig.Debug getDebug() {
        return this.debug;
    }

    /**
     * Returns the id when set; otherwise it throws UninitializedPropertyAccessException naming the
     * property. The trailing return null is therefore never reached, and callers never get null.
     */
    public final String getDeviceId() {
        String deviceId = this.deviceId;
        if (deviceId != null) {
            return deviceId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deviceId");
        return null;
    }

    public final boolean getDropAbExperiments() {
        return this.dropAbExperiments;
    }

    public final ExtAppKeys getExtAppKeys() {
        return this.extAppKeys;
    }

    public final boolean getFeedbackViaWebFormEnabled() {
        return this.feedbackViaWebFormEnabled;
    }

    public final HomePageConfig getHomePage() {
        return this.homePage;
    }

    public final String getInstallId() {
        String installId = this.installId;
        if (installId != null) {
            return installId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("installId");
        return null;
    }

    public final String getInstanceId() {
        String instanceId = this.instanceId;
        if (instanceId != null) {
            return instanceId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("instanceId");
        return null;
    }

    public final MyDownloads getMyDownloads() {
        return this.myDownloads;
    }

    public final AppConfig.NonInteractiveMode getNonInteractiveMode() {
        return this.nonInteractiveMode;
    }

    public final RateUsConfig getRateUsConfig() {
        return this.rateUsConfig;
    }

    public final boolean getRestrictionAlertCustomisationEnabled2() {
        return this.restrictionAlertCustomisationEnabled2;
    }

    public final SearchParameters getSearch() {
        return this.search;
    }

    public final Settings getSettings() {
        return this.settings;
    }

    public final boolean getShowVkPassportDashboard() {
        return this.showVkPassportDashboard;
    }

    public final StatisticsData getStatisticsData() {
        return this.statisticsData;
    }

    public final SyncPermissionsServiceConfig getSyncPermissionsService() {
        return this.syncPermissionsService;
    }

    public final String getUid() {
        return this.uid;
    }

    /**
     * Order matters: the superclass processes the store first, and only then is this instance
     * handed to time.onLoad.
     */
    @Override
    public void onLoad(VersionedStore versionedStore) {
        super.onLoad(versionedStore);
        time.onLoad(this);
    }

    public final void setAppUpdateAlertMustBeShown(Boolean appUpdateAlertMustBeShown) {
        this.appUpdateAlertMustBeShown = appUpdateAlertMustBeShown;
    }

    /**
     * Throws on null, so deviceId cannot be set back to null through here; the public field can
     * still be assigned directly.
     */
    public final void setDeviceId(String deviceId) {
        Intrinsics.checkNotNullParameter((Object) deviceId, "<set-?>");
        this.deviceId = deviceId;
    }

    public final void setDropAbExperiments(boolean dropAbExperiments) {
        this.dropAbExperiments = dropAbExperiments;
    }

    public final void setFeedbackViaWebFormEnabled(boolean feedbackViaWebFormEnabled) {
        this.feedbackViaWebFormEnabled = feedbackViaWebFormEnabled;
    }

    public final void setInstallId(String installId) {
        Intrinsics.checkNotNullParameter((Object) installId, "<set-?>");
        this.installId = installId;
    }

    public final void setInstanceId(String instanceId) {
        Intrinsics.checkNotNullParameter((Object) instanceId, "<set-?>");
        this.instanceId = instanceId;
    }

    /**
     * Rejects null so that getNonInteractiveMode always returns one of the enum values.
     */
    public final void setNonInteractiveMode(AppConfig.NonInteractiveMode nonInteractiveMode) {
        Intrinsics.checkNotNullParameter((Object) nonInteractiveMode, "<set-?>");
        this.nonInteractiveMode = nonInteractiveMode;
    }

    public final void setRestrictionAlertCustomisationEnabled2(boolean restrictionAlertCustomisationEnabled2) {
        this.restrictionAlertCustomisationEnabled2 = restrictionAlertCustomisationEnabled2;
    }

    public final void setShowVkPassportDashboard(boolean showVkPassportDashboard) {
        this.showVkPassportDashboard = showVkPassportDashboard;
    }

    /**
     * Null is rejected; any value other than "anonymous" makes getAuthorized return true.
     */
    public final void setUid(String uid) {
        Intrinsics.checkNotNullParameter((Object) uid, "<set-?>");
        this.uid = uid;
    }
}
