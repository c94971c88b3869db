/*
 * Bootstraps the SDK from the host app: stores the module config in a static field, pushes all
 * supplied core and external bridges into ServiceRegistry, checks the required account manager id
 * resource, then starts analytics, the SVG QR bridge and every configured device id source on one
 * shared executor. getConfig throws until initialize or setConfig has stored a config, and
 * isInitialized turns true only when the whole initialize sequence has finished. registerFeatures
 * fills a separate set of optional registry slots and does not depend on initialize. The three
 * nested holder classes carry the bridges with value-style equals, hashCode and toString.
 */
package unnamed;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.res.Resources;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SdkInitializer {
    public static final SdkInitializer instance = new SdkInitializer();
    /**
     * Written only at the end of initialize; volatile so a thread polling isInitialized sees the
     * write once it is made.
     */
    private static volatile boolean initialized;
    /**
     * Public and static, so getConfig on the singleton and any direct reader share one value; null
     * until a config is set.
     */
    public static ModuleConfig config;

    private SdkInitializer() {
    }

    /**
     * Order matters: the config is stored before anything reads it back through getConfig, and the
     * bridges are registered before analytics and the SVG QR bridge are fetched from
     * ServiceRegistry. A throw part way leaves the earlier steps in effect while initialized stays
     * false.
     */
    public static final void initialize(ModuleConfig cfg, BridgesCore core, ExternalBridges external) {
        Intrinsics.checkNotNullParameter(cfg, "config");
        Intrinsics.checkNotNullParameter(core, "bridges");
        Intrinsics.checkNotNullParameter(external, "externalBridges");

        instance.setConfig(cfg);
        AppConfigManager.INSTANCE.setConfig(cfg);
        MusicAppConfig.init(cfg.getContext(), cfg);
        instance.registerExternalBridges(core, external);

        // Reads the context back through getConfig, which holds cfg after the setConfig call
        // above.
        Context context = instance.getConfig().getContext();
        boolean hasAppId;
        try {
            // A missing resource throws NotFoundException and a blank value fails the same check,
            // so both end in the IllegalStateException below.
            String id = context.getString(SdkStrings.vk_account_manager_id);
            Intrinsics.checkNotNullExpressionValue(id, "context.getString(R.string.vk_account_manager_id)");
            hasAppId = !StringsKt.isBlank(id);
        } catch (Resources.NotFoundException ignored) {
            hasAppId = false;
        }
        // The host app has to supply a non-blank account manager id resource
        if (!hasAppId) {
            throw new IllegalStateException("You must override vk_account_manager_id string. See doc for details");
        }

        // Placed after registerExternalBridges, which stored external.getAnalytics() through
        // setAnalytics.
        ServiceRegistry.getAnalytics().initialize(cfg.getContext());

        ServiceRegistry.getSvgQrBridge().setUp(cfg.getContext(), new ThrowableHandler(AppLogger2.INSTANCE));

        // One executor is shared by all device id sources
        ExecutorService serviceExecutor = ModuleConfig.ExecutorProvider.DefaultImpls.createExecutor(cfg.getExecutorProvider(), "SAK_device_id", 0, 0L, 6, null);
        // Each source gets the same context and executor; with an empty source list nothing is
        // requested and initialization still completes.
        for (DeviceIdSource source : cfg.getDeviceIdConfig().getSources()) {
            source.requestId(cfg.getContext(), serviceExecutor);
        }

        // Set last, so a throw anywhere above leaves it false.
        initialized = true;
    }

    /**
     * Copies the three core bridges and the fourteen external bridges into ServiceRegistry, one
     * setter each; note that uiFactory goes to setUi and uiImage to setImage.
     */
    public final void registerExternalBridges(BridgesCore core, ExternalBridges external) {
        Intrinsics.checkNotNullParameter(core, "bridges");
        Intrinsics.checkNotNullParameter(external, "externalBridges");

        ServiceRegistry.setUiRouter(core.getUiRouter());
        ServiceRegistry.setUi(core.getUiFactory());
        ServiceRegistry.setImage(core.getUiImage());
        ServiceRegistry.setAnalytics(external.getAnalytics());
        ServiceRegistry.setApi(external.getApi());
        ServiceRegistry.setAuth(external.getAuth());
        ServiceRegistry.setGooglePayTransactionsBridge(external.getGooglePayTransactions());
        ServiceRegistry.setGooglePayTapAndPayBridge(external.getGooglePayTapAndPay());
        ServiceRegistry.setInternalUi(external.getInternalUi());
        ServiceRegistry.setLinksBridge(external.getLinksBridge());
        ServiceRegistry.setSvgQrBridge(external.getSvgQrBridge());
        ServiceRegistry.setLocationBridge(external.getLocationBridge());
        ServiceRegistry.setAdBridge(external.getAdBridge());
        ServiceRegistry.setShortcutBridge(external.getShortcutBridge());
        ServiceRegistry.setLottieBridge(external.getLottieBridge());
        ServiceRegistry.setPurchasesBridge(external.getPurchasesBridge());
        ServiceRegistry.setAccountManagerBridge(external.getAccountManagerBridge());
    }

    /**
     * True only after a complete initialize run; stays false after a run that threw.
     */
    public static final boolean isInitialized() {
        return initialized;
    }

    /**
     * FeaturesBridges allows nulls, so a holder built with the no-argument constructor passes
     * seven nulls to the registry. Pairing goes by line: voiceAssistant to setPaymentState,
     * notification to setAppState, proxy to setCacheState, browserFeatures to setSessionState,
     * vkcFeatures to setPendingState, inAppUpdate to setPendingResult, benchmark to setAppConfig.
     */
    public static final void registerFeatures(FeaturesBridges bridges) {
        Intrinsics.checkNotNullParameter(bridges, "bridges");
        ServiceRegistry.setPaymentState(bridges.getVoiceAssistant());
        ServiceRegistry.setAppState(bridges.getNotification());
        ServiceRegistry.setCacheState(bridges.getProxy());
        ServiceRegistry.setSessionState(bridges.getBrowserFeatures());
        ServiceRegistry.setPendingState(bridges.getVkcFeatures());
        ServiceRegistry.setPendingResult(bridges.getInAppUpdate());
        ServiceRegistry.setAppConfig(bridges.getBenchmark());
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException while config is still null; that helper
     * never returns, so the return null is not reached.
     */
    public final ModuleConfig getConfig() {
        ModuleConfig m = SdkInitializer.config;
        if (m != null) {
            return m;
        }
        Intrinsics.throwUninitializedPropertyAccessException("config");
        return null;
    }

    /**
     * Rejects null, then overwrites the shared static config; initialize calls it as its first
     * step.
     */
    public final void setConfig(ModuleConfig moduleConfig) {
        Intrinsics.checkNotNullParameter(moduleConfig, "<set-?>");
        SdkInitializer.config = moduleConfig;
    }

    /**
     * Holder for seven optional feature bridges; every field may be null, and equals, hashCode and
     * toString cover all seven.
     */
    public static final class FeaturesBridges {
        private final ResultListener2 benchmark;
        private final SettingsSource browserFeatures;
        private final VkcFeaturesBridge vkcFeatures;
        private final InAppUpdateBridge inAppUpdate;
        private final ProxyBridge proxy;
        private final Toggleable voiceAssistant;
        private final ResultCallbacks notification;

        public FeaturesBridges() {
            // Mask 127 sets all seven low bits, so every argument is replaced by its default,
            // null.
            this(null, null, null, null, null, null, null, 127, (DefaultConstructorMarker) null);
        }

        public FeaturesBridges(Toggleable voiceAssistant, ResultCallbacks notification, ProxyBridge proxy, SettingsSource browserFeatures, VkcFeaturesBridge vkcFeatures, InAppUpdateBridge inAppUpdate, ResultListener2 benchmark) {
            this.voiceAssistant = voiceAssistant;
            this.notification = notification;
            this.proxy = proxy;
            this.browserFeatures = browserFeatures;
            this.vkcFeatures = vkcFeatures;
            this.inAppUpdate = inAppUpdate;
            this.benchmark = benchmark;
        }

        public final Toggleable getVoiceAssistant() {
            return this.voiceAssistant;
        }

        public final ResultCallbacks getNotification() {
            return this.notification;
        }

        public final SettingsSource getBrowserFeatures() {
            return this.browserFeatures;
        }

        public final VkcFeaturesBridge getVkcFeatures() {
            return this.vkcFeatures;
        }

        public final InAppUpdateBridge getInAppUpdate() {
            return this.inAppUpdate;
        }

        public final ResultListener2 getBenchmark() {
            return this.benchmark;
        }

        /**
         * Kotlin default-argument constructor: bit n of i set means parameter n takes its default
         * of null. For example i = 5 (bits 0 and 2) nulls voiceAssistant and proxy and keeps the
         * other five as passed; the marker argument is not used.
         */
        public FeaturesBridges(Toggleable toggleable, ResultCallbacks resultCallbacks, ProxyBridge mediaSource, SettingsSource settingsSource, VkcFeaturesBridge vkcFeaturesBridge, InAppUpdateBridge inAppUpdateBridge, ResultListener2 resultListener2, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : toggleable, (i & 2) != 0 ? null : resultCallbacks, (i & 4) != 0 ? null : mediaSource, (i & 8) != 0 ? null : settingsSource, (i & 16) != 0 ? null : vkcFeaturesBridge, (i & 32) != 0 ? null : inAppUpdateBridge, (i & 64) != 0 ? null : resultListener2);
        }

        public final ProxyBridge getProxy() {
            return this.proxy;
        }

        public String toString() {
            Toggleable toggleable = this.voiceAssistant;
            ResultCallbacks resultCallbacks = this.notification;
            ProxyBridge mediaSource = this.proxy;
            SettingsSource settingsSource = this.browserFeatures;
            VkcFeaturesBridge vkcFeaturesBridge = this.vkcFeatures;
            InAppUpdateBridge inAppUpdateBridge = this.inAppUpdate;
            ResultListener2 resultListener2 = this.benchmark;
            return "FeaturesBridges(voiceAssistant=" + toggleable + ", notification=" + resultCallbacks + ", proxy=" + mediaSource + ", browserFeatures=" + settingsSource + ", vkcFeatures=" + vkcFeaturesBridge + ", inAppUpdate=" + inAppUpdateBridge + ", benchmark=" + resultListener2 + ")";
        }

        public int hashCode() {
            // Standard 31-multiplier combination in constructor order, using 0 for a null field; a
            // holder with all fields null hashes to 0.
            return ((((((((((((this.voiceAssistant == null ? 0 : this.voiceAssistant.hashCode()) * 31) + (this.notification == null ? 0 : this.notification.hashCode())) * 31) + (this.proxy == null ? 0 : this.proxy.hashCode())) * 31) + (this.browserFeatures == null ? 0 : this.browserFeatures.hashCode())) * 31) + (this.vkcFeatures == null ? 0 : this.vkcFeatures.hashCode())) * 31) + (this.inAppUpdate == null ? 0 : this.inAppUpdate.hashCode())) * 31) + (this.benchmark != null ? this.benchmark.hashCode() : 0);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FeaturesBridges)) {
                return false;
            }
            FeaturesBridges featuresBridges = (FeaturesBridges) other;
            // Intrinsics.areEqual is null-safe, so two nulls compare equal and a null against a
            // value does not.
            if (!Intrinsics.areEqual(this.voiceAssistant, featuresBridges.voiceAssistant) || !Intrinsics.areEqual(this.notification, featuresBridges.notification) || !Intrinsics.areEqual(this.proxy, featuresBridges.proxy) || !Intrinsics.areEqual(this.browserFeatures, featuresBridges.browserFeatures) || !Intrinsics.areEqual(this.vkcFeatures, featuresBridges.vkcFeatures) || !Intrinsics.areEqual(this.inAppUpdate, featuresBridges.inAppUpdate) || !Intrinsics.areEqual(this.benchmark, featuresBridges.benchmark)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Holder for three required UI bridges; the constructor rejects null for each, which is why
     * hashCode calls hashCode on every field without a null check.
     */
    public static final class BridgesCore {
        private final DialogProvider uiImage;
        private final AppNavigator uiRouter;
        private final WebViewBridge uiFactory;

        public BridgesCore(AppNavigator uiRouter, WebViewBridge uiFactory, DialogProvider uiImage) {
            Intrinsics.checkNotNullParameter(uiRouter, "uiRouter");
            Intrinsics.checkNotNullParameter(uiFactory, "uiFactory");
            Intrinsics.checkNotNullParameter(uiImage, "uiImage");
            this.uiRouter = uiRouter;
            this.uiFactory = uiFactory;
            this.uiImage = uiImage;
        }

        public final AppNavigator getUiRouter() {
            return this.uiRouter;
        }

        public final WebViewBridge getUiFactory() {
            return this.uiFactory;
        }

        public final DialogProvider getUiImage() {
            return this.uiImage;
        }

        public String toString() {
            AppNavigator appNavigator = this.uiRouter;
            WebViewBridge webViewBridge = this.uiFactory;
            DialogProvider dialogProvider = this.uiImage;
            return "BridgesCore(uiRouter=" + appNavigator + ", uiFactory=" + webViewBridge + ", uiImage=" + dialogProvider + ")";
        }

        public int hashCode() {
            // Example: fields hashing to 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026.
            int result = this.uiRouter.hashCode();
            return (((result * 31) + this.uiFactory.hashCode()) * 31) + this.uiImage.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BridgesCore)) {
                return false;
            }
            BridgesCore bridgesCore = (BridgesCore) other;
            if (!Intrinsics.areEqual(this.uiRouter, bridgesCore.uiRouter) || !Intrinsics.areEqual(this.uiFactory, bridgesCore.uiFactory) || !Intrinsics.areEqual(this.uiImage, bridgesCore.uiImage)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Holder for fourteen required external bridges, each null-checked in the constructor; field
     * declaration order differs from constructor order, and hashCode, equals and toString follow
     * constructor order starting at auth.
     */
    public static final class ExternalBridges {
        private final SvgQrBridge svgQrBridge;
        private final LocationSource locationBridge;
        private final SourcePair adBridge;
        private final IntentFactory shortcutBridge;
        private final ActionMenuCallbacks analytics;
        private final SuperappStyle internalUi;
        private final UriLauncher linksBridge;
        private final ShareBridge lottieBridge;
        private final PurchaseService purchasesBridge;
        private final AuthHolder auth;
        private final NotificationChannelToggle googlePayTransactions;
        private final ScreenSource2 api;
        private final NetworkBridge googlePayTapAndPay;
        private final AccountAuthenticatorApi accountManagerBridge;

        public ExternalBridges(AuthHolder auth, ScreenSource2 api, NetworkBridge googlePayTapAndPay, NotificationChannelToggle googlePayTransactions, ActionMenuCallbacks analytics, SuperappStyle internalUi, UriLauncher linksBridge, SvgQrBridge svgQrBridge, LocationSource locationBridge, SourcePair adBridge, IntentFactory shortcutBridge, ShareBridge lottieBridge, PurchaseService purchasesBridge, AccountAuthenticatorApi accountManagerBridge) {
            // Throws on the first null argument, checked in parameter order, before any field is
            // assigned.
            Intrinsics.checkNotNullParameter(auth, "auth");
            Intrinsics.checkNotNullParameter(api, "api");
            Intrinsics.checkNotNullParameter(googlePayTapAndPay, "googlePayTapAndPay");
            Intrinsics.checkNotNullParameter(googlePayTransactions, "googlePayTransactions");
            Intrinsics.checkNotNullParameter(analytics, "analytics");
            Intrinsics.checkNotNullParameter(internalUi, "internalUi");
            Intrinsics.checkNotNullParameter(linksBridge, "linksBridge");
            Intrinsics.checkNotNullParameter(svgQrBridge, "svgQrBridge");
            Intrinsics.checkNotNullParameter(locationBridge, "locationBridge");
            Intrinsics.checkNotNullParameter(adBridge, "adBridge");
            Intrinsics.checkNotNullParameter(shortcutBridge, "shortcutBridge");
            Intrinsics.checkNotNullParameter(lottieBridge, "lottieBridge");
            Intrinsics.checkNotNullParameter(purchasesBridge, "purchasesBridge");
            Intrinsics.checkNotNullParameter(accountManagerBridge, "accountManagerBridge");
            this.auth = auth;
            this.api = api;
            this.googlePayTapAndPay = googlePayTapAndPay;
            this.googlePayTransactions = googlePayTransactions;
            this.analytics = analytics;
            this.internalUi = internalUi;
            this.linksBridge = linksBridge;
            this.svgQrBridge = svgQrBridge;
            this.locationBridge = locationBridge;
            this.adBridge = adBridge;
            this.shortcutBridge = shortcutBridge;
            this.lottieBridge = lottieBridge;
            this.purchasesBridge = purchasesBridge;
            this.accountManagerBridge = accountManagerBridge;
        }

        public final AuthHolder getAuth() {
            return this.auth;
        }

        public final ScreenSource2 getApi() {
            return this.api;
        }

        public final NetworkBridge getGooglePayTapAndPay() {
            return this.googlePayTapAndPay;
        }

        public final NotificationChannelToggle getGooglePayTransactions() {
            return this.googlePayTransactions;
        }

        public final ActionMenuCallbacks getAnalytics() {
            return this.analytics;
        }

        public final SuperappStyle getInternalUi() {
            return this.internalUi;
        }

        public final UriLauncher getLinksBridge() {
            return this.linksBridge;
        }

        public final SvgQrBridge getSvgQrBridge() {
            return this.svgQrBridge;
        }

        public final LocationSource getLocationBridge() {
            return this.locationBridge;
        }

        public final SourcePair getAdBridge() {
            return this.adBridge;
        }

        public final IntentFactory getShortcutBridge() {
            return this.shortcutBridge;
        }

        public final ShareBridge getLottieBridge() {
            return this.lottieBridge;
        }

        public final PurchaseService getPurchasesBridge() {
            return this.purchasesBridge;
        }

        public final AccountAuthenticatorApi getAccountManagerBridge() {
            return this.accountManagerBridge;
        }

        public String toString() {
            AuthHolder authHolder = this.auth;
            ScreenSource2 screenSource2 = this.api;
            NetworkBridge networkBridge = this.googlePayTapAndPay;
            NotificationChannelToggle notificationChannelToggle = this.googlePayTransactions;
            ActionMenuCallbacks actionMenuCallbacks = this.analytics;
            SuperappStyle superappStyle = this.internalUi;
            UriLauncher uriLauncher = this.linksBridge;
            SvgQrBridge scheduler = this.svgQrBridge;
            LocationSource locationSource = this.locationBridge;
            SourcePair sourcePair = this.adBridge;
            IntentFactory intentFactory = this.shortcutBridge;
            ShareBridge viewFactory = this.lottieBridge;
            PurchaseService purchaseService = this.purchasesBridge;
            AccountAuthenticatorApi accountAuthenticatorApi = this.accountManagerBridge;
            return "ExternalBridges(auth=" + authHolder + ", api=" + screenSource2 + ", googlePayTapAndPay=" + networkBridge + ", googlePayTransactions=" + notificationChannelToggle + ", analytics=" + actionMenuCallbacks + ", internalUi=" + superappStyle + ", linksBridge=" + uriLauncher + ", svgQrBridge=" + scheduler + ", locationBridge=" + locationSource + ", adBridge=" + sourcePair + ", shortcutBridge=" + intentFactory + ", lottieBridge=" + viewFactory + ", purchasesBridge=" + purchaseService + ", accountManagerBridge=" + accountAuthenticatorApi + ")";
        }

        public int hashCode() {
            // Folds the fourteen hashes with multiplier 31 starting from auth; no null checks are
            // needed because the constructor rejects nulls.
            int result = this.auth.hashCode();
            return (((((((((((((((((((((((((result * 31) + this.api.hashCode()) * 31) + this.googlePayTapAndPay.hashCode()) * 31) + this.googlePayTransactions.hashCode()) * 31) + this.analytics.hashCode()) * 31) + this.internalUi.hashCode()) * 31) + this.linksBridge.hashCode()) * 31) + this.svgQrBridge.hashCode()) * 31) + this.locationBridge.hashCode()) * 31) + this.adBridge.hashCode()) * 31) + this.shortcutBridge.hashCode()) * 31) + this.lottieBridge.hashCode()) * 31) + this.purchasesBridge.hashCode()) * 31) + this.accountManagerBridge.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExternalBridges)) {
                return false;
            }
            ExternalBridges externalBridges = (ExternalBridges) other;
            // Stops at the first differing field, comparing in constructor order with null-safe
            // equality.
            if (!Intrinsics.areEqual(this.auth, externalBridges.auth) || !Intrinsics.areEqual(this.api, externalBridges.api) || !Intrinsics.areEqual(this.googlePayTapAndPay, externalBridges.googlePayTapAndPay) || !Intrinsics.areEqual(this.googlePayTransactions, externalBridges.googlePayTransactions) || !Intrinsics.areEqual(this.analytics, externalBridges.analytics) || !Intrinsics.areEqual(this.internalUi, externalBridges.internalUi) || !Intrinsics.areEqual(this.linksBridge, externalBridges.linksBridge) || !Intrinsics.areEqual(this.svgQrBridge, externalBridges.svgQrBridge) || !Intrinsics.areEqual(this.locationBridge, externalBridges.locationBridge) || !Intrinsics.areEqual(this.adBridge, externalBridges.adBridge) || !Intrinsics.areEqual(this.shortcutBridge, externalBridges.shortcutBridge) || !Intrinsics.areEqual(this.lottieBridge, externalBridges.lottieBridge) || !Intrinsics.areEqual(this.purchasesBridge, externalBridges.purchasesBridge) || !Intrinsics.areEqual(this.accountManagerBridge, externalBridges.accountManagerBridge)) {
                return false;
            }
            return true;
        }
    }
}
