/*
 * Holds the app's persisted settings and identifiers in one of two layouts, the older ConfigV1 and
 * the current V2, on top of FilePersistentObject. Companion.onInstall builds a first config whose
 * V2 already carries a device id and two random UUIDs. onLoad instead upgrades what the base class
 * loaded: it migrates ConfigV1 into a new V2, or creates a default V2, and then lets that V2 load
 * itself. Callers reach every setting through getCurrentVersion, whose nested groups are plain
 * mutable holders. commit runs V2's commit, which ends by notifying AppConfigUpdateEventHandler
 * subscribers, before the outer object's own commit.
 */
package ru.pelraro.moosic.service;

import unnamed.App2;
import android.content.Context;

import java.util.ArrayDeque;
import java.util.UUID;

import ru.pelraro.appcore.AbsAppStateData;
import ru.pelraro.moosic.model.types.profile.SubscriptionSummaryState;
import ru.pelraro.moosic.service.legacy.ConfigV1;
import ru.pelraro.toolkit.FilePersistentObject;

import unnamed.ApiEnvironment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DimensUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SenderBoundHandler;
import unnamed.StatisticsData;
import kotlin.Unit;
import unnamed.VersionedStore;

public final class AppConfig extends FilePersistentObject {
    public static final Companion Companion = new Companion(null);
    /**
     * Older layout; in this class it is read only by onLoad, when v2 is absent, and set to null
     * once migrated.
     */
    private ConfigV1 v1;

    /**
     * Current layout; null until onLoad, setV2 or onInstall fills it, and getCurrentVersion throws
     * while it is null.
     */
    private V2 v2;

    @Override
    public void commit() {
        // V2 commits first, so its time object, base state and update event are all done before
        // the outer base commit runs.
        getCurrentVersion().commit();

        super.commit();
    }

    /**
     * Returns the V2 instance itself, not a copy, so callers edit the shared state directly;
     * throws if v2 was never set.
     */
    public final V2 getCurrentVersion() {
        V2 v = v2;
        Intrinsics.checkNotNull(v);
        return v;
    }

    @Override
    public void onLoad(VersionedStore store) {
        // The base onLoad runs first so that v1 or v2 may already be filled before the checks
        // below.
        super.onLoad(store);

        // Three cases: an existing v2 is kept, a lone v1 is migrated, and with neither (for
        // example an empty store) V2 starts from defaults, leaving deviceId and the other ids
        // unset so their getters throw.
        if (v2 == null) {
            if (v1 != null) {
                // The local shadows the field, so this.v2 is only assigned after migrateFrom
                // returns; if migration throws, the field stays null.
                V2 v2 = new V2();

                Intrinsics.checkNotNull(v1);
                v2.migrateFrom(v1);

                this.v2 = v2;
                // The old layout is dropped once copied, so only v2 holds data from here on.
                this.v1 = null;
            }
            else {
                this.v2 = new V2();
            }
        }

        // Reached in all three cases, so V2 always runs its own onLoad, which also loads its time
        // object.
        getCurrentVersion().onLoad(this);
    }

    /**
     * Replaces the current state without committing it; onInstall uses it to attach the V2 it
     * built.
     */
    public final void setV2(V2 v2) {
        this.v2 = v2;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds the config for a fresh install without reading any store: the device id comes
         * from DimensUtils, while installId and instanceId are two separately generated random
         * UUIDs. Nothing is committed here, and a later onLoad keeps this V2 because v2 is no
         * longer null.
         */
        public final AppConfig onInstall(Context context) {
            Intrinsics.checkNotNullParameter((Object) context, "context");

            AppConfig config = new AppConfig();
            V2 v2 = new V2();

            String deviceId = DimensUtils.getDeviceId(context);
            // A null device id throws here instead of being stored.
            Intrinsics.checkNotNullExpressionValue(deviceId, "getDeviceId(context)");
            v2.setDeviceId(deviceId);

            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
            v2.setInstallId(uuid);

            String uuid2 = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid2, "randomUUID().toString()");
            v2.setInstanceId(uuid2);
            config.setV2(v2);
            return config;
        }
    }

    /**
     * Current settings layout. Each nested group is created once per V2 and held in a final field,
     * so callers change groups in place rather than replacing them.
     */
    public static final class V2 extends AbsAppStateData {

        /**
         * Event source bound to this V2 and fired by commit with Unit.INSTANCE; transient, so
         * serializers that honour the modifier leave the handler list out of the stored data.
         */
        private final transient SenderBoundHandler<AppConfigUpdateEventHandler, V2, Unit>
                updateEvent = new SenderBoundHandler<AppConfigUpdateEventHandler, V2, Unit>(this) {
            // Runs once per subscribed handler on invoke; sender and args are only null-checked,
            // and each handler gets onAppConfigUpdate with no payload, so it must read what it
            // needs back from the config.
            @Override
            protected void notifyHandler(AppConfigUpdateEventHandler handler,
                                         V2 sender,
                                         Unit args) {

                Intrinsics.checkNotNullParameter((Object) handler, "handler");
                Intrinsics.checkNotNullParameter((Object) sender, "sender");
                Intrinsics.checkNotNullParameter((Object) args, "args");
                handler.onAppConfigUpdate();
            }
        };

        /**
         * Nested setting groups; each starts with its own defaults, and ConfigV1 migration
         * overwrites only some fields of behaviour and myDownloads.
         */
        private final Behaviour behaviour = new Behaviour();
        private final RateUsConfig rateUsConfig = new RateUsConfig();
        private final SearchParameters search = new SearchParameters();
        private final Debug debug = new Debug();
        private final MyDownloads myDownloads = new MyDownloads();
        private final ExtAppKeys extAppKeys = new ExtAppKeys();
        private final HomePageConfig homePage = new HomePageConfig();
        private final SyncPermissionsServiceConfig syncPermissionsService = new SyncPermissionsServiceConfig();
        private final UpgradeHistory upgradeHistory = new UpgradeHistory();
        private final StatisticsData statisticsData = new StatisticsData();

        /**
         * anonymous marks a signed-out user: getAuthorized compares against it, so any other value
         * counts as authorized.
         */
        private String uid = "anonymous";
        /**
         * These three ids start null; onInstall fills all of them, and setUid replaces instanceId
         * on every call.
         */
        public String deviceId;
        public String instanceId;
        public String installId;

        public V2() {
            // Gives the base class a new Counters instance for this V2.
            super(new Counters());
        }

        @Override
        public void commit() {
            // The time object commits before the base state, and handlers are notified only after
            // both have returned; if either commit throws, no update event fires.
            time.commit();
            super.commit();
            updateEvent.invoke(Unit.INSTANCE);
        }

        /**
         * Every call rotates instanceId, even one passing the current uid; setUid("anonymous")
         * makes getAuthorized false again but still produces a new instanceId.
         */
        public final void setUid(String value) {
            Intrinsics.checkNotNullParameter((Object) value, "value");

            uid = value;

            // a new user gets a fresh instance id
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
            setInstanceId(uuid);
        }

        public final void setDeviceId(String deviceId) {
            Intrinsics.checkNotNullParameter(deviceId, "<set-?>");

            this.deviceId = deviceId;
        }

        public final void setInstallId(String installId) {
            Intrinsics.checkNotNullParameter(installId, "<set-?>");

            this.installId = installId;
        }

        public final void setInstanceId(String instanceId) {
            Intrinsics.checkNotNullParameter(instanceId, "<set-?>");

            this.instanceId = instanceId;
        }

        /**
         * Example: with the default uid it returns false; after setUid("u1") it returns true.
         */
        public final boolean getAuthorized() {
            return !Intrinsics.areEqual(uid, "anonymous");
        }

        public final String getUid() {
            return uid;
        }

        /**
         * Throws an uninitialized-property exception when deviceId was never set, such as in a
         * default V2 created by onLoad whose id nothing has set; the call throws, so callers never
         * get null.
         */
        public final String getDeviceId() {
            String str = deviceId;
            if (str != null) {
                return str;
            }
            Intrinsics.throwUninitializedPropertyAccessException("deviceId");
            return null;
        }

        /**
         * Same contract as getDeviceId, for instanceId.
         */
        public final String getInstanceId() {
            String str = instanceId;
            if (str != null) {
                return str;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instanceId");
            return null;
        }

        /**
         * Same contract as getDeviceId, for installId.
         */
        public final String getInstallId() {
            String str = installId;
            if (str != null) {
                return str;
            }
            Intrinsics.throwUninitializedPropertyAccessException("installId");
            return null;
        }

        /**
         * Fixed value, not part of the stored fields.
         */
        public final String getAppId() {
            return "android";
        }

        public final SearchParameters getSearch() {
            return search;
        }

        public final Behaviour getBehaviour() {
            return behaviour;
        }

        public final Debug getDebug() {
            return debug;
        }

        public final SyncPermissionsServiceConfig getSyncPermissionsService() {
            return syncPermissionsService;
        }

        public final UpgradeHistory getUpgradeHistory() {
            return upgradeHistory;
        }

        public final StatisticsData getStatisticsData() {
            return statisticsData;
        }

        public final RateUsConfig getRateUsConfig() {
            return rateUsConfig;
        }

        public final MyDownloads getMyDownloads() {
            return myDownloads;
        }

        public final HomePageConfig getHomePage() {
            return homePage;
        }

        public final ExtAppKeys getExtAppKeys() {
            return extAppKeys;
        }

        @Override
        public void migrateFrom(VersionedStore prevVersion) {
            Intrinsics.checkNotNullParameter(prevVersion, "prevVersion");

            super.migrateFrom(prevVersion);

            if (!(prevVersion instanceof ConfigV1)) {
                return;
            }

            myDownloads.setSyncLocalDownloads(((ConfigV1) prevVersion).getMyDownloads().getSynLocalDownloads());
            behaviour.setRestrictionAlertCustomisationEnabled2(((ConfigV1) prevVersion).getRestrictionAlertCustomisationEnabled2());
            behaviour.setNonInteractiveMode(((ConfigV1) prevVersion).getNonInteractiveMode());
            behaviour.setFeedbackViaWebFormEnabled(((ConfigV1) prevVersion).getFeedbackViaWebFormEnabled());
            behaviour.setShowVkPayComboInVkPassportDashboard(((ConfigV1) prevVersion).getShowVkPassportDashboard());
            behaviour.setGcEnabled(((ConfigV1) prevVersion).getSettings().getGcEnabled());
            // The download flags come from ConfigV1's settings group and land in
            // behaviour.getDownload(), the same final Download instance on each call.
            behaviour.getDownload().setSaveOnPlay(((ConfigV1) prevVersion).getSettings().getDownload().getSaveOnPlay());
            behaviour.getDownload().setEncryptionEnabled(((ConfigV1) prevVersion).getSettings().getDownload().getEncryptionEnabled());
            behaviour.getDownload().setWifiOnly(((ConfigV1) prevVersion).getSettings().getDownload().getWifiOnly());
        }

        @Override
        public void onLoad(VersionedStore store) {
            super.onLoad(store);

            time.onLoad(this);
        }

        /**
         * Feature flags and URLs. Defaults: true for feedbackEnabled, hlsHackEnabled and
         * considerTimeRelevance, OFF for nonInteractiveMode, 300000 for hlsMetaTTL, an empty array
         * for the URL list, and false or null for the rest.
         */
        public static final class Behaviour {
            /**
             * Starts as an empty array, not null, and the setter rejects null, so callers can
             * iterate without a null check; the getter returns the array itself, so element writes
             * change the stored list.
             */
            private String[] urlsAllowedInWebViews = new String[0];
            private String comboMiniAppUrl;
            private String comboMiniAppUrlHms;
            /**
             * Final, so getDownload always returns the same instance and migration writes into it
             * in place.
             */
            private final Download download = new Download();
            private boolean gcEnabled;
            private boolean feedbackEnabled = true;
            private boolean feedbackViaWebFormEnabled;
            private boolean purchaseWithComboMiniAppOnly;
            private boolean restrictionAlertCustomisationEnabled2;
            private boolean hlsEnabled;
            private boolean hlsHackEnabled = true;
            private long hlsMetaTTL = 300000;
            private boolean considerTimeRelevance = true;
            /**
             * Never null: it starts at OFF and its setter rejects null.
             */
            private NonInteractiveMode nonInteractiveMode = NonInteractiveMode.OFF;
            private boolean showVkPayComboInVkPassportDashboard;
            private boolean showNewFeedAlertAfterLogin;
            private boolean useRenderScriptToolkitForBlur;

            public final String[] getUrlsAllowedInWebViews() {
                return urlsAllowedInWebViews;
            }

            public final void setUrlsAllowedInWebViews(String[] urlsAllowedInWebViews) {
                Intrinsics.checkNotNullParameter(urlsAllowedInWebViews, "<set-?>");

                this.urlsAllowedInWebViews = urlsAllowedInWebViews;
            }

            public final Download getDownload() {
                return download;
            }

            public final boolean getGcEnabled() {
                return gcEnabled;
            }

            public final void setGcEnabled(boolean gcEnabled) {
                this.gcEnabled = gcEnabled;
            }

            public final boolean getFeedbackEnabled() {
                return feedbackEnabled;
            }

            public final void setFeedbackEnabled(boolean feedbackEnabled) {
                this.feedbackEnabled = feedbackEnabled;
            }

            public final boolean getRestrictionAlertCustomisationEnabled2() {
                return restrictionAlertCustomisationEnabled2;
            }

            public final void setRestrictionAlertCustomisationEnabled2(boolean restrictionAlertCustomisationEnabled2) {
                this.restrictionAlertCustomisationEnabled2 = restrictionAlertCustomisationEnabled2;
            }

            public final boolean getHlsEnabled() {
                return hlsEnabled;
            }

            public final void setHlsEnabled(boolean hlsEnabled) {
                this.hlsEnabled = hlsEnabled;
            }

            public final boolean getHlsHackEnabled() {
                return hlsHackEnabled;
            }

            public final void setHlsHackEnabled(boolean hlsHackEnabled) {
                this.hlsHackEnabled = hlsHackEnabled;
            }

            public final String getComboMiniAppUrl() {
                return comboMiniAppUrl;
            }

            public final void setComboMiniAppUrl(String comboMiniAppUrl) {
                this.comboMiniAppUrl = comboMiniAppUrl;
            }

            public final String getComboMiniAppUrlHms() {
                return comboMiniAppUrlHms;
            }

            public final void setComboMiniAppUrlHms(String comboMiniAppUrlHms) {
                this.comboMiniAppUrlHms = comboMiniAppUrlHms;
            }

            public final long getHlsMetaTTL() {
                return hlsMetaTTL;
            }

            public final void setHlsMetaTTL(long hlsMetaTTL) {
                this.hlsMetaTTL = hlsMetaTTL;
            }

            public final boolean getConsiderTimeRelevance() {
                return considerTimeRelevance;
            }

            public final void setConsiderTimeRelevance(boolean considerTimeRelevance) {
                this.considerTimeRelevance = considerTimeRelevance;
            }

            public final void setFeedbackViaWebFormEnabled(boolean feedbackViaWebFormEnabled) {
                this.feedbackViaWebFormEnabled = feedbackViaWebFormEnabled;
            }

            public final void setPurchaseWithComboMiniAppOnly(boolean purchaseWithComboMiniAppOnly) {
                this.purchaseWithComboMiniAppOnly = purchaseWithComboMiniAppOnly;
            }

            public final NonInteractiveMode getNonInteractiveMode() {
                return nonInteractiveMode;
            }

            public final void setNonInteractiveMode(NonInteractiveMode nonInteractiveMode) {
                Intrinsics.checkNotNullParameter((Object) nonInteractiveMode, "<set-?>");

                this.nonInteractiveMode = nonInteractiveMode;
            }

            public final boolean getFeedbackViaWebFormEnabled() {
                return feedbackViaWebFormEnabled;
            }

            public final boolean getPurchaseWithComboMiniAppOnly() {
                return purchaseWithComboMiniAppOnly;
            }

            public final boolean getShowVkPayComboInVkPassportDashboard() {
                return showVkPayComboInVkPassportDashboard;
            }

            public final void setShowVkPayComboInVkPassportDashboard(boolean showVkPayComboInVkPassportDashboard) {
                this.showVkPayComboInVkPassportDashboard = showVkPayComboInVkPassportDashboard;
            }

            public final boolean getShowNewFeedAlertAfterLogin() {
                return showNewFeedAlertAfterLogin;
            }

            public final void setShowNewFeedAlertAfterLogin(boolean showNewFeedAlertAfterLogin) {
                this.showNewFeedAlertAfterLogin = showNewFeedAlertAfterLogin;
            }

            public final boolean getUseRenderScriptToolkitForBlur() {
                return useRenderScriptToolkitForBlur;
            }

            public final void setUseRenderScriptToolkitForBlur(boolean useRenderScriptToolkitForBlur) {
                this.useRenderScriptToolkitForBlur = useRenderScriptToolkitForBlur;
            }
        }

        /**
         * Download preferences. Encryption starts enabled while saveOnPlay and wifiOnly start off;
         * ConfigV1 migration overwrites all three.
         */
        public static final class Download {

            private boolean saveOnPlay;
            private boolean encryptionEnabled = true;
            private boolean wifiOnly;

            public final boolean getSaveOnPlay() {
                return saveOnPlay;
            }

            public final void setSaveOnPlay(boolean saveOnPlay) {
                this.saveOnPlay = saveOnPlay;
            }

            public final boolean getEncryptionEnabled() {
                return encryptionEnabled;
            }

            public final void setEncryptionEnabled(boolean encryptionEnabled) {
                this.encryptionEnabled = encryptionEnabled;
            }

            public final boolean getWifiOnly() {
                return wifiOnly;
            }

            public final void setWifiOnly(boolean wifiOnly) {
                this.wifiOnly = wifiOnly;
            }
        }

        /**
         * lastSyncTime starts at 0 until set; popularSearchRequests follows the same non-null,
         * empty-array rule as urlsAllowedInWebViews.
         */
        public static final class SearchParameters {
            private long lastSyncTime;
            private String[] popularSearchRequests = new String[0];

            public final long getLastSyncTime() {
                return lastSyncTime;
            }

            public final void setLastSyncTime(long lastSyncTime) {
                this.lastSyncTime = lastSyncTime;
            }

            public final String[] getPopularSearchRequests() {
                return popularSearchRequests;
            }

            public final void setPopularSearchRequests(String[] popularSearchRequests) {
                Intrinsics.checkNotNullParameter(popularSearchRequests, "<set-?>");

                this.popularSearchRequests = popularSearchRequests;
            }
        }

        /**
         * firstOpen starts true and stays so until setFirstOpen(false) is called;
         * syncLocalDownloads is the only field here that ConfigV1 migration sets.
         */
        public static final class MyDownloads {
            private boolean syncLocalDownloads;
            private boolean firstOpen = true;

            public final boolean getFirstOpen() {
                return firstOpen;
            }

            public final void setFirstOpen(boolean firstOpen) {
                this.firstOpen = firstOpen;
            }

            public final boolean getSyncLocalDownloads() {
                return syncLocalDownloads;
            }

            public final void setSyncLocalDownloads(boolean syncLocalDownloads) {
                this.syncLocalDownloads = syncLocalDownloads;
            }
        }

        /**
         * The Long fields start null and the setters accept null, so callers must check before
         * unboxing them to long to avoid a NullPointerException.
         */
        public static final class RateUsConfig {
            private boolean remoteEnabled;
            private Long lastNegativeEventDate;
            /**
             * The 3 is only an initial capacity for ArrayDeque, not a bound: the deque grows past
             * three entries unless callers trim it. getLastSessions hands out this same deque for
             * in-place edits.
             */
            private final ArrayDeque<Long> lastSessions = new ArrayDeque<>(3);
            private String version;
            private Long ignoreDate;
            private String falseReviewVersion;
            private Long falseReviewDate;
            private boolean successReview;
            private Long firstLaunch;

            public final Long getLastNegativeEventDate() {
                return lastNegativeEventDate;
            }

            public final void setLastNegativeEventDate(Long lastNegativeEventDate) {
                this.lastNegativeEventDate = lastNegativeEventDate;
            }

            public final ArrayDeque<Long> getLastSessions() {
                return lastSessions;
            }

            public final boolean getRemoteEnabled() {
                return remoteEnabled;
            }

            public final void setRemoteEnabled(boolean remoteEnabled) {
                this.remoteEnabled = remoteEnabled;
            }

            public final String getVersion() {
                return version;
            }

            public final void setVersion(String version) {
                this.version = version;
            }

            public final Long getIgnoreDate() {
                return ignoreDate;
            }

            public final void setIgnoreDate(Long ignoreDate) {
                this.ignoreDate = ignoreDate;
            }

            public final String getFalseReviewVersion() {
                return falseReviewVersion;
            }

            public final void setFalseReviewVersion(String falseReviewVersion) {
                this.falseReviewVersion = falseReviewVersion;
            }

            public final Long getFalseReviewDate() {
                return falseReviewDate;
            }

            public final void setFalseReviewDate(Long falseReviewDate) {
                this.falseReviewDate = falseReviewDate;
            }

            public final boolean getSuccessReview() {
                return successReview;
            }

            public final void setSuccessReview(boolean successReview) {
                this.successReview = successReview;
            }

            public final Long getFirstLaunch() {
                return firstLaunch;
            }

            public final void setFirstLaunch(Long firstLaunch) {
                this.firstLaunch = firstLaunch;
            }

            @Override
            public String toString() {
                // One-line summary of every field; the deque prints through its own toString, for
                // example [1, 2], and null Longs print as null.
                String ret =
                        "{remote: " + remoteEnabled + ", lastNegative: " + lastNegativeEventDate + ", v: " + version + ", sessions: " + lastSessions
                                + ", ignore: " + ignoreDate + ", falseReviewV: " + falseReviewVersion + ",falseReviewD: " + falseReviewDate
                                + ",GoolePlay: " + successReview + ", firstLaunch: " + firstLaunch + "}";
                return ret;
            }
        }

        /**
         * Both keys start null, and the setters accept null.
         */
        public static final class ExtAppKeys {
            private String vkAppPrivateKey;
            private String okAppPublicKey;

            public final String getVkAppPrivateKey() {
                return vkAppPrivateKey;
            }

            public final void setVkAppPrivateKey(String vkAppPrivateKey) {
                this.vkAppPrivateKey = vkAppPrivateKey;
            }

            public final String getOkAppPublicKey() {
                return okAppPublicKey;
            }

            public final void setOkAppPublicKey(String okAppPublicKey) {
                this.okAppPublicKey = okAppPublicKey;
            }
        }

        /**
         * lastSyncStartTime starts at 0 until set.
         */
        public static final class SyncPermissionsServiceConfig {
            private long lastSyncStartTime;

            public final long getLastSyncStartTime() {
                return lastSyncStartTime;
            }

            public final void setLastSyncStartTime(long lastSyncStartTime) {
                this.lastSyncStartTime = lastSyncStartTime;
            }
        }

        /**
         * Default item counts for home page sections: 30 last singles, 5 recommendation cluster
         * tracks, 6 friends listening, 5 new releases, 9 UGC promo playlists and 9 celebrity
         * playlists. The setters accept any int, including zero or negative values.
         */
        public static final class HomePageConfig {
            public static final Companion Companion = new Companion(null);
            private int lastSinglesCount = 30;
            private int recomClusterTracksCount = 5;
            private int friendsListenCount = 6;
            private int newReleaseCount = 5;
            private int ugcPromoPlaylistsCount = 9;
            private int celebrityPlaylistsCount = 9;

            public final int getLastSinglesCount() {
                return lastSinglesCount;
            }

            public final void setLastSinglesCount(int lastSinglesCount) {
                this.lastSinglesCount = lastSinglesCount;
            }

            public final int getRecomClusterTracksCount() {
                return recomClusterTracksCount;
            }

            public final void setRecomClusterTracksCount(int recomClusterTracksCount) {
                this.recomClusterTracksCount = recomClusterTracksCount;
            }

            public final int getFriendsListenCount() {
                return friendsListenCount;
            }

            public final void setFriendsListenCount(int friendsListenCount) {
                this.friendsListenCount = friendsListenCount;
            }

            public final int getNewReleaseCount() {
                return newReleaseCount;
            }

            public final void setNewReleaseCount(int newReleaseCount) {
                this.newReleaseCount = newReleaseCount;
            }

            public final int getUgcPromoPlaylistsCount() {
                return ugcPromoPlaylistsCount;
            }

            public final void setUgcPromoPlaylistsCount(int ugcPromoPlaylistsCount) {
                this.ugcPromoPlaylistsCount = ugcPromoPlaylistsCount;
            }

            public final int getCelebrityPlaylistsCount() {
                return celebrityPlaylistsCount;
            }

            public final void setCelebrityPlaylistsCount(int celebrityPlaylistsCount) {
                this.celebrityPlaylistsCount = celebrityPlaylistsCount;
            }

            public static final class Companion {
                private Companion() {
                }

                public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
                    this();
                }
            }
        }
    }

    /**
     * Adds no members; V2 passes a new instance of it to its base constructor.
     */
    public static final class Counters extends AbsAppStateData.AppCounters {

    }

    /**
     * Debug overrides that start at production values: the PROD API set, AUTO ad mode and play
     * limits, and no subscription or non-interactive simulation. Of these fields, only
     * hasPendingInstallStat has a setter.
     */
    public static final class Debug {

        private boolean simulateSubscriptionState;
        private SubscriptionSummaryState simulatedState;
        private NonInteractiveSimulation simulateNonInteractiveMode;
        private ApiEnvironment apiSet = ApiEnvironment.PROD;
        private AdMode adMode = AdMode.AUTO;
        private PlayLimit backgroundLimit = PlayLimit.AUTO;
        /**
         * Copies backgroundLimit, which has a value only because it is declared, and so
         * initialised, earlier; both start as AUTO, and moving this line above it would yield
         * null.
         */
        private PlayLimit offlineLimit = backgroundLimit;
        private boolean hasPendingInstallStat;
        private boolean statisticsSendingDenied;
        private String purchaseWebViewHost = "web-view.alpha.example";

        /**
         * Runs after the field initialisers, so these two assignments set the starting values.
         */
        public Debug() {
            simulatedState = SubscriptionSummaryState.none;
            simulateNonInteractiveMode = NonInteractiveSimulation.DO_NOT_SIMULATE;
        }

        public final boolean getSimulateSubscriptionState() {
            return simulateSubscriptionState;
        }

        public final SubscriptionSummaryState getSimulatedState() {
            return simulatedState;
        }

        public final ApiEnvironment getApiSet() {
            return apiSet;
        }

        public final AdMode getAdMode() {
            return adMode;
        }

        public final PlayLimit getBackgroundLimit() {
            return backgroundLimit;
        }

        public final PlayLimit getOfflineLimit() {
            return offlineLimit;
        }

        /**
         * Constant false; no field backs it.
         */
        public final boolean getForceHlsMode() {
            return false;
        }

        public final boolean getHasPendingInstallStat() {
            return hasPendingInstallStat;
        }

        public final void setHasPendingInstallStat(boolean hasPendingInstallStat) {
            this.hasPendingInstallStat = hasPendingInstallStat;
        }

        public final boolean getStatisticsSendingDenied() {
            return statisticsSendingDenied;
        }
    }

    /**
     * hlsSupportTime starts at 0 until set.
     */
    public static final class UpgradeHistory {
        private long hlsSupportTime;

        public final long getHlsSupportTime() {
            return hlsSupportTime;
        }

        public final void setHlsSupportTime(long hlsSupportTime) {
            this.hlsSupportTime = hlsSupportTime;
        }
    }

    /**
     * Each constant carries a fixed limit in milliseconds, read by getLimit; limitValue returns
     * that same value, except for AUTO, which computes it. NO_LIMITS is 100 years of 365 days: 100
     * × 365 × 86400000 = 3153600000000.
     */
    public enum PlayLimit {
        /**
         * getLimit returns -1 for AUTO, so code that needs the effective limit must call
         * limitValue.
         */
        AUTO(-1) {
            // with an active subscription: time left until expiry plus three days
            @Override
            public long limitValue() {
                // Example: an active subscription expiring two days from now gives 172800000 +
                // 259200000 = 432000000, which is five days. Without an active subscription, the
                // profile's background play limit is returned as is.
                if (App2.getProfileVersion().getSubscription().isActive()) {
                    return (App2.getProfileVersion().getSubscription().getSubscriptionSummary().getExpiryDate() -
                            App2.getTimeSource().currentTime() +
                            259200000L);
                }
                return App2.getProfileVersion().getBackgroundPlayLimit();
            }
        },
        ZERO(0),
        /**
         * 60000, 300000 and 1800000 are one, five and thirty minutes in milliseconds.
         */
        ONE_MIN(60000),
        FIVE_MIN(300000),
        HALF_AN_HOUR(1800000),
        NO_LIMITS(3153600000000L);

        private final long limit;

        PlayLimit(long limit) {
            this.limit = limit;
        }

        public final long getLimit() {
            return this.limit;
        }

        public long limitValue() {
            return this.limit;
        }
    }

    /**
     * Debug starts at DO_NOT_SIMULATE.
     */
    public enum NonInteractiveSimulation {
        DO_NOT_SIMULATE,
        MODE_ON,
        MODE_OFF
    }

    /**
     * Behaviour starts at OFF, and ConfigV1 migration copies its value over.
     */
    public enum NonInteractiveMode {
        OFF,
        ON,
        AB_GROUP_ONLY
    }

    public enum AdMode {
        AUTO,
        DISABLE,
        ENABLE,
        QA_MODE
    }

    /**
     * Called with no arguments through V2's update event after each V2 commit.
     */
    public interface AppConfigUpdateEventHandler {
        void onAppConfigUpdate();
    }
}
